/*
 * Blurs bitmaps for Glide. transform scales the image down by sampling, then runs a box blur
 * across rows and then down columns. Cache key, equals and hashCode all depend only on radius and
 * sampling, so Glide treats instances with equal settings as one transformation. The result keeps
 * the reduced size.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that blurs the image: scaled down by sampling, then a box blur of the
 * given radius (in pixels of the scaled image) run across and down.
 */
public final class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation(BlurTransformationBuilder builder) {
        // Rounds and clamps to at least 1: a radius of 0.4 rounds to 0 and becomes 1, and the
        // default 25f stays 25.
        this.radius = Math.max(1, Math.round(builder.radius));
        this.sampling = Math.max(1, builder.sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1: 1080 by 720 at sampling 4 gives 270 by 180, and a
        // 3-pixel-wide image at sampling 4 still gives width 1, which createScaledBitmap accepts.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, 1, width);
        boxBlur(pixels, height, width, width, 1);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel with its neighbours within radius, along lines of `length` pixels. */
    private void boxBlur(int[] pixels, int length, int lines, int step, int lineStep) {
        // Each line is copied first, so the averages read the line's values from before this pass
        // rather than ones already overwritten.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) line[i] = pixels[start + i * step];
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends: with radius 2, i = 0 covers 0 to 2 and n is
                // 3, not 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    // Unsigned shift for alpha, because >> would sign-extend the top byte into a
                    // negative value.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and sampling are part of the disk-cache key, so cached results of different
        // settings are kept apart.
        messageDigest.update(("blur.BlurTransformation" + radius + "," + sampling).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return 31 * radius + sampling;
    }

    public static final class BlurTransformationBuilder {
        public float radius = 25f;
        public int sampling = 1;

        public BlurTransformationBuilder(Context context) {
        }
    }
}
