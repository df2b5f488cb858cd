/*
 * Carries an agreement's content as one non-null HTML string.
 */
package com.selvoro.globovendassdk.domain.model

data class Agreement (val html: String)
