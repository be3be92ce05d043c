/*
 * Onboarding screen that runs only while the firstRun flag in the prefs file is absent or true. It
 * clears that flag at once, then shows a ViewPager of four welcome slides with a row of dots and
 * Skip and Next buttons. The page listener keeps the dots, the navigation bar colour and the
 * button labels in step with the selected page. refreshDots indexes its colour arrays by page
 * position, so each array needs one entry per slide. Any later launch goes straight to
 * MainActivity and finishes this activity.
 */
package zenroro.luoculture;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.widgets.FirstLaunchPrefs;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class About extends AppCompatActivity {

    public ViewPager viewPager;
    public OnboardingPagerAdapter pagerAdapter;
    public LinearLayout dotsLayout;
    public TextView[] dots;
    public int[] layouts;
    public Button skipButton;
    public Button nextButton;
    public FirstLaunchPrefs prefsHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if first time launch
        SharedPreferences pref = getSharedPreferences("prefs",MODE_PRIVATE);

        // A missing key counts as the first run.
        if(pref.getBoolean("firstRun", true)){

            // Save boolean value to stop showing onboarding screen
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstRun", false);
            // apply changes the in-memory value at once and writes to disk in the background, so
            // onboarding is not shown again even if the user leaves partway through.
            editor.apply();

            // Preference Helper
            prefsHelper = new FirstLaunchPrefs(this);

            // Check if first launch
            boolean firstLaunch = prefsHelper.prefs.getBoolean("IsFirstTimeLaunch", true);

            if (!firstLaunch) {
                prefsHelper.editor.putBoolean("IsFirstTimeLaunch", false);
                prefsHelper.editor.commit();
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

            // Make notification bar transparent
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Set layout
            setContentView(R.layout.activity_about);

            // Layout binding
            viewPager = findViewById(R.id.view_pager);
            dotsLayout = findViewById(R.id.layoutDots);
            skipButton = findViewById(R.id.btn_skip);
            nextButton = findViewById(R.id.btn_next);

            // Layouts
            layouts = new int[]{
                    R.layout.welcome_slide1,
                    R.layout.welcome_slide2,
                    R.layout.welcome_slide3,
                    R.layout.welcome_slide4
            };

            // Adding dots to the bottom
            refreshDots(0);

            // Making notification bar transparent
            Window window = getWindow();
            // This flag is needed for setStatusBarColor and setNavigationBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            // Pager adapter
            pagerAdapter = new OnboardingPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            // Register the page change listener
            viewPager.addOnPageChangeListener(pageListener);

            // Skip button
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(About.this, MainActivity.class);
                    // Skip opens MainActivity without finishing this activity, so Back returns to
                    // the slides.
                    startActivity(intent);
                }
            });

            // Next button
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is the current page plus one. On index 1 of four slides it moves
                    // to index 2. On the last index, 3, the value becomes 4, which equals
                    // layouts.length, so MainActivity starts instead.
                    int current = viewPager.getCurrentItem() + 1;
                    if (current < layouts.length) {
                        // Move to next screen
                        viewPager.setCurrentItem(current);
                    } else {
                        Intent intent = new Intent(About.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
            });
        } else {
            startActivity(new Intent(About.this, MainActivity.class));
            finish();
        }
    }

    // Onboarding page change listener
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            refreshDots(position);

            // Set the text for the next button
            if (position == layouts.length - 1) {
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    // Refreshes the dots at the bottom
    public final void refreshDots(int position) {
        // The dots are rebuilt on every page change: old views are removed and one new bullet
        // TextView is added per slide.
        dots = new TextView[layouts.length];
        int[] dotActive = getResources().getIntArray(R.array.array_dot_active);
        int[] dotInactive = getResources().getIntArray(R.array.array_dot_inactive);
        int[] navBarColors = getResources().getIntArray(R.array.array_nav_bar_colors);

        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            // Every dot first takes the inactive colour for this position, then the dot at
            // position is recoloured with the active one. Position must therefore be below the
            // length of both colour arrays and of navBarColors.
            dots[i].setTextColor(dotInactive[position]);

            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[position].setTextColor(dotActive[position]);
        }

        // Change the navigation bar color
        getWindow().setNavigationBarColor(navBarColors[position]);
    }

    // Adapter class
    public class OnboardingPagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        // Constructor
        public OnboardingPagerAdapter() {

        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = LayoutInflater.from(About.this);
            // The view is inflated without attaching and then added by hand; returning the view
            // itself as the page key is what isViewFromObject and destroyItem rely on.
            View view = inflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
