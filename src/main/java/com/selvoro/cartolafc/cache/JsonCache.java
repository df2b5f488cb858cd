/*
 * Declares a two-way string conversion for cached items, with fromJson and toJson, plus a shared
 * Gson instance that implementations reach through the helper constant.
 */
package com.selvoro.cartolafc.cache;

import com.selvoro.cartolafc.api.gson.GsonInstance;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.jetbrains.annotations.NotNull;

public interface JsonCache<T> {

	@NotNull
	Companion helper = Companion.instance;

	/**
	 * Parsing can throw JsonSyntaxException when the content is not valid JSON for T.
	 */
	T fromJson(@NotNull String content) throws JsonSyntaxException;

	@NotNull
	String toJson(T item);

	final class Companion {
		public static final Companion instance = new Companion();
		@NotNull
		public static final Gson gson = GsonInstance.INSTANCE.getInstance();
	}
}
