package com.selvoro.cartolafc.auth.exception

import java.io.IOException

/**
 * Overrides message as a non-null String, so readers get the given text without a null check.
 */
class SignUpComplementFailed(override val message: String) : IOException(message)
