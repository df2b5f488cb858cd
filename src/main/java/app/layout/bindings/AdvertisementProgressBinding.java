/*
 * Groups an advertisement view, a card and a loading bar under a FrameLayout root, which getRoot
 * hands to BindingRoot users.
 */
package app.layout.bindings;

import binding.BindingRoot;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

public final class AdvertisementProgressBinding implements BindingRoot {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdvertisementLayout advertisement;

    @NonNull
    public final CardView card;

    /**
     * ContentLoadingProgressBar delays its show and hide calls so that very short loads do not
     * flash; drive it through show and hide rather than setVisibility.
     */
    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * Expects views from a single inflated layout, matched to the fields by type and position.
     */
    public AdvertisementProgressBinding(
            @NonNull FrameLayout root,
            @NonNull AdvertisementLayout advertisement,
            @NonNull DefaultWhiteButton buttonEnjoy,
            @NonNull CardView card,
            @NonNull ContentLoadingProgressBar progress) {
        this.root = root;

        this.advertisement = advertisement;

        this.card = card;

        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
