/*
 * A deprecated card with up to three tappable menu slots. Each slot shows one MenuModel's image
 * and name and forwards taps to its own listener. initCustomView first hides every slot, then
 * walks the list and reveals slots one, two and three for indexes 0, 1 and 2; entries past index 2
 * are ignored. The attribute-set constructor supplies an empty list, so a view inflated from XML
 * has nothing to reveal.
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
import com.welnozo.hosplatform.databinding.CustomMenuType4Binding;
import com.welnozo.hosplatform.model.MenuModel;

import java.util.Collections;
import java.util.List;

@Deprecated
public class CustomViewMenuType4 extends FrameLayout {

    private CustomMenuType4Binding binding;

    private List<MenuModel> menuModelList;

    private OntemClickCustomType41Listener mOnItemClickType41Listener;
    public void setOntemClickCustomType41Listener(OntemClickCustomType41Listener onItemClickListener) {
        this.mOnItemClickType41Listener = onItemClickListener;
    }

    public interface OntemClickCustomType41Listener {
        void onItemClick(View v, MenuModel feature);
    }

    private OntemClickCustomType42Listener mOnItemClickType42Listener;
    public void setOntemClickCustomType42Listener(OntemClickCustomType42Listener onItemClickListener) {
        this.mOnItemClickType42Listener = onItemClickListener;
    }

    public interface OntemClickCustomType42Listener {
        void onItemClick(View v, MenuModel feature);
    }

    private OntemClickCustomType43Listener mOnItemClickType43Listener;
    public void setOntemClickCustomType43Listener(OntemClickCustomType43Listener onItemClickListener) {
        this.mOnItemClickType43Listener = onItemClickListener;
    }

    public interface OntemClickCustomType43Listener {
        void onItemClick(View v, MenuModel feature);
    }

    private Context mCtx;

    public CustomViewMenuType4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        // An empty list rather than null lets the size-based loop in initCustomView run zero
        // times.
        this.menuModelList = Collections.emptyList();
        initCustomView();
    }

    public CustomViewMenuType4(Context context, List<MenuModel> menuModelList) {
        super(context);
        this.mCtx = context;
        this.menuModelList = menuModelList;
        initCustomView();
    }

    /**
     * Reads menuModelList, which the attribute-set constructor sets empty. An empty list leaves all three
     * slots hidden.
     */
    private void initCustomView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // inflate layout
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_menu_type_4, this, false);
        // add this layout into root
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Slots one and two collapse with GONE, while slot three uses INVISIBLE and keeps its
        // space. With two items, for example, slots one and two appear and an empty gap remains
        // where slot three sits.
        binding.rlMenu1.setVisibility(GONE);
        binding.rlMenu2.setVisibility(GONE);
        binding.rlMenu3.setVisibility(INVISIBLE);

        for (int i =0 ; i < menuModelList.size(); i++){
            // Captured per iteration as a final local, so each slot's click listener keeps its own
            // item instead of reading the list at tap time.
            final MenuModel menuModel = menuModelList.get(i);
            if (i == 0){
                // Index 0 fills slot one; the branches below map index 1 to slot two and index 2
                // to slot three.
                Glide.with(mCtx).load(menuModelList.get(i).getImage_url()).into(binding.imgBackground1);
                binding.tvMenuName1.setText(menuModelList.get(i).getName());
                binding.rlMenu1.setVisibility(VISIBLE);
                binding.rlMenu1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at tap time, so
                        // setOntemClickCustomType41Listener may be called after construction; the
                        // other two slots work the same way.
                        mOnItemClickType41Listener.onItemClick(v,menuModel);
                    }
                });
            }else if (i == 1){
                Glide.with(mCtx).load(menuModelList.get(i).getImage_url()).into(binding.imgBackground2);
                binding.tvMenuName2.setText(menuModelList.get(i).getName());
                binding.rlMenu2.setVisibility(VISIBLE);
                binding.rlMenu2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickType42Listener.onItemClick(v,menuModel);
                    }
                });
            }else if (i == 2){
                Glide.with(mCtx).load(menuModelList.get(i).getImage_url()).into(binding.imgBackground3);
                binding.tvMenuName3.setText(menuModelList.get(i).getName());
                binding.rlMenu3.setVisibility(VISIBLE);
                binding.rlMenu3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickType43Listener.onItemClick(v,menuModel);
                    }
                });
            }
        }

    }

}
