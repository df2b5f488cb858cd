/*
 * Keeps the rounds screen's state in a ViewModel, so it survives configuration changes: a mediator
 * LiveData of round view models plus loading and error flags for observers. The two repositories
 * are kept for the loader, which runs only when loadRounds is called. Until then all three
 * LiveData hold no value.
 */
package com.selvoro.cartolafc.matches.rounds.controller;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel;
import com.selvoro.cartolafc.round.repository.RoundRepository;
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RoundsController extends ViewModel {
    @NotNull
    public final MarketStatusRepository marketStatusRepository;
    @NotNull
    public final RoundRepository roundRepository;
    @NotNull
    public final MediatorLiveData<List<RoundViewModel>> rounds;
    @NotNull
    public final MutableLiveData<Boolean> loading;
    @NotNull
    public final MutableLiveData<Boolean> hasError;

    public RoundsController(
            @NotNull final MarketStatusRepository marketStatusRepository,
            @NotNull final RoundRepositoryImpl roundRepository
    ) {
        this.marketStatusRepository = marketStatusRepository;
        this.roundRepository = roundRepository;
        rounds = new MediatorLiveData<>();
        loading = new MutableLiveData<>();
        hasError = new MutableLiveData<>();
    }

    public final void loadRounds() {
        // Loads the rounds in a coroutine bound to this view model
        RoundsLoaderKt.launchRoundsLoad(this);
    }

}
