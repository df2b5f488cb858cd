/*
 * Tests a JsonValue for equality with a stored expected value, and can ignore case in strings at
 * any depth of lists and maps. It writes itself as a map under the key equals. valuesMatch does
 * the comparison, recursing into nested values, and a calls it with expected as the first
 * argument. equals and hashCode use expected alone.
 */
package app.push.predicates;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.f_2;
import com.urbanairship.json.h_2;

import java.util.HashMap;
import java.util.Map;

public final class EqualsPredicate extends h_2 {

	public final JsonValue expected;

	public EqualsPredicate(@NonNull JsonValue expected) {
		this.expected = expected;
	}

	// Compares two values; with caseInsensitive, strings are compared ignoring case, also inside lists and maps.
	public static boolean valuesMatch(JsonValue first, JsonValue second, boolean caseInsensitive) {
		// A null argument is replaced by JsonValue.b, so a null never reaches the equals calls
		// below.
		JsonValue nullValue = JsonValue.b;
		if (first == null) {
			first = nullValue;
		}
		if (second == null) {
			second = nullValue;
		}
		// Without caseInsensitive the whole result is JsonValue.equals, and the walk by type below
		// runs only in the case-insensitive mode.
		if (!caseInsensitive) {
			return first.equals(second);
		}
		Object firstRaw = first.a;
		boolean firstIsString = firstRaw instanceof String;
		Object secondRaw = second.a;
		// The first value's type picks the branch. A second value of a different type gives false.
		// Types other than String, b_2 and c_2 fall back to equals.
		if (firstIsString) {
			if (!(secondRaw instanceof String)) {
				return false;
			}
			// equalsIgnoreCase is applied to first.j("") and second.i().
			return first.j("").equalsIgnoreCase(second.i());
		}
		if (firstRaw instanceof com.urbanairship.json.b_2) {
			if (!(secondRaw instanceof com.urbanairship.json.b_2)) {
				return false;
			}
			com.urbanairship.json.b_2 firstList = first.l();
			com.urbanairship.json.b_2 secondList = second.l();
			// Sizes must match and the positions are compared in order with the same flag; sizes 2
			// and 3 fail before any element is read.
			if (firstList.a.size() != secondList.a.size()) {
				return false;
			}
			for (int i = 0; i < firstList.a.size(); i++) {
				if (!valuesMatch(firstList.a(i), secondList.a(i), caseInsensitive)) {
					return false;
				}
			}
			return true;
		}
		if (firstRaw instanceof com.urbanairship.json.c_2) {
			if (!(secondRaw instanceof com.urbanairship.json.c_2)) {
				return false;
			}
			com.urbanairship.json.c_2 firstMap = first.m();
			com.urbanairship.json.c_2 secondMap = second.m();
			// Equal sizes plus every first key being present in the second mean the key sets are
			// equal, so only the paired values remain to compare recursively.
			if (firstMap.a.size() != secondMap.a.size()) {
				return false;
			}
			for (Map.Entry<String, JsonValue> entry : firstMap) {
				String key = entry.getKey();
				if (!secondMap.a.containsKey(key)) {
					return false;
				}
				if (!valuesMatch(secondMap.a(entry.getKey()), entry.getValue(), caseInsensitive)) {
					return false;
				}
			}
			return true;
		}
		return first.equals(second);
	}

	/**
	 * Expected comes first, so its type, not the candidate's, chooses the branch in valuesMatch.
	 */
	@Override
	public final boolean a(@NonNull JsonValue value, boolean caseInsensitive) {
		return valuesMatch(this.expected, value, caseInsensitive);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other != null) {
			Class otherClass = other.getClass();
			if (EqualsPredicate.class == otherClass) {
				EqualsPredicate that = (EqualsPredicate) other;
				return this.expected.equals(that.expected);
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.expected.hashCode();
	}

	@Override
	@NonNull
	public final JsonValue toJsonValue() {
		com.urbanairship.json.c_2 emptyMap = com.urbanairship.json.c_2.b;
		HashMap map = new HashMap<>();
		f_2 expectedJson = JsonValue.x(this.expected);
		if (expectedJson == null) {
			map.remove("equals");
		}
		else {
			JsonValue value = expectedJson.toJsonValue();
			if (value.k()) {
				map.remove("equals");
			} else {
				map.put("equals", value);
			}
		}
		return JsonValue.x(new com.urbanairship.json.c_2(map));
	}
}
