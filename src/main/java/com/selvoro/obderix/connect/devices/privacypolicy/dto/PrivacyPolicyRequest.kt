/*
 * Holds the privacy policy text parsed from the fetch response body.
 */
package com.selvoro.obderix.connect.devices.privacypolicy.dto

import androidx.annotation.Keep

@Keep
internal data class PrivacyPolicyRequest(val privacyPolicy: String)
