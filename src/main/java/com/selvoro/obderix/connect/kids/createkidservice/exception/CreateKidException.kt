/*
 * Open Throwable subclass whose message property returns the nullable constructor argument.
 */
package com.selvoro.obderix.connect.kids.createkidservice.exception

import androidx.annotation.Keep

@Keep
open class CreateKidException(override val message: String?) : Throwable()
