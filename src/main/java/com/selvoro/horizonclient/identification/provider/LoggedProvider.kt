package com.selvoro.horizonclient.identification.provider

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.model.Token

class LoggedProvider(
        private val tokenType: TokenType,
        value: String
) : TokenProvider() {

    private val logged = Token(tokenType.tokenName, value, null)

    init {
        // Property initializers run in order, so the token already exists when notifyListeners runs.
        notifyListeners()
    }

    override fun getTokenType() = tokenType

    override fun getToken() = logged

    override fun isReady() = true

    override fun isImmediate() = true

}
