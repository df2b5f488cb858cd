package app.liveagent.events;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.service.common.liveagentlogging.a_2;

@a_2(
   groupId = "deviceEvents"
)
public final class DeviceEvent extends LiveAgentEvent {
   @SerializedName("device")
   private final String device;
   @SerializedName("sdk")
   private final String sdk;
   @SerializedName("application")
   private final String application;
   @SerializedName("applicationVersion")
   private final String applicationVersion;
   @SerializedName("os")
   private final String os;

   /**
    * Takes no sdk argument, and stores the four given strings without null checks, so a null
    * argument becomes a null field.
    */
   public DeviceEvent(String sessionKey, String device, String application, String applicationVersion, String os) {
      super(sessionKey);
      this.device = device;
      // sdk always gets this literal and never comes from a parameter.
      this.sdk = "4.3.6";
      this.application = application;
      this.applicationVersion = applicationVersion;
      this.os = os;
   }
}
