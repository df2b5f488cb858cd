/*
 * Adapts a HeadToHeadDao to the EntityDao<HeadToHeadDTO> interface by forwarding insert, delete
 * and getById unchanged to the wrapped repository, adding no logic of its own.
 */
package app.headtohead.db;

import androidx.lifecycle.LiveData;

import com.selvoro.cartolafc.room.EntityDao;

import org.jetbrains.annotations.NotNull;

public final class HeadToHeadRepositoryAdapter implements EntityDao<HeadToHeadDTO> {
  @NotNull
  public final HeadToHeadDao repository;

  @Override
  public final void insert(HeadToHeadDTO item) {
    this.repository.insert(item);
  }

  @Override
  public final void delete(HeadToHeadDTO item) {
    this.repository.delete(item);
  }

  @NotNull
  @Override
  public final LiveData<HeadToHeadDTO> getById(int id) {
    // The repository's LiveData is returned as is, without wrapping.
    return this.repository.getById(id);
  }

  public HeadToHeadRepositoryAdapter(@NotNull HeadToHeadDao repository) {
    this.repository = repository;
  }
}
