/*
 * Creates the view binding for the advertisement layout. inflate builds the view without attaching
 * it to parent, casts it to AdvertisementLayout, and stores that one view in both fields; getRoot
 * returns it.
 */
package app.advertisement2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;

import binding.BindingRoot;

public final class AdvertisementBinding implements BindingRoot {

    @NonNull
    public final AdvertisementLayout root;

    @NonNull
    public final AdvertisementLayout layout;

    public AdvertisementBinding(@NonNull AdvertisementLayout root, @NonNull AdvertisementLayout layout) {
        this.root = root;
        this.layout = layout;
    }

    @NonNull
    public static AdvertisementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.advertisement, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout file's root view is not an AdvertisementLayout, this cast throws
        // ClassCastException.
        AdvertisementLayout layout = (AdvertisementLayout) rootView;

        // root and layout are the same object, because the inflated root is itself the layout.
        return new AdvertisementBinding(layout, layout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
