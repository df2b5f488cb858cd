package com.apollographql.newfavorites.type

/**
 * The kinds of item the favourites API keeps; rawValue is the enum's name in its schema.
 */
enum class FavoriteKind(val rawValue: String) {
    NEWSARTICLE("NEWSARTICLE")
}
