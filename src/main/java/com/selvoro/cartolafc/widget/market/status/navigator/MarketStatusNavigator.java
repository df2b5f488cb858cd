/*
 * Declares navigation to the market status and round status screens, each opened from a Context.
 * The nested KoinHolder singleton is a KoinComponent whose getKoin fetches the global Koin
 * instance from KoinContextHandler on every call.
 */
package com.selvoro.cartolafc.widget.market.status.navigator;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.KoinContextHandler;

public interface MarketStatusNavigator {
  int UNSET = 0;

  void openMarketStatus(Context context);

  void openRoundStatus(Context context);

  final class KoinHolder implements KoinComponent {
    public static final MarketStatusNavigator.KoinHolder INSTANCE =
        new MarketStatusNavigator.KoinHolder();

    @NotNull
    @Override
    public final Koin getKoin() {
      return KoinContextHandler.INSTANCE.get();
    }
  }
}
