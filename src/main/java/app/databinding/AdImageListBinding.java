package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

/**
 * Like AdListBinding without the relativeLayout field. It is a separate type and is not
 * interchangeable with it.
 */
public final class AdImageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding, not a view. Use its getRoot for the toolbar's view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  public AdImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull NativeAdView adView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
