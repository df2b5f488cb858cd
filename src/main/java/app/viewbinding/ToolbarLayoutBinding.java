/*
 * View binding for the activity_toolbar_container layout. inflate requires a container frame and a
 * toolbar under a ConstraintLayout root and stores them, throwing a NullPointerException that
 * names the first missing id. getRoot returns that root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class ToolbarLayoutBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent, so the returned root stays detached until the caller places it.
        View layoutBind = layoutInflater.inflate(R.layout.activity_toolbar_container, null, false);

        // container is checked before screen_toolbar, so when both are absent the message names
        // container.
        FrameLayout container = ViewBindings.findChildViewById(layoutBind, R.id.container);
        if (container != null) {
            Toolbar toolbar = ViewBindings.findChildViewById(layoutBind, R.id.screen_toolbar);
            if (toolbar != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new ToolbarLayoutBinding((ConstraintLayout) layoutBind,  container,  toolbar);
            }

            throw new NullPointerException("Missing required view with ID: ".concat(layoutBind.getResources().getResourceName(R.id.screen_toolbar)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layoutBind.getResources().getResourceName(R.id.container)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
