/*
 * OkHttp interceptor that keeps each outgoing Live Agent request's affinity header in step with
 * the current session: when the header carries a token other than the session's, the header is
 * swapped before the request goes on. The session arrives through setSession from the SessionAware
 * contract, and the state-change and error callbacks of that contract do nothing.
 */
package liveagent;

import liveagent.logging.LogRecord;
import liveagent.logging.LogTags;
import liveagent.session.LiveAgentSession;
import liveagent.session.SessionAware;

import com.salesforce.android.service.common.liveagentclient.lifecycle.LiveAgentState;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LiveAgentAffinityInterceptor implements Interceptor, SessionAware {
    public static final LogRecord LOGGER;
    public LiveAgentSession session;

    static {
        HashSet tags = LogTags.tags;
        // The name is null, so LogRecord writes these messages without a "name: " prefix.
        LOGGER = new LogRecord(LiveAgentAffinityInterceptor.class.getSimpleName(), null);
    }

    @Override
    public void onStateChanged(final LiveAgentState oldState, final LiveAgentState newState) {
        // NO-OP
    }

    @Override
    public void onError(final Throwable throwable) {
        // NO-OP
    }

    @Override
    public void setSession(final LiveAgentSession session) {
        // Until a session is set, intercept sends every request on as it came.
        this.session = session;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final String affinity = chain.request().header("x-liveagent-affinity");
        final Request.Builder builder = chain.request().newBuilder();
        // The header is only rewritten when it is present, differs from the session's token and is
        // not the text "null". For example, header "abc" with session token "xyz" is sent as
        // "xyz", while a missing header is left missing.
        if (affinity != null && session != null && !affinity.equals(session.affinityToken) && !affinity.equals("null")) {
            // Level 1 becomes Math.max(1 + 1, Log.VERBOSE) in LogRecord, so this is written as a
            // verbose entry.
            LOGGER.log(1, "Affinity token {} is invalid. Sending {} instead to {}", new Object[]{affinity, session.affinityToken, chain.request().url()});
            builder.header("x-liveagent-affinity", session.affinityToken);
        }
        return chain.proceed(builder.build());
    }

}
