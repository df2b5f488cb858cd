/*
 * Groups integer resource ids by resource type into nested holder classes, with one static field
 * per named resource. The outer class and each nested class have private constructors and only
 * static members, so nothing here is instantiated. Callers read the fields directly, as in
 * R_2.string.close_drawer.
 */
package com.google.accompanist.drawablepainter;

public final class R_2 {
    /**
     * Private so the holder cannot be instantiated; every nested class repeats this.
     */
    private R_2() {}

    /**
     * Ids for view tags and accessibility actions. The fields are static but not final, so they
     * are not compile-time constants: they cannot serve as switch case labels, and a reader gets
     * whatever value the field holds at run time.
     */
    public static final class id_2 {
        /**
         * The action entries are in string order, not numeric order, and their values rise along
         * that order: _1 is 2131361815, _10 is 2131361816, and _2 only comes at 2131361826. An
         * action's number therefore cannot be turned into an id by adding it to the _0 value.
         */
        public static int accessibility_custom_action_0 = 2131361814;
        public static int accessibility_custom_action_1 = 2131361815;
        public static int accessibility_custom_action_10 = 2131361816;
        public static int accessibility_custom_action_11 = 2131361817;
        public static int accessibility_custom_action_12 = 2131361818;
        public static int accessibility_custom_action_13 = 2131361819;
        public static int accessibility_custom_action_14 = 2131361820;
        public static int accessibility_custom_action_15 = 2131361821;
        public static int accessibility_custom_action_16 = 2131361822;
        public static int accessibility_custom_action_17 = 2131361823;
        public static int accessibility_custom_action_18 = 2131361824;
        public static int accessibility_custom_action_19 = 2131361825;
        public static int accessibility_custom_action_2 = 2131361826;
        public static int accessibility_custom_action_20 = 2131361827;
        public static int accessibility_custom_action_21 = 2131361828;
        public static int accessibility_custom_action_22 = 2131361829;
        public static int accessibility_custom_action_23 = 2131361830;
        public static int accessibility_custom_action_24 = 2131361831;
        public static int accessibility_custom_action_25 = 2131361832;
        public static int accessibility_custom_action_26 = 2131361833;
        public static int accessibility_custom_action_27 = 2131361834;
        public static int accessibility_custom_action_28 = 2131361835;
        public static int accessibility_custom_action_29 = 2131361836;
        public static int accessibility_custom_action_3 = 2131361837;
        public static int accessibility_custom_action_30 = 2131361838;
        public static int accessibility_custom_action_31 = 2131361839;
        public static int accessibility_custom_action_4 = 2131361840;
        public static int accessibility_custom_action_5 = 2131361841;
        public static int accessibility_custom_action_6 = 2131361842;
        public static int accessibility_custom_action_7 = 2131361843;
        public static int accessibility_custom_action_8 = 2131361844;
        public static int accessibility_custom_action_9 = 2131361845;
        public static int androidx_compose_ui_view_composition_context = 2131362112;
        public static int compose_view_saveable_id_tag = 2131362502;
        public static int consume_window_insets_tag = 2131362512;
        public static int hide_in_inspector_tag = 2131363287;
        public static int inspection_slot_table_set = 2131363356;
        public static int wrapped_composition_tag = 2131364624;

        private id_2() {}
    }

    /**
     * Color resource ids; like every field in this file, they are plain mutable ints.
     */
    public static final class color {
        public static int vector_tint_color = 2131100599;
        public static int vector_tint_theme_color = 2131100600;

        private color() {}
    }

    /**
     * String resource ids, listed in alphabetical order with values rising in that same order.
     */
    public static final class string {
        public static int close_drawer = 2132017662;
        public static int close_sheet = 2132017666;
        public static int default_error_message = 2132017779;
        public static int default_popup_window_title = 2132017781;
        public static int dropdown_menu = 2132017924;
        public static int in_progress = 2132018193;
        public static int indeterminate = 2132018198;
        public static int navigation_menu = 2132018439;
        public static int not_selected = 2132018453;
        public static int off = 2132018459;
        public static int on = 2132018468;
        public static int range_end = 2132018573;
        public static int range_start = 2132018574;
        public static int selected = 2132018644;
        public static int tab = 2132018712;
        public static int template_percent = 2132018718;

        private string() {}
    }

    /**
     * Style resource ids; DialogWindowTheme is the only entry.
     */
    public static final class style {
        public static int DialogWindowTheme = 2132083280;

        private style() {}
    }
}
