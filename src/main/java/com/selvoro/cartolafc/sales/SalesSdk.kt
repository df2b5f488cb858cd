package com.selvoro.cartolafc.sales

import android.app.Activity
import android.content.Context
import br.com.ralratro.cartolafc.ElravexApplication
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Result
import java.io.IOException
import java.util.Locale
import priceplan.PricePlan

/**
 * The app's glue to its sales SDK: the SDK starts on the first price look-up or purchase, prices
 * come from its store details and a purchase opens its purchase screens.
 */
object SalesSdk : SalesService {

    private var started = false

    private fun start(context: Context) = synchronized(this) {
        if (!started) {
            GloboVendingSdk.sdkInitialize(context)
            started = true
        }
    }

    /** Store failures surface as IOException, which the landing page shows as an error. */
    override suspend fun fetchItemsByIds(ids: List<String>): List<PricePlan> {
        start(ElravexApplication.getInstance())
        return when (val prices = GloboVendingSdk.requestPriceDetails(ids)) {
            is Result.Success -> prices.success.map { PricePlan(it.installmentPlan, it.formattedPrice) }
            is Result.Error -> throw IOException(prices.error)
        }
    }

    /**
     * Buys the store product [aboId]; the sales API's agreement is asked for by [aboInstanceId].
     * With nobody signed in, the SDK's not-authenticated answer goes to onError.
     */
    suspend fun purchase(
        originId: String,
        aboId: String,
        aboInstanceId: String,
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        start(activity.applicationContext)
        val callback = PurchaseCallbackAdapter(onSuccess, onError)
        val user = try {
            val auth = Auth.AuthHolder.instance
            val tokens = auth.getCurrentUser()
            val profile = auth.fetchUser()
            AuthenticatedUser(tokens.glbId, tokens.accessToken, profile.obdeRix, profile.name, profile.email.orEmpty())
        } catch (e: NotLoggedException) {
            callback.userNotAuthenticated { }
            return
        }
        GloboVendingSdk.buySubs(
            productName = aboId,
            productId = aboId,
            slug = aboInstanceId,
            originId = originId,
            countryGeoLocation = Locale.getDefault().country,
            authenticatedUser = user,
            activity = activity,
            callback = callback
        )
    }
}
