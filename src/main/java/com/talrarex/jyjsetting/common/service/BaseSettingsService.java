/*
 * Runs as a started-only, sticky foreground service. onCreate hooks up the time-tick receiver and
 * a WifiReceiver, and onDestroy undoes the time-tick registration. Each start command does three
 * things: if the subclass allows Bluetooth and the intent reports a finished transfer, it replaces
 * the file-saved overlay; it refreshes the notification channel and foreground notification; and
 * it posts an empty message to the TimeChangeReceiver handler. Subclasses decide only whether the
 * Bluetooth overlay is handled.
 */
package com.talrarex.jyjsetting.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.advancedsetting.view.SaveFileSuccessView;
import com.talrarex.jyjsetting.common.receiver.TimeChangeReceiver;
import com.talrarex.jyjsetting.networksetting.receiver.WifiReceiver;

public abstract class BaseSettingsService extends Service {
    private static final String TAG = BaseSettingsService.class.getSimpleName();
    /**
     * Holds at most one overlay at a time, because closeSaveView runs before a new one is assigned
     * and again on destroy.
     */
    private SaveFileSuccessView mSuccessView;
    /**
     * Serves as the foreground notification ID and, as a string, as the channel ID.
     */
    private static final int notificationID = 12345678;

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: =================");
        // Undone in onDestroy by unregisterTimeTickReceiver on the same getInstance accessor.
        TimeChangeReceiver.getInstance(BaseSettingsService.this)
                .registerTimeTickReceiver(BaseSettingsService.this);
        // The new instance is not kept, so any effect comes from its constructor alone.
        new WifiReceiver(SystemApplication.applicationContext);
    }

    /**
     * NotificationChannel and the two-argument Notification.Builder exist only from API 26, so
     * this method needs that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: =================");
        if (isBluetoothEnable()) {
            //处理接收蓝牙文件成功显示
            if (intent != null) {
                boolean b = intent.getBooleanExtra("bluetooth_transfer_success", false);
                if (b) {
                    // The old overlay is removed first so repeated success intents do not stack
                    // views on screen.
                    closeSaveView();
                    mSuccessView = new SaveFileSuccessView(this);
                    mSuccessView.showDefaultPosition();
                    mSuccessView.setFilePath(Environment.getExternalStorageDirectory().getPath()
                            + getString(R.string.file_path_bluetooth));
                }
            }
        }
        // Tapping the notification delivers this intent back to onStartCommand. It has no transfer
        // extra, so that start only refreshes the foreground state.
        Intent startIntent = new Intent(this, SettingsService.class);
        String CHANNEL_ONE_ID = String.valueOf(notificationID);
        String CHANNEL_ONE_NAME = "chanel_name";
        NotificationChannel notificationChannel = null;
        //建立通知的渠道
        notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs on every start. Creating a channel whose ID already exists does not make a second
        // channel.
        manager.createNotificationChannel(notificationChannel);

        PendingIntent pendingIntent = PendingIntent.getService(this, 0, startIntent, 0);
        Notification notification =
                new Notification.Builder(this, CHANNEL_ONE_ID)
                        .setContentTitle("Title")
                        .setContentText("Message")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent)
                        .build();
        startForeground(notificationID, notification);
        Handler handler = TimeChangeReceiver.getInstance(this).getHandler();
        // The message is skipped when the receiver has no handler yet. It carries only its what
        // code.
        if (handler != null)
            handler.sendEmptyMessage(13);

        // If the process is killed, the system recreates the service and calls onStartCommand
        // again with a null intent.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification posted by startForeground.
        stopForeground(true);
        super.onDestroy();
        TimeChangeReceiver.getInstance(BaseSettingsService.this)
                .unregisterTimeTickReceiver(this);
        TimeChangeReceiver.getInstance(BaseSettingsService.this).onDestroy();
        // Uses the same guard as onStartCommand, the only place an overlay is created.
        if (isBluetoothEnable()) {
            closeSaveView();
        }
    }

    private void closeSaveView() {
        if (mSuccessView != null) {
            mSuccessView.remove();
            mSuccessView = null;
        }
    }

    public abstract boolean isBluetoothEnable();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }
}
