/*
 * Callback for a cancelled ad, which RewardCallback implements alongside AdStatusCallback.
 */
package listener;

public interface AdResultListener {
    void onCancelled();
}
