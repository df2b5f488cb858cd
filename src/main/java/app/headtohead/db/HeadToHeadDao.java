package app.headtohead.db;

import androidx.lifecycle.LiveData;

import com.selvoro.cartolafc.room.EntityDao;

import org.jetbrains.annotations.NotNull;

/**
 * In HeadToHeadDaoImpl, each write runs in its own transaction.
 */
public interface HeadToHeadDao extends EntityDao<HeadToHeadDTO> {
	void clear();

	void delete(@NotNull HeadToHeadDTO headToHead);

	void insert(@NotNull HeadToHeadDTO headToHead);

	@NotNull
	LiveData getById(int headToHeadId);
}
