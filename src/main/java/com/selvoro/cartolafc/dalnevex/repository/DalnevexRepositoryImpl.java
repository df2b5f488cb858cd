/*
 * Reads card configuration from an AppInfoProvider. Card ids come from the model string as a
 * comma-separated list. Market and user cards are parsed as JSON, from the environment string and
 * the user id string, through the shared Gson instance.
 */
package com.selvoro.cartolafc.dalnevex.repository;

import com.selvoro.cartolafc.api.gson.GsonInstance;
import com.selvoro.core.AppInfoProvider;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DalnevexRepositoryImpl implements DalnevexRepository {
    @NotNull
    public final AppInfoProvider appInfo;

    public DalnevexRepositoryImpl(@NotNull AppInfoProvider appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Shared by getMarketCards and getUserCards; it always returns a model for malformed JSON
     * instead of throwing.
     */
    public static MarketCardsModel parseCards(String json) {
        MarketCardsModel cardsModel;
        try {
            cardsModel = GsonInstance.INSTANCE.getInstance()
                    .fromJson(json, MarketCardsModel.class);
        } catch (JsonSyntaxException e) {
            cardsModel = new MarketCardsModel();
        }

        return cardsModel;
    }

    @Override
    public final List<String> getCardIds() {
        List<String> arrayList;
        String model = this.appInfo.getModel();
        // A model that is empty or made only of whitespace counts as blank and takes the default
        // branch.
        if (!StringsKt.isBlank(model)) {
            String model2 = this.appInfo.getModel();
            // Spaces are stripped before splitting, so "3, 7 ,9" gives ["3", "7", "9"]; a trailing
            // comma, as in "3,7,", leaves an empty string at the end of the list.
            arrayList = StringsKt.split(model2.replace(" ", ""), new String[]{","}, false, 0);
        } else {
            // No configured ids: fall back to the default ones
            String[] strArr = {"0", "1"};
            arrayList = CollectionsKt.listOf(strArr);
        }
        return arrayList;
    }


    @Override
    public final MarketCardsModel getMarketCards() {
        return parseCards(this.appInfo.getEnvironment());
    }

    @Override
    public final MarketCardsModel getUserCards() {
        // The user id string is treated as JSON here, so it goes through the same fallback as the
        // market cards when it does not parse.
        return parseCards(this.appInfo.getUserId());
    }
}
