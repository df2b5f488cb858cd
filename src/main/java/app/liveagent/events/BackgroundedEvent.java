/*
 * Records, for one session key, whether the app is in the background, as a boolean that Gson
 * writes under the key "backgrounded".
 */
package app.liveagent.events;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.service.common.liveagentlogging.a_2;

@a_2(
   groupId = "backgroundedEvents"
)
public final class BackgroundedEvent extends LiveAgentEvent {
   @SerializedName("backgrounded")
   private final boolean backgrounded;

   public BackgroundedEvent(String sessionKey, boolean backgrounded) {
      super(sessionKey);
      this.backgrounded = backgrounded;
   }
}
