/*
 * Models add-and-remove states as four nested subclasses of one abstract class. Two of them carry
 * an int limit and compare by value, while Reset and Dismissed are singletons reached through
 * INSTANCE.
 */
package com.selvoro.cartolafc.favorite.addandremove.view;


import org.jetbrains.annotations.NotNull;

public abstract class AddAndRemoveState {

    public static final class OnLimitFree extends AddAndRemoveState {
        public final int limit;

        public OnLimitFree(int i) {
            this.limit = i;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnLimitFree(limit=" + this.limit + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Because the subclasses are final and checked with instanceof, equality stays
            // symmetric, and an OnLimitPro never equals an OnLimitFree even when both have the
            // same limit.
            if (!(obj instanceof OnLimitFree)) {
                return false;
            }
            return this.limit == ((OnLimitFree) obj).limit;
        }

        @Override
        public int hashCode() {
            // Returning the limit makes equal objects hash alike: two OnLimitFree(3) instances
            // both hash to 3.
            return this.limit;
        }
    }

    public static final class OnLimitPro extends AddAndRemoveState {
        public final int limit;

        public OnLimitPro(int i) {
            this.limit = i;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnLimitPro(limit=" + this.limit + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnLimitPro)) {
                return false;
            }
            return this.limit == ((OnLimitPro) obj).limit;
        }

        @Override
        public int hashCode() {
            return this.limit;
        }
    }

    /**
     * With no equals override, identity decides equality, so comparisons go against the shared
     * INSTANCE.
     */
    public static final class Reset extends AddAndRemoveState {

        @NotNull
        public static final Reset INSTANCE = new Reset();
    }

    public static final class Dismissed extends AddAndRemoveState {

        @NotNull
        public static final Dismissed INSTANCE = new Dismissed();
    }
}
