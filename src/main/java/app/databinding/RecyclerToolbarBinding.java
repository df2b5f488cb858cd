package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;

/**
 * Holds a ConstraintLayout root with a RecyclerView and a Toolbar, fixed at construction.
 */
public final class RecyclerToolbarBinding implements BindingRoot {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout rootView;

    public RecyclerToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the ConstraintLayout, not the list or toolbar.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
