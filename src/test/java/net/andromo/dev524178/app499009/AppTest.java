/*
 * Robolectric tests that click views on each screen and then check what the app started, showed or
 * stored. Started activities are popped most recent first, so a click's launch comes out before
 * anything the screen started in onCreate. Player tests build the activity from the launcher's
 * intent and register 60-second media info for its source so the shadow MediaPlayer can prepare.
 * They also start the service by hand. The helpers share the player, dialog and seekBar fields, so
 * openPlayer must run first in those tests.
 */
package net.andromo.dev524178.app499009;

import static net.andromo.dev524178.app499009.Services.PlayerAudioService.mediaPlayer;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import app.ui.actions.PlayerActionRunnable;
import java.util.concurrent.TimeUnit;
import net.andromo.dev524178.app499009.Activities.*;
import net.andromo.dev524178.app499009.Services.PlayerAudioService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import prefs.PrefsWrapper;
import reward.RewardCallback;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The exact store link that rate and share are expected to produce from the package name.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=net.andromo.dev524178.app499009";
    static final String LINK = "https://example.com/new";
    final Application app = RuntimeEnvironment.getApplication();
    ActivityPlayer player;
    Dialog dialog;
    SeekBar seekBar;

    /**
     * Each call removes one started intent and gives null once none are left.
     */
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    String nextScreen() {
        Intent intent = next();
        // Strips the package part, so ".Activities.ActivitySettings" becomes "ActivitySettings".
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".Activities.", "");
    }

    <T extends Activity> T click(Class<T> screen, int id) {
        T activity = Robolectric.setupActivity(screen);
        activity.findViewById(id).performClick();
        return activity;
    }

    void storeDeepLink() {
        new PrefsWrapper(app).preferences.edit().putString("deepLink", LINK).commit();
    }

    /**
     * Tests both branches of an outside intent. With no resolver the click toasts and starts
     * nothing. After a ResolveInfo is registered for the expected intent, the same click starts
     * that intent, which is returned.
     */
    Intent openWithApp(Class<? extends Activity> screen, int id, Intent intent) {
        click(screen, id);
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, new ResolveInfo());
        click(screen, id);
        return next();
    }

    void openPlayer() {
        click(ActivityMain.class, R.id.player);
        player = Robolectric.buildActivity(ActivityPlayer.class, next()).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        seekBar = player.findViewById(R.id.seek_bar);
        Intent start = shadowOf(app).getNextStartedService();
        // MediaInfo gives a 60000 ms duration and a 0 ms preparation delay for this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(start.getStringExtra("source")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // startCommand(0, 1) passes flags 0 and startId 1, and onStartCommand then prepares the
        // player from the launcher's source.
        Robolectric.buildService(PlayerAudioService.class, start).create().startCommand(0, 1);
    }

    void run(int action) {
        new PlayerActionRunnable(player, action).run();
        idleMainLooper();
    }

    void assertPlaying(boolean playing) {
        // Local broadcasts are delivered through the main looper, so it must idle before the
        // player state changes.
        idleMainLooper();
        assertEquals(playing, mediaPlayer.isPlaying());
    }

    @Test
    public void launcherOpensItsScreens() {
        // With the permission granted and no deep link stored, the launcher starts nothing by
        // itself.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.setupActivity(ActivityMain.class);
        assertNull(next());
        // Denied plus a stored link: onCreate queues UpdateActivity and then
        // PermissionNotification, and the settings click comes last, so they pop in reverse; this
        // needs the test SDK to be 33 or newer.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        storeDeepLink();
        ActivityMain main = click(ActivityMain.class, R.id.settings);
        assertEquals("ActivitySettings", nextScreen());
        assertEquals("PermissionNotification", nextScreen());
        assertEquals("UpdateActivity", nextScreen());
        main.findViewById(R.id.player).performClick();
        Intent player = next();
        assertEquals(".Activities.ActivityPlayer", player.getComponent().getShortClassName());
        assertEquals("Live radio", player.getStringExtra("title"));
        assertNull(next());
    }

    @Test
    public void privacyAndAppsOpenTheirScreens() {
        click(ActivitySettings.class, R.id.privacy);
        assertEquals("ActivityPrivacy", nextScreen());
        click(ActivitySettings.class, R.id.apps);
        assertEquals("ActivityApps", nextScreen());
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent rate = openWithApp(ActivitySettings.class, R.id.rate, new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)));
        assertEquals(STORE, rate.getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent share = openWithApp(ActivitySettings.class, R.id.share, new Intent(Intent.ACTION_SEND).setType("text/plain"));
        assertEquals("Listen with : Radio Player\n\nGet it here : \n\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void languageAndHomeLeaveSettings() {
        assertTrue(click(ActivitySettings.class, R.id.language).isFinishing());
        assertTrue(next().getBooleanExtra("EXTRA_SETTINGS", false));
        assertTrue(click(ActivitySettings.class, R.id.home).isFinishing());
        assertEquals("ActivityMain", nextScreen());
    }

    @Test
    public void updateOpensTheStoredDeepLink() {
        click(UpdateActivity.class, R.id.update);
        // With no deepLink stored, update shows no toast and opens nothing.
        assertNull(ShadowToast.getLatestToast());
        assertNull(next());
        storeDeepLink();
        Intent update = openWithApp(UpdateActivity.class, R.id.update, new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        // The mask keeps only the CLEAR_TASK bit, so other flags don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, update.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void allowAsksForThePermissionAndSkipProceeds() {
        PermissionNotification screen = click(PermissionNotification.class, R.id.allow);
        assertEquals(22, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertFalse(screen.isFinishing());
        // Empty result arrays still close the screen, since only the request code is checked.
        screen.onRequestPermissionsResult(22, new String[0], new int[0]);
        assertTrue(screen.isFinishing());
        assertTrue(click(PermissionNotification.class, R.id.skip).isFinishing());
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Once the permission is granted, allow closes the screen at once instead of asking again.
        assertTrue(click(PermissionNotification.class, R.id.allow).isFinishing());
    }

    @Test
    public void playStartsTheService() {
        openPlayer();
        run(0);
        assertPlaying(true);
    }

    @Test
    public void trackInfoShowsTitleAndState() {
        openPlayer();
        run(1);
        assertEquals("Live radio", player.titleView.getText().toString());
        assertEquals(R.drawable.ic_play_arrow, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
        run(0);
        run(1);
        assertEquals(R.drawable.ic_pause_circle, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void scheduledUpdateRefreshesEverySecond() {
        openPlayer();
        // Action 2 sets the bar's max to the 60000 ms duration; moving the clock 1 s on runs the
        // queued refresh, which copies position 3000 into the bar.
        run(2);
        assertEquals(60000, seekBar.getMax());
        mediaPlayer.seekTo(3000);
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3000, seekBar.getProgress());
    }

    @Test
    public void seekMovesOnlyOnDrag() {
        openPlayer();
        // setProgress from code reports fromUser as false and must not seek; only a change with
        // fromUser true, here 4200, moves the player.
        seekBar.setProgress(5000);
        idleMainLooper();
        assertEquals(0, mediaPlayer.getCurrentPosition());
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 4200, true);
        idleMainLooper();
        assertEquals(4200, mediaPlayer.getCurrentPosition());
    }

    @Test
    public void playPauseButtonToggles() {
        openPlayer();
        // The first click sees a paused player and sends play; the second sees it playing and
        // sends pause.
        player.playPauseButton.performClick();
        assertPlaying(true);
        player.playPauseButton.performClick();
        assertPlaying(false);
    }

    @Test
    public void closeDismissesTheDialogUnlessFinishing() {
        openPlayer();
        // While the activity is finishing, close leaves the dialog showing; a new player's dialog
        // closes normally.
        player.finish();
        dialog.findViewById(R.id.close).performClick();
        assertTrue(dialog.isShowing());
        openPlayer();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void watchingTheAdStartsPlayback() {
        openPlayer();
        View offer = dialog.findViewById(R.id.offer);
        // With RewardAdManager reporting the reward at once, one click runs the whole path: offer
        // hidden, loading shown, 1 stored under "player", dialog dismissed and playback started.
        offer.performClick();
        assertEquals(View.GONE, offer.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.loading).getVisibility());
        assertEquals(1, new PrefsWrapper(app).preferences.getInt("player", 0));
        assertFalse(dialog.isShowing());
        assertPlaying(true);
    }

    @Test
    public void adFailuresCloseTheDialogWithAToast() {
        openPlayer();
        // Each outcome dismisses the dialog and shows its own toast; the expected strings are
        // looked up by resource id.
        RewardCallback callback = new RewardCallback(player, "player", 1, dialog);
        callback.onFailure();
        assertFalse(dialog.isShowing());
        assertEquals(player.getString(2131951776), ShadowToast.getTextOfLatestToast());
        callback.onUnavailable();
        assertEquals(player.getString(2131951777), ShadowToast.getTextOfLatestToast());
        callback.onCancelled();
        assertEquals(player.getString(2131951775), ShadowToast.getTextOfLatestToast());
    }
}
