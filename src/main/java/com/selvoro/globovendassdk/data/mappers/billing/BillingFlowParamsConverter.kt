package com.selvoro.globovendassdk.data.mappers.billing

import billing.BillingFlowParamsDto
import com.android.billingclient.api.SkuDetails
import com.selvoro.globovendassdk.domain.model.billing.BillingFlowParams
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu

/**
 * Validates the request and builds the DTO. Any broken rule throws IllegalArgumentException before
 * a DTO is created.
 */
internal fun BillingFlowParams.convertToDTO(): BillingFlowParamsDto {
    // Only the first SKU is forwarded to the billing flow
    val skuDetails: ArrayList<SkuDetails?>? =
        this.skuDetails?.let { arrayListOf<SkuDetails?>(it.first().convertToDTO()) }
    val productDetails: ArrayList<BillingFlowParamsDto.ProductDetailsParamsDto?>? = this.productDetailsParamsList?.map {

        val productDetailsBuilder = BillingFlowParamsDto.ProductDetailsParamsDto.Builder()

        val skuNullableDetails = it.productDetails
        productDetailsBuilder.productDetails = skuNullableDetails
        skuNullableDetails.offerDetails?.let { offerDetails ->
            productDetailsBuilder.offerToken = offerDetails.offerToken
        }
        // This runs after the offer-details assignment, so the params entry's own offer token is
        // the one kept.
        productDetailsBuilder.offerToken = it.offerToken
        zzm.zzc(productDetailsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
        zzm.zzc(productDetailsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.")
        BillingFlowParamsDto.ProductDetailsParamsDto(productDetailsBuilder)
    }?.let { ArrayList<BillingFlowParamsDto.ProductDetailsParamsDto?>(it) }
    val upgradeSkuPurchaseParams = subscriptionUpdateParams?.convertToDTO()
    // Without requested update params, a default builder is used
    val upgradeOrDowngradeParams = upgradeSkuPurchaseParams?.let {
        val builder = BillingFlowParamsDto.SubscriptionUpdateParamsDto.Builder()
        builder.oldSkuPurchaseToken = upgradeSkuPurchaseParams.oldSkuPurchaseToken
        builder.prorationMode = upgradeSkuPurchaseParams.prorationMode
        builder
    } ?: BillingFlowParamsDto.SubscriptionUpdateParamsDto.Builder().apply { isDefault = true }
    val obfuscatedProfileId = this.obfuscatedProfileId
    val obfuscatedAccountId = this.obfuscatedAccountId
    // A null list and an empty list both count as absent.
    val hasSkuDetails = skuDetails?.isNotEmpty() ?: false
    val hasProductDetails = productDetails?.isNotEmpty() ?: false

    // Exactly one kind of product details must be present, never neither and never both.
    if (!hasSkuDetails && !hasProductDetails) {
        throw IllegalArgumentException("Details of the products must be provided.")
    }
    if (hasSkuDetails && hasProductDetails) {
        throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
    }
    if (hasSkuDetails) {
        if (skuDetails!!.contains(null)) {
            throw IllegalArgumentException("SKU cannot be null.")
        }

        val firstSku = skuDetails[0]!!
        val type = firstSku.type

        // A SKU of type play_pass_subs, as either the first item or the current one, is exempt
        // from the same-type rule and the same-package rule.
        for (position in 1 until skuDetails.size) {
            val currentSku = skuDetails[position]!!
            if (type != "play_pass_subs" &&
                currentSku.type != "play_pass_subs" &&
                type != currentSku.type
            ) {
                throw IllegalArgumentException("SKUs should have the same type.")
            }
        }

        val packageName = firstSku.b.optString("packageName")
        for (position in 1 until skuDetails.size) {
            val currentSku = skuDetails[position]!!
            if (type != "play_pass_subs" &&
                currentSku.type != "play_pass_subs" &&
                packageName != currentSku.b.optString("packageName")
            ) {
                throw IllegalArgumentException("All SKUs must have the same package name.")
            }
        }
    } else {
        // The loop below rejects a null entry at index 0 before firstProductDetails is
        // dereferenced.
        val firstProductDetails = productDetails!![0]

        for (position in 0 until productDetails.size) {
            val paramsProductDetails = productDetails[position]
                ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            // Each later product must match the first one's type. Only the later product being
            // play_pass_subs exempts it here.
            if (position != 0) {
                val type = paramsProductDetails.productDetails.productType
                if (type != firstProductDetails!!.productDetails.productType &&
                    type != "play_pass_subs"
                ) {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }

        val type = firstProductDetails!!.productDetails.productType
        val packageName = firstProductDetails.productDetails.parsedJson.optString("packageName")
        // The first entry is compared with itself here and always matches.
        for (paramsProductDetails in productDetails) {
            if (type != "play_pass_subs" &&
                paramsProductDetails!!.productDetails.productType != "play_pass_subs" &&
                packageName != paramsProductDetails.productDetails.parsedJson.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
    }

    // optString returns an empty string for a missing key, so a missing packageName leaves
    // containsPackage false.
    val result = BillingFlowParamsDto(0)
    result.containsPackage =
        hasSkuDetails && skuDetails!![0]!!.b.optString("packageName").isNotEmpty() ||
                hasProductDetails && productDetails!![0]!!.productDetails.parsedJson.optString("packageName").isNotEmpty()
    result.obfuscatedAccountId = obfuscatedAccountId
    result.obfuscatedProfileId = obfuscatedProfileId
    // Always set, either from the requested update or from the default builder.
    result.subscriptionUpdateParams = upgradeOrDowngradeParams.build()
    // Absent SKU details become an empty list rather than null.
    result.skuDetails = if (skuDetails != null) ArrayList(skuDetails) else ArrayList()
    result.isOfferPersonalized = false
    result.productDetailsParamsList = if (productDetails != null) zzu.zzk(productDetails) else zzu.zzl()
    return result
}
