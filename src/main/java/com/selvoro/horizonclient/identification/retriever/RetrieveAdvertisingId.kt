/*
 * Resolves the advertising ID as a token when the advertising ID client API is present. The info
 * is fetched on the IO dispatcher, and an ADVERTISING token is passed to callback only when
 * limit-ad-tracking is off. Other failures are logged, not thrown.
 */
package com.selvoro.horizonclient.identification.retriever

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.model.Token
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdvertisingIDRetriever.retrieveAdvertisingId() {
    // in case there is no google ad id client api, stop here.
    // usually apps that does not have google play service linked
    if (!advertisingIdClientIsPresent()) {
        return
    }

    try {
        // fetchAdvertisingInfo runs on Dispatchers.IO, and this coroutine suspends until it
        // returns.
        val advertisingInfo =
            withContext(Dispatchers.IO) {
                fetchAdvertisingInfo()
            }

        if (!advertisingInfo.isLimitAdTrackingEnabled) {
            val token =
                Token(
                    TokenType.ADVERTISING.tokenName,
                    advertisingInfo.id,
                    null,
                )

            // callback runs before logging, so the token is delivered even when logger is null.
            callback.invoke(token)

            logger?.info(
                "AdvertisingIDRetriever",
                "resolved advertising id from play service. Token: ${token.value}",
            )
        } else {
            logger?.warning(
                "AdvertisingIDRetriever",
                "could not resolved advertising id from play service. User did not allowed.",
            )
        }
    } catch (ex: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being logged by the
        // general catch below.
        throw ex
    } catch (ex: Exception) {
        logger?.error(
            "AdvertisingIDRetriever",
            "could not resolved advertising id from play service.",
            ex,
        )
    }
}
