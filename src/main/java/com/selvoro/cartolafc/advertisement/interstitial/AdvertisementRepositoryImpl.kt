/*
 * Reads the device's Google advertising ID through Play Services. It returns null on an I/O error
 * or when Play Services is missing or needs repair.
 */
package com.selvoro.cartolafc.advertisement.interstitial

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

class AdvertisementRepositoryImpl(
    val context: Context
) : AdvertisementRepository {

    override fun getAdvertisementId(): String? {
        return try {
            // Blocking Play Services call, which must not run on the main thread.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            info.id
        } catch (e: IOException) {
            null
        } catch (e: GooglePlayServicesNotAvailableException) {
            null
        } catch (e: GooglePlayServicesRepairableException) {
            null
        }
    }
}
