package com.dortavik.multicontent.v2.data.entity

/**
 * A review block's kind and its reviewed items, as the post's JSON gives them.
 */
class Reviews {

    /** The kind of review; its label matches one of presentation's Review labels. */
    data class ReviewType(val label: String? = "")

    /** One reviewed item. */
    data class Review(val label: String? = "")
}
