package app.zenvevex.controller

import com.selvoro.cartolafc.zenvevex.view.SuperCardItem

/**
 * Builds one season card from the untyped map the server sends for it.
 */
interface SuperCardFactory {
    fun createCard(map: Map<String, Any?>): SuperCardItem

    /**
     * Reads a whole number from a card map. JSON numbers arrive as doubles and some as text; a
     * missing or unreadable value gives null.
     */
    object SafeIntReader {
        @JvmStatic
        fun getInteger(map: Map<*, *>, key: String): Int? = when (val value = map[key]) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull()
            else -> null
        }
    }
}
