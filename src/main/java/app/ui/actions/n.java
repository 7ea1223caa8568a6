package app.ui.actions;

import android.app.Activity;

public class n extends Activity {
}
