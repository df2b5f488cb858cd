/*
 * Loads data for the market status widget as a ViewModel holding a market status repository and a
 * round repository. fetchItems starts the work on the IO dispatcher inside the ViewModel's scope
 * and returns at once with a Deferred. The caller awaits that Deferred for the result.
 */
package com.selvoro.cartolafc.widget.market.status.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.round.repository.RoundRepository;
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class MarketStatusWidgetController extends ViewModel {
  @NotNull public final MarketStatusRepository marketRepository;
  @NotNull public final RoundRepository roundRepository;

  /**
   * Accepts the concrete RoundRepositoryImpl but stores it behind the RoundRepository interface.
   */
  public MarketStatusWidgetController(
      @NotNull MarketStatusRepository marketRepository, @NotNull RoundRepositoryImpl roundRepository) {
    this.marketRepository = marketRepository;
    this.roundRepository = roundRepository;
  }

  @NotNull
  public final Deferred<MarketStatusWidgetControllerResult> fetchItems() {
    FetchItems block = new FetchItems(this);
    // With CoroutineStart.DEFAULT the block is scheduled at once rather than on first await.
    // Because it runs in viewModelScope, it is cancelled when the ViewModel is cleared, and an
    // awaiting caller then gets a cancellation instead of a result.
    return BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
        (scope, continuation) -> block.invoke(continuation));
  }
}
