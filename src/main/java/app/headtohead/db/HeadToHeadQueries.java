package app.headtohead.db;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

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
	LiveData<HeadToHeadDetailsDTO> getById(int id);

	@NotNull
	LiveData<List<HeadToHeadDetailsDTO>> getFinishedHeadToHeads();
}
