/*
 * Shows the bundled page curses.html in a WebView under an adaptive banner ad, together with a
 * home button and a toggle between day and night copies of the page. onCreate sets everything up
 * in one pass: window color and layout, banner, home button, WebView settings and, last, the
 * toggle listener. Any findViewById must follow setContentView, since the views only exist once
 * the layout is inflated. The webView and nightToggle fields link onCreate to the toggle listener,
 * which reloads and restyles on every change.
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

public class curses extends Activity {
    /**
     * Created in code, so the unit id and size set below are all it has, and both must be in place
     * before loadAd.
     */
    public AdView adView;
    public FrameLayout bannerContainer;

    /**
     * Reached by the toggle listener to swap the page and its background color.
     */
    public WebView webView;
    public ToggleButton nightToggle;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setContentView(R.layout.curses);
        // Ads SDK initialization; nothing is done on completion
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }});
        bannerContainer = findViewById(R.id.banner);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_Common));
        // AdUtils receives the container and the AdView and returns the request that loadAd sends.
        AdRequest adRequest = AdUtils.bannerRequest(bannerContainer,adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdUtils.displayMetricsOf(display);
        // Dividing pixel width by density yields dp: 1080 px at density 3.0 is exactly 360, while
        // a fractional result is truncated by the cast.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banner width in dp
        int adWidth = (int) (widthPixels / density);
        // Given the dp width, the SDK decides the banner height for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        ImageView home = findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After starting MainActivity, finishAffinity ends this activity and the ones
                // below it in the task with the same affinity, so Back from MainActivity does not
                // reopen this page.
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP reuses a MainActivity already in the task and finishes the activities
                // stacked above it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finishAffinity();
                finish();

            }
        });
        webView = findViewById(R.id.webview);
        // The day page is always shown first, since the listener only responds to state changes,
        // not to the toggle's starting state.
        webView.loadUrl("file:///android_asset/curses.html");
        // Pinch zoom with on-screen zoom buttons; LOAD_DEFAULT takes cached content until it
        // expires.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Block long-press on the page
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // True consumes the long press, so the WebView does not go on to its own selection
                // or menu handling.
                return true;
            }
        });
        webView.setLongClickable(false);

        nightToggle = findViewById(R.id.abt);
        nightToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked is night mode: icon, background and page switch together; unchecked
                // restores all three.
                if (isChecked) {
                    nightToggle.setButtonDrawable(getResources().getDrawable(R.drawable.ic_invert_colors_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.black));
                    webView.loadUrl("file:///android_asset/night/curses.html");
                }else {
                    nightToggle.setButtonDrawable(getResources().getDrawable(R.drawable.ic_invert_colors_off_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.h));
                    // The night copy of this page has the same name under night/; the day copy is
                    // at the asset root.
                    webView.loadUrl("file:///android_asset/curses.html");
                }
            }
        });


    }

}
