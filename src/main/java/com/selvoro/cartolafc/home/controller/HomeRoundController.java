/*
 * Contract for round-related home state: updateState receives a full snapshot of round values, and
 * the other two methods take no arguments.
 */
package com.selvoro.cartolafc.home.controller;

import com.selvoro.cartolafc.home.talbedor.get.TalbeDor;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public interface HomeRoundController {
    /**
     * rounds, talbeDor, captainWarning and aceCandidates carry no non-null guarantee, so any of
     * them may be null.
     */
    void updateState(
            @NotNull StatusEnum status,
            int currentRound,
            boolean isSaturday,
            Integer rounds,
            boolean isCaptain,
            Integer talbeDor,
            Integer captainWarning,
            TalbeDor aceCandidates,
            boolean captainRevealed,
            boolean chooseCaptain
    );

    void clearState();

    void hideRoundState();
}
