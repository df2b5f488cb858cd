/*
 * Wraps the inflated cookie-banner slot layout, whose single FrameLayout is both the binding's
 * root and its secondaryBanner view. Callers create it through inflate and put getRoot into the
 * view tree.
 */
package com.selvoro.cartolafc.globo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.ralratro.cartolafc.R;

/**
 * Binds layout/compose_cookie_banner_placeholder: the slot of home's cookie banner.
 */
public final class ComposeCookieBannerPlaceholderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout secondaryBanner;

    private ComposeCookieBannerPlaceholderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.secondaryBanner = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeCookieBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root its layout params from parent.
        // The root is added by hand only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.compose_cookie_banner_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeCookieBannerPlaceholderBinding((FrameLayout) root);
    }
}
