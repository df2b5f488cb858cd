package com.selvoro.cartolafc.lineupview.view

/**
 * Removes the given athlete id from favorites and, when it was removed, fetches the lineup items
 * again to update the lineup screen.
 */
internal suspend fun LineUpFragment.removeFavoriteAndRefresh(athleteId: Int) {
    val isRemoved = favoriteController.value.remove(athleteId).await()

    if (isRemoved) {
        // join suspends until the fetch finishes, so callers resume after the items are reloaded.
        controller.fetchItems().join()
    }
}
