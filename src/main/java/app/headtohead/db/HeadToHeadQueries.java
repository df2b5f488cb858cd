package app.headtohead.db;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Contract only; both getters return LiveData handles, and insertAll takes a raw ArrayList.
 */
public interface HeadToHeadQueries {
	void clear();

	void insertAll(@NotNull ArrayList<HeadToHeadDetailsDTO> items);

	void deleteById(int id);

	void update(@NotNull HeadToHeadDetailsDTO headToHeadDetails);

	@NotNull
	LiveData getById(int id);

	@NotNull
	LiveData getFinishedHeadToHeads();
}
