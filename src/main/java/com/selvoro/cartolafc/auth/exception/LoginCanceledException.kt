/*
 * Extends Exception rather than IOException, so handlers that catch only IOException will not
 * catch it.
 */
package com.selvoro.cartolafc.auth.exception

class LoginCanceledException : Exception()
