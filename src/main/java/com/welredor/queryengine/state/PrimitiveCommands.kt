/*
 * Wraps the operations parsed from a command string as a distinct type.
 */
package com.welredor.queryengine.state

@JvmInline internal value class PrimitiveCommands(val commands: List<PrimitiveOperation>)
