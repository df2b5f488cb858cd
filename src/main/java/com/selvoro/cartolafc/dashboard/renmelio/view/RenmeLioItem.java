/*
 * Defines fixed promotional card contents as an abstract base with three nested subclasses. Each
 * subclass exposes a shared singleton that passes its own title, subtitle, button text, image
 * description and drawable to the base constructor. The texts are Portuguese strings. Equality
 * depends only on the subclass, so a freshly constructed FreeItem equals FREE and hashes alike.
 */
package com.selvoro.cartolafc.dashboard.renmelio.view;

import com.selvoro.cartolafc.R;

import org.jetbrains.annotations.NotNull;

public abstract class RenmeLioItem {

    @NotNull
    public final String buttonText;

    @NotNull
    public final String title;

    @NotNull
    public final String subtitle;

    /**
     * Drawable resource id; the free and free-discount items both use ic_central_pro_free.
     */
    public final int iconRes;

    @NotNull
    public final String imageDescription;

    public static final class FreeDiscountItem extends RenmeLioItem {

        @NotNull
        public static final FreeDiscountItem FREE_DISCOUNT = new FreeDiscountItem();

        public FreeDiscountItem() {
            // Arguments follow the constructor order (title, subtitle, button text, image
            // description, icon), not the field order. All four texts are Strings, so a swap still
            // compiles.
            super(
                "CENTRAL DO PRO",
                "Assine com 39% OFF e tenha acesso aos conteúdos exclusivos.",
                "SEJA PRO",
                "Imagem de uma cartoleira de braços cruzados.",
                R.drawable.ic_central_pro_free
            );
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // With no per-instance state, any FreeDiscountItem equals any other, and null fails
            // instanceof and returns false.
            if (!(o instanceof FreeDiscountItem)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash per subclass matches the type-only equality above.
            return -384066912;
        }

        @Override
        @NotNull
        public final String toString() {
            // Returns a short type name, not the texts.
            return "FreeDiscount";
        }
    }

    public static final class FreeItem extends RenmeLioItem {

        @NotNull
        public static final FreeItem FREE = new FreeItem();

        public FreeItem() {
            super(
                "NOVIDADE! CENTRAL DO PRO",
                "Conteúdo exclusivo para ajudar a mitar na temporada!",
                "SEJA PRO",
                "Imagem de uma cartoleira de braços cruzados.",
                R.drawable.ic_central_pro_free
            );
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FreeItem)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2003734465;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Free";
        }
    }

    public static final class ProItem extends RenmeLioItem {

        @NotNull
        public static final ProItem PRO = new ProItem();

        /**
         * The pro item uses its own drawable, ic_central_pro_pro, and different button text.
         */
        public ProItem() {
            super(
                "ÁREA EXCLUSIVA PARA VOCÊ",
                "Curta seus benefícios PRO",
                "APROVEITE AGORA",
                "Imagem de um cartoleiro de costas ventindo uma camiseta escrito PRO.",
                R.drawable.ic_central_pro_pro
            );
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ProItem)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 905204346;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Pro";
        }
    }

    /**
     * Public, so other subclasses can be added. It stores values unchecked, leaving non-null texts
     * to callers.
     */
    public RenmeLioItem(String title, String subtitle, String buttonText, String imageDescription, int iconRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
        this.imageDescription = imageDescription;
    }
}
