/*
 * Holds the views of an advertisement layout with a LinearLayout root and gives that root to
 * BindingRoot users through getRoot.
 */
package app.layout.bindings;

import binding.BindingRoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

public final class AdvertisementBinding implements BindingRoot {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AdvertisementLayout advertisement;

    /**
     * Takes views already found in one inflated layout; the root passed here is the object getRoot
     * later returns.
     */
    public AdvertisementBinding(
            @NonNull LinearLayout root,
            @NonNull AdvertisementLayout advertisement,
            @NonNull DefaultOrangeButton enjoyCartoletaPro,
            @NonNull ImageView imageView,
            @NonNull ImageView star) {
        this.root = root;

        this.advertisement = advertisement;
    }

    /**
     * Returned as View so the class meets the BindingRoot contract.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
