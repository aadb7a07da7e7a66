/*
 * Robolectric tests for the launcher screen Instruction. Its dialog lets the user through to
 * VideoRIng_Splash only with the checkbox ticked, stores the answer as "accept" in the "pref"
 * preferences, and links to a privacy page whose WebView reports progress and errors in dialogs.
 * Every test starts through launch, so the manifest's launcher entry is checked as well.
 * Preferences stay in place across launches within one test, and the first test's second launch
 * depends on that.
 */
package peltavan.vidring.toneapp.Adloaded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import peltavan.vidring.toneapp.R;
import peltavan.vidring.toneapp.VideoRIng_Splash;

@RunWith(RobolectricTestRunner.class)
public class InstructionTest {

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    private Instruction launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Builds the same request a home screen sends; setPackage limits resolution to this app.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // Fails early if the manifest's launcher entry points at some other activity.
        assertEquals(Instruction.class.getName(), launcher.activityInfo.name);
        // setup runs the whole start sequence, so the policy dialog is already showing when launch
        // returns.
        return Robolectric.buildActivity(Instruction.class, main.setClassName(app, launcher.activityInfo.name)).setup().get();
    }

    @Test
    public void policyGateNeedsTheTickedCheckboxThenOpensTheSplash() {
        Instruction activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Accept without the checkbox only shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.acceptButton).performClick();
        assertEquals("Please Check the Checkbox and agree policy then continue", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.checkbox).performClick();
        dialog.findViewById(R.id.acceptButton).performClick();
        // With the box ticked, accept stores "1", opens the splash and finishes this screen.
        assertEquals("1", activity.getSharedPreferences("pref", 0).getString("accept", null));
        assertEquals(VideoRIng_Splash.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second launch in the same test finds the stored "1" and forwards to the splash at
        // once, with no tap.
        Instruction second = launch();
        assertEquals(VideoRIng_Splash.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void declineClosesTheApp() {
        Instruction activity = launch();
        // Decline finishes the activity. The "0" default makes the check pass whether "0" was
        // written or nothing was.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("0", activity.getSharedPreferences("pref", 0).getString("accept", "0"));
    }

    @Test
    public void privacyLinkLoadsThePolicyAndShowsErrors() {
        Instruction activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_start_privacy).performClick();
        // The privacy link opens DetailsPrivacyPolicy as the next started activity.
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsPrivacyPolicy.class.getName(), policy.getComponent().getClassName());

        // Building the page from the captured intent opens it the way the system would.
        DetailsPrivacyPolicy page = Robolectric.buildActivity(DetailsPrivacyPolicy.class, policy).setup().get();
        // Right after setup, the latest alert dialog is the page's "Please Wait..." progress
        // dialog.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Wait...", shadowOf(progress).getTitle());
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("http://policy.example/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());

        // Robolectric's WebView loads nothing, so the client's callbacks are driven by hand; a
        // finished page hides the progress dialog.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://policy.example/privacy-policy.html");
        assertFalse(progress.isShowing());
        // Error code -2 with its description yields an "Error" alert whose message is that
        // description.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://policy.example/");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("Error", shadowOf(error).getTitle());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(error).getMessage());

        // The back arrow finishes the page.
        page.findViewById(R.id.backarrow).performClick();
        assertTrue(page.isFinishing());
    }
}
