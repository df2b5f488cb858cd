package com.selvoro.video.player.internal

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * GA4 events that could not be sent yet, kept in the app's private storage with the keys each was
 * to be sent with. getPendingEvents hands every stored event out once and empties the store.
 */
internal class GA4Repository(
    private val storage: DataStore<ArrayList<HashMap<String, String>>>
) {
    constructor(context: Context) : this(FileStorage(context, "ga4-event-data.bin"))

    class PendingEvent(val apiSecret: String, val firebaseAppId: String, val data: JSONObject)

    private val mutex = Mutex()

    suspend fun save(apiSecret: String, firebaseAppId: String, data: JSONObject) {
        mutex.withLock {
            val events = storage.load() ?: ArrayList()
            events.add(hashMapOf(API_SECRET to apiSecret, FIREBASE_APP_ID to firebaseAppId, DATA to data.toString()))
            storage.save(events)
        }
    }

    suspend fun getPendingEvents(): List<PendingEvent> = mutex.withLock {
        val events = storage.load().orEmpty()
        storage.delete()
        events.map { PendingEvent(it.getValue(API_SECRET), it.getValue(FIREBASE_APP_ID), JSONObject(it.getValue(DATA))) }
    }

    private companion object {
        const val API_SECRET = "api_secret"
        const val FIREBASE_APP_ID = "firebase_app_id"
        const val DATA = "data"
    }
}
