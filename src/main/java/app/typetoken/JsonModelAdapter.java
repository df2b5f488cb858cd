package app.typetoken;

import com.selvoro.cartolafc.cache.JsonCache;

import org.jetbrains.annotations.NotNull;

import zenvevex.ZenveVex;

public final class JsonModelAdapter implements JsonCache {
	@NotNull
	public static final JsonModelAdapter INSTANCE = new JsonModelAdapter();

	@Override
	public final Object fromJson(String s) {
		JsonCache.helper.getClass();
		// Gson reads with ItemTypeToken's Type, and the result must be ZenveVex.
		return (ZenveVex) JsonCache.Companion.gson.fromJson(s, new ItemTypeToken().getType());
	}

	@Override
	public final String toJson(Object o) {
		// Anything other than ZenveVex fails this cast.
		ZenveVex jsonModel = (ZenveVex) o;
		JsonCache.helper.getClass();
		return JsonCache.Companion.gson.toJson(jsonModel);
	}
}
