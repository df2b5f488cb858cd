/*
 * Connectivity event for live agent logging that stores the technology and radio type strings as
 * given and serializes them as "technology" and "radioType".
 */
package app.liveagent.events;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.service.common.liveagentlogging.a_2;

@a_2(
   groupId = "connectivityEvents"
)
public final class ConnectivityEvent extends LiveAgentEvent {
   @SerializedName("technology")
   private final String technology;
   @SerializedName("radioType")
   private final String radioType;

   public ConnectivityEvent(String sessionKey, String technology, String radioType) {
      super(sessionKey);
      this.technology = technology;
      this.radioType = radioType;
   }
}
