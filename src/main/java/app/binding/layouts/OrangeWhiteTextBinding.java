/*
 * Binds a linear layout's orange button and text to final fields for typed access. The white
 * button given to the constructor is not stored, so only root, orangeButton and text are exposed.
 */
package app.binding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import viewbinding.BindingRoot;

public final class OrangeWhiteTextBinding implements BindingRoot {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final DefaultOrangeButton orangeButton;

    @NonNull
    public final AppCompatTextView text;

    /**
     * The order is root, orange, white, text; the two button types differ, so swapping them fails
     * to compile.
     */
    public OrangeWhiteTextBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull DefaultOrangeButton orangeButton,
            @NonNull DefaultWhiteButton whiteButton,
            @NonNull AppCompatTextView text
    ) {
        this.root = root;
        this.orangeButton = orangeButton;
        this.text = text;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
