/*
 * Tests a JsonValue whose a field is a Number against optional inclusive bounds, and writes each
 * bound it holds under at_least and at_most. A null bound is not checked. equals and hashCode
 * cover both bounds as possibly-null Doubles.
 */
package app.push.predicates;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.f_2;
import com.urbanairship.json.h_2;

import java.util.HashMap;

public final class RangePredicate extends h_2 {

	public final Double atLeast;

	public final Double atMost;

	public RangePredicate(Double atLeast, Double atMost) {
		this.atLeast = atLeast;
		this.atMost = atMost;
	}

	@Override
	public final boolean a(@NonNull JsonValue value, boolean caseInsensitive) {
		Double lower = this.atLeast;
		if (lower != null && (!(value.a instanceof Number) || value.c(0.0D) < lower)) {
			return false;
		}
		Double upper = this.atMost;
		return upper == null || value.a instanceof Number && !(value.c(0.0D) > upper.doubleValue());
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other != null) {
			Class otherClass = other.getClass();
			if (RangePredicate.class == otherClass) {
				RangePredicate that = (RangePredicate) other;
				Double otherAtLeast = that.atLeast;
				Double atLeast = this.atLeast;
				if (atLeast != null ? !atLeast.equals(otherAtLeast) : otherAtLeast != null) {
					return false;
				}
				Double otherAtMost = that.atMost;
				Double atMost = this.atMost;
				if (atMost != null) {
					return atMost.equals(otherAtMost);
				}
				return otherAtMost == null;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		Double atLeast = this.atLeast;
		// The hash is 31 times the atLeast hash plus the atMost hash, with 0 for a null bound, so
		// it covers the same fields equals compares.
		int hashCode = (atLeast != null ? atLeast.hashCode() : 0) * 31;
		Double atMost = this.atMost;
		return hashCode + (atMost != null ? atMost.hashCode() : 0);
	}

	@Override
	@NonNull
	public final JsonValue toJsonValue() {
		com.urbanairship.json.c_2 emptyMap = com.urbanairship.json.c_2.b;
		HashMap map = new HashMap<>();
		// Each key is put only when JsonValue.x gives a non-null result for that bound and k() is
		// false on its JsonValue.
		f_2 atLeastJson = JsonValue.x(this.atLeast);
		if (atLeastJson == null) {
			map.remove("at_least");
		}
		else {
			JsonValue value = atLeastJson.toJsonValue();
			if (value.k()) {
				map.remove("at_least");
			} else {
				map.put("at_least", value);
			}
		}
		f_2 atMostJson = JsonValue.x(this.atMost);
		if (atMostJson == null) {
			map.remove("at_most");
		}
		else {
			JsonValue value = atMostJson.toJsonValue();
			if (value.k()) {
				map.remove("at_most");
			} else {
				map.put("at_most", value);
			}
		}
		return JsonValue.x(new com.urbanairship.json.c_2(map));
	}
}
