package com.selvoro.cartolafc.auth.exception

import java.io.IOException

/**
 * Unlike the login and provision canceled exceptions, this one is an IOException subtype, so
 * IOException handlers catch it.
 */
class SignUpComplementCanceled : IOException()
