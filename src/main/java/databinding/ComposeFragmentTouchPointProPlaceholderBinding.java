/*
 * Inflates the Pro tab's placeholder layout; the inflated root is cast straight to a
 * FragmentContainerView and serves as both rootView and fragmentContainerView. inflate never
 * attaches during inflation, and adds the view to parent afterwards only when attachToParent is
 * true.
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
 * Binds layout/compose_fragment_touch_point_pro_placeholder: the container that the Pro tab's fragment is added to.
 */
public final class ComposeFragmentTouchPointProPlaceholderBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ComposeFragmentTouchPointProPlaceholderBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
        // The same object as rootView; the layout is the container itself, so nothing is searched
        // for.
        this.fragmentContainerView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeFragmentTouchPointProPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_fragment_touch_point_pro_placeholder, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeFragmentTouchPointProPlaceholderBinding((FragmentContainerView) root);
    }
}
