/*
 * Pairs an optional message with a nullable url as one value.
 */
package com.selvoro.domain

data class TransmissionEntity(

	val message : String?=null,
	val url : String?
)
