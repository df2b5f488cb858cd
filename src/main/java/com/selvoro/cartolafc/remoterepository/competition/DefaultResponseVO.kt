/*
 * Holds a single message string, which the constructor defaults to empty.
 */
package com.selvoro.cartolafc.remoterepository.competition

data class DefaultResponseVO(val message: String = "")
