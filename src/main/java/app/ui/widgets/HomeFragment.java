package app.ui.widgets;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import c.a.a.a.a_2;

import c.e.b.b.a.d_2;
import c.e.b.b.a.e_2;
import c.e.b.b.a.g_2;

import c.e.b.b.a.u.b_2;
import c.e.b.b.a.u.c_2;

import java.util.Objects;

import zenroro.luoculture.R;

/**
 * Home tab showing scrolling marquee text and an adaptive banner ad sized to the screen width.
 */
public class HomeFragment extends Fragment {

    public FrameLayout bannerLayout;
    public g_2 adView;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        TextView tv = root.findViewById(R.id.MarqueeText);
        // A marquee only scrolls while its TextView is selected.
        tv.setSelected(true);

        // Initialize the Mobile Ads SDK.
        MediaSessionCompat.L0(s(), new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });

        //BANNER AD VIEW
        bannerLayout = root.findViewById(R.id.banner);

        // Throws if the fragment is not attached to an activity at this point.
        adView = new g_2(Objects.requireNonNull(n()));
        adView.setAdUnitId(B(R.string.adaptive_banner_ad_Home));

        d_2 adRequest = a_2.A(bannerLayout, adView);

        Display display = Objects.requireNonNull(n()).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = a_2.x(display);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Width in dp; for example, 1080 pixels at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);

        // The ad size must be set before the ad is loaded.
        e_2 adSize = e_2.a(n(), adWidth);

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.a(adRequest);

        return root;
    }
}
