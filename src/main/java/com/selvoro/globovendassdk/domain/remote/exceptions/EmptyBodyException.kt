/*
 * Plain Exception subclass that carries only the message it is given.
 */
package com.selvoro.globovendassdk.domain.remote.exceptions

class EmptyBodyException(message : String) : Exception(message)
