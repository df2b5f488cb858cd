/*
 * Pairs an outer frame layout with an inner one named content. Both are stored as given, and
 * getRoot returns the outer one.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import viewbinding.BindingRoot;

public final class TwoFrameLayoutsBinding implements BindingRoot {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout content;

    /**
     * Both arguments are FrameLayout, so only their order decides which becomes root and which
     * becomes content.
     */
    public TwoFrameLayoutsBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout content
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
