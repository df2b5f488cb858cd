/*
 * Holds a single save-load delegate, created once in the constructor from the given repository;
 * callers reach it through the public field.
 */
package com.selvoro.cartolafc.challenge.viewmodel;

import com.selvoro.cartolafc.challenge.HeadToHeadRepository;
import com.selvoro.cartolafc.coreview.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class HeadToHeadViewModel extends BaseViewModel {
    @NotNull
    public final HeadToHeadSaveLoadDelegate saveLoadDelegate;

    public HeadToHeadViewModel(@NotNull HeadToHeadRepository headToHeadRepository) {
        super();
        this.saveLoadDelegate = new HeadToHeadSaveLoadDelegate(headToHeadRepository);
    }
}
