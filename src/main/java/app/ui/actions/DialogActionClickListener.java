/*
 * One listener class serves two screens: the int fixed at construction picks a branch, and that
 * branch decides how the Activity and the untyped target are cast. Callers must pair the action
 * with matching objects, because a mismatch shows up only as a ClassCastException on the first
 * click.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import net.andromo.dev524178.app499009.Activities.ActivityPlayer;
import net.andromo.dev524178.app499009.Activities.UpdateActivity;
import prefs.PrefsWrapper;

// Action 0 dismisses the player's dialog; any other action opens the stored deep link.
public final class DialogActionClickListener implements View.OnClickListener {

    private final int action;
    private final Activity context;
    /**
     * Holds either a Dialog or a PrefsWrapper, depending on action; nothing checks this at
     * construction.
     */
    private final Object target;

    public DialogActionClickListener(Activity context, Object target, int action) {
        this.action = action;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Action 0 needs context to be an ActivityPlayer and target a Dialog, or the casts
                // throw. No dismiss is done while the activity is finishing.
                if (!((ActivityPlayer) context).isFinishing()) {
                    ((Dialog) target).dismiss();
                }
                break;
            }
            default: {
                // The default branch needs context to be an UpdateActivity and target a
                // PrefsWrapper.
                Context activity = (UpdateActivity) context;
                SharedPreferences prefs = ((PrefsWrapper) target).preferences;
                // Only a non-empty stored link is opened; otherwise the click does nothing.
                if (!prefs.getString("deepLink", "").isEmpty()) {
                    String deepLink = prefs.getString("deepLink", "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    // setFlags replaces any earlier flags, and CLEAR_TOP is then added to NEW_TASK
                    // and CLEAR_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Checking first for a matching default-category activity lets a toast replace
                    // the launch, instead of startActivity throwing when no app handles the link.
                    if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "There is no app available", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
