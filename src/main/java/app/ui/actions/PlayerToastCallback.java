/*
 * Adapts two callback interfaces to the player screen: each of the three events casts the stored
 * owner to ActivityPlayer and shows a different string resource as a short toast on the
 * application context.
 */
package app.ui.actions;

import android.widget.Toast;

import callback.AdStatusCallback;
import listener.AdResultListener;
import net.andromo.dev524178.app499009.Activities.ActivityPlayer;

// Shows a short toast on the player screen for each callback event.
public final class PlayerToastCallback
implements AdStatusCallback,
AdResultListener {
    /**
     * Typed as Object, but it must be an ActivityPlayer, or every callback throws
     * ClassCastException.
     */
    private final Object owner;

    public PlayerToastCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        ActivityPlayer player = (ActivityPlayer)this.owner;
        Toast.makeText(player.getApplicationContext(), player.getString(2131951776), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnavailable() {
        ActivityPlayer player = (ActivityPlayer)this.owner;
        Toast.makeText(player.getApplicationContext(), player.getString(2131951777), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelled() {
        ActivityPlayer player = (ActivityPlayer)this.owner;
        Toast.makeText(player.getApplicationContext(), player.getString(2131951775), Toast.LENGTH_SHORT).show();
    }
}
