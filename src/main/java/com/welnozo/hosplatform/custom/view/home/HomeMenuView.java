/*
 * Base for the home-screen menu tiles: the constructor inflates a subclass-chosen layout for the
 * menu type, adds it full-size, loads the menu image into the subclass's background view, and sets
 * the name where the subclass supplies a label. A click anywhere on the inflated root is forwarded
 * to the OnMenuClickListener together with this view and its menu. Subclasses supply the layout
 * mapping and the view lookups, and render appointment and queue state on request.
 */
package com.welnozo.hosplatform.custom.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.model.LastAppointmentModel;
import com.welnozo.hosplatform.model.LastQueueModel;
import com.welnozo.hosplatform.model.MenuModel;

public abstract class HomeMenuView extends FrameLayout {

    /**
     * Values compared against MenuModel.getType() by the subclasses' layout choice.
     */
    protected static final String ITEM_TYPE_APPOINTMENT = "appointment";
    protected static final String ITEM_TYPE_QUEUE = "queue";
    protected static final String ITEM_TYPE_NORMAL = "normal";

    private OnMenuClickListener mListener;

    /**
     * Set once in init to the inflated layout; subclasses tell which tile kind they hold by
     * checking its binding class.
     */
    protected ViewDataBinding binding;
    protected MenuModel mMenu;

    private Context context;

    public HomeMenuView(Context context, MenuModel menu) {
        super(context);
        mMenu = menu;
        this.context = context;
        // init calls the abstract hooks from inside this constructor, before any subclass field
        // initialisers have run, so overrides must not depend on subclass instance fields.
        init();
    }

    abstract protected int getLayoutId(String itemType);

    abstract protected ImageView getBackgroundImageView(ViewDataBinding binding);

    abstract protected TextView getNameTextView(ViewDataBinding binding);

    abstract public void setAppointment(LastAppointmentModel appointment);

    abstract public void setAppointmentEnabled(boolean enable);

    abstract public void setNoAppointment();

    abstract public void setQueue(LastQueueModel queue);

    abstract public void setNoQueue();

    abstract public void setShowName(boolean isShow, String which);

    abstract public int getSpaceMargin();

    private void init() {
        // The binding is inflated unattached and then added with MATCH_PARENT params, so the tile
        // fills this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(mMenu.getType()), this, false);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Memory and disk caching are both turned off, so the image is fetched again each time a
        // tile is built.
        Glide.with(getContext()).load(mMenu.getImage_url())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(getBackgroundImageView(binding));
        TextView tv = getNameTextView(binding);
        if (tv != null) {
            tv.setText(mMenu.getName());
            BaseTheme.setTextBackgroundColor(tv, context);
        }
        initListener();
    }

    /**
     * The root's listener always calls onItemClicked, which reads mListener when the click
     * happens, so a listener set after construction still receives clicks.
     */
    private void initListener() {
        if (binding != null) {
            binding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked();
                }
            });
        }
    }

    /**
     * Clicks arriving while no listener is set are dropped.
     */
    private void onItemClicked() {
        if (mListener != null) {
            mListener.onItemClick(this, mMenu);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tapped tile and its MenuModel so one handler can serve every tile on the
     * screen.
     */
    public interface OnMenuClickListener {
        void onItemClick(HomeMenuView menuView, MenuModel menu);
    }
}
