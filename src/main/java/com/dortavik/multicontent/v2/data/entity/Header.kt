package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

/**
 * Has no properties, so equality is by identity and every JSON key is skipped.
 */
@JsonClass(generateAdapter = true)
class Header()
