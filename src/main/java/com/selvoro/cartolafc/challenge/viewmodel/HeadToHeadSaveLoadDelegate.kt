/*
 * Adapts the head-to-head repository for view models: it loads entities and details as LiveData,
 * saves or deletes either locally or remotely, and leaves a confrontation. Loads and saves run in
 * an async block on the scope created by AuthCoroutineScope on Dispatchers.Default and are
 * awaited, so callers suspend until the repository returns. Loads map each Result emission through
 * switchMap. Delete and leave are passed to one-shot helper classes that call the public
 * repository field.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import app.team.HeadToHeadDetails
import app.team.HeadToHeadEntity

import br.com.ralratro.cartolafc.auth.AuthCoroutineScope

import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.challenge.exception.ChallengeOffensiveTextException
import com.selvoro.core.NotFoundException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import kotlin.coroutines.CoroutineContext

class HeadToHeadSaveLoadDelegate(
    val repository: HeadToHeadRepository
) : CoroutineScope {

    /**
     * The coroutineContext override returns this scope's context, so coroutines launched on the
     * delegate itself share the scope.
     */
    val scope: CoroutineScope = AuthCoroutineScope.createScope(Dispatchers.Default)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    suspend fun getById(id: Int, localOnly: Boolean): LiveData<HeadToHeadEntity?> =
        scope.async {
            // switchMap runs again on each Result the repository emits, so the returned LiveData
            // follows every later change.
            repository.getById(id, localOnly).switchMap {
                when (it) {
                    is Result.Success -> MutableLiveData(it.value)
                    is Result.Failure -> {
                        // A missing entity with id 0 is a new one: start from an empty entity
                        if (it.error is NotFoundException && id == 0) {
                            // For example, getById(0, ...) failing with NotFoundException yields
                            // an entity of zeros and an empty map, while getById(5, ...) failing
                            // the same way yields null.
                            MutableLiveData(
                                HeadToHeadEntity(0, 0, "", 0, null, null, null, null, null, emptyMap())
                            )
                        } else {
                            // Any other failure returns null, so switchMap emits no new value for
                            // it.
                            null
                        }
                    }
                }
            }
        }.await()

    suspend fun getDetailsById(
        id: Int,
        localOnly: Boolean
    ): LiveData<HeadToHeadDetails?> =
        scope.async {
            repository.getDetailsByIdLv(id, localOnly).switchMap {
                when (it) {
                    is Result.Success -> MutableLiveData(it.value)
                    is Result.Failure -> {
                        // Every failure returns null, whatever its error.
                        it.error
                        null
                    }
                }
            }
        }.await()

    suspend fun saveChangesLocally(entity: HeadToHeadEntity): Boolean =
        scope.async {
            repository.saveConfrontation(entity, localOnly = true)
        }.await()

    /**
     * await rethrows any exception from the async block, so the caller receives the declared
     * exception.
     */
    @Throws(ChallengeOffensiveTextException::class)
    suspend fun saveChangesRemotely(entity: HeadToHeadEntity): Boolean =
        scope.async {
            repository.saveConfrontation(entity, localOnly = false)
        }.await()

    /**
     * Runs the helper at once, calling the repository without going through scope.async.
     */
    suspend fun deleteLocally(id: Int): Boolean = HeadToHeadSaveLoadDelegateDeleteLocally(this, id)()

    suspend fun deleteRemotely(id: Int): Boolean = HeadToHeadSaveLoadDelegateDeleteRemotely(this, id)()

    suspend fun leave(id: Int): Boolean = HeadToHeadSaveLoadDelegateLeave(this, id)()
}
