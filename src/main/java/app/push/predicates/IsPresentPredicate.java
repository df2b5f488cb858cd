/*
 * Tests a JsonValue by its k() result. With present true a value passes when k() is false, and
 * with present false it passes when k() is true. It writes itself under the key is_present, and
 * equals and hashCode follow the single flag.
 */
package app.push.predicates;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.f_2;
import com.urbanairship.json.h_2;

import java.util.HashMap;

public final class IsPresentPredicate extends h_2 {

	public final boolean present;

	public IsPresentPredicate(boolean present) {
		this.present = present;
	}

	/**
	 * caseInsensitive plays no part. For any value, exactly one of two predicates with opposite
	 * flags passes.
	 */
	@Override
	public final boolean a(@NonNull JsonValue value, boolean caseInsensitive) {
		return this.present ? !value.k() : value.k();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other != null) {
			Class otherClass = other.getClass();
			if (IsPresentPredicate.class == otherClass) {
				IsPresentPredicate that = (IsPresentPredicate) other;
				return this.present == that.present;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Returns 1 for true and 0 for false, so hashing agrees with equals on the one field.
		return this.present ? 1 : 0;
	}

	@Override
	@NonNull
	public final JsonValue toJsonValue() {
		com.urbanairship.json.c_2 emptyMap = com.urbanairship.json.c_2.b;
		HashMap map = new HashMap<>();
		f_2 presentJson = JsonValue.x(this.present);
		if (presentJson == null) {
			map.remove("is_present");
		}
		else {
			JsonValue value = presentJson.toJsonValue();
			if (value.k()) {
				map.remove("is_present");
			} else {
				map.put("is_present", value);
			}
		}
		return JsonValue.x(new com.urbanairship.json.c_2(map));
	}
}
