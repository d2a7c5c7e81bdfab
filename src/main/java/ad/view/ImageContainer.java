/*
 * Frame layout holding one ImageView that is sized to its content and centred, so a bitmap smaller
 * than the container sits in its middle.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class ImageContainer extends FrameLayout{

    public final ImageView imageView;

    public ImageContainer(Context context){
        super(context);

        imageView = new ImageView(context);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        addView(imageView, layoutParams);
    }

    /**
     * Forwards to the inner view; passing null clears the shown image.
     */
    public void setImageBitmap(@Nullable Bitmap imageBitmap){
        imageView.setImageBitmap(imageBitmap);
    }
}
