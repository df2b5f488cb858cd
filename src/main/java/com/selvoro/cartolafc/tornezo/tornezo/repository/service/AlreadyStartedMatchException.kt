/*
 * A subtype of IOException, so handlers that catch IOException also catch it.
 */
package com.selvoro.cartolafc.tornezo.tornezo.repository.service

import java.io.IOException

class AlreadyStartedMatchException : IOException()
