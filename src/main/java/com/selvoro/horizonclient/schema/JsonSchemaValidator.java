/*
 * Checks an event map against schema text using the everit JSON schema library and returns a
 * ValidationResult. The schema is parsed and rebuilt on every call with a "numericString" format
 * validator registered. Its top-level "version" entry is removed first. A failed check yields
 * false plus its messages; a passing one yields true and an empty list.
 */
package com.selvoro.horizonclient.schema;

import format.NumericStringFormat;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.everit.json.schema.Schema;
import org.everit.json.schema.ValidationException;
import org.everit.json.schema.loader.SchemaLoader;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSchemaValidator implements SchemaValidator {

    @Override
    @NotNull
    public final ValidationResult validate(@NotNull String schemaString, @NotNull Map<String, ?> event) throws JSONException {
        JSONObject schema = new JSONObject(schemaString);
        schema.remove("version");
        SchemaLoader.SchemaLoaderBuilder loaderBuilder = SchemaLoader.builder();
        loaderBuilder.schemaJson(schema);
        NumericStringFormat numericStringFormat = new NumericStringFormat();
        loaderBuilder.addFormatValidator("numericString", numericStringFormat);
        Schema schemaLoader = new SchemaLoader(loaderBuilder).load().build();
        JSONObject eventObject = new JSONObject(event);
        boolean isValid = true;
        List<String> errors = CollectionsKt.emptyList();
        try {
            schemaLoader.validate(eventObject);
        } catch (ValidationException exception) {
            isValid = false;
            // getAllMessages gathers the messages of nested violations as well, so one failing
            // event can report several errors.
            errors = exception.getAllMessages();
        }
        return new ValidationResult(isValid, errors);
    }
}
