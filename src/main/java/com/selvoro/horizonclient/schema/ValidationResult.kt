package com.selvoro.horizonclient.schema

/**
 * The outcome of checking an event against its schema: every message the validator reported.
 */
data class ValidationResult(val isValid: Boolean, val errors: List<String>)
