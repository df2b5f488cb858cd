/*
 * Turns IOExceptions into calls on an ErrorView: cache failures become snackbars, other failures
 * become the error panel or the full-stadium dialog. Server errors (any ElravexException) and
 * connection errors (any other IOException) get separate texts, and on the panel separate images.
 */
package com.selvoro.cartolafc.error.presenter

import com.selvoro.cartolafc.error.ElravexException
import com.selvoro.cartolafc.error.R
import java.io.IOException

class ErrorPresenterImpl(private val view: ErrorView): ErrorPresenter {

    override fun presentInvalidCacheError(exception: IOException) {
        // Any ElravexException gets the server-error text; every other IOException gets the
        // connection-error text.
        when (exception) {
            is ElravexException -> view.showSnackbar(R.string.invalid_cache_server_error_message)
            else -> view.showSnackbar(R.string.invalid_cache_connection_error_message)
        }
    }

    override fun presentError(exception: IOException) {
        // The FullStadiumException branch must stay above the general ElravexException branch, or
        // that branch would catch it first.
        when (exception) {
            is ElravexException.FullStadiumException -> view.showDialogFullStadium()
            is ElravexException -> view.showErrorView(R.string.custom_view_error_text_view_title, R.string.custom_view_error_text_view_generic_error, R.drawable.vector_judge)
            else -> view.showErrorView(R.string.custom_view_error_text_view_title, R.string.connection_error, R.drawable.vector_no_connection)
        }
    }

    override fun hideError() {
        view.hideErrorView()
    }

    class Builder {
        private lateinit var errorView: ErrorView

        fun setErrorView(errorView: ErrorView): Builder {
            this.errorView = errorView
            return this
        }

        /**
         * Same as ErrorPresenter.Builder except that it returns the concrete class; build()
         * without setErrorView fails on the lateinit field.
         */
        fun build(): ErrorPresenterImpl {
            return ErrorPresenterImpl(errorView)
        }
    }
}
