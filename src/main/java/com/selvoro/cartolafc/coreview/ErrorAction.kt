package com.selvoro.cartolafc.coreview

/**
 * What the generic error dialog's Try again runs (BaseActivity.errorAction).
 */
fun interface ErrorAction {
    operator fun invoke()
}
