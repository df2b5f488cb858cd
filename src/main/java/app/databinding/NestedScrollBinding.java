/*
 * Holds a NestedScrollView root together with an advertisement layout and a white continue button
 * inside it. getRoot returns the scroll view, so attaching the root brings the ad and the button
 * along with it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import binding.BindingRoot;

public final class NestedScrollBinding implements BindingRoot {
    @NonNull
    public final AdvertisementLayout advertisement;
    @NonNull
    public final DefaultWhiteButton continueButton;
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Stores the three views as given; the caller has to have found them under rootView
     * beforehand.
     */
    public NestedScrollBinding(@NonNull NestedScrollView rootView, @NonNull AdvertisementLayout advertisement,
                             @NonNull DefaultWhiteButton continueButton) {
        this.rootView = rootView;
        this.advertisement = advertisement;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
