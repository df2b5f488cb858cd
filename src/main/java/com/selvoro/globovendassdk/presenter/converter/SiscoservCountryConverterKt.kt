/*
 * Converts country text via countryMap: extraction returns the key whose value contains the input,
 * and the reverse returns the value of the first entry whose key or value the input contains;
 * otherwise the input passes through.
 */
package com.selvoro.globovendassdk.presenter.converter

fun String?.extractSiscoservCountry(countryMap: HashMap<String, String>): String? {
    if(this.isNullOrEmpty()) return null
    if(countryMap.isEmpty()) return this
    return countryMap.toList().find { it.second.contains(this) }?.first ?: this
}

fun String?.toInputSiscoservCountry(countryMap: HashMap<String, String>): String? {
    if(this.isNullOrEmpty()) return null
    if(countryMap.isEmpty()) return this
    return countryMap.toList().find { this.contains(it.first) || this.contains(it.second) }?.second ?: this
}
