/*
 * Wraps a Context to build and post notifications on two channels. The constructor registers both
 * channels right away, each builder method returns a Notification.Builder tied to one channel, and
 * notify hands the built notification to the system. The NotificationManager is looked up once and
 * cached in a field shared by all these steps.
 */
package com.brinera.ipl2018.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import com.brinera.ipl2018.R;

public class NotificationHelper extends ContextWrapper {

    private NotificationManager notifManager;

    public static final String CHANNEL_ONE_ID = "com.brinera.ipl2018.ONE";
    public static final String CHANNEL_ONE_NAME = "Channel One";

    public static final String CHANNEL_TWO_ID = "com.brinera.ipl2018.TWO";
    public static final String CHANNEL_TWO_NAME = "Channel Two";

    public NotificationHelper(Context base) {
        super(base);
        createChannels();
    }
    /**
     * Channels exist only on Android O and later, so older versions skip this; creating a channel
     * whose id already exists keeps the user's current settings, which lets this run on every
     * construction.
     */
    public void createChannels(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Channel one uses high importance, shows on the lock screen and shows a badge;
            // channel two uses default importance, vibrates and shows no badge.
            NotificationChannel channel1 = new NotificationChannel(CHANNEL_ONE_ID,CHANNEL_ONE_NAME,NotificationManager.IMPORTANCE_HIGH);
            channel1.enableLights(true);
            channel1.setLightColor(Color.RED);
            channel1.setShowBadge(true);
            channel1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getManager().createNotificationChannel(channel1);

            NotificationChannel channel2 = new NotificationChannel(CHANNEL_TWO_ID,CHANNEL_TWO_NAME,NotificationManager.IMPORTANCE_DEFAULT);
            channel2.enableLights(false);
            channel2.enableVibration(true);
            channel2.setLightColor(Color.RED);
            channel2.setShowBadge(false);
            getManager().createNotificationChannel(channel2);
        }
    }

    /**
     * Below Android O this returns null, so callers must check the result before passing it to
     * notify.
     */
    public Notification.Builder getNotification1(String title,String body){
        Notification.Builder builder = null ;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            builder = new Notification.Builder(getApplicationContext(),CHANNEL_ONE_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.logo_ipl)
                    .setAutoCancel(true);
        }
        return builder;
    }

    public Notification.Builder getNotification2(String title,String body){
        Notification.Builder builder = null;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            builder = new Notification.Builder(getApplicationContext(),CHANNEL_TWO_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.logo_ipl)
                    .setAutoCancel(true);
        }
        return builder;
    }

    /**
     * The id identifies the posted notification, so calling again with the same id replaces the
     * earlier one.
     */
    public void notify(int id,Notification.Builder notification){
        getManager().notify(id,notification.build());
    }

    private NotificationManager getManager(){
        if(notifManager==null){
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notifManager;
    }

}
