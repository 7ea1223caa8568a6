/*
 * Opens the private "app" SharedPreferences file, which holds deepLink and the reward counters
 * keyed by placement.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsWrapper {
    public final SharedPreferences preferences;

    public PrefsWrapper(Context context) {
        preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }
}
