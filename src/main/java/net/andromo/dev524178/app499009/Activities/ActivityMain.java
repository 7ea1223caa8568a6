/*
 * Launcher screen whose two buttons open the player, with the track title and source as extras, or
 * the settings screen. On creation it also starts the update screen when a deep link is stored,
 * and then the notification permission screen when the OS needs that permission and it is not
 * granted.
 */
package net.andromo.dev524178.app499009.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import net.andromo.dev524178.app499009.R;
import prefs.PrefsWrapper;
import util.AppUtils;

public class ActivityMain extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.player).setOnClickListener(view -> startActivity(new Intent(this, ActivityPlayer.class)
                .putExtra("title", getString(R.string.track_title))
                .putExtra("source", getString(R.string.track_source))));
        findViewById(R.id.settings).setOnClickListener(view -> startActivity(new Intent(this, ActivitySettings.class)));
        // A missing key falls back to the empty string, so only a stored non-empty deepLink opens
        // the update screen.
        if (!new PrefsWrapper(this).preferences.getString("deepLink", "").isEmpty()) {
            startActivity(new Intent(this, UpdateActivity.class));
        }
        if (AppUtils.isNotificationPermissionRequired()
                && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, PermissionNotification.class));
        }
    }
}
