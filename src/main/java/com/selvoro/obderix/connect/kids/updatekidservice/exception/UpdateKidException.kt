/*
 * A Throwable with the message given to it; it is open, so subclasses can narrow it.
 */
package com.selvoro.obderix.connect.kids.updatekidservice.exception

import androidx.annotation.Keep

@Keep
open class UpdateKidException(override val message: String?) : Throwable()
