package kuid

import android.content.Context

/**
 * The user id that ad requests carry as "kuid": the device's advertising id.
 */
interface KuidProvider {

    suspend fun get(): String

    class Factory {
        fun create(context: Context): KuidProviderImpl = KuidProviderImpl(context.applicationContext)
    }
}
