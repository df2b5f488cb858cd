/*
 * Holds the views of a layout whose root is a FragmentContainerView, keeping that root together
 * with a second FragmentContainerView passed in by the caller.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ContentFragmentBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView secondaryContentContainer;

    public ContentFragmentBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView secondaryContentContainer) {
        this.rootView = rootView;
        this.secondaryContentContainer = secondaryContentContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root container is what a host attaches or inflates into, while
        // secondaryContentContainer stays reachable for nested fragment transactions.
        return this.rootView;
    }
}
