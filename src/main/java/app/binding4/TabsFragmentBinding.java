/*
 * Holds the views of a layout whose root is a FragmentContainerView, keeping that root together
 * with a second FragmentContainerView passed in by the caller.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class TabsFragmentBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView secondaryTabsContainer;

    public TabsFragmentBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView secondaryTabsContainer) {
        this.rootView = rootView;
        this.secondaryTabsContainer = secondaryTabsContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the outer container, never secondaryTabsContainer, so callers that need the
        // inner one must read the field directly.
        return this.rootView;
    }
}
