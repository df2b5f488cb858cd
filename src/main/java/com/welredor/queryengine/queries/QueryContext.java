package com.welredor.queryengine.queries;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Flags are keyed first by group, then by flag name. FlagNode reads group "1p" and treats a
 * missing group or flag as false.
 */
public interface QueryContext {

	@NotNull
	Map<String, Map<String, Boolean>> getFlags();

	void setFlags(@NotNull Map<String, ? extends Map<String, Boolean>> flags);

	@NotNull
	Map<String, Map<String, Map<String, Double>>> getCounts();

	void setLists(@NotNull Map<String, ? extends List<String>> lists);

	String getSource();

	@NotNull
	Map<String, List<String>> getLists();

	void setCounts(@NotNull Map<String, ? extends Map<String, ? extends Map<String, Double>>> counts);

	@NotNull
	Function3<String, String, String, Unit> getCallback();

	void setSource(String source);

	void setCallback(@NotNull Function3<? super String, ? super String, ? super String, Unit> callback);

	void setKey(String key);

	String getKey();

	long getTimestamp();
}
