/*
 * Holds a linear layout root and one text view for typed access; the red and white buttons the
 * constructor takes are not kept.
 */
package app.binding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import viewbinding.BindingRoot;

public final class RedWhiteTextBinding implements BindingRoot {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Text comes first and root second here, unlike most bindings in this package; the types
     * differ, so a mix-up is a compile error.
     */
    public RedWhiteTextBinding(
            @NonNull AppCompatTextView text,
            @NonNull LinearLayoutCompat root,
            @NonNull DefaultRedButton redButton,
            @NonNull DefaultWhiteButton whiteButton
    ) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
