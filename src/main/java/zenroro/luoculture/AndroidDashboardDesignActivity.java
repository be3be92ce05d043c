/*
 * Dashboard screen that loads an adaptive anchored banner ad across the screen width and turns
 * each control in the layout into a launcher for another activity. Most targets open on top of the
 * dashboard. The home icon and the Back key return to MainActivity and finish the dashboard. The
 * eight reader buttons are wired in a loop from two parallel arrays.
 */
package zenroro.luoculture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.ads.MobileAds;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.ads.util.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AndroidDashboardDesignActivity extends Activity {

    public FrameLayout bannerLayout;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // Back does not just pop the stack: it starts MainActivity explicitly and finishes the
        // dashboard, so Back lands on MainActivity whichever screen opened this one.
        startActivity(new Intent(getApplication(),MainActivity.class));
        finish();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setContentView(R.layout.dashboard_layout);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //BANNER AD VIEW
        bannerLayout = findViewById(R.id.banner);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_Dashboard));

        // bannerRequest receives both the container and the new ad view, and the AdRequest it
        // returns is the one loaded below.
        AdRequest adRequest = AdUtils.bannerRequest(bannerLayout, adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdUtils.displayMetricsOf(display);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Width in dp is pixels divided by density: a 1440 px screen at density 3.5 gives 411.43,
        // truncated to 411.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        //Navigation
        TextView newsFeedBtn = findViewById(R.id.btn_news_feed);
        // findViewById's generic return is cast to each variable's declared type, so every
        // TextView, Button or ImageView here must match its layout element, or a
        // ClassCastException is thrown.
        TextView friendsBtn = findViewById(R.id.btn_friends);
        Button msgBtn = findViewById(R.id.btn_messages);
        Button placesBtn = findViewById(R.id.btn_places);
        Button eventsBtn = findViewById(R.id.btn_events);
        Button photosBtn = findViewById(R.id.btn_photos);
        TextView mailBtn = findViewById(R.id.mail);
        ImageView homeBtn = findViewById(R.id.home);
        ImageView donate = findViewById(R.id.donate);

        newsFeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goToFeeds = new Intent(getApplicationContext(), NewsFeedActivity.class);
                startActivity(goToFeeds);

            }
        });

        friendsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goToFriends = new Intent(getApplicationContext(), FriendsActivity.class);
                startActivity(goToFriends);

            }
        });

        msgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goToMessages = new Intent(getApplicationContext(), MessagesActivity.class);
                startActivity(goToMessages);

            }
        });

        placesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goToPlaces = new Intent(getApplicationContext(), PlacesActivity.class);
                startActivity(goToPlaces);

            }
        });

        eventsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goToEvents = new Intent(getApplicationContext(), EventsActivity.class);
                startActivity(goToEvents);

            }
        });

        photosBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goToPhotos = new Intent(getApplicationContext(), PhotosActivity.class);
                startActivity(goToPhotos);
            }
        });

        mailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToMail = new Intent(getApplicationContext(), MailActivity.class);
                startActivity(goToMail);

            }
        });

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToHome = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in this task;
                // the finish call also removes the dashboard when no such instance exists.
                goToHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goToHome);
                finish();
            }
        });

        donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToDonate = new Intent(getApplicationContext(), ManualPaymentActivity.class);
                // Unlike the home icon, this does not finish the dashboard. CLEAR_TOP changes the
                // stack only when a ManualPaymentActivity already sits lower in the task, and then
                // everything above it is removed, this dashboard included.
                goToDonate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goToDonate);
            }
        });

        // One button for each of the other readers
        int[] readerButtons = {R.id.btn_colonial, R.id.btn_curses, R.id.btn_death, R.id.btn_dowry,
                R.id.btn_origin, R.id.btn_precolonial, R.id.btn_taboo, R.id.btn_twists};
        // readers[i] pairs with readerButtons[i], so both arrays must keep the same length and
        // order: index 0 ties btn_colonial to colonial, and index 7 ties btn_twists to twists.
        Class<?>[] readers = {colonial.class, curses.class, death.class, dowry.class,
                origin.class, precolonial.class, taboo.class, twists.class};
        for (int i = 0; i < readerButtons.length; i++) {
            // Copying the element into a final local gives each listener its own target class,
            // since the changing loop index cannot be captured.
            final Class<?> reader = readers[i];
            findViewById(readerButtons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), reader));
                }
            });
        }

    }

}
