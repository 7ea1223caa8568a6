/*
 * Static helpers: an SDK check for the notification permission, a fade-back tap effect, and
 * opening the store page only when some activity can handle it.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

public final class AppUtils {
    public static boolean isNotificationPermissionRequired() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU) on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static void playClickEffect(View view) {
        view.setAlpha(0.4f);
        // The view drops to 40% opacity, then animates back to full over 200 ms.
        view.animate().alpha(1f).setDuration(200);
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept implicit intents, which is what
        // startActivity resolves.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        // NEW_TASK lets a non-activity context start the view.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canHandleIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show();
        }
    }
}
