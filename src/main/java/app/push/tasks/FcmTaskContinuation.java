/*
 * Hands each completed task to FcmBroadcastProcessor.c and returns that call's result as the
 * continuation value. It also offers a helper that joins five strings.
 */
package app.push.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

/**
 * The continuation object that encapsulates the logic for task completion.
 */
public final class FcmTaskContinuation implements Continuation {

    /**
     * Appends the five strings in order into a new builder; a null argument is appended as the
     * text "null".
     */
    public static StringBuilder concatenate(
        final String a,
        final String b,
        final String c,
        final String d,
        final String e
    ) {
        return new StringBuilder()
            .append(a)
            .append(b)
            .append(c)
            .append(d)
            .append(e);
    }

    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.c(task);
    }
}
