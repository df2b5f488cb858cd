/*
 * Describes four fixed mission cards as singleton subclasses, each passing a title, two packed
 * colour values, a description and a button label to the shared constructor. Screens read the
 * public final fields directly; the subclasses differ only in those constants. Equality is by
 * subclass, so every instance of one subclass equals the others and hashes to the same fixed
 * value. FinishedRedeemed and PreParticipation pass a null title, so any reader of title must
 * handle null.
 */
package com.selvoro.cartolafc.dashboard.gamification.view;

import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

/**
 * Display data for one mission card. Each subclass is a fixed combination of texts and two colors.
 */
// The colours are Colors' (Teal, Overlay, Cyan, Orange, Amber, Rose, Ash) as packed values: Java can't read
// that Kotlin object's Color properties (an inline class), so they are built with the same ARGB here.
public abstract class MissionState {
    /**
     * Packed colour long from ColorKt.Color; FinishedNotRedeemed and FinishedRedeemed share the
     * same value here and differ only in secondaryColor.
     */
    public final long primaryColor;
    public final String title;
    @NotNull
    public final String description;
    @NotNull
    public final String buttonLabel;
    public final long secondaryColor;

    /**
     * Arguments run title, primaryColor, secondaryColor, description, buttonLabel, which is not
     * the field order; a new subclass must follow this parameter order, and the two colour longs
     * sit between Strings that are easy to swap.
     */
    public MissionState(String str, long j, long j2, String str2, String str3) {
        this.title = str;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.description = str2;
        this.buttonLabel = str3;
    }

    /**
     * Card titled RECOMPENSA LIBERADA; INSTANCE is the shared value, though the public constructor
     * can still make more, which equals treats as the same card.
     */
    public static final class FinishedNotRedeemed extends MissionState {
        @NotNull
        public static final FinishedNotRedeemed INSTANCE = new FinishedNotRedeemed();

        public FinishedNotRedeemed() {
            super("RECOMPENSA LIBERADA", ColorKt.Color(0xFF11662E), ColorKt.Color(0x99FFFFFF), "Missão concluída! Corra e resgate sua recompensa.", "RESGATAR RECOMPENSA");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // With the class final, instanceof accepts exactly FinishedNotRedeemed objects, so a
            // fresh instance still equals INSTANCE.
            if (!(obj instanceof FinishedNotRedeemed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps the equals/hashCode contract, because all instances of this
            // class compare equal.
            return -115223690;
        }

        @Override
        @NotNull
        public String toString() {
            // Returns the class name, not the card text, so it is meant for logs rather than
            // display.
            return "FinishedNotRedeemed";
        }
    }

    public static final class FinishedRedeemed extends MissionState {
        @NotNull
        public static final FinishedRedeemed INSTANCE = new FinishedRedeemed();

        public FinishedRedeemed() {
            // Passes null as title, so this card carries no title text, only description and
            // button label.
            super(null, ColorKt.Color(0xFF11662E), ColorKt.Color(0xFFD5F5E0), "Parabéns, Missão Elravex concluída!", "VER RESULTADO");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FinishedRedeemed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1931049971;
        }

        @Override
        @NotNull
        public String toString() {
            return "FinishedRedeemed";
        }
    }

    public static final class PreParticipation extends MissionState {
        @NotNull
        public static final PreParticipation INSTANCE = new PreParticipation();

        /**
         * Null title as well; its primary and secondary colours are distinct from those of the
         * finished cards.
         */
        public PreParticipation() {
            super(null, ColorKt.Color(0xFFFF7400), ColorKt.Color(0xFFFFF1D6), "Participe da Missão Elravex e receba uma recompensa!", "SAIBA COMO PARTICIPAR");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PreParticipation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 2044052868;
        }

        @Override
        @NotNull
        public String toString() {
            return "PreParticipation";
        }
    }

    public static final class Running extends MissionState {
        @NotNull
        public static final Running INSTANCE = new Running();

        public Running() {
            // Title EM ANDAMENTO with its own colour pair, the only card whose primaryColor is
            // that value.
            super("EM ANDAMENTO", ColorKt.Color(0xFF67010D), ColorKt.Color(0xFFF3D4D8), "Missão dada é missão cumprida, continue!", "ACOMPANHE SUA MISSÃO");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Running)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant hash for every Running, matching the type-only equals.
            return -2128488231;
        }

        @Override
        @NotNull
        public String toString() {
            return "Running";
        }
    }

}
