/*
 * Names the three favorites operations the presentation layer can request.
 */
package com.selvoro.nativesdk.myfavorites.presentation

enum class Action {
    LOAD_FAVORITES,
    SAVE_FAVORITE,
    REMOVE_FAVORITE
}
