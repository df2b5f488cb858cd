package com.selvoro.nativesdk.myfavorites.domain.entity

/**
 * The kinds of favourite the SDK lists; news articles are the one the API keeps.
 */
enum class FavoritesType {
    NEWS_ARTICLE
}
