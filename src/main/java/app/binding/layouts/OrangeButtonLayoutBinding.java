/*
 * Wraps a linear layout root and its icon. The constructor also takes two orange buttons but keeps
 * only root and icon, so the buttons must be found through root.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import viewbinding.BindingRoot;

public final class OrangeButtonLayoutBinding implements BindingRoot {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ImageView icon;

    public OrangeButtonLayoutBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull DefaultOrangeButton firstButton,
            @NonNull DefaultOrangeButton secondButton,
            @NonNull ImageView icon
    ) {
        this.root = root;
        this.icon = icon;
    }

    /**
     * Returns the linear layout root, typed as plain View for BindingRoot.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
