/*
 * Reacts to a failed session reconnect in four steps: it logs the error, makes the owner's pending
 * lifecycle state equal to its current state, re-evaluates the tracker, and then passes the error
 * to the owner's listener.
 */
package app.liveagent;

import androidx.annotation.NonNull;

import app.util.task.Task2;

import lifecycle.LifecycleStateTracker;

/**
 * Handles an error while reconnecting the session after an app server handover.
 *
 * @see SessionController
 */
public final class ReconnectErrorListener implements Task2.ErrorListener {

    public final SessionController owner;

    public ReconnectErrorListener(SessionController owner) {
        this.owner = owner;
    }

    @Override
    public void onError2(@NonNull Throwable error) {
        SessionController.LOG.log(5,
                "LiveAgent session has encountered an unrecoverable error while attempting" +
                        " to reconnect the session after an app server handover - {}", new Object[]{error}
        );

        SessionController owner = this.owner;
        LifecycleStateTracker stateTracker = owner.stateTracker;
        // The pending state is reset before evaluation, so the tracker is evaluated against its
        // current state and not against a target set earlier.
        stateTracker.pendingState = stateTracker.currentState;
        stateTracker.evaluatePendingState();
        // The listener is told only after the tracker has been re-evaluated.
        owner.listener.onError(error);
    }
}
