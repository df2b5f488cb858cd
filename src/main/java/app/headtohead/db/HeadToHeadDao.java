package app.headtohead.db;

import androidx.room.M_2;

import org.jetbrains.annotations.NotNull;

/**
 * In HeadToHeadDaoImpl, each write runs in its own transaction.
 */
public interface HeadToHeadDao {
	void clear();

	void delete(@NotNull HeadToHeadDTO headToHead);

	void insert(@NotNull HeadToHeadDTO headToHead);

	@NotNull
	M_2 getById(int headToHeadId);
}
