/*
 * Wraps the inflated container layout for the LineUp tab's fragment. secondaryContainer and the
 * root are the same FragmentContainerView instance. Instances are built only through inflate,
 * whose result's getRoot is what goes into the view hierarchy.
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
 * Binds layout/compose_fragment_line_up_placeholder: the container that the LineUp tab's fragment is added to.
 */
public final class ComposeFragmentLineUpPlaceholderBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView secondaryContainer;

    private ComposeFragmentLineUpPlaceholderBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
        this.secondaryContainer = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeFragmentLineUpPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params; the
        // explicit addView below attaches it only when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.compose_fragment_line_up_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root element must be a FragmentContainerView, or the cast throws a
        // ClassCastException.
        return new ComposeFragmentLineUpPlaceholderBinding((FragmentContainerView) root);
    }
}
