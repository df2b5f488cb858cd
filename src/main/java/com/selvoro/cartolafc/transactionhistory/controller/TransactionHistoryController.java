/*
 * ViewModel for the transaction history screen that keeps a market status repository, a round
 * listener and an error presenter in public fields. fetchCurrentRound launches a coroutine that
 * hands this controller to TransactionHistoryControllerExtKt.loadCurrentRound, so that step works
 * through these fields. The nested builder carries only the listener and the dispatcher.
 */
package com.selvoro.cartolafc.transactionhistory.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.core.ViewModelScopeKt;

import app.error2.ErrorPresenter;

import org.jetbrains.annotations.NotNull;

public final class TransactionHistoryController extends ViewModel {
    @NotNull
    public final MarketStatusRepository repository;
    @NotNull
    public final TransactionHistoryRoundListener listener;
    @NotNull
    public final ErrorPresenter dispatcher;

    public TransactionHistoryController(@NotNull MarketStatusRepository repository,
            @NotNull TransactionHistoryRoundListener listener, @NotNull ErrorPresenter dispatcher) {
        this.repository = repository;
        this.listener = listener;
        this.dispatcher = dispatcher;
    }

    /**
     * Gets the current round coming from the [MarketStatusRepository].
     */
    @NotNull
    public final void fetchCurrentRound() {
        // The scope argument is unused. Nothing here prevents overlapping loads when this is
        // called again before the previous one finishes.
        ViewModelScopeKt.launchInScope(this, (scope, continuation) -> TransactionHistoryControllerExtKt.loadCurrentRound(this, continuation));
    }

    /**
     * Holder for the arguments passed to the controller.
     */
    public static final class TransactionHistoryControllerBuilder {
        /**
         * Plain mutable holder with no build method of its own here.
         */
        public TransactionHistoryRoundListener listener;
        public ErrorPresenter dispatcher;
    }
}
