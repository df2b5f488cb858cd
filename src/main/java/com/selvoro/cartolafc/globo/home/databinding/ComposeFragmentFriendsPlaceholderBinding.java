/*
 * Wraps the inflated container layout for the Friends tab's fragment, whose only view is a
 * FragmentContainerView exposed both as root and as secondaryContainer. inflate is the only way to
 * build the binding, because the constructor is private.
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
 * Binds layout/compose_fragment_friends_placeholder: the container that the Friends tab's fragment is added to.
 */
public final class ComposeFragmentFriendsPlaceholderBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView secondaryContainer;

    private ComposeFragmentFriendsPlaceholderBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
        this.secondaryContainer = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeFragmentFriendsPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with parent for its layout params but not attached; addView runs
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.compose_fragment_friends_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root element must be a FragmentContainerView, or this cast throws a
        // ClassCastException.
        return new ComposeFragmentFriendsPlaceholderBinding((FragmentContainerView) root);
    }
}
