/*
 * Exception built from a Triple whose second element becomes its message; the third may be null.
 */
package com.selvoro.globovendassdk.domain.remote.exceptions

import com.selvoro.globovendassdk.domain.remote.model.InAppMessage

class RequesterException(val container: Triple<String, String, InAppMessage?>) : Exception(container.second)
