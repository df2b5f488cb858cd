/*
 * Wraps an FCM RemoteMessage's data in a PushMessage and processes it as a task on a shared
 * executor. The calling thread blocks until that task finishes, and errors while waiting are
 * logged rather than thrown. dispatchPushMessage calls Autopilot.d with the context. Then, only
 * when UAirship.v or UAirship.w is set, it builds a callback for the push id and either appends it
 * to the UAirship.z list or runs it at once, depending on UAirship.A.
 */
package push.fcm;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.Autopilot;
import com.urbanairship.F_2;
import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.i_2;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.c_2;
import com.urbanairship.push.fcm.FcmPushProvider;
import com.urbanairship.push.u_2;
import com.urbanairship.push.y_2;
import com.urbanairship.util.h_2;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

/**
 * Helper class to handle FCM push messages.
 */
public final class PushFcmHandler {
    /**
     * Hands the message to the push processing executor and waits for it to finish.
     *
     * @param context Context from the app receiving the message.
     * @param message The message.
     */
    public static void onMessageReceived(@NonNull Context context, @NonNull RemoteMessage message) {
        PushMessage pushMessage = new PushMessage(message.getData());

        final CountDownLatch latch = new CountDownLatch(1);
        // The builder fields are set directly: the message, and FcmPushProvider's Class.toString
        // value, which reads "class " followed by the class name.
        c_2.a_2 builder = new c_2.a_2(context);
        builder.b = pushMessage;
        String providerClass = builder.c = FcmPushProvider.class.toString();
        ExecutorService executor = u_2.C;
        h_2.b(providerClass, "Provider class missing");
        h_2.b(builder.b, "Push Message missing");
        // The task is built from the builder, so both fields must be filled before this submit.
        Future<?> future = executor.submit(new c_2(builder));

        try {
            // Keeps the TimeoutException handler below valid for the compiler.
            if (false) {
                throw (TimeoutException) null;
            }
            // get waits with no time limit. An exception thrown inside the task arrives wrapped in
            // ExecutionException and is caught by the general handler.
            future.get();
        } catch (TimeoutException e) {
            UALog.e("Application took too long to process push. App may get closed.");
        } catch (Exception e) {
            UALog.e(e, "Failed to wait for notification");
        }
        latch.countDown();

        try {
            latch.await();
        } catch (InterruptedException e) {
            UALog.e(e, "Failed to wait for push.");

            // Restore the interrupted status
            Thread.currentThread().interrupt();
        }
    }

    public static void dispatchPushMessage(@NonNull Context context, String pushId) {
        Autopilot.d(context);
        // Nothing is dispatched unless one of these two flags is set.
        if (UAirship.v || UAirship.w) {
            y_2 event = new y_2(pushId);
            i_2 callback = new F_2(event);
            ArrayList arrayList = UAirship.z;
            // The check of UAirship.A and the add or run both happen under the list's lock, so
            // when A is false the callback runs in place while still holding that lock.
            synchronized (arrayList) {
                if (UAirship.A) {
                    arrayList.add(callback);
                } else {
                    callback.run();
                }
            }
        }
    }
}
