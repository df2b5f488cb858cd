/*
 * Tests a JsonValue whose a field is a b_2 by applying the matcher field's apply to its elements,
 * either at one index or to each element. It writes itself back as a map under array_contains and
 * index. equals and hashCode both use the index and the matcher, so equal instances hash alike.
 */
package app.push.predicates;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.f_2;
import com.urbanairship.json.h_2;

import java.util.HashMap;
import java.util.Iterator;

public final class ArrayMatcher extends h_2 {

	public final com.urbanairship.json.e_2 matcher;

	public final Integer index;

	public ArrayMatcher(@NonNull com.urbanairship.json.e_2 matcher, Integer index) {
		this.matcher = matcher;
		this.index = index;
	}

	/**
	 * Returns false unless value.a is a b_2. With index set, only that position is tested: for
	 * three elements, index 2 checks the last one, while index 3 or -1 returns false without
	 * calling the matcher. With index null, elements are tried in order and the first match
	 * returns true, so an empty list gives false. caseInsensitive is not used.
	 */
	@Override
	public final boolean a(@NonNull JsonValue value, boolean caseInsensitive) {
		if (!(value.a instanceof com.urbanairship.json.b_2)) {
			return false;
		}
		com.urbanairship.json.b_2 jsonList = value.l();
		com.urbanairship.json.e_2 matcher = this.matcher;
		Integer index = this.index;
		if (index != null) {
			if (index.intValue() >= 0 && index.intValue() < jsonList.a.size()) {
				return matcher.apply(jsonList.a(index.intValue()));
			}
			return false;
		}
		Iterator iterator = jsonList.a.iterator();
		while (iterator.hasNext()) {
			if (matcher.apply((JsonValue) iterator.next())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other != null) {
			Class otherClass = other.getClass();
			if (ArrayMatcher.class == otherClass) {
				ArrayMatcher that = (ArrayMatcher) other;
				Integer otherIndex = that.index;
				Integer index = this.index;
				if (index != null ? !index.equals(otherIndex) : otherIndex != null) {
					return false;
				}
				return this.matcher.equals(that.matcher);
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		Integer index = this.index;
		// Integer.hashCode is the int itself, so index 2 adds 62 to the matcher's hash, and a null
		// index adds 0.
		int hashCode = (index != null ? index.hashCode() : 0) * 31;
		return this.matcher.hashCode() + hashCode;
	}

	@Override
	@NonNull
	public final JsonValue toJsonValue() {
		// Each key is put only when JsonValue.x gives a non-null result for that field and k() is
		// false on its JsonValue; otherwise the key is left out.
		com.urbanairship.json.c_2 emptyMap = com.urbanairship.json.c_2.b;
		HashMap map = new HashMap<>();
		f_2 matcherJson = JsonValue.x(this.matcher);
		if (matcherJson == null) {
			map.remove("array_contains");
		}
		else {
			JsonValue value = matcherJson.toJsonValue();
			if (value.k()) {
				map.remove("array_contains");
			} else {
				map.put("array_contains", value);
			}
		}
		f_2 indexJson = JsonValue.x(this.index);
		if (indexJson == null) {
			map.remove("index");
		}
		else {
			JsonValue value = indexJson.toJsonValue();
			if (value.k()) {
				map.remove("index");
			} else {
				map.put("index", value);
			}
		}
		return JsonValue.x(new com.urbanairship.json.c_2(map));
	}
}
