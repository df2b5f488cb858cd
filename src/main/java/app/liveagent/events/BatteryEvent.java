/*
 * Battery event for live agent logging whose only serialized field is "level", kept within 0 to
 * 100.
 */
package app.liveagent.events;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.service.common.liveagentlogging.a_2;

@a_2(
   groupId = "batteryEvents"
)
public final class BatteryEvent extends LiveAgentEvent {
   @SerializedName("level")
   private final int level;

   public BatteryEvent(String sessionKey, int level) {
      super(sessionKey);
      // Out-of-range input is clamped, e.g. -5 becomes 0 and 150 becomes 100.
      if(level < 0) {
         level = 0;
      }

      if(level > 100) {
         level = 100;
      }

      this.level = level;
   }
}
