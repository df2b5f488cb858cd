/*
 * Gson type token that captures the generic type Map<String, Any?>.
 */
package network

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any?>>()
