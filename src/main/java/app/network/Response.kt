package app.network

/**
 * Class to hold response information about responses from external sources.
 */
data class Response (
    val code: Int,
    val body: String,
    val headers: Map<String, String> 
)
