/*
 * Holds an optional address, country and nif; each stays null until set.
 */
package com.selvoro.globovendassdk.domain.model

data class Siscoserv(
    var address: String? = null,
    var country: String? = null,
    var nif: String? = null
)
