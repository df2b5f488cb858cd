/*
 * Declares the error operations a screen's presenter offers; the nested Builder takes an ErrorView
 * and returns an ErrorPresenterImpl bound to it.
 */
package com.selvoro.cartolafc.error.presenter

import java.io.IOException

interface ErrorPresenter {
    fun presentInvalidCacheError(exception: IOException)
    fun presentError(exception: IOException)
    fun hideError()

    class Builder {
        private lateinit var errorView: ErrorView

        fun setErrorView(errorView: ErrorView): Builder {
            this.errorView = errorView
            return this
        }

        // Calling build() before setErrorView throws, since errorView is lateinit.
        fun build(): ErrorPresenter {
            return ErrorPresenterImpl(errorView)
        }
    }
}
