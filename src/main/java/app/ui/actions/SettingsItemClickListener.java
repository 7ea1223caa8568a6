/*
 * Routes taps on settings rows by an index fixed at construction: 0 opens the privacy screen, 1
 * rates the app, 2 shares a store link, and any other value opens the apps screen. Every branch
 * first plays the click effect on the layout given at construction, not on the view Android passes
 * in.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import net.andromo.dev524178.app499009.Activities.ActivityApps;
import net.andromo.dev524178.app499009.Activities.ActivityPrivacy;
import net.andromo.dev524178.app499009.Activities.ActivitySettings;
import util.AppUtils;

// Actions: settings item navigation and share logic.
public final class SettingsItemClickListener implements View.OnClickListener {
    private final int action;
    private final LinearLayout clickedLayout;
    private final ActivitySettings settings;

    public SettingsItemClickListener(ActivitySettings settings, LinearLayout layout, int action) {
        this.action = action;
        this.settings = settings;
        this.clickedLayout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AppUtils.playClickEffect(clickedLayout);
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityPrivacy.class));
                break;
            }
            case 1: {
                AppUtils.playClickEffect(clickedLayout);
                AppUtils.rateApp(settings.getApplicationContext());
                break;
            }
            case 2: {
                AppUtils.playClickEffect(clickedLayout);
                // The share runs on the application context, which is not an Activity; starting an
                // activity from such a context needs the NEW_TASK flag set below.
                Context applicationContext = settings.getApplicationContext();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The message is built from three string resources: the first, a colon, the
                // second, a blank line, the third with a colon and a blank line, then the store
                // URL ending in this app's package name.
                String text = applicationContext.getString(2131952048)
                        + " : "
                        + applicationContext.getString(2131951645)
                        + "\n\n"
                        + applicationContext.getString(2131952049)
                        + " : \n\n"
                        + "https://play.google.com/store/apps/details?id="
                        + applicationContext.getPackageName();
                intent.putExtra("android.intent.extra.TEXT", text);
                intent.setType("text/plain");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // If AppUtils reports no handler, a toast is shown instead of starting the share.
                if (AppUtils.canHandleIntent(applicationContext, intent)) {
                    applicationContext.startActivity(intent);
                } else {
                    Toast.makeText(applicationContext, "There is no app available", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                AppUtils.playClickEffect(clickedLayout);
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityApps.class));
                break;
            }
        }
    }
}
