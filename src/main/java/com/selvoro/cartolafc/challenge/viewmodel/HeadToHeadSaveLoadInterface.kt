/*
 * Declares how a head-to-head is loaded, saved and deleted by id, locally or remotely, and how it
 * is left. Both loaders default localOnly to false, and every other method except deleteLocally
 * reports a Boolean result.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.LiveData

import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.HeadToHeadEntity

interface HeadToHeadSaveLoadInterface {
    suspend fun getById(id: Int, localOnly: Boolean = false): LiveData<HeadToHeadEntity?>
    suspend fun getDetailsById(id: Int, localOnly: Boolean = false): LiveData<HeadToHeadDetailsEntity?>
    suspend fun saveChangesLocally(entity: HeadToHeadEntity): Boolean
    suspend fun deleteLocally(id: Int)
    suspend fun saveChangesRemotely(entity: HeadToHeadEntity): Boolean
    suspend fun deleteRemotely(id: Int): Boolean
    suspend fun leave(id: Int): Boolean
}
