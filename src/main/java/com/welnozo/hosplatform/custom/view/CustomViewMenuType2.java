/*
 * A deprecated card that inflates a data-bound layout holding two tappable menu slots and a queue
 * panel. The list constructor fills slot one from index 0 and slot two from index 1, each with its
 * own listener. The attribute-set constructor leaves the list null, so the slots stay unfilled.
 * Either way the card starts in the no-queue state until setHomeQueueData swaps the panels, and
 * setNoQueue swaps them back.
 */
package com.welnozo.hosplatform.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.CustomMenuType2Binding;
import com.welnozo.hosplatform.model.LastQueueModel;
import com.welnozo.hosplatform.model.MenuModel;

import java.util.List;

@Deprecated
public class CustomViewMenuType2 extends FrameLayout {

    private CustomMenuType2Binding binding;
    private List<MenuModel> menuModelList;

    private OnItemClickCustomType21Listener mOnItemClickType21Listener;
    public void setOnItemClickCustomType21Listener(OnItemClickCustomType21Listener onItemClickListener) {
        this.mOnItemClickType21Listener = onItemClickListener;
    }
    public interface OnItemClickCustomType21Listener {
        void onItemClick(View v, MenuModel menuModel);
    }

    private OnItemClickCustomType22Listener mOnItemClickType22Listener;
    public void setOnItemClickCustomType22Listener(OnItemClickCustomType22Listener onItemClickListener) {
        this.mOnItemClickType22Listener = onItemClickListener;
    }

    public interface OnItemClickCustomType22Listener {
        void onItemClick(View v, MenuModel menuModel);
    }
    private Context mCtx;

    public CustomViewMenuType2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
    }

    public CustomViewMenuType2(Context context, List<MenuModel> menuModelList) {
        super(context);
        this.mCtx = context;
        this.menuModelList = menuModelList;
        initCustomView();
    }

    private void initCustomView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // inflate layout
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_menu_type_2, this, false);
        // add this layout into root
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // With a null list only the no-queue state is set, and neither slot gets a click listener.
        if (menuModelList == null) {
            setNoQueue();
            return;
        }

        // Only indexes 0 and 1 are read, so the list needs at least two entries; any further
        // entries are not shown.
        Glide.with(mCtx).load(menuModelList.get(0).getImage_url()).into(binding.imgBackground1);
        binding.tvMenuName1.setText(menuModelList.get(0).getName());
        binding.rlMenu1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is fetched from the field when tapped, so later changes to the list
                // passed in are seen here.
                mOnItemClickType21Listener.onItemClick(v,menuModelList.get(0));
            }
        });

        Glide.with(mCtx).load(menuModelList.get(1).getImage_url()).into(binding.imgBackground2);
        binding.tvMenuName2.setText(menuModelList.get(1).getName());
        binding.rlMenu2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickType22Listener.onItemClick(v,menuModelList.get(1));
            }
        });

        // Starts with the queue panel hidden until queue data arrives.
        setNoQueue();

    }

    /**
     * Writes location, queue number and waiting count, then shows the queue panel in place of the
     * no-queue panel.
     */
    public void setHomeQueueData(LastQueueModel lastQueueModel) {
        binding.tvLocation.setText(lastQueueModel.getLocation());
        binding.tvQueueNo.setText(lastQueueModel.getQueueNo());
        binding.tvWaiting.setText(lastQueueModel.getAmountQueueForWaiting());
        binding.rlQueue.setVisibility(VISIBLE);
        binding.llNoneQueue.setVisibility(GONE);
    }

    public void setNoQueue() {
        binding.rlQueue.setVisibility(GONE);
        binding.llNoneQueue.setVisibility(VISIBLE);
    }
}
