/*
 * Declares a Gson type token that captures the plain Boolean type.
 */
package app.json3

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<@JvmSuppressWildcards Boolean>()
