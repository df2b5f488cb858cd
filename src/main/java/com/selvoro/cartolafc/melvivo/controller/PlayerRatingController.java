/*
 * Contract taking pro and favorite flags, the current and last position, and a round.
 */
package com.selvoro.cartolafc.melvivo.controller;

public interface PlayerRatingController {
    int DEFAULT_INDEX = 0;

    void update(boolean isPro, boolean isFavorite, Integer position, Integer lastPosition, int round);
}
