/*
 * Inflates the Dashboard tab's placeholder layout, whose root is itself the fragment container, so
 * one view fills both fields. inflate always inflates detached and adds the view to parent
 * afterwards only on request, so the layout's parameters are resolved against parent in both
 * cases.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import br.com.ralratro.cartolafc.R;

/**
 * Binds layout/compose_fragment_dashboard_placeholder: the container that the Dashboard tab's fragment is added to.
 */
public final class ComposeFragmentDashboardPlaceholderBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ComposeFragmentDashboardPlaceholderBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
        // The root is the container, so no child lookup is needed.
        this.fragmentContainerView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeFragmentDashboardPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_fragment_dashboard_placeholder, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeFragmentDashboardPlaceholderBinding((FragmentContainerView) root);
    }
}
