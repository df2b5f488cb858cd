/*
 * Adds a favorite, then refetches the lineup items and waits for them, but only when the add
 * reports success.
 */
package com.selvoro.cartolafc.lineupview.view

internal suspend fun LineUpFragment.addFavoriteAndRefresh(athleteId: Int) {
    val isAdded = favoriteController.value.add(athleteId).await()

    if (isAdded) {
        controller.fetchItems().join()
    }
}
