/*
 * Writes an android Uri to JSON as one string primitive, its toString text, instead of letting
 * Gson walk the Uri's internal fields.
 */
package com.selvoro.obderix.connect.core.serialization

import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UriSerializer : JsonSerializer<Uri> {
    override fun serialize(src: Uri, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src.toString())
    }
}
