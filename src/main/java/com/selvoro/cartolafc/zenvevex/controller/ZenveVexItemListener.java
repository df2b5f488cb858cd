/*
 * Per-item callbacks for ZenveVex entries: bind one entry at a position, react to a refresh, and
 * expose the list of SuperCardItem as LiveData.
 */
package com.selvoro.cartolafc.zenvevex.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import com.selvoro.cartolafc.zenvevex.view.SuperCardItem;

import java.util.List;

import zenvevex.ZenveVex;

public interface ZenveVexItemListener {

    void bindItem(@NotNull ZenveVex item, int position);

    void onRefresh();

    @NotNull
    MutableLiveData<List<SuperCardItem>> getObservable();

}
