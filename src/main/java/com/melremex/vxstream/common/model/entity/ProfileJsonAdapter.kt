/*
 * Converts Profile objects to and from JSON objects with eleven known keys, handing each value to
 * a Moshi adapter for Long, String or Boolean. fromJson reads keys in any order, skips unknown
 * ones and records in a bit mask which keys it saw. It then builds the Profile with the plain
 * constructor, or, when any key was missing, with the Kotlin defaults constructor found by
 * reflection and cached in constructorRef. toJson writes the same eleven names in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<Profile>() {
  /**
   * Positions in this list are the numbers selectName returns in fromJson: profileId is 0 and
   * profileType is 10. Reordering the list would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "profileId", "profileName", "avatarPath", "avatarId", "birthDate", "langCode", "isDefaultProfile"
      , "isEditMode", "autoPreview", "autoNextEpisode", "profileType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "profileId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDefaultProfile")

  /**
   * This adapter is used only for isEditMode, the one Profile field that takes a non-null Boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEditMode")

  /**
   * Caches the reflective defaults constructor. It is volatile so that a lookup stored by one
   * thread is seen by others; concurrent first calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<Profile>? = null

  /**
   * The capacity of 29 is the exact length of the result, GeneratedJsonAdapter(Profile).
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Profile").append(')')
  }

  override fun fromJson(reader: JsonReader): Profile {
    var profileId: Long? = null
    var profileName: String? = null
    var avatarPath: String? = null
    var avatarId: Long? = null
    var birthDate: String? = null
    var langCode: String? = null
    var isDefaultProfile: Boolean? = null
    // This starts as false rather than null so the reflective path has a value for the primitive
    // parameter when the key is absent. In that case the mask bit stays set, and the constructor
    // uses its own default instead.
    var isEditMode: Boolean? = false
    var autoPreview: Boolean? = null
    var autoNextEpisode: Boolean? = null
    var profileType: String? = null
    // Every bit starts set, and reading key n clears bit n, so a bit that is still set marks a
    // parameter that should take its Kotlin default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profileId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          profileName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          avatarPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          avatarId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          birthDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          langCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isDefaultProfile = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isEditMode = booleanAdapter.fromJson(reader)
          // A JSON null for this non-null field becomes an error from Util.unexpectedNull instead
          // of being stored.
          if (isEditMode == null) {
            throw Util.unexpectedNull("isEditMode", "isEditMode", reader)
          }

          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          autoPreview = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          autoNextEpisode = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          profileType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all eleven keys present, bits 0 to 10 are clear and the mask equals 0xfffff800.
    // Example: if only profileId and isEditMode appear, bits 0 and 7 are cleared, leaving
    // 0xffffff7e, which takes the reflective branch. An explicit JSON null still counts as
    // present.
    return if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Profile(
          profileId = profileId,
          profileName = profileName,
          avatarPath = avatarPath,
          avatarId = avatarId,
          birthDate = birthDate,
          langCode = langCode,
          isDefaultProfile = isDefaultProfile,
          isEditMode = isEditMode!!,
          autoPreview = autoPreview,
          autoNextEpisode = autoNextEpisode,
          profileType = profileType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          Profile::class.java.getDeclaredConstructor(Long::class.javaObjectType,String::class.java,String::class.java,Long::class.javaObjectType,String::class.java,String::class.java,Boolean::class.javaObjectType,Boolean::class.javaPrimitiveType,Boolean::class.javaObjectType,Boolean::class.javaObjectType,String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the parameter types listed for getDeclaredConstructor, then the mask.
      // Where a parameter's bit is set, the passed value is replaced by that parameter's default.
      localConstructor.newInstance(
          profileId, profileName, avatarPath, avatarId, birthDate, langCode, isDefaultProfile,
          isEditMode, autoPreview, autoNextEpisode, profileType,
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  /**
   * Rejects a null Profile rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Profile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, even for null fields. Whether a name with a null value appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("profileId")
    nullableLongAdapter.toJson(writer, value_.profileId)
    writer.name("profileName")
    nullableStringAdapter.toJson(writer, value_.profileName)
    writer.name("avatarPath")
    nullableStringAdapter.toJson(writer, value_.avatarPath)
    writer.name("avatarId")
    nullableLongAdapter.toJson(writer, value_.avatarId)
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.name("langCode")
    nullableStringAdapter.toJson(writer, value_.langCode)
    writer.name("isDefaultProfile")
    nullableBooleanAdapter.toJson(writer, value_.isDefaultProfile)
    writer.name("isEditMode")
    booleanAdapter.toJson(writer, value_.isEditMode)
    writer.name("autoPreview")
    nullableBooleanAdapter.toJson(writer, value_.autoPreview)
    writer.name("autoNextEpisode")
    nullableBooleanAdapter.toJson(writer, value_.autoNextEpisode)
    writer.name("profileType")
    nullableStringAdapter.toJson(writer, value_.profileType)
    writer.endObject()
  }
}
