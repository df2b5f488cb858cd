/*
 * Starts a session request when the lifecycle tracker reports Connecting, then reports the outcome
 * back to the tracker and to the shared listener. The constructor registers this object in the
 * listener's list, which is how it receives state changes. A successful result is turned into a
 * LiveAgentSession and published, and then the SessionInfoReceived metric is set. Completion sets
 * ConnectionEstablished. An error sets the pending state back to the current one, sets Deleted and
 * forwards the error. The tracker is re-evaluated after each metric change, so each metric is set
 * first.
 */
package app.liveagent;

import androidx.annotation.NonNull;

import app.util.task.Task2;

import com.salesforce.android.service.common.liveagentclient.lifecycle.LiveAgentMetric;
import com.salesforce.android.service.common.liveagentclient.lifecycle.LiveAgentState;

import java.util.HashSet;

import lifecycle.LifecycleStateTracker;

import liveagent.LiveAgentClient;
import liveagent.LiveAgentListener;
import liveagent.LiveAgentSession;
import liveagent.SessionAware;
import liveagent.SessionCreation;

import logging.LogRecord;
import logging.LogTags;

import messaging.SessionInfo;

import request.CreateSessionRequest;
import request.TeamsFilter;

/**
 * Creates a LiveAgent session via {@link LiveAgentClient} when the state changes to Connecting.
 *
 * @see LiveAgentSession
 * @see LiveAgentClient
 */
public final class SessionCreator implements Task2.ResultListener, Task2.CompleteListener, Task2.ErrorListener, SessionAware {

    public final LiveAgentClient client;
    public final TeamsFilter requestFactory;
    public final LiveAgentListener listener;
    public final LifecycleStateTracker<LiveAgentState, LiveAgentMetric> stateTracker;

    public static final LogRecord LOG;

    static {
        // Reading the field initialises LogTags before the logger is created
        HashSet tags = LogTags.tags;
        String simpleName = SessionCreation.class.getSimpleName();
        LOG = new LogRecord(simpleName, null);
    }

    public SessionCreator(@NonNull LiveAgentClient client,
                          @NonNull TeamsFilter requestFactory,
                          @NonNull LiveAgentListener listener,
                          @NonNull LifecycleStateTracker<LiveAgentState, LiveAgentMetric> stateTracker) {
        this.client = client;
        this.requestFactory = requestFactory;
        // Registration happens in the constructor, so the listener list holds this object from the
        // moment it exists.
        listener.listeners.add(this);
        this.listener = listener;
        this.stateTracker = stateTracker;
    }

    @Override
    public void onResult(Task2 task, @NonNull Object result) {
        SessionInfo sessionInfo = (SessionInfo) result;
        // Only the id, key, affinity and timeout are copied from the response into the session.
        LiveAgentSession session = new LiveAgentSession(sessionInfo.getId(),
                sessionInfo.getKey(),
                sessionInfo.getAffinity(),
                sessionInfo.getTimeout());
        // The session is published before the metric is set and the tracker is re-evaluated.
        listener.onSessionCreated(session);
        stateTracker.setMetricState(LiveAgentMetric.SessionInfoReceived, true);
        stateTracker.evaluatePendingState();
    }

    @Override
    public void onError2(@NonNull Throwable error) {
        LOG.log(5, "LiveAgent session has encountered an error while creating a session - {}", new Object[]{error});

        // Unlike ReconnectErrorListener, this path also sets the Deleted metric before
        // re-evaluating.
        stateTracker.pendingState = stateTracker.currentState;
        stateTracker.setMetricState(LiveAgentMetric.Deleted, true);
        stateTracker.evaluatePendingState();
        listener.onError(error);
    }

    @Override
    public void onComplete() {
        stateTracker.setMetricState(LiveAgentMetric.ConnectionEstablished, true);
        stateTracker.evaluatePendingState();
    }

    @Override
    public void onSessionCreated(LiveAgentSession session) {
    }

    @Override
    public void onStateChanged(LiveAgentState currentState, LiveAgentState previousState) {
        // Only Connecting sends a request; all other states are ignored.
        switch (currentState) {
            case Connecting:
                CreateSessionRequest request = new CreateSessionRequest();
                // addAllListeners(this) registers this object for the result, completion and error
                // callbacks above, and the response is read as SessionInfo.
                client.send(request, SessionInfo.class, client.endpoint, 0)
                        .addAllListeners(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
