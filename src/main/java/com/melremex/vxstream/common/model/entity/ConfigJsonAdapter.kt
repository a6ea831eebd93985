/*
 * Converts Config to and from a JSON object with Moshi, passing each field to a nested adapter
 * that the Moshi instance supplies at construction. fromJson matches keys through the options
 * table and stores each value in a local. It also clears one bit of a mask for every key it sees.
 * After the object ends, the mask decides between the plain constructor and a default-argument
 * constructor, which is found by reflection and cached in constructorRef. toJson writes all
 * thirteen names in the same order as the options table.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Config>() {
  /**
   * selectName returns an index into this list, so each name's position must match its branch
   * number in fromJson; inserting or reordering a name without renumbering those branches would
   * send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "force",
      "discountInfoPopup", "title", "message", "freeTrailText", "isAndroidRecaptchaActive",
      "isTestRequestsActive", "splashScreen", "imageResizeURL", "imageDomain",
      "isDeveloperSettingsAvailable", "NEW_RELIC_ENABLED")

  private val nullableVersionAdapter: JsonAdapter<Version?> = moshi.adapter(Version::class.java,
      emptySet(), "version")

  private val nullableForceAdapter: JsonAdapter<Force?> = moshi.adapter(Force::class.java,
      emptySet(), "force")

  private val nullableConfigDiscountInfoPopupAdapter:
      JsonAdapter<ConfigDiscountInfoPopup?> = moshi.adapter(ConfigDiscountInfoPopup::class.java,
      emptySet(), "discountInfoPopup")

  /**
   * One map adapter serves title, message and freeTrailText; the trailing string is only the field
   * name Moshi uses to label the lookup.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "title")

  /**
   * javaObjectType asks for the boxed Boolean so a JSON null can be read, and the same adapter
   * serves all three boolean fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAndroidRecaptchaActive")

  private val nullableSplashScreenEntityAdapter: JsonAdapter<SplashScreenEntity?> =
      moshi.adapter(SplashScreenEntity::class.java, emptySet(), "splashScreen")

  /**
   * Shared by imageResizeURL, imageDomain and NEW_RELIC_ENABLED, all nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageResizeURL")

  @Volatile
  private var constructorRef: Constructor<Config>? = null

  /**
   * Capacity 28 is the exact result length: 21 characters of prefix, 6 for the type name, 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Config").append(')') }

  public override fun fromJson(reader: JsonReader): Config {
    var version: Version? = null
    var force: Force? = null
    var discountInfoPopup: ConfigDiscountInfoPopup? = null
    var title: Map<String, String>? = null
    var message: Map<String, String>? = null
    var freeTrailText: Map<String, String>? = null
    var isAndroidRecaptchaActive: Boolean? = null
    var isTestRequestsActive: Boolean? = null
    var splashScreen: SplashScreenEntity? = null
    var imageResizeURL: String? = null
    var imageDomain: String? = null
    var isDeveloperSettingsAvailable: Boolean? = null
    var newRelicEnabled: String? = null
    // Each cleared bit marks a parameter that was read from the JSON.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null still clears its bit, so the constructor gets null
          // rather than the property's default; a repeated key overwrites the earlier value.
          version = nullableVersionAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          force = nullableForceAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          discountInfoPopup = nullableConfigDiscountInfoPopupAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          title = nullableMapOfStringStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          message = nullableMapOfStringStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          freeTrailText = nullableMapOfStringStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          isAndroidRecaptchaActive = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          isTestRequestsActive = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          splashScreen = nullableSplashScreenEntityAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          imageResizeURL = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          imageDomain = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          isDeveloperSettingsAvailable = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          newRelicEnabled = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8192 is -1 with the low 13 bits cleared, which happens only when all 13 keys were seen. If
    // only version is absent, bit 0 stays set, mask is -8191, and the reflective path below runs.
    if (mask == -8192) {
      // Every parameter was present, so the constructor can be called directly.
      return Config(
          version = version,
          force = force,
          discountInfoPopup = discountInfoPopup,
          title = title,
          message = message,
          freeTrailText = freeTrailText,
          isAndroidRecaptchaActive = isAndroidRecaptchaActive,
          isTestRequestsActive = isTestRequestsActive,
          splashScreen = splashScreen,
          imageResizeURL = imageResizeURL,
          imageDomain = imageDomain,
          isDeveloperSettingsAvailable = isDeveloperSettingsAvailable,
          NEW_RELIC_ENABLED = newRelicEnabled
      )
    }
    // Some parameters are missing; use the synthetic constructor so their defaults apply.
    val localConstructor: Constructor<Config> = this.constructorRef
        ?: Config::class.java.getDeclaredConstructor(Version::class.java, Force::class.java,
            ConfigDiscountInfoPopup::class.java, Map::class.java, Map::class.java, Map::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            SplashScreenEntity::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // In Kotlin's default-argument constructor a set bit in the mask means that argument takes its
    // declared default, and the final null fills the marker parameter that sets this constructor's
    // signature apart.
    return localConstructor.newInstance(
        version,
        force,
        discountInfoPopup,
        title,
        message,
        freeTrailText,
        isAndroidRecaptchaActive,
        isTestRequestsActive,
        splashScreen,
        imageResizeURL,
        imageDomain,
        isDeveloperSettingsAvailable,
        newRelicEnabled,
        mask,
        null
    )
  }

  /**
   * Every property is written under its JSON name, and nulls go to the nullable adapters rather
   * than being skipped here, so the writer's null-serialization setting decides whether they
   * appear.
   */
  public override fun toJson(writer: JsonWriter, value_: Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    nullableVersionAdapter.toJson(writer, value_.version)
    writer.name("force")
    nullableForceAdapter.toJson(writer, value_.force)
    writer.name("discountInfoPopup")
    nullableConfigDiscountInfoPopupAdapter.toJson(writer, value_.discountInfoPopup)
    writer.name("title")
    nullableMapOfStringStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableMapOfStringStringAdapter.toJson(writer, value_.message)
    writer.name("freeTrailText")
    nullableMapOfStringStringAdapter.toJson(writer, value_.freeTrailText)
    writer.name("isAndroidRecaptchaActive")
    nullableBooleanAdapter.toJson(writer, value_.isAndroidRecaptchaActive)
    writer.name("isTestRequestsActive")
    nullableBooleanAdapter.toJson(writer, value_.isTestRequestsActive)
    writer.name("splashScreen")
    nullableSplashScreenEntityAdapter.toJson(writer, value_.splashScreen)
    writer.name("imageResizeURL")
    nullableStringAdapter.toJson(writer, value_.imageResizeURL)
    writer.name("imageDomain")
    nullableStringAdapter.toJson(writer, value_.imageDomain)
    writer.name("isDeveloperSettingsAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isDeveloperSettingsAvailable)
    writer.name("NEW_RELIC_ENABLED")
    nullableStringAdapter.toJson(writer, value_.NEW_RELIC_ENABLED)
    writer.endObject()
  }
}
