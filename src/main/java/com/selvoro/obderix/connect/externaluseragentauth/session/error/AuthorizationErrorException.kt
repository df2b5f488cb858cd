package com.selvoro.obderix.connect.externaluseragentauth.session.error

/**
 * The browser came back to the app without the tokens of an authorized sign-in.
 */
class AuthorizationErrorException : Exception("The sign-in was not authorized")
