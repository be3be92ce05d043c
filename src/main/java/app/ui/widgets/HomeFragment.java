/*
 * Shows the home layout, starts a marquee text scrolling and loads an adaptive anchored banner ad
 * sized to the screen width. The ad view is built in code and passed, together with its container,
 * to AdUtils.bannerRequest, which returns the request used by loadAd. The width in
 * density-independent pixels is derived from the display metrics before the size is set and the
 * load starts.
 */
package app.ui.widgets;

import android.os.Bundle;
import com.google.android.gms.ads.MobileAds;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.ads.util.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Objects;

import zenroro.luoculture.R;

public class HomeFragment extends Fragment {

    public FrameLayout bannerLayout;
    public AdView adView;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        TextView tv = root.findViewById(R.id.MarqueeText);
        // A marquee TextView scrolls only while selected, so this call starts the scrolling text.
        tv.setSelected(true);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //BANNER AD VIEW
        bannerLayout = root.findViewById(R.id.banner);

        // requireNonNull makes a detached fragment fail here with NullPointerException rather than
        // later inside the ad code.
        adView = new AdView(Objects.requireNonNull(getActivity()));
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_Home));

        AdRequest adRequest = AdUtils.bannerRequest(bannerLayout, adView);

        Display display = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdUtils.displayMetricsOf(display);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Adaptive banner sizes take dp, so pixels are divided by density: 1080 px at density 3.0
        // gives 360 dp, and the cast drops any fraction.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        return root;
    }
}
