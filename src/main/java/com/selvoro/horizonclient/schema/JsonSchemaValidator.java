package com.selvoro.horizonclient.schema;

import format.NumericStringFormat;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.everit.json.schema.ValidationException;
import org.everit.json.schema.loader.y_2;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import validation.JsonSchema;

/**
 * Validates an event map against a schema string; on failure it returns every message the
 * validator reported, not just the first one.
 */
public final class JsonSchemaValidator implements SchemaValidator {

    @Override
    @NotNull
    public final ValidationResult validate(@NotNull String schemaString, @NotNull Map<String, ?> event) throws JSONException {
        JSONObject schema = new JSONObject(schemaString);
        // The "version" key is removed before loading, so it plays no part in validation.
        schema.remove("version");
        y_2.j_2 loaderBuilder = y_2.e();
        loaderBuilder.b = schema;
        NumericStringFormat numericStringFormat = new NumericStringFormat();
        // Registers "numericString" so schemas can use it as a format name.
        loaderBuilder.f.put("numericString", numericStringFormat);
        JsonSchema schemaLoader = new y_2(loaderBuilder).f().a();
        JSONObject eventObject = new JSONObject(event);
        boolean isValid = true;
        // Stays empty when validation passes, so a valid result never carries errors.
        List<String> errors = CollectionsKt.emptyList();
        try {
            schemaLoader.validate(eventObject);
        } catch (ValidationException exception) {
            isValid = false;
            errors = exception.getAllMessages();
        }
        return new ValidationResult(isValid, errors);
    }
}
