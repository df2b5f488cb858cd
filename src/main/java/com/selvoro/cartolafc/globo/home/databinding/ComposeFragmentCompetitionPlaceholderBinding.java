/*
 * Wraps the inflated container layout that the Competitions tab's fragment goes into. Its one
 * FragmentContainerView is both the root and secondaryContainer, so either field reaches the same
 * view. inflate builds the binding, and getRoot returns the view to place in the hierarchy.
 */
package com.selvoro.cartolafc.globo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import br.com.ralratro.cartolafc.R;

/**
 * Binds layout/compose_fragment_competition_placeholder: the container that the Competitions tab's fragment is added to.
 */
public final class ComposeFragmentCompetitionPlaceholderBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView secondaryContainer;

    private ComposeFragmentCompetitionPlaceholderBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
        this.secondaryContainer = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeFragmentCompetitionPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the root take parent's layout params; the
        // view is attached below only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.compose_fragment_competition_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a FragmentContainerView; any other
        // root fails here with a ClassCastException.
        return new ComposeFragmentCompetitionPlaceholderBinding((FragmentContainerView) root);
    }
}
