/*
 * Shows one bundled HTML page in a WebView under an adaptive banner ad, with a home button and a
 * day/night toggle. onCreate does all the setup in order: bar color, layout, ad SDK start, banner
 * sizing and loading, then the WebView and its two listeners. The WebView and toggle are kept in
 * fields so the toggle listener, which runs later, can reach both. The night copy of the page has
 * the same file name under a night folder.
 */
package zenroro.luoculture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.ads.MobileAds;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.app.ads.util.AdUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class origin extends Activity {

    public WebView webView;
    public ToggleButton nightToggle;
    public FrameLayout bannerLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.origin);

        // The completion callback is empty, so nothing waits for the SDK to start; the ad request
        // below is sent straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Adaptive banner ad
        bannerLayout = findViewById(R.id.banner);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_Common));
        AdRequest adRequest = AdUtils.bannerRequest(bannerLayout,adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdUtils.displayMetricsOf(display);
        float density = outMetrics.density;
        int width = outMetrics.widthPixels;
        // Adaptive sizing takes dp, so pixels are divided by density; for example 1080 px at
        // density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int)(width/density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        // Start loading the ad.
        adView.loadAd(adRequest);

        final ImageView home = findViewById(R.id.home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homepage = new Intent(origin.this.getApplicationContext(), MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward and closes the activities
                // above it, rather than stacking a new copy.
                homepage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homepage);
                // The home launch is requested first, then this screen and those below it that
                // share its affinity are closed.
                finishAffinity();
                finish();
            }
        });

        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/origin.html");

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the WebView's own long-press
                // handling, such as text selection, does not run.
                return true;
            }
        });
        // Adding a long-click listener marks the view long-clickable, so this call has to come
        // after it.
        webView.setLongClickable(false);

        //Day Night mode
        nightToggle = findViewById(R.id.abt);
        nightToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means night: dark icon, black background, night copy of the page; the
                // background is set before the load so the area behind the page already matches.
                if (isChecked) {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.black));
                    webView.loadUrl("file:///android_asset/night/origin.html");
                } else {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_off_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.h));
                    webView.loadUrl("file:///android_asset/origin.html");
                }
            }
        });
    }
}
