/*
 * Drives a notification-permission prompt: action 0 asks for POST_NOTIFICATIONS when AppUtils says
 * it is required and it is not yet granted, and otherwise calls proceed at once; any other action
 * goes straight to proceed.
 */
package app.ui.actions;

import android.content.pm.PackageManager;
import android.view.View;

import net.andromo.dev524178.app499009.Activities.PermissionNotification;
import util.AppUtils;

public final class NotificationPermissionListener implements View.OnClickListener {
    private final int action;
    private final PermissionNotification notification;

    public NotificationPermissionListener(PermissionNotification notification, int action) {
        this.action = action;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                if (AppUtils.isNotificationPermissionRequired()) {
                    if (notification.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        // The request is asynchronous, so proceed is not called here; the answer
                        // comes back to the activity tagged with request code 22.
                        notification.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 22);
                    } else {
                        notification.proceed();
                    }
                } else {
                    notification.proceed();
                }
                break;
            }
            default: {
                notification.proceed();
                break;
            }
        }
    }
}
