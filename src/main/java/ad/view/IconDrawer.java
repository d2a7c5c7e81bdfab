/*
 * Draws an icon onto a canvas in three layers: a filled oval background, a stroked ring, then a
 * closed path painted with the caller's paint. Every path coordinate is a fixed unit multiplied by
 * scale, while the circle size comes from roundSize alone, so callers must keep the two in
 * proportion for the path to sit inside the circle.
 */
package ad.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class IconDrawer {

    public static void drawPlayIcon(float scale, int roundSize, Paint paint, Canvas canvas) {
        float strokeWidth = 3f * scale;
        // The background and ring get fresh Paint objects on each call, but the caller's paint is
        // changed and keeps the new stroke width and color afterwards.
        Paint backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(-2013265920);
        float size = roundSize;
        canvas.drawOval(new RectF(0f, 0f, size, size), backgroundPaint);
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(-1);
        float center = size / 2f;
        // The radius is reduced by half the stroke so the ring stays inside the oval; for example,
        // size 100 and scale 2 give stroke 6 and radius 47.
        canvas.drawCircle(center, center, center - strokeWidth / 2f, strokePaint);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(-1);
        paint.setAntiAlias(true);
        Path path = new Path();
        // The path joins a rectangle from x 23 to 38 to a shape widening out to x 56 and spanning
        // y 27 to 71, in units times scale.
        path.setFillType(Path.FillType.EVEN_ODD);
        float left = 23f * scale;
        float middle = 38f * scale;
        path.moveTo(left, middle);
        float bottom = 60f * scale;
        path.lineTo(left, bottom);
        path.lineTo(middle, bottom);
        path.lineTo(middle, middle);
        float right = 56f * scale;
        path.lineTo(right, 27f * scale);
        path.lineTo(right, scale * 71f);
        path.lineTo(middle, bottom);
        path.moveTo(middle, middle);
        path.lineTo(left, middle);
        path.close();
        canvas.drawPath(path, paint);
    }
}
