/*
 * Data access contract for head-to-head records: insert, delete, clear all, and observe one by id.
 */
package app.headtohead.db;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface HeadToHeadDao {
	void clear();

	void delete(@NotNull HeadToHeadDTO headToHead);

	void insert(@NotNull HeadToHeadDTO headToHead);

	@NotNull
	LiveData getById(int headToHeadId);
}
