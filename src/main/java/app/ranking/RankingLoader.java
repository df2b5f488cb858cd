/*
 * Picks one half of a color bracket depending on the kind of color option and hands it straight to
 * a listener. The factory builds the bracket from two fixed palettes, and load delivers its result
 * synchronously on the calling thread.
 */
package app.ranking;

import org.jetbrains.annotations.NotNull;

import app.club.color.ColorPaletteWithWhite;
import app.club.color.DefaultColorPalette;
import app.color.BorderColorOption;
import app.color.ColorOption;
import bracket.Bracket;
import bracket.BracketPair;

public final class RankingLoader {

    @NotNull
    public final Bracket repository;

    @NotNull
    public final RankingListener listener;

    public RankingLoader(@NotNull BracketPair bracket, @NotNull RankingListener rankingListener) {
        this.repository = bracket;
        this.listener = rankingListener;
    }

    public final void load(@NotNull ColorOption colorOption) {
        boolean z = colorOption instanceof BorderColorOption;
        Bracket bracket = this.repository;
        // A BorderColorOption or any of its subtypes gets the upper list; every other option,
        // including unknown types, gets the lower one.
        this.listener.onRankingsLoaded(z ? bracket.getUpper() : bracket.getLower());
    }

    public static final class RankingRepositoryFactory {

        /**
         * The palette with white is passed first and the default palette second to the BracketPair
         * constructor.
         */
        @NotNull
        public final BracketPair repository = new BracketPair(ColorPaletteWithWhite.INSTANCE, DefaultColorPalette.INSTANCE);
    }
}
