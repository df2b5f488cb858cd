package com.selvoro.cartolafc.dashboard.controller;

import com.selvoro.cartolafc.dashboard.valsavio.view.ValsavioFieldItemViewModel;

import java.util.List;

/**
 * Delivers all valsavio field items in one list.
 */
public interface ValsavioListener {
    void onValsavio(List<ValsavioFieldItemViewModel> items);
}
