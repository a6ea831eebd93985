/*
 * Converts JSON objects to and from Currency. fromJson records which of the three keys appeared in
 * mask0 and builds the object directly when all were present. Otherwise it calls the cached
 * reflective defaults constructor so that absent keys get Currency's declared defaults. toJson
 * writes id, code and symbol in order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class CurrencyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Currency>() {
  /**
   * selectName returns the position in this list, and position n matches bit 1 shl n cleared in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "symbol")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Filled lazily on the first partial object, and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<Currency>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Currency").append(')') }

  public override fun fromJson(reader: JsonReader): Currency? {
    var id: Long? = null
    var code: String? = null
    var symbol: String? = null
    // For example, an object with only "code" clears bit 2, leaving -3. The defaults constructor
    // then takes the defaults for id and symbol.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          symbol = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared, so it means all three keys were read, even if some
    // held null.
    if (mask0 == -8) {
      return Currency(
        id = id,
        code = code,
        symbol = symbol
      )
    }
    val localConstructorRef = constructorRef
    val constructorToUse: Constructor<Currency> = if (localConstructorRef == null) {
      val newInstance =
          Currency::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = newInstance
      newInstance
    } else {
      localConstructorRef
    }
    // The final null fills the marker parameter that the defaults constructor requires.
    return constructorToUse.newInstance(id,
        code,
        symbol,
        mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value_: Currency?) {
    // Null values are refused here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("symbol")
    nullableStringAdapter.toJson(writer, value_.symbol)
    writer.endObject()
  }
}
