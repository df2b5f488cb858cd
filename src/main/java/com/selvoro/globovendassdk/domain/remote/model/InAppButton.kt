/*
 * Serializable button model: label is required, while action, execute and url default to null.
 */
package com.selvoro.globovendassdk.domain.remote.model

import java.io.Serializable

data class InAppButton(
    val action: String? = null,
    val execute: String? = null,
    val url: String? = null,
    val label: String
) : Serializable
