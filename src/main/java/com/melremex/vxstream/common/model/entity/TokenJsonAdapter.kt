/*
 * Converts Token to and from a JSON object with a single "token" key, and hands the string value
 * to Moshi's nullable String adapter. fromJson records in a bitmask whether the key was seen. It
 * then calls Token's plain constructor, or a defaults constructor that it finds by reflection and
 * caches. toJson always writes the key, even when its value is null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Token>() {
  /**
   * selectName returns 0 for "token" and -1 for any other name, which sends that name down the
   * skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<Token>? = null

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Token").append(')') }

  public override fun fromJson(reader: JsonReader): Token {
    // All bits set means every parameter still takes its Kotlin default. Clearing bit 0 records
    // that "token" was read, even when its value was JSON null.
    var mask0 = -1
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so the key was present and no default is needed.
    if (mask0 == -2) {
      return Token(
        token = token
      )
    } else {
      val localConstructor: Constructor<Token> = this.constructorRef ?:
          Token::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with their declared
      // defaults. For example, {} leaves mask0 at -1, so token gets its default value.
      return localConstructor.newInstance(
        token,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Token?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
