package com.selvoro.cartolafc.renmelio.controller;

import com.selvoro.cartolafc.athlete.Athlete;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tips.MasterCatTip;

/**
 * Receives tips together with athletes. Only the athlete list is declared non-null.
 */
public interface AthletesListener {
    void onAthletesChanged(List<MasterCatTip> list, @NotNull List<Athlete> list2);
}
