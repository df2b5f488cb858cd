package app.error2;

import androidx.lifecycle.MutableLiveData;

import app.error.ErrorViewModel;

import com.selvoro.cartolafc.R;
import com.selvoro.cartolafc.api.exception.ElravexException;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps IO failures to a screen change, an error view or a snackbar. Every view may be null and is
 * skipped when it is.
 */
public class DefaultErrorPresenter implements ErrorPresenter {
    private final ErrorView view;
    private final ErrorSnackBarView errorSnackBarView;
    private final NavigationView navigationView;
    @NotNull
    private final MutableLiveData<ErrorViewModel> errorObservable;

    public DefaultErrorPresenter(ErrorView view, NavigationView navigationView, ErrorSnackBarView errorSnackBarView) {
        this.view = view;
        this.navigationView = navigationView;
        this.errorSnackBarView = errorSnackBarView;
        this.errorObservable = new MutableLiveData<>();
    }

    @Override
    public void hideError() {
        ErrorView view = this.view;
        if (view != null) {
            view.hideErrorView();
        }
        // Publishing null lets observers clear an error they were showing.
        this.errorObservable.setValue(null);
    }

    @Override
    public void presentError(@NotNull IOException error) {
        // The specific cases are tested before the general ElravexException branch. Moving that
        // branch up would send any case that extends it to the connection error. Navigation cases
        // publish nothing to errorObservable.
        if (error instanceof ElravexException.InvalidTokenException) {
            NavigationView navigationView = this.navigationView;
            if (navigationView != null) {
                navigationView.logout();
            }
        } else if (error instanceof ElravexException.UpdateRequiredException) {
            NavigationView navigationView = this.navigationView;
            if (navigationView != null) {
                navigationView.openUpdateScreen();
            }
        } else if (error instanceof ElravexException.FullStadiumException) {
            // The full-stadium error carries its own title, text and image.
            ErrorViewModel.ParameterizedErrorViewModel errorViewModel =
                    new ErrorViewModel.ParameterizedErrorViewModel(
                            R.string.full_stadium_error_title,
                            R.string.full_stadium_error_text,
                            R.drawable.img_error_full_stadium
                    );
            ErrorView view = this.view;
            if (view != null) {
                view.showFullStadiumError(errorViewModel);
            }
            this.errorObservable.setValue(errorViewModel);
        } else if (error instanceof ElravexException.MaintenanceException) {
            NavigationView navigationView = this.navigationView;
            if (navigationView != null) {
                navigationView.openMaintenance();
            }
        } else if (error instanceof ElravexException.ProDowngradeException) {
            NavigationView navigationView = this.navigationView;
            if (navigationView != null) {
                navigationView.openProDowngrade();
            }
        } else if (error instanceof ElravexException.InexistentTeamException) {
            NavigationView navigationView = this.navigationView;
            if (navigationView != null) {
                navigationView.openTeamCreation();
            }
        } else if (error instanceof ElravexException.TeamWithoutSponsorException) {
            // A team without a sponsor is routed the same way as a missing team.
            NavigationView navigationView = this.navigationView;
            if (navigationView != null) {
                navigationView.openTeamCreation();
            }
        } else if (error instanceof ElravexException) {
            ErrorViewModel.ConnectionErrorViewModel errorViewModel = new ErrorViewModel.ConnectionErrorViewModel();
            ErrorView view = this.view;
            if (view != null) {
                view.showGenericError(errorViewModel);
            }
            this.errorObservable.setValue(errorViewModel);
        } else {
            ErrorViewModel.GenericErrorViewModel errorViewModel = new ErrorViewModel.GenericErrorViewModel();
            ErrorView view = this.view;
            if (view != null) {
                view.showUnknownError(errorViewModel);
            }
            this.errorObservable.setValue(errorViewModel);
        }
    }

    /**
     * Uses the same navigation as presentError, but the remaining errors only show a snackbar
     * message and never publish to errorObservable.
     */
    @Override
    public void presentInvalidCacheError(@NotNull IOException error) {
        if (error instanceof ElravexException.InvalidTokenException) {
            NavigationView navigationView = this.navigationView;
            if (navigationView != null) {
                navigationView.logout();
            }
        } else if (error instanceof ElravexException.UpdateRequiredException) {
            NavigationView navigationView = this.navigationView;
            if (navigationView != null) {
                navigationView.openUpdateScreen();
            }
        } else if (!(error instanceof ElravexException.FullStadiumException)) {
            if (error instanceof ElravexException.MaintenanceException) {
                NavigationView navigationView = this.navigationView;
                if (navigationView != null) {
                    navigationView.openMaintenance();
                }
            } else if (error instanceof ElravexException.ProDowngradeException) {
                NavigationView navigationView = this.navigationView;
                if (navigationView != null) {
                    navigationView.openProDowngrade();
                }
            } else if (error instanceof ElravexException.InexistentTeamException) {
                NavigationView navigationView = this.navigationView;
                if (navigationView != null) {
                    navigationView.openTeamCreation();
                }
            } else if (error instanceof ElravexException.TeamWithoutSponsorException) {
                NavigationView navigationView = this.navigationView;
                if (navigationView != null) {
                    navigationView.openTeamCreation();
                }
            } else if (error instanceof ElravexException) {
                ErrorSnackBarView errorSnackBarView = this.errorSnackBarView;
                if (errorSnackBarView != null) {
                    errorSnackBarView.showMessage(R.string.connection_error_text);
                }
            } else {
                ErrorSnackBarView errorSnackBarView = this.errorSnackBarView;
                if (errorSnackBarView != null) {
                    errorSnackBarView.showMessage(R.string.generic_error_text);
                }
            }
        }
    }

    @Override
    @NotNull
    public MutableLiveData<ErrorViewModel> getErrorObservable() {
        return this.errorObservable;
    }
}
