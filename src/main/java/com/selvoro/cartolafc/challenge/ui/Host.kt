/*
 * Host callbacks with empty defaults; implementers override only those they use.
 */
package com.selvoro.cartolafc.challenge.ui

interface Host {

    fun done() {}

	fun proceed() {}

}
