/*
 * An IOException subtype that carries no message or cause.
 */
package com.selvoro.cartolafc.sales

import java.io.IOException

class InternationalDenyErrorException : IOException()
