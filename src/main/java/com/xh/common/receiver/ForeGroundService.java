/*
 * Runs as a foreground service whose notification is posted once, in onCreate, with the app's name
 * string as its text. Tapping the notification opens MainActivity. Binding is not offered, and
 * start and destroy handling are left to the base Service.
 */
package com.xh.common.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.xh.aoscstu.R;
import com.xh.student.other.ui.impl.MainActivity;

public class ForeGroundService extends Service {


    @Override
    public void onCreate() {
        super.onCreate();
        String name = getString(R.string.name);
        useForeground("正在运行", name);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds the notification and promotes the service with the fixed id 12345, so posting again
     * with that id replaces the notification instead of adding one. FLAG_UPDATE_CURRENT makes a
     * repeat call reuse the matching PendingIntent with request code 0 and update it, rather than
     * creating another.
     */
    public void useForeground(CharSequence tickerText, String name) {
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(),
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.icon)
                .setTicker(tickerText)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(getString(com.xh.xhcore.R.string.app_name))
                .setContentText(name)
                .setContentIntent(contentIntent);
        Notification notification = mNotifyBuilder.build();
        startForeground(12345, notification);
    }

}
