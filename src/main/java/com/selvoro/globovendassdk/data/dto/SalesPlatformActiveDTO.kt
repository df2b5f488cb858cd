/*
 * Wraps one non-null string value; equality compares only that value.
 */
package com.selvoro.globovendassdk.data.dto

data class SalesPlatformActiveDTO(val value: String)
