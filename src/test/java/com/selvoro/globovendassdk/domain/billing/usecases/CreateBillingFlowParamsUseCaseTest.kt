package com.selvoro.globovendassdk.domain.billing.usecases

import android.util.Base64
import com.android.billingclient.api.ProductDetails
import com.selvoro.globovendassdk.domain.billing.model.PriceDetails
import com.selvoro.globovendassdk.domain.billing.model.ReplacementMode
import com.selvoro.globovendassdk.domain.model.Basket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateBillingFlowParamsUseCaseTest {

    // The purchase screen's billing params: a first purchase carries no update and, without a
    // user id, no account id; a plan change sends the old token with the basket's replacement mode.
    @Test
    fun changeOfPlanCarriesOldTokenAndReplacementMode() = runBlocking {
        val buy = CreateBillingFlowParamsUseCase()("old-token", " ", basket("BUY", null))
        assertNull(buy.subscriptionUpdateParams)
        assertNull(buy.obfuscatedAccountId)
        assertEquals("offer-token", buy.productDetailsParamsList?.single()?.offerToken)

        val upgrade = CreateBillingFlowParamsUseCase()("old-token", "gid", basket("UPGRADE", "IMMEDIATE_AND_CHARGE_PRORATED_PRICE"))
        assertEquals("gid", String(Base64.decode(upgrade.obfuscatedAccountId, Base64.DEFAULT)))
        assertEquals("old-token", upgrade.subscriptionUpdateParams?.oldSkuPurchaseToken)
        assertEquals(ReplacementMode.CHARGE_PRORATED_PRICE, upgrade.subscriptionUpdateParams?.replacementMode)

        val crossDown = CreateBillingFlowParamsUseCase()("old-token", "gid", basket("CROSSDOWN", null))
        assertEquals(ReplacementMode.UNKNOWN_REPLACEMENT_MODE, crossDown.subscriptionUpdateParams?.replacementMode)
    }

    private fun basket(operationType: String, prorationMode: String?) = Basket(
        newProductName = "Anual", newProductId = "sku-new", period = "P1Y", currentProductName = null,
        currentProductId = null, currentPeriod = null, basePlan = "base", offer = null,
        productDetails = productDetails(), offerToken = "offer-token",
        price = PriceDetails("sku-new", "R$ 99,90", "BRL", 99.9f, "R$ 99,90", "R$", null),
        operationType = operationType, prorationMode = prorationMode, isSerasaValidated = false,
        draftCardId = "cart"
    )

    // The billing library builds ProductDetails only from the store's answer (its constructor is
    // package-private), so the test builds one the same way, from the answer's JSON.
    private fun productDetails(): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }
            .newInstance("""{"productId":"sku-new","type":"subs","title":"Anual","name":"Anual","description":"","subscriptionOfferDetails":[]}""")
}
