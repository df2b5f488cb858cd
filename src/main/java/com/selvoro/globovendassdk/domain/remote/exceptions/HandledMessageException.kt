/*
 * Exception that carries an InAppMessage along with its text, readable through inAppMessage.
 */
package com.selvoro.globovendassdk.domain.remote.exceptions

import com.selvoro.globovendassdk.domain.remote.model.InAppMessage

class HandledMessageException(val inAppMessage: InAppMessage, message: String) : Exception(message)
