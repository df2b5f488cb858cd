/*
 * Delivers one page of finished items by page number, as a raw List.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.controller;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FinishedListCallback {

    void showFinishedList(int page, @NotNull List items);

}
