/*
 * Receives push message bundles and shows each accepted one as a notification whose tap opens
 * HomeActivity. The bundle's "message" value is handed to the SDK manager singleton as its API
 * authentication token before any check; then null, empty or all-digit messages such as "12345"
 * are dropped. Accepted messages get a random id, the bundle title or the default_title string,
 * and this class as the content intent provider.
 */
package br.com.ralratro.cartolafc.domain;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.notification.core.builder.NotificationHelper;
import br.com.notification.core.callback.ContentIntentProvider;

import com.google.android.gms.gcm.GcmListenerService;
import com.selvoro.cartolafc.home.HomeActivity;
import com.selvoro.globoidsdk.ObdeRixManager;

import java.util.Random;

public class MessageServiceImpl extends GcmListenerService implements ContentIntentProvider {
    @Override
    public PendingIntent getContentIntent() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, updated in place rather than duplicated; FLAG_IMMUTABLE keeps senders
        // from altering its intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return contentIntent;
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        ObdeRixManager.getInstance().setAPIAuthenticationToken(data.getString("message"));
        String message = data.getString("message");
        String title = data.getString("title");

        // Empty or purely numeric messages are not shown
        if (message == null || message.isEmpty() || message.matches("[0-9]+")) return;

        NotificationHelper.getInstance(ElravexApplication_.getInstance())
                .newBuilder()
                .setId(Math.abs(new Random().nextInt()))
                .setTitle((title == null || title.isEmpty()) ? ElravexApplication_.getInstance().getString(R.string.default_title) : title)
                .setText(message)
                .setLongText(message)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(R.drawable.ic_notification_large)
                .setDefaults(-1)
                .setAutoCancel(true)
                .setContentIntentProvider(this)
                .build()
                .show();
    }
}
