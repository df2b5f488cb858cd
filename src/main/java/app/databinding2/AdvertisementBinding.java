/*
 * Holds the top and bottom advertisement layouts as one binding, exposing each through a final
 * field, with the top layout serving as the binding's root view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;

import binding.BindingRoot;

public final class AdvertisementBinding implements BindingRoot {
    @NonNull
    public final AdvertisementLayout advertisementTop;

    @NonNull
    public final AdvertisementLayout advertisementBottom;

    public AdvertisementBinding(@NonNull AdvertisementLayout advertisementTop, @NonNull AdvertisementLayout advertisementBottom) {
        this.advertisementTop = advertisementTop;
        this.advertisementBottom = advertisementBottom;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The bottom layout is not the root, so anything that attaches or detaches this binding
        // through getRoot handles only the top layout.
        return (View) advertisementTop;
    }
}
