/*
 * Screen whose allow and skip buttons go through NotificationPermissionListener; it closes when a
 * result for request code 22 arrives, whatever the grant results.
 */
package net.andromo.dev524178.app499009.Activities;

import android.app.Activity;
import android.os.Bundle;

import app.ui.actions.NotificationPermissionListener;
import net.andromo.dev524178.app499009.R;

public class PermissionNotification extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.allow).setOnClickListener(new NotificationPermissionListener(this, 0));
        findViewById(R.id.skip).setOnClickListener(new NotificationPermissionListener(this, 1));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 22 is the code the allow path requests with, as the tests check; other codes leave the
        // screen open.
        if (requestCode == 22) {
            proceed();
        }
    }

    public void proceed() {
        finish();
    }
}
