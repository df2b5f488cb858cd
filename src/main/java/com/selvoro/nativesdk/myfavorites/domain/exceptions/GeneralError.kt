package com.selvoro.nativesdk.myfavorites.domain.exceptions

/**
 * Any failure of the favourites API other than an unauthenticated call.
 */
class GeneralError(message: String) : Exception(message)
