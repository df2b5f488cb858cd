/*
 * Declares an IOException subtype that carries no message or fields.
 */
package com.selvoro.cartolafc.dralelio.tornezo.repository.service

import java.io.IOException

class AlreadyStartedMatchException : IOException()
