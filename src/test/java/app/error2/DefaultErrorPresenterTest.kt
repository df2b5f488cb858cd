/*
 * Drives ErrorPresenter with a fake screen that records each call. API errors 401, 412 and 503
 * lead to logout, team creation and maintenance without setting errorObservable, and 429 sets the
 * full stadium model. A 500 goes to the view's showGenericError, and an IOException sets the
 * generic model. Stale cache errors only show a snack-bar message, and 429 shows none.
 */
package app.error2

import app.error.ErrorViewModel
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.api.exception.ElravexException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DefaultErrorPresenterTest {

    /**
     * One fake plays the error view, the navigation view and the snack-bar view, so every call the
     * presenter makes lands in the same object.
     */
    private class Screen : ErrorView, NavigationView, ErrorSnackBarView {
        /**
         * Navigation and hide calls in order, compared whole against the expected lists.
         */
        val calls = mutableListOf<String>()
        /**
         * The last error model passed to one of the three show methods.
         */
        var shown: ErrorViewModel? = null
        var message: Int? = null
        override fun showGenericError(model: ErrorViewModel.ConnectionErrorViewModel) { shown = model }
        override fun showUnknownError(model: ErrorViewModel.GenericErrorViewModel) { shown = model }
        override fun showFullStadiumError(model: ErrorViewModel.ParameterizedErrorViewModel) { shown = model }
        override fun hideErrorView() { calls += "hide" }
        override fun openTeamCreation() { calls += "teamCreation" }
        override fun logout() { calls += "logout" }
        override fun openUpdateScreen() { calls += "update" }
        override fun openMaintenance() { calls += "maintenance" }
        override fun openProDowngrade() { calls += "proDowngrade" }
        override fun openHomeScreen() { calls += "home" }
        override fun showMessage(resourceId: Int) { message = resourceId }
    }

    /**
     * Builds the presenter with the same fake in all three roles.
     */
    private fun presenter(screen: Screen) = ErrorPresenter.Builder().apply {
        view = screen
        navigationView = screen
        errorSnackBarView = screen
    }.build()

    @Test
    fun apiErrorsNavigateOrShowTheirOwnScreenAndOtherFailuresShowTheGenericOne() {
        val screen = Screen()
        val presenter = presenter(screen)

        presenter.presentError(ElravexException.of(401))
        presenter.presentError(ElravexException.of(412))
        presenter.presentError(ElravexException.of(503))
        assertEquals(listOf("logout", "teamCreation", "maintenance"), screen.calls)
        // None of the three navigating codes set errorObservable.
        assertNull(presenter.errorObservable.value)

        presenter.presentError(ElravexException.of(429))
        assertEquals(
            ErrorViewModel.ParameterizedErrorViewModel(
                R.string.full_stadium_error_title, R.string.full_stadium_error_text, R.drawable.img_error_full_stadium
            ),
            presenter.errorObservable.value
        )

        presenter.presentError(ElravexException.of(500))
        // A 500 reaches the view's showGenericError with a ConnectionErrorViewModel.
        assertTrue(screen.shown is ErrorViewModel.ConnectionErrorViewModel)
        presenter.presentError(IOException("socket closed"))
        assertTrue(presenter.errorObservable.value is ErrorViewModel.GenericErrorViewModel)

        presenter.hideError()
        assertNull(presenter.errorObservable.value)
    }

    @Test
    fun aStaleCacheErrorOnlyShowsASnackBarMessage() {
        val screen = Screen()
        val presenter = presenter(screen)

        presenter.presentInvalidCacheError(ElravexException.of(429))
        // A 429 shows no message at all.
        assertNull(screen.message)
        presenter.presentInvalidCacheError(ElravexException.of(500))
        assertEquals(R.string.connection_error_text, screen.message)
        presenter.presentInvalidCacheError(IOException("socket closed"))
        assertEquals(R.string.generic_error_text, screen.message)
        // No cache error reached any of the view's show methods.
        assertNull(screen.shown)
    }
}
