/*
 * View binding for a loading screen: it exposes a root layout, a progress bar and an action
 * button, and returns the root as its view.
 */
package app.ui.loading;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final DefaultWhiteButton actionButton;

    /**
     * The constructor stores loadingActionButton as actionButton; the NonNull annotations are not
     * checked here, so a null argument is stored as given.
     */
    public LoadingBinding(@NonNull ConstraintLayout root, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull DefaultWhiteButton loadingActionButton, @NonNull ConstraintLayout loadError) {
        this.root = root;
        this.progressBar = progressBar;
        this.actionButton = loadingActionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot returns the same layout held in the root field.
        return root;
    }

}
