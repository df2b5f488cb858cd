/*
 * Data-access contract: insert and delete take HeadToHeadDTO whatever T is, while getById yields
 * LiveData of T.
 */
package com.selvoro.cartolafc.room;

import app.headtohead.db.HeadToHeadDTO;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface EntityDao<T> {

    void insert(HeadToHeadDTO entity);

    void delete(HeadToHeadDTO entity);

    @NotNull
    LiveData<T> getById(int id);
}
