package br.com.ralratro.cartolafc.leagues.cache

/**
 * A cached value with the time, in milliseconds, at which it was saved.
 */
abstract class Cache(val timeStampInMilliSeconds: Long) {
    abstract val cachedObject: Any?
}
