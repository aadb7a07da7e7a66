/*
 * Tests for the splash screen. On first start it posts the package name to the download-count
 * service, and after a delay it opens VideoRIngadfirst and finishes; a later start posts nothing.
 * A MockWebServer answers the post once VideosClient.BASE_URL points at it. tearDown restores that
 * address and Const.isadd, since both are static. Timing is driven through the paused main looper
 * with idleFor.
 */
package peltavan.vidring.toneapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import peltavan.vidring.toneapp.Adloaded.Const;
import peltavan.vidring.toneapp.Adloaded.TransparentProgressDialog;
import peltavan.vidring.toneapp.Adloaded.VideoRIngadfirst;
import peltavan.vidring.toneapp.Adloaded.VideosClient;

@RunWith(RobolectricTestRunner.class)
public class VideoRIng_SplashTest {
    /**
     * Saved so tearDown can put the address back after a test points it at the mock server.
     */
    private final String baseUrl = VideosClient.BASE_URL;
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        VideosClient.BASE_URL = baseUrl;
        Const.isadd = "";
        server.shutdown();
    }

    private String nextStarted(VideoRIng_Splash splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartPostsTheDownloadOnceThenOpensTheStartScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("1"));
        server.start();
        // Set before the splash is built, so its request goes to the mock server.
        VideosClient.BASE_URL = server.url("/").toString();

        VideoRIng_Splash splash = Robolectric.buildActivity(VideoRIng_Splash.class).setup().get();
        // Waits up to ten seconds for the request, not assuming when it is sent.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/dwdcount", request.getPath());
        // The body is the app's package name as plain UTF-8 text.
        assertEquals(splash.getPackageName(), request.getBody().readUtf8());

        // Five seconds of looper time cover the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(VideoRIngadfirst.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());

        // The second start sends nothing: no request reaches the server within one second.
        Robolectric.buildActivity(VideoRIng_Splash.class).setup();
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void leavingTheSplashHoldsTheNextScreenUntilItIsBack() {
        ActivityController<VideoRIng_Splash> controller = Robolectric.buildActivity(VideoRIng_Splash.class).setup();
        // Pausing and stopping before the delay ends keeps the next screen from opening, even
        // after five seconds.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // After restart and resume, another five seconds let the held navigation go ahead.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(VideoRIngadfirst.class.getName(), nextStarted(controller.get()));
    }

    @Test
    public void admobPathShowsTheAdsOverlayBeforeTheInterstitial() {
        // The admob path shows the TransparentProgressDialog overlay at the five-second mark
        // instead of navigating.
        Const.isadd = "admob";
        VideoRIng_Splash splash = Robolectric.buildActivity(VideoRIng_Splash.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay instanceof TransparentProgressDialog);
        assertTrue(overlay.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Three more seconds close the overlay, and only then is the start screen opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(overlay.isShowing());
        assertEquals(VideoRIngadfirst.class.getName(), nextStarted(splash));
    }
}
