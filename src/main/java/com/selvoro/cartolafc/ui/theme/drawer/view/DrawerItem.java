/*
 * Closed set of drawer items, each a singleton subclass holding a label, an optional icon resource
 * id and a drawable id stored in descriptionRes. Each subclass treats any instance of its own type
 * as equal, returns a fixed hash to match, and prints a short type name from toString.
 */
package com.selvoro.cartolafc.ui.theme.drawer.view;

import org.jetbrains.annotations.NotNull;

public abstract class DrawerItem {
    public final int descriptionRes;
    @NotNull
    public final String label;
    /**
     * Nullable: FantastyItem passes null, while ExpressItem and DralelioItem pass a drawable id.
     */
    public final Integer icon;

    /**
     * Stores the arguments as given, with no checks; the order is icon, label, descriptionRes, and
     * the subclasses pass a drawable id as the third value.
     */
    public DrawerItem(Integer icon, String label, int descriptionRes) {
        this.descriptionRes = descriptionRes;
        this.label = label;
        this.icon = icon;
    }

    public static final class FantastyItem extends DrawerItem {
        /**
         * Built once when the class loads; because the constructor is public, more instances can
         * exist, and equals treats them all as this same item.
         */
        public final static FantastyItem instance = new FantastyItem();
        public FantastyItem() {
            super(null, "Elravex", R.drawable.ic_drawer_elravex_logo);
        }

        @NotNull
        public String toString() {
            return "Fantasty";
        }

        public boolean equals(Object o) {
            // Compares by type only, so new FantastyItem() equals FantastyItem.instance even
            // though they are different objects.
            return this == o || o instanceof FantastyItem;
        }

        public int hashCode() {
            // Constant per type, which keeps hashCode consistent with the type-only equals.
            return -583053398;
        }
    }

    /**
     * Unlike FantastyItem, this item carries both an icon and a separate logo drawable.
     */
    public static final class ExpressItem extends DrawerItem {
        public final static ExpressItem instance = new ExpressItem();
        public ExpressItem() {
            super(
                    R.drawable.ic_drawer_express_icon,
                    "Elravex Express",
                    R.drawable.ic_drawer_express_logo);
        }

        @NotNull
        public String toString() {
            return "Express";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof ExpressItem;
        }

        public int hashCode() {
            return 862328574;
        }
    }

    /**
     * The label contains a non-ASCII character, so the source must be compiled as UTF-8 to keep it
     * intact.
     */
    public static final class DralelioItem extends DrawerItem {
        public final static DralelioItem instance = new DralelioItem();
        public DralelioItem() {
            super(
                    R.drawable.ic_drawer_dralelio_icon,
                    "Bolão do Elravex",
                    R.drawable.ic_drawer_dralelio_logo);
        }

        @NotNull
        public String toString() {
            return "Dralelio";
        }

        public boolean equals(Object o) {
            return this == o || o instanceof DralelioItem;
        }

        public int hashCode() {
            return 158772672;
        }
    }
}
