/*
 * Declares how head-to-head competitions are loaded as observable LiveData and then saved, left or
 * deleted, either locally or remotely.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.arch.lifecycle.LiveData
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.HeadToHeadEntity

interface HeadToHeadSaveLoadInterface {
    /**
     * localOnly defaults to false, while the view model's opponent removal passes true before
     * saving the edit locally.
     */
    suspend fun getById(
        id: Int,
        localOnly: Boolean = false
    ): LiveData<HeadToHeadEntity?>

    suspend fun getDetailsById(
        id: Int,
        localOnly: Boolean = false
    ): LiveData<HeadToHeadDetailsEntity?>

    suspend fun saveChangesLocally(entity: HeadToHeadEntity): Boolean

    suspend fun deleteLocally(entity: HeadToHeadEntity)

    suspend fun saveChangesRemotely(entity: HeadToHeadEntity): Boolean

    suspend fun leave(entity: HeadToHeadEntity): Boolean

    suspend fun deleteRemotely(entity: HeadToHeadEntity): Boolean
}
