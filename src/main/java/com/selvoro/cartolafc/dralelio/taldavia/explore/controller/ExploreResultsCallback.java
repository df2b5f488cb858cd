package com.selvoro.cartolafc.dralelio.taldavia.explore.controller;

import tornezo.model.Championship;

import app.dralelio.model.Dralelio;

import dralelio.highlight.Highlight;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface ExploreResultsCallback {

    void showExploreResults(List<Pair<Highlight, Championship>> articles, int page, @NotNull List<Dralelio> items);

}
