/*
 * Leaves the settings screen in one of two directions chosen by the action index: 0 opens the
 * language screen with EXTRA_SETTINGS set to true, and any other value opens the main screen. Both
 * branches finish the settings activity after starting the next one, so Back does not return to
 * it.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import net.andromo.dev524178.app499009.Activities.ActivityLanguage;
import net.andromo.dev524178.app499009.Activities.ActivityMain;
import net.andromo.dev524178.app499009.Activities.ActivitySettings;

public final class SettingsNavigationListener implements View.OnClickListener {
    private final int action;
    private final ActivitySettings settings;

    public SettingsNavigationListener(ActivitySettings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Intent intent = new Intent(settings.getApplicationContext(), ActivityLanguage.class);
                intent.putExtra("EXTRA_SETTINGS", true);
                settings.startActivity(intent);
                // finish comes after startActivity, so the next screen is already launched when
                // settings closes.
                settings.finish();
                break;
            }
            default: {
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityMain.class));
                settings.finish();
                break;
            }
        }
    }
}
