/*
 * Lifecycle event for live agent logging that stores the current state, previous state and reason
 * strings unchanged and serializes them as "current", "previous" and "reason".
 */
package app.liveagent.events;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.service.common.liveagentlogging.a_2;

@a_2(
   groupId = "lifecycleEvents"
)
public final class LifecycleEvent extends LiveAgentEvent {
   @SerializedName("current")
   private final String current;
   @SerializedName("previous")
   private final String previous;
   @SerializedName("reason")
   private final String reason;

   public LifecycleEvent(String sessionKey, String current, String previous, String reason) {
      super(sessionKey);
      this.current = current;
      this.previous = previous;
      this.reason = reason;
   }
}
