/*
 * Result values for an event repository operation: success or failure.
 */
package com.selvoro.horizonclient.storage

enum class EventRepositoryResult {
    SUCCESS,
    FAILURE
}
