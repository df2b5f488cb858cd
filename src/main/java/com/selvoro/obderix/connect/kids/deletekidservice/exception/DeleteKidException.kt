/*
 * Open Throwable subclass exposing the nullable constructor argument as its message.
 */
package com.selvoro.obderix.connect.kids.deletekidservice.exception

import androidx.annotation.Keep

@Keep
open class DeleteKidException(override val message: String?) : Throwable()
