/*
 * Builds a NotificationHelper on the test application and checks that construction alone registers
 * both channels with their importances, then posts a notification and reads it back from the
 * shadow manager.
 */
package com.brinera.ipl2018.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.brinera.ipl2018.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void createsBothChannelsAndPostsTheBuiltNotification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper helper = new NotificationHelper(context);

        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(NotificationHelper.CHANNEL_ONE_ID).getImportance());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                manager.getNotificationChannel(NotificationHelper.CHANNEL_TWO_ID).getImportance());

        // The id given to notify is the key the shadow manager stores the notification under.
        helper.notify(7, helper.getNotification2("Match 1", "CSK won by 1 wicket"));

        Notification posted = shadowOf(manager).getNotification(7);
        // getNotification2 builds for the second channel, with the given title and text and the
        // app logo as small icon.
        assertEquals(NotificationHelper.CHANNEL_TWO_ID, posted.getChannelId());
        assertEquals("Match 1", shadowOf(posted).getContentTitle());
        assertEquals("CSK won by 1 wicket", shadowOf(posted).getContentText());
        assertEquals(R.drawable.logo_ipl, posted.getSmallIcon().getResId());
    }
}
