package viewbinder;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * A generated view or activity that binds its fields once its content is set.
 */
public interface ViewInjectionTarget extends OnViewChangedListener {

    void bindViews(ViewFinder viewFinder);

    @Override
    default void onViewChanged(HasViews hasViews) {
        bindViews((ViewFinder) hasViews);
    }
}
