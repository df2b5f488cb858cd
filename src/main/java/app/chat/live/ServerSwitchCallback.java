/*
 * On task completion, marks the ServerSwitchChecked metric true on the chat's lifecycle tracker.
 * The tracker then evaluates its pending state.
 */
package app.chat.live;

import com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatMetric;
import com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatState;

import app.util.task.Task2;
import lifecycle.LifecycleStateTracker;

public final class ServerSwitchCallback implements Task2.CompleteListener {

	public final EditTextFocusListener chat;

	public ServerSwitchCallback(EditTextFocusListener chat) {
		this.chat = chat;
	}

	@Override
	public final void onComplete() {
		LifecycleStateTracker<LiveAgentChatState, LiveAgentChatMetric> lifecycleTracker = this.chat.lifecycleTracker;
		lifecycleTracker.setMetricState(LiveAgentChatMetric.ServerSwitchChecked, true);
		// Evaluation comes after setMetricState so that it sees the metric just recorded.
		lifecycleTracker.evaluatePendingState();
	}
}
