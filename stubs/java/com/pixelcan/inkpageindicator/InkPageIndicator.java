// Stand-in for com.pixelcan:inkpageindicator's InkPageIndicator (not served by any registry here).
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** One dot per page of the bound ViewPager; the current page's dot is filled dark. */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private ViewPager pager;
    private int current;

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot size and the colours below are fixed here. The library's view reads them from its
        // layout attributes.
        dot = 8 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) pager.removeOnPageChangeListener(this);
        pager = viewPager;
        viewPager.addOnPageChangeListener(this);
        current = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = pageCount();
        int w = (int) (n == 0 ? 0 : dot * (2 * n - 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) dot + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = pageCount();
        float r = dot / 2;
        float left = (getWidth() - dot * (2 * n - 1)) / 2 + r;
        float cy = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == current ? 0xFF424242 : 0x8A9E9E9E);
            canvas.drawCircle(left + i * 2 * dot, cy, r, paint);
        }
    }

    /**
     * Scrolling is ignored, so the filled dot jumps on selection. The library animates it between
     * dots as the pager moves.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
