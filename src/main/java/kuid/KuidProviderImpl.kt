package kuid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KuidProviderImpl(private val context: Context) : KuidProvider {

    /**
     * Empty when Play services can't give an advertising id (absent, or limited by the user).
     */
    override suspend fun get(): String = withContext(Dispatchers.IO) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).let { if (it.isLimitAdTrackingEnabled) "" else it.id.orEmpty() }
        } catch (e: Exception) {
            ""
        }
    }
}
