/*
 * Contract for checking an event map against schema text; malformed schema text surfaces as
 * JSONException.
 */
package com.selvoro.horizonclient.schema;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface SchemaValidator {
    @NotNull
    ValidationResult validate(@NotNull String schemaString, @NotNull Map<String, ?> event) throws JSONException;
}
