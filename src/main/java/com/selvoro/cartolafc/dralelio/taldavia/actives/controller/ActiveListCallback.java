/*
 * Delivers one page of items by page number, as a raw List.
 */
package com.selvoro.cartolafc.dralelio.taldavia.actives.controller;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ActiveListCallback {

    void showList(int page, @NotNull List items);

}
