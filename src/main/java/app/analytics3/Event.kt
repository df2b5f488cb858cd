/*
 * Holds one analytics event: schema, content type, URL, referer, properties, relation and user.
 */
package app.analytics3

data class Event(
    val schemaId: String,
    val schemaVersion: String,
    val contentType: String,
    val url: Any,
    val referer: String,
    val properties: Map<String, Any?>,
    val relationId: String?,
    var user: Map<String, String>? = null
)
