/*
 * View callback told only whether the team can currently be updated.
 */
package com.selvoro.cartolafc.dalnevex.controller;

public interface MarketStatusView {
    void update(boolean canUpdateTeam);
}
