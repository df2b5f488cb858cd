package app.liveagent.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.service.common.liveagentlogging.a_2;

@a_2(
   groupId = "errorEvents"
)
public final class ErrorEvent extends LiveAgentEvent {
   @SerializedName("description")
   private final String description;
   @SerializedName("type")
   private final String type2;
   @SerializedName("domain")
   private final String domain;
   @SerializedName("code")
   private final String code;
   @SerializedName("severity")
   private final Integer severity;
   @SerializedName("stackTrace")
   private final String stackTrace;

   public ErrorEvent(String sessionKey, @NonNull String description, String stackTrace) {
      super(sessionKey);
      this.description = description;
      // Severity is always 2, whatever the caller passes.
      this.severity = Integer.valueOf(2);
      // The local copy lets the final field be assigned exactly once, whether or not the trace is
      // null.
      String flattened = stackTrace;
      if(stackTrace != null) {
         // Newlines become carriage returns so the trace stays on one line; a null trace stays
         // null.
         flattened = stackTrace.replaceAll("\n", "\r");
      }

      this.stackTrace = flattened;
      // There is no constructor parameter for type, domain or code, so these three stay null on
      // every instance.
      this.type2 = null;
      this.domain = null;
      this.code = null;
   }
}
