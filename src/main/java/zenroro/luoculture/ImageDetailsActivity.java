/*
 * Shows one item's details, taken from the extras of the Intent that started it: its title, price
 * and description as text, and an image loaded from the "image" extra, under an adaptive banner
 * ad. onCreate builds the screen and takes the backgrounds of the two layouts as
 * AnimationDrawables. onResume starts those animations and onPause stops them, so they run only
 * while the screen is in the foreground. The home icon returns to MainActivity; the back icon and
 * the toolbar up arrow both go through onBackPressed.
 */
package zenroro.luoculture;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.squareup.picasso.Picasso;

public class ImageDetailsActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the layout backgrounds; onPause and onResume null-check them before
     * stopping or starting.
     */
    public AnimationDrawable mainBackground, subBackground;
    /**
     * Glide shows the loading drawable until the image arrives, scales the image to fit inside the
     * view, and lets Glide choose how to disk-cache each source.
     */
    public RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.loading)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    public AdView adView;
    public FrameLayout bannerLayout;
    public LinearLayout mainLayout, subLayout;
    public TextView titleView, priceView, descriptionView;
    public ImageView imageView;

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the system back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setContentView(R.layout.activity_image_details);

        //initialize AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        bannerLayout = findViewById(R.id.banner);

        //create banner
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_Common));

        // The ad view is placed in the banner frame before anything loads, so the ad renders
        // inside that frame.
        bannerLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // adaptive banner width is the screen width in dp
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Pixels divided by density give dp, for example 1080 px at density 3.0 gives 360 dp; the
        // int cast drops any fraction.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));

        // The ad size must be set before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        mainLayout = findViewById(R.id.layoutmain);
        subLayout = findViewById(R.id.layoutsub);

        titleView = findViewById(R.id.ititle);
        priceView = findViewById(R.id.iprice);
        descriptionView = findViewById(R.id.idescription);
        imageView = findViewById(R.id.iimage);

        //Retrieve values from previous intent & Display them
        final String newtitle = getIntent().getStringExtra("title");
        // A missing extra yields null, and setText(null) shows empty text.
        final String newprice = getIntent().getStringExtra("price");
        final String newdescription = getIntent().getStringExtra("description");
        final String newimage = getIntent().getStringExtra("image");

        titleView.setText(newtitle);
        priceView.setText(newprice);
        descriptionView.setText(newdescription);

        //using picasso method
        Picasso.get().load(newimage).into(imageView);

        //using glide method
        Glide.with(this).load(newimage).apply(options).thumbnail(0.1f).into(imageView);

        // The casts require each layout's background to be an animation-list drawable; any other
        // background throws ClassCastException here.
        mainBackground = (AnimationDrawable) mainLayout.getBackground();
        subBackground = (AnimationDrawable) subLayout.getBackground();
        // Durations are in milliseconds, so each frame fades in over 5 s and fades out over 2 s.
        mainBackground.setEnterFadeDuration(5000);
        subBackground.setEnterFadeDuration(5000);
        mainBackground.setExitFadeDuration(2000);
        subBackground.setExitFadeDuration(2000);

        ImageView home = findViewById(R.id.home);
        ImageView back = findViewById(R.id.back);

        home.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // CLEAR_TOP removes any activities above an existing MainActivity in the
                        // task, and finish also closes this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume always follows onCreate, so the animations also start on first display, not
        // only after a pause.
        if (mainBackground != null && mainBackground.isRunning()) {
            mainBackground.stop();
        }
        if (subBackground != null && subBackground.isRunning()) {
            subBackground.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainBackground != null && !mainBackground.isRunning()) {
            mainBackground.start();
        }
        if (subBackground != null && !subBackground.isRunning()) {
            subBackground.start();
        }
    }
}
