/*
 * Turns a Date into a Gson string primitive using the same pattern as the deserializer, so dates
 * written here match what it parses.
 */
package com.melremex.vxstream.common.net.factory.gson

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GsonDateSerializer : JsonSerializer<Date> {
    /**
     * The format is created lazily on first use. Offsets are written for the device's default
     * zone, for example +0000 when that zone is UTC.
     */
    private val format by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
            timeZone = TimeZone.getDefault()
        }
    }

    override fun serialize(
        src: Date?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? = src?.let { JsonPrimitive(format.format(it)) }
}
