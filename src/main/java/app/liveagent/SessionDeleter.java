/*
 * Ends the current session when the tracker reports Deleting. It keeps the last session published
 * through the listener it registers with, and it sends a delete request built from that session's
 * key and affinity. It sets the Deleted metric whether the request completes or fails, and it
 * clears the stored session in both cases. When no session is stored, no request is sent and
 * Deleted is set at once, so the tracker is still re-evaluated.
 */
package app.liveagent;

import androidx.annotation.NonNull;

import app.util.task.SettableTask;
import app.util.task.Task2;

import com.salesforce.android.service.common.liveagentclient.lifecycle.LiveAgentMetric;
import com.salesforce.android.service.common.liveagentclient.lifecycle.LiveAgentState;

import java.util.HashSet;

import lifecycle.LifecycleStateTracker;

import liveagent.LiveAgentClient;
import liveagent.LiveAgentListener;
import liveagent.LiveAgentSession;
import liveagent.SessionAware;

import logging.LogRecord;
import logging.LogTags;

import messaging.TextPayload;

import request.DeleteSessionRequest;
import request.TeamsFilter;

/**
 * Deletes the LiveAgent session via {@link LiveAgentClient} when the state changes to Deleting.
 *
 * @see LiveAgentSession
 * @see LiveAgentClient
 */
public final class SessionDeleter implements Task2.CompleteListener, Task2.ErrorListener, SessionAware {

    public final LiveAgentClient client;
    public final TeamsFilter requestFactory;
    public final LiveAgentListener listener;
    public final LifecycleStateTracker<LiveAgentState, LiveAgentMetric> stateTracker;
    /**
     * Set by onSessionCreated and cleared after each delete attempt; null means there is nothing
     * to delete.
     */
    public LiveAgentSession session;

    public static final LogRecord LOG;

    static {
        // Reading the field initialises LogTags before the logger is created
        HashSet tags = LogTags.tags;
        String simpleName = SessionDeleter.class.getSimpleName();
        LOG = new LogRecord(simpleName, null);
    }

    public SessionDeleter(@NonNull LiveAgentClient client,
                          @NonNull TeamsFilter requestFactory,
                          @NonNull LiveAgentListener listener,
                          @NonNull LifecycleStateTracker<LiveAgentState, LiveAgentMetric> stateTracker) {
        this.client = client;
        this.requestFactory = requestFactory;
        listener.listeners.add(this);
        this.listener = listener;
        this.stateTracker = stateTracker;
    }

    @Override
    public void onError2(@NonNull Throwable error) {
        LOG.log(4, "LiveAgent session has encountered an error while attempting to delete the session. Ending the session anyway. - {}", new Object[]{error});
        // The error path sets the same Deleted metric as the success path, so the tracker sees the
        // same metric either way; the error is forwarded afterwards.
        stateTracker.setMetricState(LiveAgentMetric.Deleted, true);
        stateTracker.evaluatePendingState();
        listener.onError(error);
        session = null;
    }

    @Override
    public void onComplete() {
        stateTracker.setMetricState(LiveAgentMetric.Deleted, true);
        stateTracker.evaluatePendingState();
        // Clearing the session means a later Deleting state with no newly published session takes
        // the no-request path.
        session = null;
    }

    @Override
    public void onSessionCreated(LiveAgentSession session) {
        this.session = session;
    }

    @Override
    public void onStateChanged(LiveAgentState currentState, LiveAgentState previousState) {
        switch (currentState) {
            case Deleting:
                LiveAgentSession session = this.session;
                // With no stored session there is nothing to send, so Deleted is set directly.
                if (session == null) {
                    stateTracker.setMetricState(LiveAgentMetric.Deleted, true);
                    stateTracker.evaluatePendingState();
                    break;
                }
                // The key and affinity come from the stored session, and the reply is read as
                // TextPayload.
                DeleteSessionRequest request = new DeleteSessionRequest(session.key, session.affinity);
                SettableTask task = client.send(request, TextPayload.class, client.endpoint, 0);
                // Only completion and error listeners are added; no result handler is registered.
                task.addCompleteListener(this);
                task.addErrorListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
