/*
 * Converts SupportTicketRequest to and from a JSON object whose eight keys match its property
 * names, using one delegate adapter per value type taken from the Moshi instance at construction.
 * fromJson collects each key into a nullable local and records in a bitmask whether the defaulted
 * files key appeared. After the object closes, it checks that every required value arrived. It
 * then calls either the primary constructor or a cached reflective constructor that lets Kotlin
 * apply the default for files. toJson writes every property back in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SupportTicketRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupportTicketRequest>() {

    /**
     * selectName returns a key's index in this list, so this order must match the numbered
     * branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("files", "locationLatitude", "locationLongitude", "deviceConnectionType", "deviceLanguage", "ticketEmail", "ticketSubject", "ticketMessage")

    /**
     * The nullable byte adapter serves only files, the primitive double adapter serves both
     * coordinates, and the string adapter serves all five text fields.
     */
    private val nullableByteAdapter: JsonAdapter<Byte?> = moshi.adapter(Byte::class.javaObjectType, emptySet(), "files")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "locationLatitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceConnectionType")

    @Volatile
    private var constructorRef: Constructor<SupportTicketRequest>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SupportTicketRequest").append(')')
    }

    /**
     * Each key overwrites its local, so a duplicated key keeps its last value; missing required
     * keys are reported only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): SupportTicketRequest {
        var files: Byte? = null
        var locationLatitude: Double? = null
        var locationLongitude: Double? = null
        var deviceConnectionType: String? = null
        var deviceLanguage: String? = null
        var ticketEmail: String? = null
        var ticketSubject: String? = null
        var ticketMessage: String? = null
        // Bit 0 set means files was absent and its default must be used; the other bits stay set
        // because no other parameter has a default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // name "files"
                0 -> {
                    // An explicit JSON null for files is accepted and still clears the bit, which
                    // yields the same null as the default.
                    files = nullableByteAdapter.fromJson(reader)
                    // "files" was present, so its default value is not used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // name "locationLatitude"
                1 -> {
                    locationLatitude = doubleAdapter.fromJson(reader)
                    // A required property given as JSON null fails here with unexpectedNull, which
                    // is distinct from the missingProperty error raised when the key is absent.
                    if (locationLatitude == null) {
                        throw Util.unexpectedNull("locationLatitude", "locationLatitude", reader)
                    }
                }
                // name "locationLongitude"
                2 -> {
                    locationLongitude = doubleAdapter.fromJson(reader)
                    if (locationLongitude == null) {
                        throw Util.unexpectedNull("locationLongitude", "locationLongitude", reader)
                    }
                }
                // name "deviceConnectionType"
                3 -> {
                    deviceConnectionType = stringAdapter.fromJson(reader)
                    if (deviceConnectionType == null) {
                        throw Util.unexpectedNull("deviceConnectionType", "deviceConnectionType", reader)
                    }
                }
                // name "deviceLanguage"
                4 -> {
                    deviceLanguage = stringAdapter.fromJson(reader)
                    if (deviceLanguage == null) {
                        throw Util.unexpectedNull("deviceLanguage", "deviceLanguage", reader)
                    }
                }
                // name "ticketEmail"
                5 -> {
                    ticketEmail = stringAdapter.fromJson(reader)
                    if (ticketEmail == null) {
                        throw Util.unexpectedNull("ticketEmail", "ticketEmail", reader)
                    }
                }
                // name "ticketSubject"
                6 -> {
                    ticketSubject = stringAdapter.fromJson(reader)
                    if (ticketSubject == null) {
                        throw Util.unexpectedNull("ticketSubject", "ticketSubject", reader)
                    }
                }
                // name "ticketMessage"
                7 -> {
                    ticketMessage = stringAdapter.fromJson(reader)
                    if (ticketMessage == null) {
                        throw Util.unexpectedNull("ticketMessage", "ticketMessage", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with files 3 clears bit 0, leaving 0xfffffffe (-2), so the primary
        // constructor runs with files = 3; without files the mask stays -1 and the else branch
        // lets Kotlin substitute the default null.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SupportTicketRequest(
                files = files,
                locationLatitude = locationLatitude ?: throw Util.missingProperty("locationLatitude", "locationLatitude", reader),
                locationLongitude = locationLongitude ?: throw Util.missingProperty("locationLongitude", "locationLongitude", reader),
                deviceConnectionType = deviceConnectionType ?: throw Util.missingProperty("deviceConnectionType", "deviceConnectionType", reader),
                deviceLanguage = deviceLanguage ?: throw Util.missingProperty("deviceLanguage", "deviceLanguage", reader),
                ticketEmail = ticketEmail ?: throw Util.missingProperty("ticketEmail", "ticketEmail", reader),
                ticketSubject = ticketSubject ?: throw Util.missingProperty("ticketSubject", "ticketSubject", reader),
                ticketMessage = ticketMessage ?: throw Util.missingProperty("ticketMessage", "ticketMessage", reader)
            )
        } else {
            // The lookup matches Kotlin's default-argument constructor signature: the eight
            // property types, followed by the Int bitmask and the DefaultConstructorMarker.
            val localConstructor = this.constructorRef ?:
                SupportTicketRequest::class.java.getDeclaredConstructor(Byte::class.javaObjectType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // mask0 tells the constructor which parameters to replace with defaults, and the
            // marker slot is passed as null; required values are still checked before the call.
            return localConstructor.newInstance(
                files,
                locationLatitude ?: throw Util.missingProperty("locationLatitude", "locationLatitude", reader),
                locationLongitude ?: throw Util.missingProperty("locationLongitude", "locationLongitude", reader),
                deviceConnectionType ?: throw Util.missingProperty("deviceConnectionType", "deviceConnectionType", reader),
                deviceLanguage ?: throw Util.missingProperty("deviceLanguage", "deviceLanguage", reader),
                ticketEmail ?: throw Util.missingProperty("ticketEmail", "ticketEmail", reader),
                ticketSubject ?: throw Util.missingProperty("ticketSubject", "ticketSubject", reader),
                ticketMessage ?: throw Util.missingProperty("ticketMessage", "ticketMessage", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SupportTicketRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key, including files, is written on each call in the order of the options list,
        // while reading accepts keys in any order.
        writer.beginObject()
        writer.name("files")
        nullableByteAdapter.toJson(writer, value_.files)
        writer.name("locationLatitude")
        doubleAdapter.toJson(writer, value_.locationLatitude)
        writer.name("locationLongitude")
        doubleAdapter.toJson(writer, value_.locationLongitude)
        writer.name("deviceConnectionType")
        stringAdapter.toJson(writer, value_.deviceConnectionType)
        writer.name("deviceLanguage")
        stringAdapter.toJson(writer, value_.deviceLanguage)
        writer.name("ticketEmail")
        stringAdapter.toJson(writer, value_.ticketEmail)
        writer.name("ticketSubject")
        stringAdapter.toJson(writer, value_.ticketSubject)
        writer.name("ticketMessage")
        stringAdapter.toJson(writer, value_.ticketMessage)
        writer.endObject()
    }
}
