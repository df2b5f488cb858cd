/*
 * Gson TypeToken subclass that keeps the List<String> element type available despite generic
 * erasure.
 */
package app.cache.json7

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
