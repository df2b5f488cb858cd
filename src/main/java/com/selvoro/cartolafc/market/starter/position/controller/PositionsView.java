/*
 * Receives the positions to display, as a list declared not null.
 */
package com.selvoro.cartolafc.market.starter.position.controller;

import com.selvoro.cartolafc.position.Position;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PositionsView {
   void showPositions(@NotNull List<Position> positions);
}
