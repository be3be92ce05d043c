/*
 * Displays taboo.html from the app's assets in a zoomable WebView, together with an adaptive
 * banner ad, a home button and a toggle for night reading. onCreate runs the setup top to bottom
 * and leaves two listeners behind. The toggle listener uses the webView and nightToggle fields to
 * change the icon, background and page file each time the toggle flips. Day and night versions of
 * the page share a name; the night one sits in a night folder.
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

public class taboo extends Activity {

    public WebView webView;
    public ToggleButton nightToggle;
    public FrameLayout bannerLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Views are looked up below, so the layout has to be in place first.
        setContentView(R.layout.taboo);

        // The empty callback means initialization is fire-and-forget; the ad load further down is
        // not held back.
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
        // Pixel width over density gives dp, the unit the adaptive size expects: 1440 px at
        // density 3.5 gives 411.4, truncated to 411.
        int adWidth = (int)(width/density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        // Start loading the ad.
        adView.loadAd(adRequest);

        final ImageView home = findViewById(R.id.home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context is used as the intent's source; CLEAR_TOP on the next
                // line reuses a MainActivity already in the task.
                Intent homepage = new Intent(taboo.this.getApplicationContext(), MainActivity.class);
                homepage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homepage);
                // After queuing the home launch, this screen and the ones beneath it that share
                // its affinity are finished.
                finishAffinity();
                finish();
            }
        });

        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/taboo.html");
        // Allows pinch zoom and also shows the on-screen zoom buttons.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press handled, so the WebView's default long-press
                // action does not run.
                return true;
            }
        });
        // Only takes effect because it comes after setOnLongClickListener, which makes the view
        // long-clickable.
        webView.setLongClickable(false);

        //toggle nightmode to daymode
        nightToggle = findViewById(R.id.abt);
        nightToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Night branch: dark icon, black background set before loading, then the night
                // copy of taboo.html; the else branch reverses all three.
                if (isChecked) {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.black));
                    webView.loadUrl("file:///android_asset/night/taboo.html");
                } else {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_off_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.h));
                    webView.loadUrl("file:///android_asset/taboo.html");
                }
            }
        });
    }
}
