/*
 * Presents the bundled page agikuyucolonialfight.html in a WebView, with an adaptive banner ad
 * above or below it, a home button and a day/night toggle. Everything is wired in onCreate, which
 * must set the layout before looking up views. The toggle listener later swaps the background and
 * the page file, reading the webView and nightToggle fields that onCreate filled. Each mode has
 * its own copy of the page: root for day, night folder for night.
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

public class precolonial extends Activity {

    public WebView webView;
    public ToggleButton nightToggle;
    public FrameLayout bannerLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Change Navigation bar
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // All findViewById calls below depend on this layout being set first.
        setContentView(R.layout.precolonial);

        // Nothing is done when initialization completes, so the banner load below does not wait
        // for it.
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
        // Width in dp for the adaptive size: 720 px at density 2.0 becomes 360; a fractional
        // result is truncated by the cast.
        int adWidth = (int)(width/density);
        // The height is picked by the ads library for the current orientation, so it can differ
        // between portrait and landscape.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        // Start loading the ad.
        adView.loadAd(adRequest);

        final ImageView home = findViewById(R.id.home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homepage = new Intent(precolonial.this.getApplicationContext(), MainActivity.class);
                // With CLEAR_TOP, a MainActivity already in the task is reused and everything
                // above it is closed.
                homepage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homepage);
                // Called after startActivity so the home launch is queued before this screen and
                // the ones below it with the same affinity finish.
                finishAffinity();
                finish();
            }
        });

        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/agikuyucolonialfight.html");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consuming the long press keeps the WebView from starting its default long-press
                // behaviour such as selecting text.
                return true;
            }
        });
        // Must follow setOnLongClickListener, which switches long-clickable back on.
        webView.setLongClickable(false);

        //day night mode
        nightToggle = findViewById(R.id.abt);
        nightToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On: night icon, black background and the night-folder page. Off: day icon, the h
                // color and the root page again; each flip is a fresh load.
                if (isChecked) {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.black));
                    webView.loadUrl("file:///android_asset/night/agikuyucolonialfight.html");
                } else {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_off_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.h));
                    webView.loadUrl("file:///android_asset/agikuyucolonialfight.html");
                }
            }
        });
    }
}
