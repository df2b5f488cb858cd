/*
 * Sort choices for favorites, each holding the string resource id of its label.
 */
package com.selvoro.nativesdk.myfavorites.domain.entity

enum class MyFavoritesSortBy(val localizedNameRes: Int) {
    SAVED(R.string.gs_label_options_saved),
    PUBLISHED(R.string.gs_label_options_published)
}
