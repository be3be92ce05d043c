package com.app.ads.util;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Banner helpers shared by the screens with a banner frame.
 */
public final class AdUtils {

    private AdUtils() {
    }

    /**
     * Puts the ad view into its frame and returns a new request for it.
     */
    public static AdRequest bannerRequest(FrameLayout bannerLayout, AdView adView) {
        bannerLayout.addView(adView);
        return new AdRequest.Builder().build();
    }

    public static DisplayMetrics displayMetricsOf(Display display) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }
}
