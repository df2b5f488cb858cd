/*
 * Closed set of drawer menu entries, each a singleton subclass holding a display label, an
 * optional icon resource id and a drawable id kept in descriptionRes. Every subclass treats any
 * instance of its own type as equal, returns a fixed hash so equal objects hash alike, and prints
 * a short English type name from toString rather than its label. Entries can therefore be matched
 * by type or by instance and used as keys in hash-based collections.
 */
package com.selvoro.cartolafc.ui.theme.drawer.view;

import org.jetbrains.annotations.NotNull;

public abstract class DrawerMenuEntry {
    public final int descriptionRes;
    @NotNull
    public final String label;
    /**
     * Nullable: only MissionsEntry passes a drawable id here, and every other entry passes null.
     */
    public final Integer icon;

    public DrawerMenuEntry(Integer icon, String label, int descriptionRes) {
        this.descriptionRes = descriptionRes;
        this.label = label;
        this.icon = icon;
    }

    public static final class HelpEntry extends DrawerMenuEntry {
        /**
         * Built eagerly when the class loads; since the constructor is public, extra instances can
         * exist, and equals treats them as this same entry.
         */
        public final static HelpEntry instance = new HelpEntry();
        public HelpEntry() {
            super(null, "Ajuda", R.drawable.ic_drawer_help);
        }

        @NotNull
        public String toString() {
            return "Help";
        }

        public boolean equals(Object o) {
            // Type check rather than field comparison: new HelpEntry() equals HelpEntry.instance,
            // while an entry of another subclass with equal fields would not.
            return this == o || o instanceof HelpEntry;
        }

        public int hashCode() {
            // Fixed per-type constant; any value works as long as it stays the same for every
            // instance of this type.
            return -1662627439;
        }
    }

    /**
     * As with most entries here, the label is Portuguese display text while toString returns the
     * English type name, so logs show SeasonNews rather than Novidades.
     */
    public static final class SeasonNewsEntry extends DrawerMenuEntry {
        public final static SeasonNewsEntry instance = new SeasonNewsEntry();
        public SeasonNewsEntry() {
            super(null, "Novidades", R.drawable.ic_drawer_season_news);
        }

        @NotNull
        public String toString() {
            return "SeasonNews";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof SeasonNewsEntry;
        }

        public int hashCode() {
            return 307742374;
        }
    }

    /**
     * The label holds the whole visible phrase as a literal; no string resource lookup happens
     * here, so the text is fixed when the entry is built.
     */
    public static final class InviteFriendsEntry extends DrawerMenuEntry {
        public final static InviteFriendsEntry instance = new InviteFriendsEntry();
        public InviteFriendsEntry() {
            super(null, "Convide seus amigos", R.drawable.ic_drawer_invite_friends);
        }

        @NotNull
        public String toString() {
            return "InviteFriends";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof InviteFriendsEntry;
        }

        public int hashCode() {
            return -516325892;
        }
    }

    /**
     * The third constructor argument is a drawable id, and it ends up in the field named
     * descriptionRes.
     */
    public static final class StickersEntry extends DrawerMenuEntry {
        public final static StickersEntry instance = new StickersEntry();
        public StickersEntry() {
            super(null, "Figurinhas para Whatsapp", R.drawable.ic_drawer_stickers);
        }

        @NotNull
        public String toString() {
            return "Stickers";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof StickersEntry;
        }

        public int hashCode() {
            return -1042810586;
        }
    }

    /**
     * toString reports ZenveVex while the shown label is Super Cards; tell entries apart by type,
     * not by label text.
     */
    public static final class ZenveVexEntry extends DrawerMenuEntry {
        public final static ZenveVexEntry instance = new ZenveVexEntry();
        public ZenveVexEntry() {
            super(null, "Super Cards", R.drawable.ic_drawer_zenvevex);
        }

        @NotNull
        public String toString() {
            return "ZenveVex";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof ZenveVexEntry;
        }

        public int hashCode() {
            return -1962769672;
        }
    }

    /**
     * Here the label and the toString text are identical, but equality still ignores the label and
     * depends only on the type.
     */
    public static final class ElravexCastEntry extends DrawerMenuEntry {
        public final static ElravexCastEntry instance = new ElravexCastEntry();
        public ElravexCastEntry() {
            super(null, "ElravexCast", R.drawable.ic_drawer_elravex_cast);
        }

        @NotNull
        public String toString() {
            return "ElravexCast";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof ElravexCastEntry;
        }

        public int hashCode() {
            return 1462693907;
        }
    }

    /**
     * Because hashCode is constant, every MyAccountEntry object falls into the same hash bucket,
     * which fits equals treating them all as one value.
     */
    public static final class MyAccountEntry extends DrawerMenuEntry {
        public final static MyAccountEntry instance = new MyAccountEntry();
        public MyAccountEntry() {
            super(null, "Minha conta", R.drawable.ic_drawer_my_account);
        }

        @NotNull
        public String toString() {
            return "MyAccount";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof MyAccountEntry;
        }

        public int hashCode() {
            return -1030944111;
        }
    }

    /**
     * Carries only display data; the class defines no action to run when the entry is chosen.
     */
    public static final class LogoutEntry extends DrawerMenuEntry {
        public final static LogoutEntry instance = new LogoutEntry();
        public LogoutEntry() {
            super(null, "Sair", R.drawable.ic_drawer_logout);
        }

        @NotNull
        public String toString() {
            return "Logout";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof LogoutEntry;
        }

        public int hashCode() {
            return 66470874;
        }
    }

    /**
     * Like most entries, it passes null as icon, so anything drawing it must handle a missing
     * icon.
     */
    public static final class MasterCatEntry extends DrawerMenuEntry {
        public final static MasterCatEntry instance = new MasterCatEntry();
        public MasterCatEntry() {
            super(null, "Gato Mestre", R.drawable.ic_drawer_master_cat);
        }

        @NotNull
        public String toString() {
            return "MasterCat";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof MasterCatEntry;
        }

        public int hashCode() {
            return 2005375428;
        }
    }

    /**
     * The label contains an accented character, so the source must be compiled as UTF-8 for the
     * text to survive.
     */
    public static final class VideosEntry extends DrawerMenuEntry {
        public final static VideosEntry instance = new VideosEntry();
        public VideosEntry() {
            super(null, "Vídeos", R.drawable.ic_drawer_videos);
        }

        @NotNull
        public String toString() {
            return "Videos";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof VideosEntry;
        }

        public int hashCode() {
            return 347122088;
        }
    }

    /**
     * Equal only to other NotificationEntry objects; comparing it with null or any other entry
     * type returns false.
     */
    public static final class NotificationEntry extends DrawerMenuEntry {
        public final static NotificationEntry instance = new NotificationEntry();
        public NotificationEntry() {
            super(null, "Notificações", R.drawable.ic_drawer_notification);
        }

        @NotNull
        public String toString() {
            return "Notification";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof NotificationEntry;
        }

        public int hashCode() {
            return 1357953851;
        }
    }

    /**
     * Its toString is just News, although the label names the full section; logs and debug output
     * show only the type name.
     */
    public static final class NewsEntry extends DrawerMenuEntry {
        public final static NewsEntry instance = new NewsEntry();
        public NewsEntry() {
            super(null, "Notícias do Elravex", R.drawable.ic_drawer_news);
        }

        @NotNull
        public String toString() {
            return "News";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof NewsEntry;
        }

        public int hashCode() {
            return -1662448349;
        }
    }

    /**
     * Same shape as the other entries: null icon, a fixed label, and a drawable id in
     * descriptionRes.
     */
    public static final class TipsEntry extends DrawerMenuEntry {
        public final static TipsEntry instance = new TipsEntry();
        public TipsEntry() {
            super(null, "Dicas para mitar", R.drawable.ic_drawer_tips);
        }

        @NotNull
        public String toString() {
            return "Tips";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof TipsEntry;
        }

        public int hashCode() {
            return -1662265976;
        }
    }

    /**
     * Label and toString text match exactly here, which makes this entry easy to spot in logs.
     */
    public static final class DiscordEntry extends DrawerMenuEntry {
        public final static DiscordEntry instance = new DiscordEntry();
        public DiscordEntry() {
            super(null, "Discord", R.drawable.ic_drawer_discord);
        }

        @NotNull
        public String toString() {
            return "Discord";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof DiscordEntry;
        }

        public int hashCode() {
            return -905520932;
        }
    }

    /**
     * toString joins both parts into TermsAndPolicy, while the label joins them in Portuguese.
     */
    public static final class TermsAndPolicyEntry extends DrawerMenuEntry {
        public final static TermsAndPolicyEntry instance = new TermsAndPolicyEntry();
        public TermsAndPolicyEntry() {
            super(null, "Termos e Políticas", R.drawable.ic_drawer_terms_and_policy);
        }

        @NotNull
        public String toString() {
            return "TermsAndPolicy";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof TermsAndPolicyEntry;
        }

        public int hashCode() {
            return 725650034;
        }
    }

    /**
     * Distinct type from KnowMoreDralelioEntry, so a check such as instanceof KnowMoreEntry never
     * matches the other entry.
     */
    public static final class KnowMoreEntry extends DrawerMenuEntry {
        public final static KnowMoreEntry instance = new KnowMoreEntry();
        public KnowMoreEntry() {
            // Same label and descriptionRes as KnowMoreDralelioEntry.
            super(null, "Entenda mais", R.drawable.ic_drawer_know_more);
        }

        @NotNull
        public String toString() {
            return "KnowMore";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof KnowMoreEntry;
        }

        public int hashCode() {
            return 1353882320;
        }
    }

    public static final class KnowMoreDralelioEntry extends DrawerMenuEntry {
        public final static KnowMoreDralelioEntry instance = new KnowMoreDralelioEntry();
        public KnowMoreDralelioEntry() {
            super(null, "Entenda mais", R.drawable.ic_drawer_know_more);
        }

        @NotNull
        public String toString() {
            return "KnowMoreDralelio";
        }

        public boolean equals(Object o) {
            // Despite sharing the label and drawable with KnowMoreEntry, the two entries are never
            // equal, because each equals checks only its own type.
            return this == o || o instanceof KnowMoreDralelioEntry;
        }

        public int hashCode() {
            // Differs from KnowMoreEntry's constant, so the two entries also hash apart.
            return -411026690;
        }
    }

    /**
     * The only entry with a non-null icon: the badge drawable goes into icon and the missions
     * drawable into descriptionRes.
     */
    public static final class MissionsEntry extends DrawerMenuEntry {
        public final static MissionsEntry instance = new MissionsEntry();
        public MissionsEntry() {
            super(R.drawable.ic_drawer_missions_badge, "Missão Elravex", R.drawable.ic_drawer_missions);
        }

        @NotNull
        public String toString() {
            return "Missions";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof MissionsEntry;
        }

        public int hashCode() {
            return 513641143;
        }
    }
}
