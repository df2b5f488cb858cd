/*
 * Base for live agent log events: it stamps the creation time and session key, and every field is
 * transient, so Gson skips them all when serializing subclasses.
 */
package app.liveagent.events;

import java.util.Date;

public abstract class LiveAgentEvent {
   public final transient Date timestamp = new Date();
   public final transient String type;
   public final transient String sessionKey;
   public transient String token;
   public transient String organizationId;

   public LiveAgentEvent(String sessionKey) {
      this.type = "chat";
      this.organizationId = "00D000000000000";
      this.sessionKey = sessionKey;
   }
}
