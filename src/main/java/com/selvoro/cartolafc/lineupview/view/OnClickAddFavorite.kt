/*
 * Adds an athlete to favorites and, only when that returns true, reloads the lineup items and
 * waits.
 */
package com.selvoro.cartolafc.lineupview.view

internal suspend fun onClickAddFavorite(
    fragment: LineUpFragment,
    athleteId: Int
) {
    if (fragment.favoriteController.value.add(athleteId).await()) {
        fragment.controller.fetchItems().join()
    }
}
