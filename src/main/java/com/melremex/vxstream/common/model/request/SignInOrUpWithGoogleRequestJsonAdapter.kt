/*
 * Converts SignInOrUpWithGoogleRequest to and from a JSON object with the keys accessToken and
 * mediaType. A single String adapter reads and writes both keys. fromJson gathers the fields into
 * locals and uses a bit mask to record which defaulted parameters arrived. It then calls either
 * the primary constructor or a reflected, default-filling constructor that is looked up once and
 * cached. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SignInOrUpWithGoogleRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInOrUpWithGoogleRequest>() {
  /**
   * Positions in this list are the indices selectName returns, so the when branches 0 and 1 depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "mediaType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "accessToken")

  /**
   * Filled on the first fromJson that needs defaults; if two threads race, each looks up and
   * stores the same constructor, so only the lookup is repeated.
   */
  @Volatile
  private var constructorRef: Constructor<SignInOrUpWithGoogleRequest>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"SignInOrUpWithGoogleRequest"})"

  public override fun fromJson(reader: JsonReader): SignInOrUpWithGoogleRequest {
    // Starts with every bit set, and a cleared bit means that parameter was read; bit 1 is
    // mediaType's constructor position, while accessToken has no bit because it has no default.
    var mask0 = -1
    var namePropertyAccessToken: String? = null
    var namePropertyMediaType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // accessToken
          namePropertyAccessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "accessToken", "accessToken", reader)
        }
        1 -> {
          // mediaType
          namePropertyMediaType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
              "mediaType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value drops an unknown key together with its whole
          // value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when mediaType is read, the mask becomes -1 and 0xfffffffd = 0xfffffffd, so the
    // primary constructor is used and the !! cannot fail, because the mask proves the field was
    // set.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with default values are present.
      return SignInOrUpWithGoogleRequest(
        accessToken = namePropertyAccessToken ?: throw Util.missingProperty("accessToken",
            "accessToken", reader),
        mediaType = namePropertyMediaType!!
        )
    } else {
      // Let the synthetic constructor fill in the defaults for the absent parameters.
      val localConstructor: Constructor<SignInOrUpWithGoogleRequest> = this.constructorRef
          ?: SignInOrUpWithGoogleRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask is passed as the int argument, and its still-set bits tell the constructor which
      // parameters to replace with defaults, so the null mediaType passed here is ignored.
      return localConstructor.newInstance(
        namePropertyAccessToken ?: throw Util.missingProperty("accessToken",
            "accessToken", reader),
        namePropertyMediaType,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SignInOrUpWithGoogleRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("mediaType")
    stringAdapter.toJson(writer, value_.mediaType)
    writer.endObject()
  }
}
