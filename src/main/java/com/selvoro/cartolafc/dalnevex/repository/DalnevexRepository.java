/*
 * Contract for reading card ids and two MarketCardsModel sets, market and user. The nested
 * KoinProvider is a single KoinComponent whose getKoin returns the Koin instance registered in the
 * global context, so code that is not injected can still reach the container.
 */
package com.selvoro.cartolafc.dalnevex.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.KoinContextHandler;

public interface DalnevexRepository {
    List<String> getCardIds();

    MarketCardsModel getMarketCards();

    MarketCardsModel getUserCards();

    public static final class KoinProvider implements KoinComponent {
        public static final KoinProvider INSTANCE = new KoinProvider();

        @Override
        @NotNull
        public final Koin getKoin() {
            return KoinContextHandler.INSTANCE.get();
        }
    }

}
