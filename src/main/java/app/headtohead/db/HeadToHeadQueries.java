package app.headtohead.db;

import androidx.room.M_2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Contract only; both getters return M_2 handles, and insertAll takes a raw ArrayList.
 */
public interface HeadToHeadQueries {
	void clear();

	void insertAll(@NotNull ArrayList items);

	void deleteById(int id);

	void update(@NotNull HeadToHeadDetailsDTO headToHeadDetails);

	@NotNull
	M_2 getById(int id);

	@NotNull
	M_2 getFinishedHeadToHeads();
}
