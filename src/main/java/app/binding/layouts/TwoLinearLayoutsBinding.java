/*
 * Pairs an outer linear layout with an inner one named content. Both are stored as given, and
 * getRoot returns the outer one.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import viewbinding.BindingRoot;

public final class TwoLinearLayoutsBinding implements BindingRoot {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout content;

    /**
     * Both arguments are LinearLayout, so only their order decides which becomes root and which
     * becomes content.
     */
    public TwoLinearLayoutsBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout content
    ) {
        this.root = root;
        this.content = content;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
