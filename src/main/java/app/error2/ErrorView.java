package app.error2;

import app.error.ErrorViewModel;

import org.jetbrains.annotations.NotNull;

public interface ErrorView {

    /**
     * Used for every ElravexException without its own handling.
     */
    void showGenericError(@NotNull ErrorViewModel.ConnectionErrorViewModel model);

    void showUnknownError(@NotNull ErrorViewModel.GenericErrorViewModel model);

    void showFullStadiumError(@NotNull ErrorViewModel.ParameterizedErrorViewModel model);

    void hideErrorView();
}
