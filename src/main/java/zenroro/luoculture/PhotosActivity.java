/*
 * Shows the bundled page family.html in a WebView, with an anchored adaptive banner ad, a home
 * icon back to MainActivity, and a toggle between the day page and its night/ copy. Everything is
 * wired once in onCreate. The content view must come first, then the ad, the home listener, the
 * WebView settings and the toggle. The toggle callback reads the webView and nightToggle fields
 * assigned before it.
 */
package zenroro.luoculture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.ads.MobileAds;
import android.util.DisplayMetrics;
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

public class PhotosActivity extends Activity {

    public WebView webView;
    public ToggleButton nightToggle;
    public FrameLayout bannerLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Must run before the findViewById calls below, because until then they return null and
        // the listener setup fails.
        setContentView(R.layout.photos_layout);
        // initializes the mobile ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

            bannerLayout = findViewById(R.id.banner);

        adView = new AdView(PhotosActivity.this);
        // This unit id string resource is the same one the other ad screens load.
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_Common));
        AdRequest adRequest = AdUtils.bannerRequest(bannerLayout, adView);

        DisplayMetrics metrics = AdUtils.displayMetricsOf(getWindowManager().getDefaultDisplay());
        // The dp width is widthPixels divided by density, truncated: 720 px at density 2.0 gives
        // exactly 360 dp.
        AdSize adSize = AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(PhotosActivity.this,
                        (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        // Size and unit id are both set first because an AdView needs them before loadAd.
        adView.loadAd(adRequest);

        ImageView home = findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
            // activities above it are removed, rather than a new copy being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
                // Ends this activity and those below it in the task that share its affinity.
                finishAffinity();
                finish();
            }
        });


        webView = findViewById(R.id.webview);
        // The listener attached further down only reacts to later changes, so the day file always
        // loads first, whatever checked state the layout gives the toggle.
        webView.loadUrl("file:///android_asset/family.html");

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // With LOAD_DEFAULT, cached resources are used while valid and fetched otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press keeps the WebView from starting text selection or its
                // other default long-press behaviour.
                return true;
            }
        });
        webView.setLongClickable(false);

        nightToggle = findViewById(R.id.abt);


        nightToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // In the checked state the dark icon is shown, the background turns black while
                // the night/ copy of family.html loads.
                if (isChecked) {
                    nightToggle.setButtonDrawable(getResources().getDrawable(R.drawable.ic_invert_colors_black_24dp));

                    webView.setBackgroundColor(getResources().getColor(R.color.black));
                    webView.loadUrl("file:///android_asset/night/family.html");

                } else {
                    nightToggle.setButtonDrawable(getResources().getDrawable(R.drawable.ic_invert_colors_off_black_24dp));
                    // The unchecked state goes back to the day icon, the h background and the day
                    // page. Every switch reloads, so scroll and zoom reset.
                    webView.setBackgroundColor(getResources().getColor(R.color.h));
                    webView.loadUrl("file:///android_asset/family.html");
                }
            }
        });


    }

}
