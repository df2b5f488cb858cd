/*
 * IOException subtype with no message or cause, distinguished from the others only by its type.
 */
package com.selvoro.cartolafc.auth.exception

import java.io.IOException

class NotLoggedException : IOException()
