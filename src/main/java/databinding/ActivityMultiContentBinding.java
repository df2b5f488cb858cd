package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import errorbinding.ErrorStubBinding;

/**
 * Binding for the multi-content screen's layout (activity_multi_content): the error stub, the
 * loading bar and the toolbar; the fragment's container is looked up, not kept.
 */
public final class ActivityMultiContentBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ErrorStubBinding content;

    @NonNull
    public final ContentLoadingProgressBar progressBarHorizontal;

    @NonNull
    public final Toolbar toolbar;

    public ActivityMultiContentBinding(@NonNull CoordinatorLayout rootView, @NonNull ErrorStubBinding content,
            @NonNull ContentLoadingProgressBar progressBarHorizontal, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.progressBarHorizontal = progressBarHorizontal;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
