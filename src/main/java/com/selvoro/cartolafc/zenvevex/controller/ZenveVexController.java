/*
 * A ViewModel holding a ZenveVex repository, an item listener, a VisibilityController and an
 * ErrorPresenter, all set once in the constructor. fetchItems is the only entry point for loading.
 * It passes this controller, the team id and the season to a generated
 * ZenveVexController$fetchItems$1 block and runs it through ViewModelScopeKt.asyncInScope, so the
 * block can reach all four fields.
 */
package com.selvoro.cartolafc.zenvevex.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepository;
import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import app.error2.ErrorPresenter;
import ui.progress.VisibilityController;

import org.jetbrains.annotations.NotNull;

public final class ZenveVexController extends ViewModel {

    @NotNull
    public final ZenveVexRepository repository;
    @NotNull
    public final ZenveVexItemListener itemListener;
    @NotNull
    public final VisibilityController config;
    @NotNull
    public final ErrorPresenter analytics;

    /**
     * Stores the concrete repository only as the ZenveVexRepository interface.
     */
    public ZenveVexController(@NotNull ZenveVexRepositoryImpl repository,
                                @NotNull ZenveVexItemListener itemListener,
                                @NotNull VisibilityController config,
                                @NotNull ErrorPresenter analytics) {
        this.repository = repository;
        this.itemListener = itemListener;
        this.config = config;
        this.analytics = analytics;
    }

    @NotNull
    public final void fetchItems(Integer teamId, Integer season) {
        ViewModelScopeKt.asyncInScope(this, new ZenveVexController$fetchItems$1(this, teamId, season, null));
    }

    /**
     * Mutable holder for three of the controller's collaborators, leaving out the repository;
     * every field starts null and nothing shown here reads it.
     */
    public static final class Builder {

        public ErrorPresenter analytics;
        public VisibilityController config;
        public ZenveVexItemListener controller;

    }

}
