/*
 * Pairs a billing BillingResult with a nullable list whose element type is left unchecked.
 */
package billing

import com.android.billingclient.api.BillingResult

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<*>?,
)
