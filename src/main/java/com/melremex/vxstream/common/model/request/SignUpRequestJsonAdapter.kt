/*
 * Converts SignUpRequest objects to and from JSON objects with six string fields. fromJson reads
 * names in any order and skips unknown ones. It then checks that password, fullName,
 * gRecaptchaResponse and repeatPassword arrived before building the object. email and msisdn are
 * optional and tracked in a bitmask; when either is missing, the object is built through a
 * reflected constructor so the class can supply its own defaults. toJson writes all six fields
 * back in a fixed order.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequest>() {
    /**
     * Each name's position here is the index that the when in fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "msisdn", "password",
            "fullName", "gRecaptchaResponse", "repeatPassword")

    /**
     * Shared by email and msisdn, and a JSON null passes through unchanged; the "email" label only
     * appears in lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    /**
     * Shared by the four required fields; although typed non-null, it still returns null for a
     * JSON null, hence the unexpectedNull throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "password")

    @Volatile
    private var constructorRef: Constructor<SignUpRequest>? = null

    /**
     * 35 is the exact output length: 21 for the prefix, 13 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SignUpRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SignUpRequest {
        // All bits start set; reading email clears bit 0 and reading msisdn clears bit 1, even
        // when the value is a JSON null.
        var mask0 = -1
        var email: String? = null
        var msisdn: String? = null
        var password: String? = null
        var fullName: String? = null
        var gRecaptchaResponse: String? = null
        var repeatPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    msisdn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null fails at once, while an absent field fails only after the
                    // object is fully read.
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "password", "password", reader)
                }
                3 -> {
                    fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fullName", "fullName", reader)
                }
                4 -> {
                    gRecaptchaResponse = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "gRecaptchaResponse", "gRecaptchaResponse", reader)
                }
                5 -> {
                    repeatPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "repeatPassword", "repeatPassword", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared, so both optional fields were present and no
        // defaults are needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return SignUpRequest(
                    email = email,
                    msisdn = msisdn,
                    password = password ?: throw Util.missingProperty("password", "password",
                            reader),
                    fullName = fullName ?: throw Util.missingProperty("fullName", "fullName",
                            reader),
                    gRecaptchaResponse = gRecaptchaResponse ?: throw
                            Util.missingProperty("gRecaptchaResponse", "gRecaptchaResponse", reader),
                    repeatPassword = repeatPassword ?: throw
                            Util.missingProperty("repeatPassword", "repeatPassword", reader)
            )
        } else {
            // The synthetic constructor takes the six strings, the mask and a marker; set mask
            // bits select the class defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    SignUpRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: only email present leaves mask0 at 0xfffffffe, so msisdn takes its default.
            // The required checks run while the arguments are built, before newInstance.
            return localConstructor.newInstance(
                    email,
                    msisdn,
                    password ?: throw Util.missingProperty("password", "password", reader),
                    fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
                    gRecaptchaResponse ?: throw Util.missingProperty("gRecaptchaResponse",
                            "gRecaptchaResponse", reader),
                    repeatPassword ?: throw Util.missingProperty("repeatPassword", "repeatPassword",
                            reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written; a null email or msisdn is dropped by JsonWriter unless
        // serializeNulls is on.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("gRecaptchaResponse")
        stringAdapter.toJson(writer, value_.gRecaptchaResponse)
        writer.name("repeatPassword")
        stringAdapter.toJson(writer, value_.repeatPassword)
        writer.endObject()
    }
}
