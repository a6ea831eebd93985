/*
 * Reads and writes SurahRootEntity as a JSON object with the keys "items" and "headerInfo". While
 * reading, a bit mask records which keys appeared. If both appeared, the constructor is called
 * directly. Otherwise the Kotlin defaults constructor is called by reflection, so absent keys take
 * their declared defaults. That reflected constructor is cached in a volatile field after its
 * first use.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurahRootEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurahRootEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "headerInfo")

  /**
   * Built from a parameterized List of SurahEntity type so that Moshi can resolve an adapter for
   * each list entry.
   */
  private val nullableListOfSurahEntityAdapter: JsonAdapter<List<SurahEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurahEntity::class.java),
      emptySet(), "surahList")

  private val nullableDuaCategoryHeaderInfoEntityAdapter:
      JsonAdapter<DuaCategoryHeaderInfoEntity?> = moshi.adapter(DuaCategoryHeaderInfoEntity::class.java,
      emptySet(), "headerInfo")

  @Volatile
  private var constructorRef: Constructor<SurahRootEntity>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SurahRootEntity").append(')') }

  override fun fromJson(reader: JsonReader): SurahRootEntity {
    var surahList: List<SurahEntity>? = null
    var headerInfo: DuaCategoryHeaderInfoEntity? = null
    // Bit 0 stands for surahList and bit 1 for headerInfo. A set bit means the key was not read,
    // so its default is wanted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          surahList = nullableListOfSurahEntityAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so surahList becomes null and does not get
          // the empty-list default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          headerInfo = nullableDuaCategoryHeaderInfoEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only "headerInfo" arrived, mask0 is 0xfffffffd with bit 0 still set, so the
    // reflective path gives surahList its empty-list default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurahRootEntity(
          surahList = surahList,
          headerInfo = headerInfo
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<SurahRootEntity> = this.constructorRef ?:
        SurahRootEntity::class.java.getDeclaredConstructor(List::class.java,
        DuaCategoryHeaderInfoEntity::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        surahList,
        headerInfo,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurahRootEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfSurahEntityAdapter.toJson(writer, value_.surahList)
    writer.name("headerInfo")
    nullableDuaCategoryHeaderInfoEntityAdapter.toJson(writer, value_.headerInfo)
    writer.endObject()
  }
}
