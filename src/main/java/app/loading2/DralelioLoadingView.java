/*
 * View contract that adds loading and content display to the inherited error presentation.
 */
package app.loading2;

import app.error2.ErrorPresenter;

import org.jetbrains.annotations.NotNull;

public interface DralelioLoadingView extends ErrorPresenter {
    void presentLoading();

    void showContent(@NotNull PlaylistData content);

    final class DefaultImpls {}

    final class ViewState {}
}
