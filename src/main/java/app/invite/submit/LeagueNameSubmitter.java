/*
 * Checks a league description with the validator while a loading indicator is shown. On success it
 * records the fill in analytics and hides the error; on failure it shows the exception's message.
 * The boolean result tells the caller whether to go on.
 */
package app.invite.submit;

import registration.AnalyticsReporter;
import app.league.validation.DescriptionValidator;
import app.league.validation.DescriptionValidatorImpl;
import app.ui.message.MessageSource;
import ui.progress.VisibilityController;

import org.jetbrains.annotations.NotNull;

public final class LeagueNameSubmitter {

    @NotNull
    public final DescriptionValidator saver;
    @NotNull
    public final MessageSource errorView;
    @NotNull
    public final VisibilityController loadingView;
    @NotNull
    public final AnalyticsReporter analytics;

    public static final class Dependencies {
        public MessageSource errorView;
        public VisibilityController loadingView;
        public AnalyticsReporter analytics;
    }

    /**
     * Takes the concrete validator but stores it under the DescriptionValidator interface.
     */
    public LeagueNameSubmitter(
            @NotNull DescriptionValidatorImpl saver,
            @NotNull MessageSource errorView,
            @NotNull VisibilityController loadingView,
            @NotNull AnalyticsReporter analytics
    ) {
        this.saver = saver;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.analytics = analytics;
    }

    public final boolean submit(@NotNull String description) {
        VisibilityController loading = loadingView;

        // Every call made in the try block is covered by the catch. If the analytics call or the
        // error hide throws after validation passes, the method still returns false.
        try {
            loading.show();

            saver.validate(description);

            analytics.markDescriptionFilled();

            errorView.hide();

            return true;

        } catch (Exception error) {

            // getMessage can be null, and the value is passed to the error view as is.
            errorView.show(error.getMessage());

            analytics.clearDescription();

            return false;
        } finally {
            // Runs on both success and failure, so the loading indicator is always hidden before
            // the method returns.
            loading.hide();
        }
    }
}
