/*
 * Bare activity that the settings apps item opens, as the tests expect.
 */
package net.andromo.dev524178.app499009.Activities;

import android.app.Activity;

public class ActivityApps extends Activity {
}
