/*
 * Builds one ImageView page per receipt URL for a ViewPager and starts a Glide load into it,
 * reporting each page's outcome to the PayReceiptOnClick listener. The view created for a page
 * also serves as its key, which is what isViewFromObject compares and what destroyItem removes.
 */
package com.welnozo.hosplatform.activity.payment.payhistory.payreceipt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/** One receipt image per page, loaded from its URL. */
public class PayReceiptAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> urls;
    private final PayReceiptOnClick listener;

    public PayReceiptAdapter(Context context, ArrayList<String> urls, PayReceiptOnClick listener) {
        this.context = context;
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The page count follows the list given at construction. That list is not copied, so
        // changing it requires calling notifyDataSetChanged on this adapter.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        // The view is attached before loading starts, so it is already in the pager when Glide
        // delivers the image.
        container.addView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context)
                .load(urls.get(position))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                @NonNull Target<Drawable> target, boolean isFirstResource) {
                        // This runs once per page load, so with several pages the listener can
                        // hear several failures or successes. Returning false lets Glide go on
                        // with its usual handling of the target.
                        listener.loadImageFail();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model,
                                                   Target<Drawable> target, @NonNull DataSource dataSource,
                                                   boolean isFirstResource) {
                        listener.loadImageSuccess();
                        return false;
                    }
                })
                .into(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
