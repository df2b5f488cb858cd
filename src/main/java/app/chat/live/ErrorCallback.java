/*
 * Handles a failed task: the throwable goes to the chat's errorHandler, then the lifecycle tracker
 * resets its pending state to the target state and re-evaluates.
 */
package app.chat.live;

import androidx.annotation.NonNull;

import app.util.task.Task2;
import lifecycle.LifecycleStateTracker;

public final class ErrorCallback implements Task2.ErrorListener {

	public final EditTextFocusListener chat;

	public ErrorCallback(EditTextFocusListener chat) {
		this.chat = chat;
	}

	@Override
	public final void onError2(@NonNull Throwable it) {
		EditTextFocusListener editTextFocusListener = this.chat;
		editTextFocusListener.errorHandler.onError(it);
		LifecycleStateTracker tracker = editTextFocusListener.lifecycleTracker;
		// Pending is set before evaluatePendingState so that the evaluation works from the target
		// state.
		tracker.pendingState = tracker.targetState;
		tracker.evaluatePendingState();
	}
}
