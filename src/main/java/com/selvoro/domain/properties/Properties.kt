/*
 * Defines single-letter string codes for accepted, pending and finished statuses.
 */
package com.selvoro.domain.properties

const val ACCEPTED_STATUS = "A"
const val PENDING_STATUS = "P"
const val FINISHED_STATUS = "F"
