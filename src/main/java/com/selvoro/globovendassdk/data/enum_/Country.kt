/*
 * Lists the supported countries with their two-letter codes, and Brazil is the only entry.
 */
package com.selvoro.globovendassdk.data.enum_

enum class Country(val code: String) {
    BRAZIL("BR")
}
