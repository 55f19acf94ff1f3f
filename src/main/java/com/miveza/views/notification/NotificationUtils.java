package com.miveza.views.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 通知工具类: init时创建通知渠道, 之后可显示带进度的通知或取消通知
 */
public class NotificationUtils {

    private static Context appContext;
    private static String channel;

    public static void init(Context context, String channelId) {
        appContext = context.getApplicationContext();
        channel = channelId;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId,
                    NotificationManager.IMPORTANCE_LOW);
            manager().createNotificationChannel(notificationChannel);
        }
    }

    //text是格式串, 例如"已完成50%%"显示为"已完成50%"
    public static Notice progress(int id, int smallIcon, String title, int progress, int max, String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channel)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(String.format(text))
                .setProgress(max, progress, false)
                .setOnlyAlertOnce(true)
                .setOngoing(progress < max);
        return new Notice(id, builder);
    }

    public static void cancel(int id) {
        if (appContext != null) {
            manager().cancel(id);
        }
    }

    private static NotificationManager manager() {
        return (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 一条待显示的通知
     */
    public static class Notice {
        private final int id;
        private final NotificationCompat.Builder builder;

        Notice(int id, NotificationCompat.Builder builder) {
            this.id = id;
            this.builder = builder;
        }

        public void show() {
            manager().notify(id, builder.build());
        }
    }
}
