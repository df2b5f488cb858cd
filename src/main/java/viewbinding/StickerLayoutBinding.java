/*
 * A view binding for a layout whose linear root holds a toolbar and two sticker carousels. It
 * stores the constructor's references, and getRoot returns the root layout.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import binding.BindingRoot;

import com.selvoro.cartolafc.whatsapp.ui.StickerCarouselView;

public final class StickerLayoutBinding implements BindingRoot {
    @NonNull
    public final StickerCarouselView firstCarousel;
    @NonNull
    public final StickerCarouselView secondCarousel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Parameters arrive in the order root, first carousel, second carousel, toolbar. Swapping the
     * two carousel arguments would still compile and would swap the fields.
     */
    public StickerLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull StickerCarouselView firstCarousel, @NonNull StickerCarouselView secondCarousel, @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.firstCarousel = firstCarousel;
        this.secondCarousel = secondCarousel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

}
