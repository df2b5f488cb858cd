/*
 * Picks a Play Billing subscription offer for a product and turns it into a PriceDetails.
 * selectSubscriptionOfferDetails first looks for the exact base plan and offer id, then for that
 * base plan's offer with no offer id. buildPriceDetails picks a pricing phase from the offer and
 * converts micros to amounts. It also pulls the currency symbol out of the formatted price.
 */
package com.selvoro.globovendassdk.domain.billing

import com.android.billingclient.api.ProductDetails
import com.selvoro.globovendassdk.domain.billing.model.PriceDetails

private fun Long.amountMicrosToAmount(): Float {
    // Micros are divided by one million and rounded to two decimals, so 9990000 gives 9.99.
    // Replacing the comma lets toFloat parse locales that write a decimal comma.
    return String.format("%.02f", this / 1000000.0)
        .replace(",", ".").toFloat()
}

fun buildPriceDetails(detail: ProductDetails, subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails): PriceDetails {
    val selectedPricingPhase = subscriptionOfferDetails.selectPricingPhase()

    val validPaymentPlan = subscriptionOfferDetails.installmentPlanDetails?.installmentPlanCommitmentPaymentsCount

    return PriceDetails(
        sku = detail.productId,
        formattedPrice = selectedPricingPhase.formattedPrice,
        priceCurrencyCode = selectedPricingPhase.priceCurrencyCode,
        priceAmount = selectedPricingPhase.priceAmountMicros.amountMicrosToAmount(),
        fullPrice = formatPrice(
            selectedPricingPhase.priceAmountMicros,
            validPaymentPlan
        ),
        priceCurrencySymbol = selectedPricingPhase.formattedPrice.selectPriceCurrencySymbol(),
        installmentPlan = validPaymentPlan?.toString()
    )
}

private fun formatPrice(priceAmountMicros: Long, installmentPlan: Int?): String =
    (priceAmountMicros / 1_000_000.0).let {
        // With an installment plan, the phase amount is multiplied by the commitment payment
        // count, so 19.9 times 12 gives 238.80. The result keeps the default locale's decimal
        // separator.
        installmentPlan?.let { parcels ->
            String.format("%.02f", it * parcels)
        } ?: String.format("%.02f", it)
    }

/**
 * Splits the text into digit and non-digit runs and drops runs holding a digit, dot or comma. It
 * returns the first remaining run trimmed, so "R$ 19,90" gives "R$".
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
private fun ProductDetails.SubscriptionOfferDetails.selectPricingPhase(): ProductDetails.PricingPhase =
    this.pricingPhases.takeIf { offerPrice ->
        offerPrice.pricingPhaseList.size >= 2
    }?.let { offerPrice ->
        if (offerPrice.pricingPhaseList[0].priceAmountMicros == 0L) {
            offerPrice.pricingPhaseList[1]
        } else {
            offerPrice.pricingPhaseList[0]
        }
    } ?: this.pricingPhases.pricingPhaseList[0]

fun selectSubscriptionOfferDetails(
    basePlanId: String,
    offerId: String?,
    productDetails: ProductDetails?
): ProductDetails.SubscriptionOfferDetails? = productDetails.selectOfferTokenWithOffer(
    basePlan = basePlanId,
    offerId = offerId
) ?: productDetails.selectOfferTokenWithoutOffer(basePlan = basePlanId)

private fun ProductDetails?.selectOfferTokenWithOffer(
    basePlan: String,
    offerId: String?
): ProductDetails.SubscriptionOfferDetails? = this?.subscriptionOfferDetails
    ?.find { it.basePlanId == basePlan && it.offerId == offerId }

private fun ProductDetails?.selectOfferTokenWithoutOffer(
    basePlan: String
): ProductDetails.SubscriptionOfferDetails? = this?.subscriptionOfferDetails
    ?.find { it.basePlanId == basePlan && it.offerId == null }
