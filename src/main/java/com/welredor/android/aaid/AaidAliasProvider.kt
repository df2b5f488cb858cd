/*
 * Fetches the device advertising id once, off the main thread, and stores it as the "aaid" tag
 * identity through the base class.
 */
package com.welredor.android.aaid

import android.content.Context
import androidx.annotation.Keep
import app.identity.TagIdentityHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException

@Keep
internal class AaidAliasProvider(private val context: Context) : TagIdentityHolder(TAG) {

    /**
     * The lookup runs on the io scheduler as soon as the provider is built; the result arrives
     * later on that thread.
     */
    init {
        Single
            .fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = fun (t: Throwable) {
                    // IO and Play Services errors are swallowed, leaving the alias unchanged; any
                    // other error goes to reportError.
                    when (t) {
                        is IOException,
                        is GooglePlayServicesNotAvailableException,
                        is GooglePlayServicesRepairableException -> Unit // Ignore
                        else -> reportError(t)
                    }
                },
                onSuccess = fun (info: AdvertisingIdClient.Info) {
                    // When the user has limited ad tracking, any stored alias is removed instead
                    // of set.
                    if (info.isLimitAdTrackingEnabled) {
                        clearAlias()
                    } else {
                        setAlias(info.id!!)
                    }
                }
            )
    }

    companion object {
        private const val TAG = "aaid"
    }
}
