/*
 * Orientation event for live agent logging that turns an image rotation into one of three
 * orientation names.
 */
package app.liveagent.events;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.service.common.liveagentlogging.a_2;

import orientation.ImageRotation;

@a_2(
   groupId = "orientationEvents"
)
public final class OrientationEvent extends LiveAgentEvent {
   @SerializedName("orientation")
   private final String orientation;

   public OrientationEvent(String sessionKey, ImageRotation rotation) {
      super(sessionKey);
      // 90 and 270 both give LANDSCAPE_LEFT, 0 and 180 give PORTRAIT, and any other value, such as
      // 45, gives UNDEFINED.
      if(rotation.degrees != 90) {
         if(rotation.degrees != 270) {
            if(rotation.degrees != 0 && rotation.degrees != 180) {
               this.orientation = "UNDEFINED";
            } else {
               this.orientation = "PORTRAIT";
            }

            // Returning here stops the landscape assignment below from assigning the final field a
            // second time.
            return;
         }
      }

      this.orientation = "LANDSCAPE_LEFT";
   }
}
