/*
 * Outcome codes a repository operation can report.
 */
package com.selvoro.cartolafc.repository

enum class RepositoryResponse {
    SUCCESS,
    CONFLICT,
    GENERIC_ERROR
}
