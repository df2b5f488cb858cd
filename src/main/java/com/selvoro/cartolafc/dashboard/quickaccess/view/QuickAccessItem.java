/*
 * Defines quick-access shortcuts as twelve singleton subclasses, each passing a fixed title and a
 * drawable resource id to the shared constructor. Callers read title and iconResId directly, and
 * no subclass adds behaviour beyond those two values. Each subclass treats all its instances as
 * equal, returns a fixed hashCode and a toString of its own class name, so instances behave
 * consistently in sets and map keys even if constructed more than once.
 */
package com.selvoro.cartolafc.dashboard.quickaccess.view;

import org.jetbrains.annotations.NotNull;

public abstract class QuickAccessItem {
    /**
     * Android drawable id, supplied from R.drawable by each subclass constructor.
     */
    public final int iconResId;
    @NotNull
    public final String title;

    /**
     * Title comes first and icon second, the reverse of the field order; titles are upper-case
     * Portuguese strings stored exactly as given.
     */
    public QuickAccessItem(String str, int i) {
        this.title = str;
        this.iconResId = i;
    }

    /**
     * Titled SEJA PRO; only the title and icon are held, no discount value.
     */
    public static final class BecomeProDiscount extends QuickAccessItem {
        @NotNull
        public static final BecomeProDiscount INSTANCE = new BecomeProDiscount();

        public BecomeProDiscount() {
            super("SEJA PRO", R.drawable.ic_quick_access_become_pro);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The class is final, so instanceof here accepts exactly the same objects a getClass
            // comparison would.
            if (!(obj instanceof BecomeProDiscount)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Any constant satisfies the hashCode contract here, since every BecomeProDiscount
            // equals every other.
            return 786633722;
        }

        @Override
        @NotNull
        public String toString() {
            return "BecomeProDiscount";
        }
    }

    /**
     * Titled CENTRAL DO PRO, while toString returns RenmeLio, so logs show the class name rather
     * than the visible text.
     */
    public static final class RenmeLio extends QuickAccessItem {
        @NotNull
        public static final RenmeLio INSTANCE = new RenmeLio();

        public RenmeLio() {
            super("CENTRAL DO PRO", R.drawable.ic_quick_access_pro_center);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RenmeLio)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -301912283;
        }

        @Override
        @NotNull
        public String toString() {
            return "RenmeLio";
        }
    }

    /**
     * Titled ATLETAS FAVORITOS, using the favorite-athletes drawable.
     */
    public static final class FavoriteAthletes extends QuickAccessItem {
        @NotNull
        public static final FavoriteAthletes INSTANCE = new FavoriteAthletes();

        public FavoriteAthletes() {
            super("ATLETAS FAVORITOS", R.drawable.ic_quick_access_favorite_athletes);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FavoriteAthletes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2011366211;
        }

        @Override
        @NotNull
        public String toString() {
            return "FavoriteAthletes";
        }
    }

    /**
     * Titled ADICIONAR AMIGOS; a separate type from FriendsPartials despite the shared name
     * prefix.
     */
    public static final class Friends extends QuickAccessItem {
        @NotNull
        public static final Friends INSTANCE = new Friends();

        public Friends() {
            super("ADICIONAR AMIGOS", R.drawable.ic_quick_access_add_friends);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // FriendsPartials is a sibling, not a subclass, so it never passes this check and the
            // two shortcuts stay distinct.
            if (!(obj instanceof Friends)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2110624120;
        }

        @Override
        @NotNull
        public String toString() {
            return "Friends";
        }
    }

    /**
     * Titled PARCIAIS DOS MEUS AMIGOS, kept apart from the general Partials shortcut.
     */
    public static final class FriendsPartials extends QuickAccessItem {
        @NotNull
        public static final FriendsPartials INSTANCE = new FriendsPartials();

        public FriendsPartials() {
            super("PARCIAIS DOS MEUS AMIGOS", R.drawable.ic_quick_access_friends_partials);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FriendsPartials)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1493814854;
        }

        @Override
        @NotNull
        public String toString() {
            return "FriendsPartials";
        }
    }

    /**
     * Titled ENTENDA O JOGO, with the know-the-game drawable.
     */
    public static final class KnowMore extends QuickAccessItem {
        @NotNull
        public static final KnowMore INSTANCE = new KnowMore();

        public KnowMore() {
            super("ENTENDA O JOGO", R.drawable.ic_quick_access_know_the_game);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KnowMore)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 51657197;
        }

        @Override
        @NotNull
        public String toString() {
            return "KnowMore";
        }
    }

    /**
     * Titled PAINEL GATO MESTRE, with the master-cat drawable.
     */
    public static final class MasterCatPanel extends QuickAccessItem {
        @NotNull
        public static final MasterCatPanel INSTANCE = new MasterCatPanel();

        public MasterCatPanel() {
            super("PAINEL GATO MESTRE", R.drawable.ic_quick_access_master_cat);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MasterCatPanel)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 803082237;
        }

        @Override
        @NotNull
        public String toString() {
            return "MasterCatPanel";
        }
    }

    /**
     * Titled CRIAR NOVA LIGA, with the new-league drawable.
     */
    public static final class NewLeague extends QuickAccessItem {
        @NotNull
        public static final NewLeague INSTANCE = new NewLeague();

        public NewLeague() {
            super("CRIAR NOVA LIGA", R.drawable.ic_quick_access_new_league);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NewLeague)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -730667998;
        }

        @Override
        @NotNull
        public String toString() {
            return "NewLeague";
        }
    }

    /**
     * Titled NOVIDADES; unrelated to KnowMore even though both point to informational content.
     */
    public static final class News extends QuickAccessItem {
        @NotNull
        public static final News INSTANCE = new News();

        public News() {
            super("NOVIDADES", R.drawable.ic_quick_access_news);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof News)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1215774016;
        }

        @Override
        @NotNull
        public String toString() {
            return "News";
        }
    }

    /**
     * Titled PARCIAIS GERAIS; instanceof Partials rejects FriendsPartials, as the two classes are
     * siblings.
     */
    public static final class Partials extends QuickAccessItem {
        @NotNull
        public static final Partials INSTANCE = new Partials();

        public Partials() {
            super("PARCIAIS GERAIS", R.drawable.ic_quick_access_partials);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Partials)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1607065727;
        }

        @Override
        @NotNull
        public String toString() {
            return "Partials";
        }
    }

    /**
     * Titled RESUMO DA RODADA and backed by the round-summary drawable, while toString returns
     * MineLia.
     */
    public static final class MineLia extends QuickAccessItem {
        @NotNull
        public static final MineLia INSTANCE = new MineLia();

        public MineLia() {
            super("RESUMO DA RODADA", R.drawable.ic_quick_access_round_summary);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MineLia)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 2070626561;
        }

        @Override
        @NotNull
        public String toString() {
            return "MineLia";
        }
    }

    /**
     * Titled SUPER CARDS and backed by the super-cards drawable, while toString returns ZenveVex.
     */
    public static final class ZenveVex extends QuickAccessItem {
        @NotNull
        public static final ZenveVex INSTANCE = new ZenveVex();

        public ZenveVex() {
            super("SUPER CARDS", R.drawable.ic_quick_access_super_cards);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ZenveVex)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 729337557;
        }

        @Override
        @NotNull
        public String toString() {
            // As in every subclass, the class name returned here is not the title, so display code
            // should read title.
            return "ZenveVex";
        }
    }

}
