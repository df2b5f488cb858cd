/*
 * Wraps a c_2 payload as a Q_2 whose JSON form comes from JsonValue.x, with equality delegated to
 * the payload.
 */
package automation;

import androidx.annotation.NonNull;

import com.urbanairship.automation.Q_2;
import com.urbanairship.json.JsonValue;
import com.urbanairship.json.c_2;

public final class ScheduleTriggerJson implements Q_2 {
    public final c_2 payload;

    public ScheduleTriggerJson(@NonNull c_2 payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ScheduleTriggerJson.class == o.getClass()) {
            ScheduleTriggerJson triggers = (ScheduleTriggerJson) o;
            return this.payload.equals(triggers.payload);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.payload.a.hashCode();
    }

    @Override
    @NonNull
    public JsonValue toJsonValue() {
        // Nothing is cached; each call passes the payload to JsonValue.x again.
        return JsonValue.x(this.payload);
    }
}
