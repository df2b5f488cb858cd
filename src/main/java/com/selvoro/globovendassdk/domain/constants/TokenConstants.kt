/*
 * Declares two string keys whose values equal their own names, plus a shared empty string.
 */
package com.selvoro.globovendassdk.domain.constants

const val SALES_GLBID_TOKEN_PREFERENCE: String = "SALES_GLBID_TOKEN_PREFERENCE"
const val SALES_OIDC_TOKEN_PREFERENCE: String = "SALES_OIDC_TOKEN_PREFERENCE"
const val EMPETY = ""
