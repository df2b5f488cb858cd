/*
 * Tests a JsonValue whose a field is a String by passing its i() result to the apply method of the
 * stored versionMatcher. It writes itself under the key version_matches. equals and hashCode use
 * versionMatcher alone.
 */
package app.push.predicates;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.f_2;
import com.urbanairship.json.h_2;
import com.urbanairship.util.E_2;

import java.util.HashMap;

public final class VersionMatchesPredicate extends h_2 {

	public final E_2 versionMatcher;

	public VersionMatchesPredicate(@NonNull E_2 versionMatcher) {
		this.versionMatcher = versionMatcher;
	}

	@Override
	public final boolean a(@NonNull JsonValue value, boolean caseInsensitive) {
		return value.a instanceof String && this.versionMatcher.apply(value.i());
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other != null) {
			Class otherClass = other.getClass();
			if (VersionMatchesPredicate.class == otherClass) {
				VersionMatchesPredicate that = (VersionMatchesPredicate) other;
				return this.versionMatcher.equals(that.versionMatcher);
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.versionMatcher.hashCode();
	}

	@Override
	@NonNull
	public final JsonValue toJsonValue() {
		// The key is written only when JsonValue.x gives a non-null result for versionMatcher and
		// k() is false on its JsonValue.
		com.urbanairship.json.c_2 emptyMap = com.urbanairship.json.c_2.b;
		HashMap map = new HashMap<>();
		f_2 matcherJson = JsonValue.x(this.versionMatcher);
		if (matcherJson == null) {
			map.remove("version_matches");
		}
		else {
			JsonValue value = matcherJson.toJsonValue();
			if (value.k()) {
				map.remove("version_matches");
			} else {
				map.put("version_matches", value);
			}
		}
		return JsonValue.x(new com.urbanairship.json.c_2(map));
	}
}
