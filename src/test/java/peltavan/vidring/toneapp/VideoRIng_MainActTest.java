/*
 * Robolectric tests for VideoRIng_MainAct and the screens it starts for a result: 11 for the theme
 * picker, 21 for the preview and 22 for the video picker. Each control's effect is checked by
 * reading the "MyPrefs" preferences back and by the views' state. Const.isadd picks between the
 * default banner path and the "admob" path. tearDown restores it and Build.MANUFACTURER, because
 * both are static and would leak into later tests.
 */
package peltavan.vidring.toneapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import peltavan.vidring.toneapp.Adloaded.Const;

@RunWith(RobolectricTestRunner.class)
public class VideoRIng_MainActTest {
    /**
     * Read when the test instance is made, so tearDown can put back the real value after the
     * Xiaomi test overrides it.
     */
    private final String manufacturer = Build.MANUFACTURER;

    @After
    public void tearDown() {
        // The empty string selects the non-admob path that most tests here expect.
        Const.isadd = "";
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
    }

    private VideoRIng_MainAct start() {
        // setup runs the full start, so the permission request and settings intents from onCreate
        // are already recorded.
        return Robolectric.buildActivity(VideoRIng_MainAct.class).setup().get();
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0);
    }

    private int imageOf(Activity activity, int id) {
        // getCreatedFromResId gives the drawable resource the view was set from, which is how the
        // switch and play icons are compared.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Waits for Glide to put an image other than old into the view. */
    private Drawable awaitImage(ImageView view, Drawable old) throws InterruptedException {
        // Glide finishes off the main thread and then posts to the main looper, so each round
        // sleeps and then idles the looper. A hundred rounds of 50 ms cap the wait at about five
        // seconds.
        for (int i = 0; i < 100 && (view.getDrawable() == null || view.getDrawable() == old); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
        // assertNotSame compares identity, so any newly set Drawable counts, even one showing the
        // same picture.
        assertNotSame(old, view.getDrawable());
        return view.getDrawable();
    }

    @Test
    public void mainScreenAsksPermissionsOpensSettingsAndShowsTheStartAppBanner() {
        VideoRIng_MainAct activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // All eight permissions are asked for in a single request.
        assertEquals(8, shadow.getLastRequestedPermission().requestedPermissions.length);
        // Started activities queue in order: the notification listener settings first, then the
        // overlay permission screen.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadow.getNextStartedActivity().getAction());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadow.getNextStartedActivity().getAction());
        // On the default path the startAppBanner shows and the liii container stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startAppBanner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.liii).getVisibility());
    }

    @Test
    public void admobBannerReplacesTheShimmerOnceLoaded() {
        Const.isadd = "admob";
        VideoRIng_MainAct activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.startAppBanner).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.liii).getVisibility());
        // The admob path adds exactly one view into adMobView, and the asserted visibilities show
        // the banner counted as loaded by the end of setup.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adMobView)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container12).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel).getVisibility());
    }

    @Test
    public void callerScreenSwitchFlipsAndAsksForAutostartOnXiaomi() {
        // ReflectionHelpers overwrites the final static field so the Xiaomi-only branch runs.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        VideoRIng_MainAct activity = start();
        activity.findViewById(R.id.callerIdIV).performClick();
        assertTrue(prefs().getBoolean("inCall", false));
        assertEquals(R.drawable.on_switch, imageOf(activity, R.id.callerIdIV));
        // Switching on shows the autostart dialog titled for Xiaomi.
        AlertDialog autostart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Xiaomi device detected", shadowOf(autostart).getTitle());

        activity.findViewById(R.id.callerIdIV).performClick();
        assertFalse(prefs().getBoolean("inCall", true));
        assertEquals(R.drawable.off_switch, imageOf(activity, R.id.callerIdIV));
        // Switching off shows no further dialog; the one from switching on is the only dialog
        // shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void vibrateSwitchFlips() {
        VideoRIng_MainAct activity = start();
        // Each tap flips the "vibrate" flag and swaps the icon between on_switch and off_switch.
        activity.findViewById(R.id.vibrateIV).performClick();
        assertTrue(prefs().getBoolean("vibrate", false));
        assertEquals(R.drawable.on_switch, imageOf(activity, R.id.vibrateIV));
        activity.findViewById(R.id.vibrateIV).performClick();
        assertFalse(prefs().getBoolean("vibrate", true));
        assertEquals(R.drawable.off_switch, imageOf(activity, R.id.vibrateIV));
    }

    @Test
    public void pickedVideoIsSavedShownAndShownAgainOnTheNextStart() {
        VideoRIng_MainAct activity = start();
        VideoView videoView = activity.findViewById(R.id.viewVideo);
        assertEquals(View.GONE, videoView.getVisibility());

        activity.findViewById(R.id.openVideo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(22, picker.requestCode);
        assertEquals("video/*", ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // A cancelled pick leaves "videouri" unset.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(prefs().getString("videouri", null));

        // An OK pick stores the location's string, keeps a persisted read grant for it and shows
        // the VideoView.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/video/7")));
        assertEquals("content://media/video/7", prefs().getString("videouri", null));
        assertEquals(Uri.parse("content://media/video/7"), activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(View.VISIBLE, videoView.getVisibility());

        // A fresh main screen built from the same preferences shows the saved video without
        // another pick.
        VideoView again = start().findViewById(R.id.viewVideo);
        assertEquals(View.VISIBLE, again.getVisibility());
        assertEquals("content://media/video/7", shadowOf(again).getVideoPath());
    }

    @Test
    public void admobPathShowsTheAdBeforeTheVideoPicker() {
        Const.isadd = "admob";
        VideoRIng_MainAct activity = start();
        // Drops the settings intents queued at start, so the next check sees only what the tap
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.openVideo).performClick();
        // With admob the tap first shows a dialog and holds the picker back.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Three seconds of main-looper time close the dialog, and only then does the picker start
        // with request code 22.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(22, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void playButtonStartsAndPausesTheVideo() {
        // Stored before start, so onCreate finds a video to load.
        prefs().edit().putString("videouri", "content://media/video/7").commit();
        VideoRIng_MainAct activity = start();
        VideoView videoView = activity.findViewById(R.id.viewVideo);
        assertFalse(videoView.isPlaying());

        // Play starts the video and shows the pause icon; a second tap pauses it and shows play
        // again.
        activity.findViewById(R.id.playVIV).performClick();
        assertTrue(videoView.isPlaying());
        assertEquals(R.drawable.pause, imageOf(activity, R.id.playVIV));
        activity.findViewById(R.id.playVIV).performClick();
        assertFalse(videoView.isPlaying());
        assertEquals(R.drawable.play, imageOf(activity, R.id.playVIV));
    }

    @Test
    public void pickedThemeIsSavedAndReturned() throws Exception {
        VideoRIng_MainAct activity = start();
        activity.findViewById(R.id.bgIV).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, request.requestCode);

        // The picker is built from the captured intent, the way the system would open it.
        VideoCall_SelectBgTheme picker = Robolectric.buildActivity(VideoCall_SelectBgTheme.class, request.intent).setup().get();
        GridView grid = picker.findViewById(R.id.gridView);
        String[] themes = picker.getAssets().list("theme");
        // One grid cell for each file in the asset folder.
        assertEquals(themes.length, grid.getAdapter().getCount());
        // A null view still reaches the click listener, with position 2, the third file in listing
        // order.
        grid.performItemClick(null, 2, 0);
        assertEquals("theme/" + themes[2], prefs().getString("bgThemePath", null));
        assertFalse(prefs().getBoolean("boolTheme", true));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        ImageView theme = activity.findViewById(R.id.bgIV);
        // Waits for the theme image already on bgIV, so the later change can be told apart.
        Drawable before = awaitImage(theme, null);
        // RESULT_OK for request 11 makes the main screen load the saved theme again, which
        // awaitImage sees as a new Drawable.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        awaitImage(theme, before);
    }

    @Test
    public void galleryImageIsSavedWithItsFullLocation() {
        // Built with no intent; the picker reads no extras.
        VideoCall_SelectBgTheme picker = Robolectric.buildActivity(VideoCall_SelectBgTheme.class).setup().get();
        picker.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("image/*", gallery.intent.getType());

        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/3")));
        assertEquals("content://media/images/3", prefs().getString("bgThemePath", null));
        assertTrue(prefs().getBoolean("boolTheme", false));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    @Test
    public void previewLoopsTheSavedVideoOverTheThemeAndClosesOnAcceptOrDecline() throws Exception {
        // Both keys are set before start, so the preview has a video and a theme to show.
        prefs().edit().putString("videouri", "content://media/video/7").putString("bgThemePath", "theme/bg11.png").commit();
        VideoRIng_MainAct activity = start();
        activity.findViewById(R.id.previewBtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(21, request.requestCode);

        // The same request intent is replayed for each button, so each close path gets its own
        // preview instance.
        for (int button : new int[] {R.id.accept, R.id.decline}) {
            VideoRing_Preview preview = Robolectric.buildActivity(VideoRing_Preview.class, request.intent).setup().get();
            VideoView video = preview.findViewById(R.id.video);
            assertEquals(View.VISIBLE, preview.findViewById(R.id.videoLay).getVisibility());
            assertEquals("content://media/video/7", shadowOf(video).getVideoPath());
            // Pausing and then firing completion by hand checks that the completion listener
            // starts playback again, so the video loops.
            video.pause();
            shadowOf(video).getOnCompletionListener().onCompletion(null);
            assertTrue(video.isPlaying());
            // themeBG must receive a loaded image, not a plain ColorDrawable.
            assertFalse(awaitImage((ImageView) preview.findViewById(R.id.themeBG), null) instanceof ColorDrawable);
            // Each button has an animation attached before it is tapped.
            assertNotNull(preview.findViewById(button).getAnimation());

            preview.findViewById(button).performClick();
            assertTrue(preview.isFinishing());
        }
    }

    @Test
    public void backLeavesTheMainScreen() {
        VideoRIng_MainAct activity = start();
        // Back finishes the main screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
