/*
 * Notification listener that scans each posted notification's actions. It fires the one whose
 * title is "Answer", ignoring case. Firing that action's PendingIntent is the same as tapping the
 * button, so any call notification that offers such an action is answered.
 */
package peltavan.vidring.toneapp;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

@SuppressLint("NewApi")
public class VideoRing_ServiAccept extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {

            // Many notifications have no action buttons, so the array can be null.
            if (sbn.getNotification().actions != null) {
                for (Notification.Action act : sbn.getNotification().actions) {
                    // Only an exact, case-insensitive title match counts, so labels in other
                    // languages or with extra words are not matched.
                    if (act.title.toString().equalsIgnoreCase("Answer"))
                    {

                        try {

                            PendingIntent pi = act.actionIntent;
                            pi.send();


                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


        } catch(Throwable t1) {
            t1.printStackTrace();
        }


    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

}
