/*
 * Holds a linear layout root and a text view; the orange button passed to the constructor is not
 * kept, so callers reach it through root.
 */
package app.binding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import viewbinding.BindingRoot;

public final class OrangeButtonTextBinding implements BindingRoot {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView text;

    /**
     * The text must be the third argument, after root and the button.
     */
    public OrangeButtonTextBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull DefaultOrangeButton orangeButton,
            @NonNull AppCompatTextView text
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
