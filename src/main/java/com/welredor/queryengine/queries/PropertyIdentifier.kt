/*
 * Gives a list of strings its own distinct type without a runtime wrapper where possible.
 */
package com.welredor.queryengine.queries

@JvmInline
value class PropertyIdentifier(val value: List<String>)
