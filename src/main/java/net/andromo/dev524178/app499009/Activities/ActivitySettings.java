/*
 * Settings screen: four list items each get a SettingsItemClickListener keyed by their array
 * position, and the language and home buttons get a SettingsNavigationListener in modes 0 and 1.
 */
package net.andromo.dev524178.app499009.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.ui.actions.SettingsItemClickListener;
import app.ui.actions.SettingsNavigationListener;
import net.andromo.dev524178.app499009.R;

public class ActivitySettings extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Order matters, because the listener receives the position: 0 is privacy, 1 rate, 2
        // share, 3 apps.
        int[] items = {R.id.privacy, R.id.rate, R.id.share, R.id.apps};
        for (int i = 0; i < items.length; i++) {
            LinearLayout item = findViewById(items[i]);
            item.setOnClickListener(new SettingsItemClickListener(this, item, i));
        }
        findViewById(R.id.language).setOnClickListener(new SettingsNavigationListener(this, 0));
        findViewById(R.id.home).setOnClickListener(new SettingsNavigationListener(this, 1));
    }
}
