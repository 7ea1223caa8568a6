package m;

import android.content.Context;
import android.content.Intent;

public final class b {
    private final Context context;

    public b(Context context) {
        this.context = context;
    }

    public final void c(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
