/*
 * Converts between JSON objects and SubscriptionPlansEntity using three nullable property adapters
 * built once from the given Moshi. fromJson accepts fields in any order and records in a bitmask
 * which ones appeared. It then calls the plain constructor or a cached reflective default-argument
 * constructor. toJson always writes the three names in fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionPlansEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionPlansEntity>() {
  /**
   * The index order (0 features, 1 periods, 2 promoCodeAction) must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("features", "periods",
      "promoCodeAction")

  private val nullableListOfFeatureAdapter: JsonAdapter<List<Feature>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java), emptySet(),
      "features")

  private val nullableListOfPeriodAdapter: JsonAdapter<List<Period>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Period::class.java), emptySet(),
      "periods")

  private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
      moshi.adapter(PlayAction::class.java, emptySet(), "promoCodeAction")

  /**
   * The default-argument constructor is looked up on first need and then cached; concurrent first
   * calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionPlansEntity>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SubscriptionPlansEntity").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionPlansEntity {
    var features: List<Feature>? = null
    var periods: List<Period>? = null
    var promoCodeAction: PlayAction? = null
    // Every bit starts set, and each field read clears its own bit even when its JSON value is
    // null, so an explicit null overrides the default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          features = nullableListOfFeatureAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt() 
        }

      1 -> {
          periods = nullableListOfPeriodAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt() 
        }

      2 -> {
          promoCodeAction = nullablePlayActionAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt() 
        }

      -1 -> { 
        // Unknown names are skipped along with their value, which keeps the reader aligned on the
        // next name.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // 0xfffffff8 has exactly the low three bits cleared, meaning all three fields were read.
    if (mask == 0xfffffff8.toInt()) {

      return SubscriptionPlansEntity(
        features = features,
        periods = periods,
        promoCodeAction = promoCodeAction)
    } else {
      // A still-set bit makes Kotlin's synthetic constructor use that parameter's default; reading
      // only features gives 0xfffffffe, so periods and promoCodeAction fall back to defaults.
      val localConstructor = constructorRef ?:
          SubscriptionPlansEntity::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, PlayAction::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          features,
          periods,
          promoCodeAction,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionPlansEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    nullableListOfFeatureAdapter.toJson(writer, value_.features)
    writer.name("periods")
    nullableListOfPeriodAdapter.toJson(writer, value_.periods)
    writer.name("promoCodeAction")
    nullablePlayActionAdapter.toJson(writer, value_.promoCodeAction)
    writer.endObject()
  }
}
