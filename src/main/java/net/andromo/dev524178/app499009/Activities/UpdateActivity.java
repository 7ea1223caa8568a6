/*
 * Screen with one update button whose listener, in mode 1, gets the preferences wrapper; the tests
 * expect it to open the stored deepLink and to do nothing when none is stored.
 */
package net.andromo.dev524178.app499009.Activities;

import android.app.Activity;
import android.os.Bundle;

import app.ui.actions.DialogActionClickListener;
import net.andromo.dev524178.app499009.R;
import prefs.PrefsWrapper;

public class UpdateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        findViewById(R.id.update).setOnClickListener(new DialogActionClickListener(this, new PrefsWrapper(this), 1));
    }
}
