package com.selvoro.cartolafc.sales

import android.app.Activity
import priceplan.PricePlan

/**
 * Stand-in for the sales SDK (billing), which reaches no store here. It lists the plans that a
 * test sets through [plans], none otherwise, and every purchase answers unpaid through onError.
 */
object SalesSdk : SalesService {

    /** Only a test's own call sets this. */
    @JvmField
    var plans: List<PricePlan> = emptyList()

    override suspend fun fetchItemsByIds(ids: List<String>): List<PricePlan> = plans

    fun purchase(
        originId: String,
        aboId: String,
        aboInstanceId: String,
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        onError("Compra indisponível")
    }
}
