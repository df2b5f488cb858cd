/*
 * Declares the selector screen's contract: an items MutableLiveData and showItems for load state,
 * position, error and items; DEFAULT_POSITION is 0.
 */
package com.selvoro.cartolafc.zenvevex.selector.controller;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ZenveVexSelectorView {

    @NotNull
    MutableLiveData getItemsObservable();

    void showItems(boolean load, int position, int error, @NotNull List items);

    int DEFAULT_POSITION = 0;

}
