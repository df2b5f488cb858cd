package com.selvoro.globovendassdk.domain.billing

import com.android.billingclient.api.d_2
import com.selvoro.globovendassdk.domain.billing.model.PriceDetails

private fun Long.amountMicrosToAmount(): Float {
    // Default-locale formatting can print "19,99"; swapping the comma lets toFloat parse it.
    // 19990000 micros gives 19.99.
    return String.format("%.02f", this / 1000000.0)
        .replace(",", ".").toFloat()
}

fun buildPriceDetails(detail: d_2, subscriptionOfferDetails: d_2.e_2): PriceDetails {
    val selectedPricingPhase = subscriptionOfferDetails.selectPricingPhase()

    val validPaymentPlan = subscriptionOfferDetails.e?.a

    return PriceDetails(
        sku = detail.c,
        formattedPrice = selectedPricingPhase.a,
        priceCurrencyCode = selectedPricingPhase.c,
        priceAmount = selectedPricingPhase.b.amountMicrosToAmount(),
        fullPrice = formatPrice(
            selectedPricingPhase.b,
            validPaymentPlan
        ),
        priceCurrencySymbol = selectedPricingPhase.a.selectPriceCurrencySymbol(),
        installmentPlan = validPaymentPlan?.toString()
    )
}

/**
 * Total across installments: 9990000 micros with 12 gives "119.88". The decimal separator stays as
 * the default locale prints it.
 */
private fun formatPrice(priceAmountMicros: Long, installmentPlan: Int?): String =
    (priceAmountMicros / 1_000_000.0).let {
        installmentPlan?.let { parcels ->
            String.format("%.02f", it * parcels)
        } ?: String.format("%.02f", it)
    }

/**
 * Keeps the first run with no digit, '.' or ','. For "R$ 19,99" that is "R$". A price with no such
 * run throws.
 */
private fun String.selectPriceCurrencySymbol(): String =
    Regex("\\d+|\\D+")
        .findAll(input = this)
        .map {
            it.groupValues.first()
        }
        .filterNot {
            it.toCharArray().any { character ->
                character.isDigit() || character == '.' || character == ','
            }
        }
        .toList()[0].trim()

// With two or more phases, a first phase priced at zero is skipped
private fun d_2.e_2.selectPricingPhase(): d_2.c_2 =
    this.d.takeIf { offerPrice ->
        offerPrice.a.size >= 2
    }?.let { offerPrice ->
        if (offerPrice.a[0].b == 0L) {
            offerPrice.a[1]
        } else {
            offerPrice.a[0]
        }
    } ?: this.d.a[0]

/**
 * An entry matching both basePlan and offerId wins, else the base plan entry with no offer. Null
 * details give null.
 */
fun selectSubscriptionOfferDetails(
    basePlan: String,
    offerId: String?,
    productDetails: d_2?
): d_2.e_2? = productDetails.selectOfferTokenWithOffer(
    basePlan = basePlan,
    offerId = offerId
) ?: productDetails.selectOfferTokenWithoutOffer(basePlan = basePlan)

private fun d_2?.selectOfferTokenWithOffer(
    basePlan: String,
    offerId: String?
): d_2.e_2? = this?.h
    ?.find { it.a == basePlan && it.b == offerId }

private fun d_2?.selectOfferTokenWithoutOffer(
    basePlan: String
): d_2.e_2? = this?.h
    ?.find { it.a == basePlan && it.b == null }
