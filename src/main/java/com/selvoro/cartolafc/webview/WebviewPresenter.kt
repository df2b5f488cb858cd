/*
 * Receives page URL and title events from WebviewController.
 */
package com.selvoro.cartolafc.webview

interface WebviewPresenter {

    fun presentUrl(url: String?)
    fun presentTitle()
}
