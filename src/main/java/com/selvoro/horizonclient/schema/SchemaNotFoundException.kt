package com.selvoro.horizonclient.schema

/**
 * No schema is known for the event name and version.
 */
class SchemaNotFoundException(eventName: String, version: String) :
    Exception("schema not found for $eventName version $version")
