package com.selvoro.cartolafc.widget.market.status.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.round.repository.RoundRepository;
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl;

import kotlinx.coroutines.P_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;

import org.jetbrains.annotations.NotNull;

public final class MarketStatusWidgetController extends ViewModel {
  @NotNull public final MarketStatusRepository marketRepository;
  @NotNull public final RoundRepository roundRepository;

  public MarketStatusWidgetController(
      @NotNull MarketStatusRepository marketRepository, @NotNull RoundRepositoryImpl roundRepository) {
    this.marketRepository = marketRepository;
    this.roundRepository = roundRepository;
  }

  @NotNull
  public final P_2 fetchItems() {
    MarketStatusWidgetController$fetchItems$1 block =
        new MarketStatusWidgetController$fetchItems$1(this, null);
    return g_2.a(ViewModelKt.getViewModelScope(this), Y_2.c, block, 2);
  }
}
