package viewinjection;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

/**
 * A generated view or activity that binds its fields once its content is set. The generated
 * classes implement one of the two names; the other stays empty.
 */
public interface ViewInjectionTarget extends OnViewChangedListener {

    default void injectViews(ViewFinder viewFinder) {
    }

    default void bindViews(ViewFinder viewFinder) {
    }

    @Override
    default void onViewChanged(HasViews hasViews) {
        injectViews((ViewFinder) hasViews);
        bindViews((ViewFinder) hasViews);
    }
}
