/*
 * Checks that VideoRing_ServiAccept is the app's notification listener, guarded by the bind
 * permission, and that for a posted notification it fires only the action titled "ANSWER". The
 * test notification carries a Decline and an ANSWER action, each a broadcast PendingIntent with
 * its own action string. Robolectric records the broadcasts those intents send, so the recorded
 * list shows which action was fired.
 */
package peltavan.vidring.toneapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoRing_ServiAcceptTest {

    @Test
    public void sendsOnlyTheAnswerActionOfAPostedNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // Querying for services that handle the listener interface within this package confirms
        // the manifest entry.
        List<ResolveInfo> listeners = app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        assertEquals(VideoRing_ServiAccept.class.getName(), listeners.get(0).serviceInfo.name);
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, listeners.get(0).serviceInfo.permission);

        // Each PendingIntent wraps a broadcast with a distinct action, so the recorded broadcast
        // tells which button was used.
        PendingIntent answer = PendingIntent.getBroadcast(app, 1, new Intent("call.ANSWER"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent decline = PendingIntent.getBroadcast(app, 2, new Intent("call.DECLINE"), PendingIntent.FLAG_IMMUTABLE);
        // Decline is added first, so a listener firing the first action or every action would
        // record call.DECLINE; the count of one rules out both.
        Notification call = new Notification.Builder(app, "calls")
                .addAction(new Notification.Action.Builder(null, "Decline", decline).build())
                .addAction(new Notification.Action.Builder(null, "ANSWER", answer).build())
                .build();
        // The notification is given as posted by the dialer package and is handed to the listener
        // directly, not through the system.
        StatusBarNotification sbn = new StatusBarNotification("com.android.dialer", "com.android.dialer", 1, null, 0, 0, 0,
                call, Process.myUserHandle(), 0);

        // create runs the service's onCreate before the notification is delivered by a direct
        // call.
        Robolectric.buildService(VideoRing_ServiAccept.class).create().get().onNotificationPosted(sbn);
        // getBroadcastIntents lists the broadcasts the application sent, including those sent
        // through a PendingIntent.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("call.ANSWER", sent.get(0).getAction());
    }
}
