/*
 * Reads and writes DuaCategoryRootEntity as a JSON object with categories and headerInfo keys, and
 * hands each value to a nullable adapter for a list of DuaCategoryEntity or for
 * DuaCategoryHeaderInfoEntity. fromJson clears one mask bit per key it sees and uses the plain
 * constructor only when both keys appeared. Otherwise it calls the default-arguments constructor,
 * found by reflection, so that missing keys get their declared defaults.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("Unused")
public class DuaCategoryRootEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<DuaCategoryRootEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "headerInfo")

  /**
   * Types.newParameterizedType builds List<DuaCategoryEntity>, so Moshi resolves an adapter for
   * the element type rather than for a raw list.
   */
  private val nullableListOfDuaCategoryEntityAdapter: JsonAdapter<List<DuaCategoryEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DuaCategoryEntity::class.java), emptySet(), "categories")

  private val nullableDuaCategoryHeaderInfoEntityAdapter: JsonAdapter<DuaCategoryHeaderInfoEntity?> =
      moshi.adapter(DuaCategoryHeaderInfoEntity::class.java, emptySet(), "headerInfo")

  @Volatile
  private var constructorRef: Constructor<DuaCategoryRootEntity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DuaCategoryRootEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): DuaCategoryRootEntity {
    var categories: List<DuaCategoryEntity>? = null
    var headerInfo: DuaCategoryHeaderInfoEntity? = null
    // A cleared bit marks a property present in the JSON; set bits fall back to defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = nullableListOfDuaCategoryEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          headerInfo = nullableDuaCategoryHeaderInfoEntityAdapter.fromJson(reader)
          // Bit 1 belongs to headerInfo, which matches its parameter position.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, so both keys were present. With only categories in the
    // JSON, mask0 is 0xfffffffe, the else branch runs and headerInfo takes its default null. An
    // explicit null for categories stays null instead of the default listOf(), because the key
    // counts as present.
    if (mask0 == 0xfffffffc.toInt()) {
      return DuaCategoryRootEntity(
        categories = categories,
        headerInfo = headerInfo
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            DuaCategoryRootEntity::class.java.getDeclaredConstructor(
                List::class.java, DuaCategoryHeaderInfoEntity::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The arguments follow the parameter order above: the values, then the mask, then null for
      // the marker.
      return localConstructor.newInstance(categories, headerInfo, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DuaCategoryRootEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    nullableListOfDuaCategoryEntityAdapter.toJson(writer, value_.categories)
    writer.name("headerInfo")
    nullableDuaCategoryHeaderInfoEntityAdapter.toJson(writer, value_.headerInfo)
    writer.endObject()
  }
}
