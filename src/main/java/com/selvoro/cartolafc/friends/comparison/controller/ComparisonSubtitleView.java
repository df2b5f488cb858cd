package com.selvoro.cartolafc.friends.comparison.controller;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

public interface ComparisonSubtitleView {
    int INITIAL = 0;

    void setSubtitle(String subtitle);

    @NotNull
    E_2<String> getSubtitleObservable();
}
