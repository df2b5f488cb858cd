/*
 * Empty Moshi model for one logo signature; it holds no fields.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrandedContentLogoSignature
