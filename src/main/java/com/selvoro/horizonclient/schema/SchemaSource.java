/*
 * Contract for looking up a schema's JSON text by event name and version.
 */
package com.selvoro.horizonclient.schema;

import org.jetbrains.annotations.NotNull;

public interface SchemaSource {
    @NotNull
    String getSchema(@NotNull String eventName, @NotNull String version) throws SchemaNotFoundException;
}
