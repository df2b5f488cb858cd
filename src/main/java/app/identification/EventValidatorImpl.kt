package app.identification

import com.selvoro.horizonclient.identification.provider.TokenProvider

/**
 * The identification of the horizon client's events: they are sent once every provider has its
 * token, each token as a header named by its type.
 */
class EventValidatorImpl(private val providers: List<TokenProvider>) : ProviderRegistry {

    override fun isReady(): Boolean = providers.all { it.isReady }

    override fun applyHeaders(headers: Map<String, String>): Map<String, String> =
        headers + providers.associate { it.tokenType.tokenName to it.token.value }

    override fun findProvider(predicate: (TokenProvider) -> Boolean): TokenProvider? =
        providers.firstOrNull(predicate)
}
