/*
 * Gson request body for a checkout: a product SKU, purchase token and draft cart id, plus an
 * optional origin and two optional country values, all under snake_case keys.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class CheckoutRequest(
	@SerializedName("globo_id")
	val obdeRix: String,
	@SerializedName("sku_product_id")
	val skuProductId: String,
	@SerializedName("purchase_token")
	val purchaseToken: String,
	@SerializedName("origem_id")
	val originId: String?,
	@SerializedName("draft_cart_id")
	val draftCartId: String,
	@SerializedName("geo_country")
	val geoCountry: String?,
	@SerializedName("user_country")
	val userCountry: String?
)
