package app.error2;

import androidx.lifecycle.LiveData;

import app.error.ErrorViewModel;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface ErrorPresenter {

    void hideError();

    void presentError(@NotNull IOException error);

    void presentInvalidCacheError(@NotNull IOException error);

    @NotNull
    LiveData<ErrorViewModel> getErrorObservable();

    /**
     * Holder for the views. Any of them may stay null, since the presenter checks each one before
     * use.
     */
    final class Builder {

        public ErrorView view;

        public ErrorSnackBarView errorSnackBarView;

        public NavigationView navigationView;

        @NotNull
        public final DefaultErrorPresenter build() {
            // The arguments are passed in a different order from the fields.
            return new DefaultErrorPresenter(this.view, this.navigationView, this.errorSnackBarView);
        }
    }

}
