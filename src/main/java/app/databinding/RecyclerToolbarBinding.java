/*
 * Binds a ConstraintLayout screen that holds a toolbar over a RecyclerView. inflate creates the
 * layout and looks both children up by id, and getRoot returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;

import br.com.ralratro.cartolafc.R;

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
     * Inflates layout/activity_finished_challenges_see_all with no parent.
     */
    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes are not turned into layout params,
        // so whoever attaches it has to supply them.
        View root = inflater.inflate(R.layout.activity_finished_challenges_see_all, null, false);
        // The inflated root is cast to ConstraintLayout, and the two children are found by id
        // under it.
        return new RecyclerToolbarBinding((ConstraintLayout) root, root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.toolbar));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
