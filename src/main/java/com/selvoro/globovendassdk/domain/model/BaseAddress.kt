/*
 * Shared contract for address parts with an id, nullable name and ibgeId; City implements it.
 */
package com.selvoro.globovendassdk.domain.model

interface BaseAddress {
    var id: Int
    var name: String?
    var ibgeId: Int
}
