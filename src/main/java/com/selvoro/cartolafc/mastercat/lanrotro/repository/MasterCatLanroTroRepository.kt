/*
 * Declares a repository that returns cached MasterCatLanroTro data, with a Builder that wires it
 * together. The builder turns the given auth into a service over an ElravexAPI endpoint. It then
 * builds a cache flow that stores data through the app database's team DAO, dates entries with
 * CacheClock and serializes them with LanroTroTokenSerializer. Both are handed to
 * MasterCatLanroTroRepositoryImpl. Set auth before calling build, and initialize AppDatabase
 * first.
 */
package com.selvoro.cartolafc.mastercat.lanrotro.repository

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.mastercat.lanrotro.repository.service.MasterCatLanroTroService
import com.selvoro.cartolafc.mastercat.lanrotro.repository.service.MasterCatLanroTroServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import serialization.LanroTroTokenSerializer
import cache.storage.CacheStorageAdapter
import java.io.IOException

interface MasterCatLanroTroRepository {
    @Throws(IOException::class)
    suspend fun fetchAll(): CachedData<List<MasterCatLanroTro>>

    @Throws(IOException::class)
    suspend fun fetchById(id: Int): CachedData<MasterCatLanroTro>?

    class Builder {
        // Must be assigned before build(); reading it while unset throws
        // UninitializedPropertyAccessException.
        lateinit var auth: Auth

        fun build(): MasterCatLanroTroRepositoryImpl {

            val service = MasterCatLanroTroService.MasterCatLanroTroServiceDeps().apply {
                auth = this@Builder.auth
            }.let {
                MasterCatLanroTroServiceImpl(
                    ElravexAPI.authMasterCatMinimumValueServiceAPI,
                    it.auth
                )
            }

            val repository = CacheFlow.CacheFlowBuilder<List<MasterCatLanroTro>>().apply {
                // Throws IllegalStateException when the database singleton has not been created
                // yet.
                val database = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                this.repository = CacheStorageAdapter(database.teamDao())
                this.datePicker = CacheClock
                this.serializer = LanroTroTokenSerializer
            }.build()

            return MasterCatLanroTroRepositoryImpl(service, repository)
        }
    }

}
