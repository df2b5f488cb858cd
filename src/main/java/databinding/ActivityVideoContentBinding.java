/*
 * Holds the video content screen's views so the activity reaches them without lookups. The
 * constructor only stores the references it is given, so the caller must pass views already found
 * in the inflated layout. getRoot returns the CoordinatorLayout.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import errorlayout.ErrorStubBinding;

/**
 * Binds layout/activity_video_content: the video content fragment's container, the error stub and the loader.
 */
public final class ActivityVideoContentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ErrorStubBinding errorLayout;

    @NonNull
    public final ContentLoadingProgressBar loadingProgress;

    /**
     * Every argument is stored as given; nothing is looked up or checked here.
     */
    public ActivityVideoContentBinding(@NonNull CoordinatorLayout rootView, @NonNull FragmentContainerView fragmentContainer,
            @NonNull ErrorStubBinding errorLayout, @NonNull ContentLoadingProgressBar loadingProgress) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.errorLayout = errorLayout;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
