/*
 * Holds the views of a screen with a toolbar, a progress bar, a button bar with a green button,
 * and a constraint Group. The references are final and set once, and the outer CoordinatorLayout
 * is the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;

import binding.BindingRoot;

public final class GroupedButtonScreenBinding implements BindingRoot {
    @NonNull public final CoordinatorLayout rootLayout;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so this one
     * field can show or hide several views together.
     */
    @NonNull public final Group groupView;
    @NonNull public final CoordinatorLayout coordinatorLayout;
    @NonNull public final LinearLayoutCompat buttonBar;
    /**
     * ContentLoadingProgressBar delays show and keeps itself visible a minimum time on hide, which
     * avoids a flash when loading finishes quickly.
     */
    @NonNull public final ContentLoadingProgressBar progressBar;
    @NonNull public final DefaultGreenButton greenButton;
    @NonNull public final Toolbar toolbar;

    public GroupedButtonScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull Group groupView,
                                       @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayoutCompat buttonBar,
                                       @NonNull ContentLoadingProgressBar progressBar, @NonNull DefaultGreenButton greenButton,
                                       @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.groupView = groupView;
        this.coordinatorLayout = coordinatorLayout;
        this.buttonBar = buttonBar;
        this.progressBar = progressBar;
        this.greenButton = greenButton;
        this.toolbar = toolbar;
    }

    @Override public final @NonNull View getRoot() {
        return rootLayout;
    }
}
