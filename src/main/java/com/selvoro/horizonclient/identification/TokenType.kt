package com.selvoro.horizonclient.identification

/**
 * The kinds of identity token the Horizon client knows, each under the name it is sent with.
 */
enum class TokenType(val tokenName: String) {
    GLBID("glbid"),
    ADVERTISING("advertising"),
    USERAGENT("useragent")
}
