/*
 * Renders tales.html from assets in a WebView with a banner ad sized to the screen width, a home
 * button, and a toggle between day and night versions of the page. onCreate must run its steps in
 * this order: layout before view lookups, and ad size before the ad loads. The toggle listener
 * fires later and reaches the WebView through the webView field. Switching modes reloads the page
 * from a different asset folder rather than restyling it.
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

public class tales extends Activity {

    public WebView webView;
    public ToggleButton nightToggle;
    public FrameLayout bannerLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Change navigation Bar colour
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Must precede the findViewById lookups, which would otherwise return null.
        setContentView(R.layout.tales);

        // The listener does nothing, so startup of the ad SDK runs alongside the banner request
        // below.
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
        // Converts screen width to dp for the ad: 1080 px at density 3.0 gives exactly 360; any
        // fraction is dropped by the cast.
        int adWidth = (int)(width/density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The size is applied before loadAd, since the banner needs a size when it loads.
        adView.setAdSize(adSize);
        // Start loading the ad.
        adView.loadAd(adRequest);

        final ImageView home = findViewById(R.id.home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homepage = new Intent(tales.this.getApplicationContext(), MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity in the task and closes what lies
                // above it.
                homepage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homepage);
                // finishAffinity closes this activity and those below it with the same affinity,
                // after the home launch has been requested.
                finishAffinity();
                finish();
            }
        });

        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/tales.html");

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consumes the long press so the WebView does not start its own long-press
                // behaviour.
                return true;
            }
        });
        // Placed after the listener on purpose, since adding a long-click listener turns
        // long-clickable back on.
        webView.setLongClickable(false);

        //toggle button nightmode and daymode
        nightToggle = findViewById(R.id.abt);
        nightToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the icon, background and page switch to night; the black
                // background goes in before the new page loads so the area behind it already
                // matches.
                if (isChecked) {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.black));
                    webView.loadUrl("file:///android_asset/night/tales.html");
                } else {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_off_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.h));
                    // Back to the day page at the asset root after the h color background is
                    // restored.
                    webView.loadUrl("file:///android_asset/tales.html");
                }
            }
        });
    }
}
