package com.selvoro.cartolafc.ui.theme.bottomnavigation;

import org.jetbrains.annotations.NotNull;

/**
 * Represents individual items in the bottom navigation bar.
 */
public abstract class BottomNavItem {
    /**
     * Each subclass's constructor sets both fields once from literals; label must not be null.
     */
    @NotNull
    public final String label;
    public final int iconRes;

    public BottomNavItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    /**
     * Equality is by type only. The constructor is public, so extra instances can exist, and every
     * one of them equals INSTANCE.
     */
    public static final class Dashboard extends BottomNavItem {
        @NotNull public static final Dashboard INSTANCE = new Dashboard();
        public Dashboard() { super("Início", 2131231938); }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The class is final, so instanceof here is an exact type check.
            if (!(o instanceof Dashboard)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed value keeps equal instances hashing alike; keep it distinct from the other
         * subclasses' constants.
         */
        @Override
        public final int hashCode() {
            return 1385834745;
        }

        @NotNull
        @Override
        public final String toString() {
            // Returns the type name, not label.
            return "Dashboard";
        }
    }

    public static final class TouchPointPro extends BottomNavItem {
        @NotNull public static final TouchPointPro INSTANCE = new TouchPointPro();
        public TouchPointPro() { super("Elravex Pro", 2131231941); }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TouchPointPro)) {
                return false;
            }
            return true;
        }

        /**
         * Fixed, as in Dashboard, and distinct from the other subclasses.
         */
        @Override
        public final int hashCode() {
            return 714167105;
        }

        @NotNull
        @Override
        public final String toString() {
            return "TouchPointPro";
        }
    }

    public static final class LineUp extends BottomNavItem {
        @NotNull
        public static final LineUp INSTANCE = new LineUp();

        public LineUp() {
            super("Escalação", 2131231940);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LineUp)) {
                return false;
            }
            return true;
        }

        /**
         * Fixed, as in Dashboard, and distinct from the other subclasses.
         */
        @Override
        public final int hashCode() {
            return 285045098;
        }

        @NotNull
        @Override
        public final String toString() {
            return "LineUp";
        }
    }

    public static final class Taldavia extends BottomNavItem {
        @NotNull public static final Taldavia INSTANCE = new Taldavia();
        public Taldavia() { super("Bolões", 2131232099); }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Taldavia)) {
                return false;
            }
            return true;
        }

        /**
         * Fixed, as in Dashboard, and distinct from the other subclasses.
         */
        @Override
        public final int hashCode() {
            return 1702310730;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Taldavia";
        }
    }

    public static final class Competitions extends BottomNavItem {
        @NotNull
        public static final Competitions INSTANCE = new Competitions();

        public Competitions() {
            super("Competições", 2131231937);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Competitions)) {
                return false;
            }
            return true;
        }

        /**
         * Fixed, as in Dashboard, and distinct from the other subclasses.
         */
        @Override
        public final int hashCode() {
            return -722824689;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Competitions";
        }
    }

    public static final class Valsavio extends BottomNavItem {
        @NotNull
        public static final Valsavio INSTANCE = new Valsavio();

        public Valsavio() {
            super("Palpites", 2131231827);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Valsavio)) {
                return false;
            }
            return true;
        }

        /**
         * Fixed, as in Dashboard, and distinct from the other subclasses.
         */
        @Override
        public final int hashCode() {
            return 1334924281;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Valsavio";
        }
    }

    public static final class Friends extends BottomNavItem {
        @NotNull
        public static final Friends INSTANCE = new Friends();

        public Friends() {
            super("Amigos", 2131231939);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Friends)) {
                return false;
            }
            return true;
        }

        /**
         * Fixed, as in Dashboard, and distinct from the other subclasses.
         */
        @Override
        public final int hashCode() {
            return -530522822;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Friends";
        }
    }
}
