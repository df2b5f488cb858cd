/*
 * Runs one of two tasks depending on kind. For kind 0 the target is a c_2. The runnable proceeds
 * only if the target's g is 0 and sets g to 1 first, so a second run on the same target only logs
 * "Already started". When the call on d.d returns true, a WorkTimer timer is registered for the
 * work id with the target as its listener. When it returns false, the target's d() is called. Any
 * other kind calls onComplete on a CompletionCallback target.
 */
package app.work.scheduling;

import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.c_2;

import app.work.model.WorkGenerationalId;

import completion.CompletionCallback;

import work.internal.WorkTimer;

/**
 * Runs one of two tasks chosen by {@code kind}: starting work once its
 * constraints are met, or signalling completion to a callback.
 */
public final class ConstraintMetRunnable implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * The target's type must match kind or the cast in run fails.
     */
    public ConstraintMetRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final c_2 commandHandler = (c_2) target;
                if (commandHandler.g == 0) {
                    commandHandler.g = 1;
                    Logger.get().a(c_2.m,
                            "onAllConstraintsMet for " + commandHandler.c);
                    // The boolean result chooses between starting the timer and calling the
                    // target's d().
                    if (commandHandler.d.d.j(commandHandler.l,
                            null)) {
                        // Start a ten-minute timer for the work.
                        WorkTimer workTimer = commandHandler.d.c;
                        WorkGenerationalId id = commandHandler.c;
                        // The lock is held across stopping, both map puts and posting, so other
                        // code locking on workTimer.lock never sees an id with a half-registered
                        // timer.
                        synchronized (workTimer.lock) {
                            Logger.get().a(WorkTimer.TAG, "Starting timer for " + id);
                            // Stopping first removes any earlier timer for this id, so at most one
                            // is registered per id afterwards.
                            workTimer.stopTimer(id);
                            WorkTimer.TimerRunnable timerRunnable = new WorkTimer.TimerRunnable(workTimer, id);
                            workTimer.timerMap.put(id, timerRunnable);
                            // The target is stored as the listener for this id next to its timer
                            // runnable.
                            workTimer.listeners.put(id, commandHandler);
                            workTimer.scheduler.handler.postDelayed(timerRunnable, 600000L);
                        }
                    } else {
                        commandHandler.d();
                    }
                } else {
                    Logger.get().a(c_2.m,
                            "Already started work for "
                                    + commandHandler.c);
                }
                return;
            }
            default:
                ((CompletionCallback) target).onComplete();
                return;
        }
    }
}
