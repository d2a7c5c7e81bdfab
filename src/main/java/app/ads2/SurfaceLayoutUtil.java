/*
 * Sizes a SurfaceView inside a FrameLayout so the video keeps its aspect ratio within given
 * bounds.
 */
package app.ads2;

import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class SurfaceLayoutUtil {
    // Resizes the view to fit the video aspect ratio inside the given bounds, centred in its FrameLayout.
    public static void fitToAspectRatio(SurfaceView surfaceView,
                                        int videoWidth, int videoHeight,
                                        int width, int height) {
        // A null view, or layout params of a type other than FrameLayout, leaves everything
        // unchanged.
        if (surfaceView != null) {
            float scaleX = width / (float) videoWidth;
            float scaleY = height / (float) videoHeight;
            float aspectRatio = videoWidth / (float) videoHeight;
            ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
            FrameLayout.LayoutParams frameLayoutParams =
                    params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null;
            if (frameLayoutParams != null) {
                // When the bounds are relatively wider than the video, the height fills the bounds
                // and the width follows the ratio; otherwise the width fills. For example,
                // 1920x1080 video in 1000x1000 gives scaleX 0.52 and scaleY 0.93, so the else
                // branch sets width 1000 and height (int)(1000/1.78) = 562.
                if (scaleX > scaleY) {
                    frameLayoutParams.width = (int) (aspectRatio * height);
                    frameLayoutParams.height = height;
                } else {
                    frameLayoutParams.width = width;
                    frameLayoutParams.height = (int) (width / aspectRatio);
                }
                frameLayoutParams.gravity = Gravity.CENTER;
                surfaceView.setLayoutParams(frameLayoutParams);
            }
        }
    }
}
