/*
 * Shows a splash layout, waits one second on a background thread, then opens About, and finishes
 * itself once it is paused. On resume it also clears a stored first-run flag.
 */
package zenroro.luoculture;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

public class Splash extends Activity {
    public SharedPreferences preferences = null;

    public static void openAbout(Splash splash) {
        splash.startActivity(new Intent(splash, About.class));
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // This must come before setContentView, because requesting a window feature after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        preferences = getSharedPreferences("zenroro.luoculture", MODE_PRIVATE);
        Window w = getWindow();
        w.setNavigationBarColor(ContextCompat.getColor(this, R.color.grey_1));
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        setContentView(R.layout.splash);
        // This replaces the preferences assigned above, so onResume reads and writes this
        // activity's own preferences file.
        preferences = getPreferences(MODE_PRIVATE);

            Thread t = new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // Because this sits in finally, About opens even when the sleep is
                        // interrupted.
                        openAbout(Splash.this);
                    }
                }
            };
            t.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause keeps the splash out of the back stack once About covers it.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (preferences.getBoolean("firstrun", true)) {
            preferences.edit().putBoolean("firstrun", false).apply();
        }
    }
}
