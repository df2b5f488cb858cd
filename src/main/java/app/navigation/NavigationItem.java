/*
 * Defines navigation menu entries as subclasses of one abstract base, each passing a fixed
 * Portuguese title and a drawable resource id to it. Each subclass offers a shared INSTANCE, yet
 * its constructor stays public, so equals compares by type rather than identity. Each hashCode
 * returns a per-type constant that agrees with that equality. NotificationItem and
 * UnreadNotificationItem carry the same title and differ only in icon and type.
 */
package app.navigation;

import app.R;

import org.jetbrains.annotations.NotNull;

public abstract class NavigationItem {

    /**
     * Drawable resource id from R, fixed by each subclass.
     */
    public final int iconRes;
    @NotNull
    public final String title;

    /**
     * Arguments arrive title first and icon second, the reverse of the field order above.
     */
    public NavigationItem(String title, int iconRes) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public static final class ManageFriendsItem extends NavigationItem {

        /**
         * Shared instance; callers may still create others, which the type-based equals treats as
         * equal to this one.
         */
        @NotNull
        public static final ManageFriendsItem INSTANCE = new ManageFriendsItem();

        public ManageFriendsItem() {
            super("Gerenciar amigos", R.drawable.drawable_manage_friends);
        }

        @NotNull
        @Override
        public final String toString() {
            return "ManageFriends";
        }

        /**
         * True for any ManageFriendsItem, so a fresh instance still matches INSTANCE in lists,
         * maps and equality checks.
         */
        @Override public final boolean equals(Object other) {
            return this == other || other instanceof ManageFriendsItem;
        }

        /**
         * A fixed constant keeps the hash the same for all instances, as equals requires; each
         * subclass uses a different literal.
         */
        @Override public final int hashCode() {
            return 2066515223;
        }
    }

    public static final class MatchesItem extends NavigationItem {

        @NotNull
        public static final MatchesItem INSTANCE = new MatchesItem();

        public MatchesItem() {
            super("Jogos da rodada", R.drawable.ic_menu_matchups);
        }

        @NotNull
        @Override
        public final String toString() {
            return "Matches";
        }

        @Override public final boolean equals(Object other) {
            return this == other || other instanceof MatchesItem;
        }

        @Override public final int hashCode() {
            return 229768986;
        }
    }

    public static final class NotificationItem extends NavigationItem {

        @NotNull
        public static final NotificationItem INSTANCE = new NotificationItem();

        public NotificationItem() {
            // Uses the read-state drawable; UnreadNotificationItem swaps only this icon.
            super("Notificações", R.drawable.drawable_menu_notification_read);
        }

        @NotNull
        @Override
        public final String toString() {
            return "Notification";
        }

        @Override public final boolean equals(Object other) {
            return this == other || other instanceof NotificationItem;
        }

        @Override public final int hashCode() {
            return -1124619420;
        }
    }

    public static final class UnreadNotificationItem extends NavigationItem {

        @NotNull
        public static final UnreadNotificationItem INSTANCE = new UnreadNotificationItem();

        public UnreadNotificationItem() {
            // Same title as NotificationItem, but with the unread drawable and a distinct type, so
            // the two never compare equal.
            super("Notificações", R.drawable.drawable_menu_notification_unread);
        }

        @NotNull
        @Override
        public final String toString() {
            // Unlike its siblings, this text is not the class name minus Item; it reads
            // NotificationUnRead.
            return "NotificationUnRead";
        }

        @Override public final boolean equals(Object other) {
            return this == other || other instanceof UnreadNotificationItem;
        }

        @Override public final int hashCode() {
            return -226794413;
        }
    }

    public static final class ScoredAthletesItem extends NavigationItem {

        @NotNull
        public static final ScoredAthletesItem INSTANCE = new ScoredAthletesItem();

        public ScoredAthletesItem() {
            super("Parciais dos jogadores", R.drawable.ic_menu_partials);
        }

        @NotNull
        @Override
        public final String toString() {
            return "ScoredAthletes";
        }

        @Override public final boolean equals(Object other) {
            return this == other || other instanceof ScoredAthletesItem;
        }

        @Override public final int hashCode() {
            return -508060417;
        }
    }

    public static final class SearchCompetitionsItem extends NavigationItem {

        @NotNull
        public static final SearchCompetitionsItem INSTANCE = new SearchCompetitionsItem();

        public SearchCompetitionsItem() {
            super("Buscar competições", R.drawable.ic_menu_leagues_search_village);
        }

        @NotNull
        @Override
        public final String toString() {
            return "SearchCompetitions";
        }

        @Override public final boolean equals(Object other) {
            return this == other || other instanceof SearchCompetitionsItem;
        }

        @Override public final int hashCode() {
            return 1488766997;
        }
    }

    /**
     * Last of seven subclasses; each follows the same shape of title, icon, toString, equals and
     * hashCode.
     */
    public static final class StarterMarketItem extends NavigationItem {

        @NotNull
        public static final StarterMarketItem INSTANCE = new StarterMarketItem();

        public StarterMarketItem() {
            super("Mercado de titulares", R.drawable.ic_menu_standard_market);
        }

        @NotNull
        @Override
        public final String toString() {
            return "StarterMarket";
        }

        @Override public final boolean equals(Object other) {
            return this == other || other instanceof StarterMarketItem;
        }

        @Override public final int hashCode() {
            return -1389427118;
        }
    }

}
