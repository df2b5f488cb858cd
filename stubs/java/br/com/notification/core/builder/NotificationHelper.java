// Stand-in for the notification library's NotificationHelper (the library is not served): builds a
// notification with the members the app calls and posts it through Android's NotificationManager.
package br.com.notification.core.builder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import br.com.notification.core.callback.ContentIntentProvider;

public class NotificationHelper {

    private static final String CHANNEL_ID = "default";

    private static NotificationHelper instance;

    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public Builder newBuilder() {
        return new Builder();
    }

    public class Builder {

        private final NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID);

        private int id;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setTitle(String title) {
            notification.setContentTitle(title);
            return this;
        }

        public Builder setText(String text) {
            notification.setContentText(text);
            return this;
        }

        public Builder setLongText(String text) {
            notification.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
            return this;
        }

        public Builder setSmallIcon(int icon) {
            notification.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(int icon) {
            notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
            return this;
        }

        public Builder setDefaults(int defaults) {
            notification.setDefaults(defaults);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            notification.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentIntentProvider(ContentIntentProvider provider) {
            notification.setContentIntent(provider.getContentIntent());
            return this;
        }

        public Notification build() {
            return new Notification(id, notification.build());
        }
    }

    public class Notification {

        private final int id;

        private final android.app.Notification notification;

        Notification(int id, android.app.Notification notification) {
            this.id = id;
            this.notification = notification;
        }

        public void show() {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getPackageName(),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            manager.notify(id, notification);
        }
    }
}
