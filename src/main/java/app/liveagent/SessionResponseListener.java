/*
 * Handles a reconnect reply for a SessionController. When the owner has a creation handler, it
 * resets the retry count on success, republishes the owner's session with the affinity from the
 * reply, and completes the handshake. When there is no handler, the reply is ignored and the
 * handshake is not completed here.
 */
package app.liveagent;

import androidx.annotation.NonNull;

import app.util.task.Task2;

import com.salesforce.android.service.common.http.k_2;

import liveagent.LiveAgentSession;
import liveagent.SessionCreation;

import messaging.StatusMessage;

/**
 * Handles the reconnect response: keeps the new session affinity and completes the handshake.
 *
 * @see SessionController
 */
public final class SessionResponseListener implements Task2.ResultListener {

    public final SessionController owner;

    public SessionResponseListener(SessionController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Task2 task, @NonNull Object result) {
        k_2 response = (k_2) result;
        SessionController owner = this.owner;
        SessionController.CreationHandler handler = owner.handler;
        if (handler != null) {
            StatusMessage statusMessage = (StatusMessage) response.b;

            LiveAgentSession live = owner.session;
            SessionCreation creation = (SessionCreation) handler;

            // The affinity is republished and the handshake completed even when success is false;
            // only the retry reset depends on it.
            if (statusMessage.success) {
                creation.retryCount.set(0);
            }

            if (live != null) {
                // The id, key and timeout stay from the existing session; only the affinity comes
                // from the reply.
                LiveAgentSession preserveAffinity = new LiveAgentSession(live.id, live.key, statusMessage.sessionAffinity, live.timeout);
                creation.listener.onSessionCreated(preserveAffinity);
            }

            owner.completeHandshake();
        }
    }
}
