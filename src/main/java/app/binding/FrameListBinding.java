/*
 * Holds fixed references to three views of one layout (a FrameLayout root, a second FrameLayout
 * and a RecyclerView), all set once in the constructor; getRoot exposes the root through
 * BindingRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;

public final class FrameListBinding implements BindingRoot {

    /**
     * The root view of this layout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final RecyclerView recyclerView;

    public FrameListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyContainer, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
