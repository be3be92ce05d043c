package zenroro.luoculture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import b.i.f.a_2;

import c.e.b.b.a.d_2;
import c.e.b.b.a.e_2;
import c.e.b.b.a.g_2;
import c.e.b.b.a.u.b_2;
import c.e.b.b.a.u.c_2;

/**
 * Dashboard with a banner ad and buttons that open each section.
 */
public class AndroidDashboardDesignActivity extends Activity {

    public FrameLayout bannerLayout;
    public g_2 adView;

    @Override
    public void onBackPressed() {
        // Back opens the main activity instead of returning to the previous screen.
        startActivity(new Intent(getApplication(),MainActivity.class));
        finish();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(a_2.b(this, R.color.colorPrimary));
        setContentView(R.layout.dashboard_layout);

        // Initialize the Mobile Ads SDK.
        MediaSessionCompat.L0(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });

        //BANNER AD VIEW
        bannerLayout = findViewById(R.id.banner);

        adView = new g_2(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_Dashboard));

        d_2 adRequest = c.a.a.a.a_2.A(bannerLayout, adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = c.a.a.a.a_2.x(display);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Width in dp; 1440 pixels at density 3.5 gives 411.
        int adWidth = (int) (adWidthPixels / density);

        // The size must be set before the ad request is loaded.
        e_2 adSize = e_2.a(this, adWidth);

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.a(adRequest);

        //Navigation
        TextView newsFeedBtn = findViewById(R.id.btn_news_feed);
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
                // Clears activities above an existing main activity, then finishes this one.
                goToHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goToHome);
                finish();
            }
        });

        donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToDonate = new Intent(getApplicationContext(), ManualPaymentActivity.class);
                // This screen is not finished, so back returns to the dashboard.
                goToDonate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goToDonate);
            }
        });

    }

}
