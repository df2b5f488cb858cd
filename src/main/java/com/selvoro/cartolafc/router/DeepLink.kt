/*
 * Value pair of host and path; equality compares both strings.
 */
package com.selvoro.cartolafc.router

data class DeepLink(val host: String, val path: String)
