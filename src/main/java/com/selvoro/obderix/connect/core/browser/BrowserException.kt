package com.selvoro.obderix.connect.core.browser

/**
 * Why a page could not be opened in a browser.
 */
open class BrowserException(message: String) : Exception(message)

class BrowserNotFoundException : BrowserException("No browser that opens http and https links was found")

class BrowserUnsupportedException : BrowserException("The browser could not open the page")

class UrlInvalidException : BrowserException("The URL is not valid")
