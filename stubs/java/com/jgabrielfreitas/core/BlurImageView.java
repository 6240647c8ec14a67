// Stand-in for com.jgabrielfreitas:blurimageview's BlurImageView (not served by any registry here).
package com.jgabrielfreitas.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that shows its image box-blurred by the blur factor (a radius in pixels; 0 shows it sharp). */
public class BlurImageView extends ImageView {

    private int blurFactor;
    private Drawable source;

    public BlurImageView(Context context) {
        super(context);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurFactor(int blurFactor) {
        this.blurFactor = Math.max(0, blurFactor);
        setImageDrawable(source);
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(resId == 0 ? null : getContext().getDrawable(resId));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        source = drawable;
        super.setImageDrawable(blurred(drawable));
    }

    private Drawable blurred(Drawable drawable) {
        if (drawable == null || blurFactor == 0) return drawable;
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
            if (w <= 0 || h <= 0) return drawable;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        return new BitmapDrawable(getResources(), boxBlur(bitmap, blurFactor));
    }

    static Bitmap boxBlur(Bitmap src, int radius) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        pass(px, tmp, w, h, radius, 1, w);
        pass(tmp, px, h, w, radius, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Running-sum mean over 2r+1 pixels along each line (edges clamped). */
    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStride) {
        int n = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStride;
            long a = 0, red = 0, g = 0, b = 0;
            for (int j = -r; j <= r; j++) {
                int p = in[base + clamp(j, len) * step];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (int) ((a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n));
                int leaving = in[base + clamp(i - r, len) * step];
                int entering = in[base + clamp(i + r + 1, len) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
