/*
 * Turns a JSON string into a Date for Gson using one shared pattern that includes milliseconds and
 * a numeric zone offset such as +0300.
 */
package com.melremex.vxstream.common.net.factory.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GsonDateDeserializer : JsonDeserializer<Date> {
    private val format by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
            timeZone = TimeZone.getDefault()
        }
    }

    /**
     * SimpleDateFormat holds mutable state, so parsing locks on the shared instance. Text that
     * does not match the pattern makes parse throw ParseException out of this method.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Date? = json?.asString?.let { synchronized(format) { format.parse(it) } }
}
