/*
 * Keeps a linear layout root and its left and right text views. The red and white buttons passed
 * in are accepted but not stored, so they are reachable only through root.
 */
package app.binding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import viewbinding.BindingRoot;

public final class RedWhiteButtonsBinding implements BindingRoot {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    /**
     * leftText and rightText share a type, so their order in the call alone decides which field
     * each one lands in.
     */
    public RedWhiteButtonsBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull DefaultRedButton redButton,
            @NonNull DefaultWhiteButton whiteButton,
            @NonNull AppCompatTextView leftText,
            @NonNull AppCompatTextView rightText
    ) {
        this.root = root;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
