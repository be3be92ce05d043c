/*
 * Shows the asset page theluo.html in a WebView, as an AppCompatActivity, with an adaptive banner
 * ad, a home button and a day/night toggle. onCreate sets up the window, layout, ad SDK and
 * banner, then the WebView and its listeners. The toggle listener later changes the toggle icon,
 * background color and page file using the webView and nightToggle fields. The night page has the
 * same name in a night subfolder.
 */
package zenroro.luoculture;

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

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.app.ads.util.AdUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class tu extends AppCompatActivity {

    public WebView webView;
    public ToggleButton nightToggle;
    public FrameLayout bannerLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The layout has to be set before the view lookups below.
        setContentView(R.layout.activity_tu);

        // With an empty completion callback, nothing depends on the SDK finishing startup; the
        // banner request follows at once.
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
        // The adaptive banner wants width in dp: 1080 px at density 2.625 gives 411.4, and the
        // cast truncates it to 411.
        int adWidth = (int)(width/density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        // Start loading the ad.
        adView.loadAd(adRequest);

        final ImageView home = findViewById(R.id.home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homepage = new Intent(tu.this.getApplicationContext(), MainActivity.class);
                // CLEAR_TOP reuses a MainActivity already in the task and removes the activities
                // above it.
                homepage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homepage);
                // Runs after the home launch is requested, closing this screen and those under it
                // that share its affinity.
                finishAffinity();
                finish();
            }
        });

        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/theluo.html");
        // Pinch zoom plus the on-screen zoom buttons are both turned on.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true swallows the long press, so the WebView's own long-press
                // handling, such as text selection, never starts.
                return true;
            }
        });
        // Has to come after setOnLongClickListener, which marks the view long-clickable.
        webView.setLongClickable(false);

        // The toggle's checked state is the only record of the current mode; each change loads the
        // matching page from scratch.
        nightToggle = findViewById(R.id.abt);
        nightToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked gives the night icon, a black background and the night-folder page;
                // unchecked gives the day icon, the h color and the root page.
                if (isChecked) {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.black));
                    webView.loadUrl("file:///android_asset/night/theluo.html");
                } else {
                    nightToggle.setButtonDrawable(getResources().getDrawable( R.drawable.ic_invert_colors_off_black_24dp));
                    webView.setBackgroundColor(getResources().getColor(R.color.h));
                    webView.loadUrl("file:///android_asset/theluo.html");
                }
            }
        });
    }
}
