package m;

import android.app.Dialog;
import android.content.Context;

public class h_2 extends Dialog {
    public h_2(Context context) {
        super(context);
    }
}
