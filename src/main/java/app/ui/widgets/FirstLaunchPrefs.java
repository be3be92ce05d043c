/*
 * Pairs a private SharedPreferences file with one editor opened on it, so callers read through
 * prefs and write through editor; writes take effect only after commit or apply.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstLaunchPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;
    public int flag=0;

    public FirstLaunchPrefs(Context context) {
        this.context = context;

        this.prefs = context.getSharedPreferences(
                "zenroro.kikuyuculture-welcome", Context.MODE_PRIVATE);

        this.editor = prefs.edit();
    }
}
