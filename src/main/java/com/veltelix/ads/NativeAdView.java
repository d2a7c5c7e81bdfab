/*
 * Hosts a native ad inside a FrameLayout: the constructors inflate a layout chosen from XML
 * attributes and bind the child views by id. showAd later re-inflates from the placement's
 * template, colors text and background, wires or hides the close and overlay controls, delays
 * enabling the CTA, and sizes and anchors the close view from a computed percentage.
 * configureMetaLayout does similar work for META-network ads and also adds a touch-blocking
 * overlay and range views sized after layout. Re-inflation goes through setAdmobTemplateType,
 * which rebinds the view fields, so styling must follow it; the placement field set by showAd
 * gates loadBlurredBackground and configureMetaLayout.
 */
package com.veltelix.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.car.sound.engines.simulator.driving.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdmobNativeAdvertisement;
import app.ads.AdNetwork;
import adview.AdStyleables;
import adview.AdViewClickListener;
import adview.PercentRange;
import blur.BlurTransformation;
import calc.PercentCalculator;
import adconfig.AdConfigHolder;
import adconfig.AdPlacement;
import config.AdTemplateConfig;
import adconfig.ConfigEntry;
import config.NativeViewConfig;
import config.SharedPrefsHolder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import widgets.NativeAdRangeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class NativeAdView extends FrameLayout {


    public static final int ZERO_VALUE = 0;
    /**
     * Stored by showAd through setAdPlacement; loadBlurredBackground and configureMetaLayout
     * return early while it is null.
     */
    @Nullable
    public AdPlacement placement;

    /**
     * These view fields are reassigned by bindViews on every inflation, and any of them is null
     * when the current layout lacks the matching id.
     */
    @Nullable
    public TextView headlineView;
    @Nullable
    public TextView bodyView;
    @Nullable
    public TextView priceView;
    @Nullable
    public TextView secondaryView;
    @Nullable
    public TextView ctaView;
    @Nullable
    public ImageView iconView;
    @Nullable
    public RatingBar ratingBar;
    /**
     * Resource id of the layout currently inflated into this view; it starts from the styled
     * attribute or the admob default and is replaced by setAdmobTemplateType.
     */
    public int layoutId;
    public View closeView;
    public View overlayView;
    public MediaView mediaView;
    public View backgroundView;
    /**
     * Last PercentRange built by applyCollapseLayout, the only method in this class that reads or
     * writes it.
     */
    public PercentRange percentRange;

    /**
     * Inflates and binds a layout immediately, so the view fields are filled before any other
     * method runs.
     */
    public NativeAdView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Adds a half-transparent, blurred copy of the ad's first image behind the other children of
     * backgroundView, only when the placement's template asks for blur and backgroundView is a
     * ViewGroup. The image view goes in at index 0 so it draws first, and it is made non-clickable
     * so taps reach the ad views above it. Each call adds another image view; any exception is
     * printed and swallowed.
     */
    public final void loadBlurredBackground(AdmobNativeAdvertisement ad) {
        try {
            NativeAd nativeAd = ad.nativeAd;
            if (nativeAd == null) return;
            boolean needBlur = placement != null
                    && placement.templateConfig != null
                    && placement.templateConfig.blurBackground;
            if (!needBlur) return;

            // 1. Tạo ImageView mới, không clickable, cho background
            List<NativeAd.Image> images = nativeAd.getImages();
            // Returns quietly when the ad carries no images or the first one has no drawable; only
            // the first image is ever used.
            if (images == null || images.isEmpty()) return;
            NativeAd.Image image = images.get(0);
            if (image == null || image.getDrawable() == null) return;
            // The blurred image is added as a child, so the background has to be a ViewGroup.
            if (backgroundView == null || !(backgroundView instanceof ViewGroup)) return;
            ViewGroup parent = (ViewGroup) backgroundView;


            // 2. Load bằng Glide và blur
            ImageView imageView = new ImageView(getContext());
            imageView.setId(View.generateViewId());
            imageView.setClickable(false);
            imageView.setLayoutParams(new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAlpha(0.5f);
            parent.addView(imageView, 0);

            BlurTransformation.BlurTransformationBuilder blurBuilder =
                    new BlurTransformation.BlurTransformationBuilder(getContext());
            blurBuilder.radius = 25.0f;
            blurBuilder.sampling = 0;
            // Glide loads the drawable asynchronously into imageView, applying default
            // downsampling and then the blur transform.
            Glide.with(getContext())
                    .asDrawable()
                    .load(image.getDrawable())
                    .apply(new RequestOptions().downsample(DownsampleStrategy.DEFAULT))
                    .transform(new BlurTransformation(blurBuilder))
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Converts dp to pixels with the display density, rounded to the nearest int; for example 48
     * dp at density 2.75 gives 132 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }


    /**
     * Looks up a layout resource by name in the app package and returns -1 for a null or empty
     * name or on an exception. getIdentifier itself returns 0 when no such layout exists, which is
     * why callers test for a value greater than zero.
     */
    public final int getLayoutIdByName(String layoutName) {
        if (layoutName == null || layoutName.isEmpty()) {
            return -1;
        }

        try {
            return getContext()
                    .getResources()
                    .getIdentifier(layoutName, "layout", getContext().getPackageName());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Applies only to ads from the META network; it picks the layout from the meta template,
     * falling back to the admob template when the meta one does not resolve.
     */
    public final void configureMetaLayout(NativeAdView adView, AdmobNativeAdvertisement ad) {
        // Every step after the template choice targets views bound by the last inflation, so
        // switching the template has to come first; exceptions are printed and swallowed.
        try {
            if (placement == null || ad == null) return;
            AdTemplateConfig templateConfig = placement.templateConfig;

            if (ad.network == AdNetwork.META) {

                if (templateConfig != null && templateConfig.metaTemplate != null) {
                    int metaLayout = getLayoutIdByName(templateConfig.metaTemplate);
                    // The admob fallback is tried only when a meta template name is set but does
                    // not resolve; with no meta template name nothing is re-inflated.
                    if (metaLayout > 0) {
                        setAdmobTemplateType(metaLayout);
                    } else if (templateConfig != null && templateConfig.admobTemplate != null) {
                        int admobLayout = getLayoutIdByName(templateConfig.admobTemplate);
                        if (admobLayout > 0) {
                            setAdmobTemplateType(admobLayout);
                        }
                    }
                }


                // disableCtaSeconds
                if (templateConfig != null && templateConfig.disableCtaSeconds > 0 && ctaView != null) {
                    ctaView.setEnabled(false);
                    // Seconds become milliseconds as a long, so 3 gives 3000; the CTA is
                    // re-enabled through its own message queue.
                    ctaView.postDelayed(() -> ctaView.setEnabled(true), templateConfig.disableCtaSeconds * 1000L);
                }

                // autohide & ctrValues
                if (templateConfig != null) {
                    List<Integer> ctrValues = templateConfig.ctrValues;
                    // Boolean.TRUE.equals treats a null flag as false.
                    boolean closeEnabled = Boolean.TRUE.equals(templateConfig.closeEnabled);
                    boolean overlayEnabled = Boolean.TRUE.equals(templateConfig.overlayEnabled);
                    int autoHideSeconds = templateConfig.autoHideSeconds;
                    boolean showOverlay = Boolean.TRUE.equals(templateConfig.showOverlay);


                    // === Autohide overlay (phủ toàn view, chặn touch) ===
                    FrameLayout overlay = new FrameLayout(getContext());
                    overlay.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // A positive delay takes priority over showOverlay: it adds an overlay that
                    // swallows clicks and hides itself later, so 5 seconds gives 5000 ms.
                    // Otherwise showOverlay adds one that vanishes on its first tap.
                    if (autoHideSeconds > 0) {
                        overlay.setOnClickListener(new NoOpClickListener()); // chặn touch đến root
                        // Added as the last child, so it lies on top of the inflated template and
                        // gets touches first.
                        addView(overlay);
                        overlay.postDelayed(() -> overlay.setVisibility(GONE), autoHideSeconds * 1000L);
                    } else if (showOverlay) {
                        overlay.setOnClickListener(new HideOnClickListener(overlay));

                        addView(overlay);
                    }

                    // For META ads the template's own overlay view is hidden whatever
                    // overlayEnabled says.
                    if (overlayView != null) {
                        overlayView.setVisibility(GONE);
                    }

                    if (overlayEnabled || closeEnabled) {
                        if (closeView != null) {
                            // The last argument is 1 here, whereas showAd passes 0.
                            closeView.setOnClickListener(new AdViewClickListener(this, closeEnabled, overlayEnabled, 1));
                        }
                    } else {
                        if (closeView != null) {
                            closeView.setVisibility(GONE);
                        }
                    }


                    // Range views need real sizes, so they are built on the first global layout of
                    // adView after this call.
                    if (ctrValues != null && !ctrValues.isEmpty() && adView != null) {
                        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed at once so this listener adds its views only once; each
                                // call of configureMetaLayout registers a fresh one.
                                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int height = adView.getHeight();
                                int width = adView.getWidth();
                                // A zero height falls back to the parent's size; without a View
                                // parent the measured values are kept as they are.
                                if (height == 0) {
                                    // fallback nếu adView không stretch, lấy size từ parent
                                    ViewParent p = adView.getParent();
                                    if (p != null && p instanceof View) {
                                        View parentView = (View) p;
                                        height = parentView.getHeight();
                                        width = parentView.getWidth();
                                    }
                                }

                                // 1. Flaot ngang phía trên (chỉ hiện giá trị range 1,2,3,4)
                                List<Integer> topFloatValues = new ArrayList<>();
                                // Values up to 4 go to the top view; for example [2, 6, 9] puts 2
                                // here, 6 in the bottom view and neither of them gets 9.
                                for (Integer ctr : ctrValues) {
                                    if (ctr <= 4) topFloatValues.add(ctr);
                                }
                                if (!topFloatValues.isEmpty()) {
                                    // Any view with this fixed id is removed first, so a repeated
                                    // layout pass replaces the top view instead of stacking
                                    // copies.
                                    View oldTop = findViewById(17895697);
                                    if (oldTop != null) removeView(oldTop);
                                    NativeAdRangeView topAdView = new NativeAdRangeView(getContext());
                                    topAdView.setId(17895697);
                                    // Binds the selected values with slots 1 to 4 and passes the
                                    // shared-preference flag pref_show_native_view_bound, default
                                    // false.
                                    topAdView.bind(topFloatValues, Arrays.asList(1, 2, 3, 4),
                                            new SharedPrefsHolder(getContext()).prefs.getValue()
                                                    .getBoolean("pref_show_native_view_bound", false));
                                    // Full width and a quarter of the height, so 1080 by 600 px
                                    // gives 1080 by 150. FrameLayout converts these params and
                                    // places the view at its default top-start position.
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height / 4);
                                    addView(topAdView, lp);
                                }

                                // 2. Flaot ngang phía dưới (chỉ CTR > 4 và <= 8, slice về 1,2,3,4)
                                List<Integer> bottomFloatValues = new ArrayList<>();
                                for (Integer ctr : ctrValues) {
                                    // Values from 5 through 8 go to the bottom view.
                                    if (ctr > 4 && ctr <= 8) bottomFloatValues.add(ctr);
                                }
                                if (!bottomFloatValues.isEmpty()) {
                                    // slice về range 1-4
                                    List<Integer> bottomFloatValuesSlice = new ArrayList<>();
                                    // Shifted down by 4, so 6 becomes 2, while the list passed
                                    // alongside stays 5 to 8.
                                    for (int v : bottomFloatValues) bottomFloatValuesSlice.add((v - 4));
                                    View oldBottom = findViewById(35791394);
                                    if (oldBottom != null) removeView(oldBottom);
                                    NativeAdRangeView bottomAdView = new NativeAdRangeView(getContext());
                                    bottomAdView.setId(35791394);
                                    bottomAdView.bind(bottomFloatValuesSlice, Arrays.asList(5, 6, 7, 8),
                                            new SharedPrefsHolder(getContext()).prefs.getValue()
                                                    .getBoolean("pref_show_native_view_bound", false));
                                    FrameLayout.LayoutParams lpf = new FrameLayout.LayoutParams(
                                            width,
                                            height /4
                                    );
                                    // Horizontally centered on the bottom edge, with the same
                                    // full-width, quarter-height size as the top view.
                                    lpf.gravity = Gravity.CENTER |
                                            Gravity.BOTTOM;
                                    bottomAdView.setLayoutParams(lpf);
                                    addView(bottomAdView);
                                }


                            }
                        });

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the two range views added by configureMetaLayout, found by the same fixed ids, without
     * removing them. Ids with no view are skipped.
     */
    public final void hideAdViews() {
        // Ẩn tất cả các CTR float (17895697, 35791394)
        for (Integer id : Arrays.asList(17895697, 35791394)) {
            View v = findViewById(id);
            if (v != null) v.setVisibility(GONE);
        }
    }

    /**
     * Refreshes every view field from the currently inflated layout. It must follow each
     * inflation, or the fields keep pointing at removed views.
     */
    public final void bindViews() {
        headlineView = findViewById(R.id.primary);
        secondaryView = findViewById(R.id.secondary);
        bodyView = findViewById(R.id.body);
        priceView = findViewById(R.id.pricingView);
        ratingBar = findViewById(R.id.rating_bar);
        if (ratingBar != null) {
            // Disabled so the bar does not react to touches.
            ratingBar.setEnabled(false);
        }
        ctaView = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        closeView = findViewById(R.id.iv_close);
        overlayView = findViewById(R.id.overlayButton);
        backgroundView = findViewById(R.id.background);
        mediaView = findViewById(R.id.media_view);
    }

    /**
     * Reads the layout resource from styled attribute index 0, defaulting to admob_native_ad_view,
     * then inflates it into this view and binds the fields.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                AdStyleables.ATTRS,
                0, 0);

        try {
            layoutId = a.getResourceId(0, R.layout.admob_native_ad_view);
            a.getResourceId(1, R.layout.max_native_ad_view);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            a.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this view as root attaches the layout's views as children of this
        // FrameLayout.
        inflater.inflate(layoutId, this);
        bindViews();
    }

    /**
     * Stores the placement and, when it is non-null, re-inflates its template, applies colors,
     * wires the close and overlay views, delays the CTA and sizes the close view. Styling runs
     * after the template switch because the switch rebinds every view field.
     */
    public final void showAd(AdPlacement placement, @Nullable NativeViewConfig config) {
        setAdPlacement(placement);
        if (config != null) setNativeManagementCtr(config);


        if (placement == null) return;

        AdTemplateConfig templateConfig = placement.templateConfig;

        // Chọn layout id
        String templateName = templateConfig != null ? templateConfig.admobTemplate : placement.templateName;
        if (templateName != null) {
            int templateLayoutId = getLayoutIdByName(templateName);
            // A name that does not resolve leaves the current layout in place.
            if (templateLayoutId > 0) {
                setAdmobTemplateType(templateLayoutId);
            }
        }

        if (templateConfig != null) {
            String backgroundColor = templateConfig.backgroundColor;
            if (backgroundColor != null) {
                try {
                    // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a known color
                    // name, and throws on anything else, which is caught and logged.
                    int color = Color.parseColor(backgroundColor);
                    backgroundView.setBackgroundColor(color);
                } catch (Exception e) {
                    Log.d("TAG::", "showNative: Error color " + backgroundColor);
                }
            }

            String textColor = templateConfig.textColor;
            if (textColor != null) {
                try {
                    int color = Color.parseColor(textColor);
                    headlineView.setTextColor(color);
                    secondaryView.setTextColor(color);
                    bodyView.setTextColor(color);
                } catch (Exception e) {
                    Log.d("TAG::", "showNative: Error color " + backgroundColor);
                }
            }
        }

        // close/overlay
        if (templateConfig != null) {
            boolean closeEnabled = Boolean.TRUE.equals(templateConfig.closeEnabled);
            boolean overlayEnabled = Boolean.TRUE.equals(templateConfig.overlayEnabled);
            // With either flag set the close view gets a click handler. With neither, both close
            // and overlay views are hidden, just as when there is no template config.
            if (overlayEnabled || closeEnabled) {
                if (closeView != null) {
                    closeView.setOnClickListener(new AdViewClickListener(this, closeEnabled, overlayEnabled, 0));
                }
            } else {
                if (closeView != null)
                    closeView.setVisibility(GONE);
                if (overlayView != null) overlayView.setVisibility(GONE);
            }
        } else {
            if (closeView != null)
                closeView.setVisibility(GONE);
            if (overlayView != null) overlayView.setVisibility(GONE);
        }

        // Cưỡng bẩt disableCtaSeconds
        if (templateConfig != null && templateConfig.disableCtaSeconds > 0 && ctaView != null) {
            ctaView.setEnabled(false);
            ctaView.postDelayed(() -> ctaView.setEnabled(true), templateConfig.disableCtaSeconds * 1000L);
        }


        // collaps
        try {
            // Collapse sizing runs last and only with a config, so it edits the params of the
            // close view bound after any re-inflation.
            if (config != null) applyCollapseLayout(placement, config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the close view as a square and re-anchors it in its ConstraintLayout parent. The side
     * in dp comes from a percentage that PercentCalculator computes over the ids of the unit's
     * config entries that have extras. A value rounding to 100 gives 48 dp, one rounding to 0
     * resolves against rangeLarge, and any other value resolves against rangeSmall or rangeLarge
     * by the threshold.
     */
    public final void applyCollapseLayout(AdPlacement placement, NativeViewConfig config) {
        if (config == null) return;

        // A missing threshold counts as 0, so in the default branch every non-negative percentage
        // selects rangeSmall.
        int threshold = config.threshold != null ? config.threshold : 0;
        List<Integer> ranges = config.ranges;
        List<Integer> rangeLarge = config.rangeLarge;
        List<Integer> rangeMedium = config.rangeMedium;
        List<Integer> rangeSmall = config.rangeSmall;
        // All four lists are required; if any is null, the close view is left untouched.
        if (ranges == null || rangeLarge == null || rangeMedium == null || rangeSmall == null) {
            return;
        }
        // This cast sits outside the method's try block; a failure here propagates to showAd,
        // whose own try catches it.
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) closeView.getLayoutParams();
        try {
            List<String> ctrValues = new ArrayList<>();
            AdConfigHolder configHolder = AdConfigHolder.ConfigStoreFactory.create(getContext());
            Map<String, List<ConfigEntry>> map = configHolder.getConfig() != null
                    ? configHolder.getConfig().units
                    : null;

            List<ConfigEntry> entryList = map != null
                    ? map.get(placement != null ? placement.unit : null)
                    : null;
            String ctrString = "";
            if (entryList != null) {
                for (ConfigEntry entry : entryList) {
                    if (entry.extra != null) {
                        // Only ids of entries whose extra is non-null are collected, in list
                        // order. The string is rebuilt from the whole list each time, so after the
                        // loop it is the List.toString of all of them, such as [a, b].
                        ctrValues.add(entry.id);
                        ctrString = ctrValues.toString();
                    }
                }
            }
            // Strips the brackets, leaving a comma-separated string such as a, b.
            ctrString = ctrString.replaceAll("[\\[\\]]", "");

            double currentCtr = PercentCalculator.INSTANCE.get()
                    .calculate(ctrString);
            // Rounded to the nearest int, so 99.5 takes the 100 case and 0.4 the 0 case, while the
            // threshold test below uses the unrounded value.
            int roundedPercent = (int) Math.round(currentCtr);

            switch (roundedPercent) {
                case 100:
                    // CTR 100%: cố định 48dp
                    int collaps = 48;
                    params.width = dpToPx(collaps);
                    params.height = dpToPx(collaps);
                    Log.d("TAG::", "Native collaps area : " + collaps);
                    break;
                case 0:
                    int collapsSmall = 0;
                    percentRange = new PercentRange(ranges, rangeLarge);
                    // The resolved value is treated as dp and converted to pixels for both sides.
                    collapsSmall = percentRange.resolve();

                    params.width = dpToPx(collapsSmall);
                    params.height = dpToPx(collapsSmall);
                    Log.d("TAG::", "Native collaps area : " + collapsSmall + " percentRange for 0 CTR : " + rangeLarge);
                    break;

                default:
                    // 1) Chọn PercentRange theo ngưỡng
                    if (currentCtr >= threshold) {
                        Log.d("TAG::", "Native percentRangeSmall : " + rangeSmall);
                        percentRange = new PercentRange(ranges, rangeSmall);
                    } else if (currentCtr <= threshold) {
                        Log.d("TAG::", "Native percentRangeLarge: " + rangeLarge);
                        percentRange = new PercentRange(ranges, rangeLarge);
                    } else {
                        Log.d("TAG::", "Native percentRangeMedium: " + rangeMedium);
                        percentRange = new PercentRange(ranges, rangeMedium);
                    }
                    int collapsArea = 0;
                    // 6) Resolve cạnh collaps
                    collapsArea = percentRange.resolve();

                    params.width = dpToPx(collapsArea);
                    params.height = dpToPx(collapsArea);

                    Log.d("TAG::", "Native collaps area : " + collapsArea);
            }

            // 7) Xoá hết neo để mình tự lo vị trí
            params.topToTop = ConstraintLayout.LayoutParams.UNSET;
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.startToStart = ConstraintLayout.LayoutParams.UNSET;
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET;


            // A null or unrecognized position falls to the default, which anchors all four edges
            // and so centers the view.
            String position = config.position != null ? config.position : "";
            switch (position) {
                case "top":
                    // Anchoring both start and end to the parent centers the view horizontally
                    // along the top edge.
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    break;
                case "bottom":// bottom center: neo left/right/bottom = parent
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    break;
                case "left": // left center: neo left/top/bottom = parent
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    break;
                case "right":
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    break;
                default: // center: neo tất cả edges
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    break;

            }
            // Setting the params again requests a new layout, so the size and anchors take effect.
            closeView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setNativeManagementCtr(NativeViewConfig config) {
    }

    public void setAdPlacement(AdPlacement placement) {
        this.placement = placement;
    }

    /**
     * Replaces every child, including overlays and range views added earlier, with the given
     * layout and rebinds the fields. Listeners and state set on the old views are lost, so callers
     * configure views only after this call.
     */
    public void setAdmobTemplateType(int layoutId) {
        this.layoutId = layoutId;
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(layoutId, this);
        bindViews();
    }
}
