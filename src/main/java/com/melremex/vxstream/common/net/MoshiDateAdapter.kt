/*
 * Converts Date values to and from strings in the yyyy-MM-dd'T'HH:mm:ss.SSSZ pattern, using the
 * device's default time zone. One lazily created SimpleDateFormat is shared, and every parse and
 * format locks on it because that class is not thread-safe.
 */
package com.melremex.vxstream.common.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MoshiDateAdapter : JsonAdapter<Date>() {

    private val format: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).also {
            it.timeZone = TimeZone.getDefault()
        }
    }

    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // A JSON null is consumed and returned as a null Date.
            return reader.nextNull<Any>() as Date?
        }
        return reader.nextString()?.let { synchronized(format) { format.parse(it) } }
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        // A null Date writes nothing here.
        value?.let { writer.value(synchronized(format) { format.format(it) }) }
    }

}
