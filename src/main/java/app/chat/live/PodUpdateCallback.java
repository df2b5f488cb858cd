/*
 * Applies an availability result to the chat's LiveAgentClient. The result is cast to
 * AvailabilityState, and the string from its a() replaces the client's pod. The old and new values
 * are logged at level 1.
 */
package app.chat.live;

import androidx.annotation.NonNull;

import com.salesforce.android.chat.core.model.AvailabilityState;

import app.util.task.Task2;
import liveagent.LiveAgentClient;

public final class PodUpdateCallback implements Task2.ResultListener {

	public final EditTextFocusListener chat;

	public PodUpdateCallback(EditTextFocusListener chat) {
		this.chat = chat;
	}

	@Override
	public final void onAvailabilityUpdated(Task2 task, @NonNull Object result) {
		// A result that is not an AvailabilityState throws ClassCastException here, and pod stays
		// unchanged.
		AvailabilityState availabilityState = (AvailabilityState) result;
		LiveAgentClient liveAgentClient = this.chat.liveAgentClient;
		String buildConnectionUrl = availabilityState.a();
		Object[] logArgs = new Object[]{liveAgentClient.pod, buildConnectionUrl};
		// Logging runs before the assignment so that the first placeholder still shows the
		// previous pod.
		LiveAgentClient.logger.log(1, "Updating LiveAgentClient pod: {} --> {}", logArgs);
		liveAgentClient.pod = buildConnectionUrl;
	}
}
