/*
 * A deprecated card with two tappable menu slots, each showing one MenuModel's Glide-loaded
 * background image and name. The list constructor supplies the models. The attribute-set
 * constructor leaves the list null, so the slots keep the layout's defaults and get no click
 * listeners. Taps on slot one and slot two go to two separate listeners, each read at tap time.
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
import com.welnozo.hosplatform.databinding.CustomMenuType3Binding;
import com.welnozo.hosplatform.model.MenuModel;

import java.util.List;

@Deprecated
public class CustomViewMenuType3 extends FrameLayout {

    private CustomMenuType3Binding binding;
    private List<MenuModel> menuModelList;

    private OnItemClickCustomType31Listener mOnItemClickType31Listener;
    public void setOnItemClickCustomType31Listener(OnItemClickCustomType31Listener onItemClickListener) {
        this.mOnItemClickType31Listener = onItemClickListener;
    }
    public interface OnItemClickCustomType31Listener {
        void onItemClick(View v, MenuModel menuModel);
    }
    private OnItemClickCustomType32Listener mOnItemClickType32Listener;
    public void setOnItemClickCustomType32Listener(OnItemClickCustomType32Listener onItemClickListener) {
        this.mOnItemClickType32Listener = onItemClickListener;
    }
    public interface OnItemClickCustomType32Listener {
        void onItemClick(View v, MenuModel menuModel);
    }

    private Context mCtx;

    public CustomViewMenuType3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
    }

    public CustomViewMenuType3(Context context, List<MenuModel> menuModelList) {
        super(context);
        this.mCtx = context;
        this.menuModelList = menuModelList;
        initCustomView();
    }

    private void initCustomView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // inflate layout
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_menu_type_3, this, false);
        // add this layout into root
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Returns before any list access, so a view built from XML shows only the inflated layout.
        if (menuModelList == null) {
            return;
        }

        // Uses exactly indexes 0 and 1, so the list needs two or more entries; extra entries are
        // not shown.
        Glide.with(mCtx).load(menuModelList.get(0).getImage_url()).into(binding.imgBackground1);
        binding.tvMenuName1.setText(menuModelList.get(0).getName());
        binding.rlMenu1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field and list item are both read when tapped, so the listener may
                // be set after the constructor returns.
                mOnItemClickType31Listener.onItemClick(v,menuModelList.get(0));
            }
        });

        Glide.with(mCtx).load(menuModelList.get(1).getImage_url()).into(binding.imgBackground2);
        binding.tvMenuName2.setText(menuModelList.get(1).getName());
        binding.rlMenu2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickType32Listener.onItemClick(v,menuModelList.get(1));
            }
        });

    }
}
