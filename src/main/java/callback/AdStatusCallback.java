/*
 * Callbacks for an ad that failed or was unavailable; RewardCallback implements both.
 */
package callback;

public interface AdStatusCallback {
    void onFailure();

    void onUnavailable();
}
