/*
 * Checks that JsonSchemaValidator returns a valid, error-free result for a map that meets the
 * schema, and lists every violation, not just the first, for one that does not.
 */
package com.selvoro.horizonclient.schema

import org.junit.Assert.assertEquals
import org.junit.Test

class JsonSchemaValidatorTest {
    private val schema = """{"version":"2","type":"object","required":["id","count"],""" +
        """"properties":{"id":{"type":"string","format":"numericString"},"count":{"type":"integer"}}}"""

    @Test
    fun numericStringsPassAndEveryViolationIsReported() {
        val validator = JsonSchemaValidator()

        assertEquals(ValidationResult(true, emptyList()), validator.validate(schema, mapOf("id" to "123", "count" to 1)))
        val invalid = validator.validate(schema, mapOf("id" to "12a"))
        assertEquals(false, invalid.isValid)
        // Two errors: "12a" fails the numericString format on id, and the required count is
        // absent.
        assertEquals(2, invalid.errors.size)
    }
}
