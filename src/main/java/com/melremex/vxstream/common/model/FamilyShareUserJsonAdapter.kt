/*
 * Reads and writes FamilyShareUser as a JSON object with the five keys deletable, fullName,
 * initials, memberType and userId. fromJson matches each key against the prebuilt options by index
 * and hands its value to a nullable Boolean, String or Int adapter. It builds the object once the
 * JSON object closes. toJson writes all five keys in the same order, nulls included.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for Moshi Code Generation for [FamilyShareUser].
 */
public class FamilyShareUserJsonAdapter(moshi: Moshi) : JsonAdapter<FamilyShareUser>() {
  /**
   * The position of each name here is the index selectName returns, so the order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deletable", "fullName", "initials", "memberType",
      "userId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deletable")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fullName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FamilyShareUser").append(')') }

  public override fun fromJson(reader: JsonReader): FamilyShareUser {
    // Every field starts as null, so no key is required: an absent key yields null, and a repeated
    // key keeps its last value.
    var deletable: Boolean? = null
    var fullName: String? = null
    var initials: String? = null
    var memberType: String? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deletable = nullableBooleanAdapter.fromJson(reader)
        1 -> fullName = nullableStringAdapter.fromJson(reader)
        2 -> initials = nullableStringAdapter.fromJson(reader)
        3 -> memberType = nullableStringAdapter.fromJson(reader)
        4 -> userId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array, leaving the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FamilyShareUser(
        deletable = deletable,
        fullName = fullName,
        initials = initials,
        memberType = memberType,
        userId = userId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FamilyShareUser?) {
    // Field values may be null, but the object itself may not be.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deletable")
    nullableBooleanAdapter.toJson(writer, value_.deletable)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("initials")
    nullableStringAdapter.toJson(writer, value_.initials)
    writer.name("memberType")
    nullableStringAdapter.toJson(writer, value_.memberType)
    writer.name("userId")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
