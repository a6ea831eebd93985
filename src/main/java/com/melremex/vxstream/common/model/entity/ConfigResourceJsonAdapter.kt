/*
 * Reads and writes ConfigResource as a JSON object with eleven named properties, handing each
 * value to a nullable adapter obtained from the given Moshi instance. fromJson walks the object's
 * keys and matches them by index against a fixed options table. It keeps each value in a local and
 * clears the matching bit in an int mask. When every key was seen it calls the ordinary
 * constructor. Otherwise it looks up, caches and invokes the Kotlin defaults constructor, so
 * absent properties take their declared defaults. toJson writes all eleven names in the same order
 * as the options table.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigResource>() {

    /**
     * Index order here is the contract with fromJson: position n selects case n there and bit n of
     * the mask, so adding or reordering names means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "newRelicEnabled",
        "appsFlyerEnabled",
        "captchaEnabled",
        "developerSettingsEnabled",
        "forceUpdate",
        "imageResize",
        "play",
        "pray",
        "splashScreen",
        "multiProfileEnabled",
        "overrideAppLinks",
    )

    /**
     * One Boolean adapter is shared by all five Boolean properties, even though it is requested
     * under the first property's name.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newRelicEnabled")

    private val nullableConfigForceUpdateResourceAdapter: JsonAdapter<ConfigForceUpdateResource?> =
        moshi.adapter(ConfigForceUpdateResource::class.java, emptySet(), "forceUpdate")

    private val nullableConfigImageResizeResourceAdapter: JsonAdapter<ConfigImageResizeResource?> =
        moshi.adapter(ConfigImageResizeResource::class.java, emptySet(), "imageResize")

    private val nullableConfigPlayResourceAdapter: JsonAdapter<ConfigPlayResource?> =
        moshi.adapter(ConfigPlayResource::class.java, emptySet(), "play")

    private val nullableConfigPrayResourceAdapter: JsonAdapter<ConfigPrayResource?> =
        moshi.adapter(ConfigPrayResource::class.java, emptySet(), "pray")

    private val nullableConfigSplashResourceAdapter: JsonAdapter<ConfigSplashResource?> =
        moshi.adapter(ConfigSplashResource::class.java, emptySet(), "splashScreen")

    /**
     * MutableMap::class.java is java.util.Map, so this builds the type Map<String, String> for the
     * overrideAppLinks value.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "overrideAppLinks",
        )

    /**
     * Caches the reflective defaults constructor; volatile makes a stored value visible to other
     * threads, and two threads that both find it null just repeat the lookup and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigResource>? = null

    override fun fromJson(reader: JsonReader): ConfigResource {
        var newRelicEnabled: Boolean? = null
        var appsFlyerEnabled: Boolean? = null
        var captchaEnabled: Boolean? = null
        var developerSettingsEnabled: Boolean? = null
        var forceUpdate: ConfigForceUpdateResource? = null
        var imageResize: ConfigImageResizeResource? = null
        var play: ConfigPlayResource? = null
        var pray: ConfigPrayResource? = null
        var splashScreen: ConfigSplashResource? = null
        var multiProfileEnabled: Boolean? = null
        var overrideAppLinks: Map<String, String>? = null
        // Each property read clears its bit; set bits mark properties left to their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any other key.
            // A repeated key overwrites the earlier value. A key given as explicit null still
            // clears its bit, so null rather than the default reaches the constructor.
            when (reader.selectName(options)) {
                0 -> {
                    newRelicEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    appsFlyerEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    captchaEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    developerSettingsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    forceUpdate = nullableConfigForceUpdateResourceAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    imageResize = nullableConfigImageResizeResourceAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    play = nullableConfigPlayResourceAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    pray = nullableConfigPrayResourceAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    splashScreen = nullableConfigSplashResourceAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    multiProfileEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    overrideAppLinks = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                -1 -> {
                    // For -1 the name has not been consumed yet, so both the name and its value,
                    // of any shape, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFF800 has exactly bits 0 to 10 cleared, which is the state after all eleven keys
        // were read; only then are all values known and the plain constructor used. For example,
        // JSON with only play and pray clears bits 6 and 7, leaving 0xFFFFFF3F, so control falls
        // through to the defaults constructor.
        if (mask == 0xFFFFF800.toInt()) {
            return ConfigResource(
                newRelicEnabled = newRelicEnabled,
                appsFlyerEnabled = appsFlyerEnabled,
                captchaEnabled = captchaEnabled,
                developerSettingsEnabled = developerSettingsEnabled,
                forceUpdate = forceUpdate,
                imageResize = imageResize,
                play = play,
                pray = pray,
                splashScreen = splashScreen,
                multiProfileEnabled = multiProfileEnabled,
                overrideAppLinks = overrideAppLinks,
            )
        }

        // Missing properties: use the synthetic defaults constructor with the mask
        var ctor = constructorRef
        if (ctor == null) {
            // The parameter list mirrors the Kotlin defaults constructor: the eleven property
            // types, then an Int bitmask where a set bit selects that parameter's default, then a
            // marker type. A mismatch in count, order or types makes this lookup throw
            // NoSuchMethodException.
            ctor = ConfigResource::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                ConfigForceUpdateResource::class.java,
                ConfigImageResizeResource::class.java,
                ConfigPlayResource::class.java,
                ConfigPrayResource::class.java,
                ConfigSplashResource::class.java,
                Boolean::class.javaObjectType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Passes every local, including ones never assigned, because set mask bits tell the
        // constructor to replace those arguments with defaults; the final null fills the marker
        // slot.
        return ctor.newInstance(
            newRelicEnabled,
            appsFlyerEnabled,
            captchaEnabled,
            developerSettingsEnabled,
            forceUpdate,
            imageResize,
            play,
            pray,
            splashScreen,
            multiProfileEnabled,
            overrideAppLinks,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigResource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written even when its value is null; whether a null then appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("newRelicEnabled")
        nullableBooleanAdapter.toJson(writer, value.newRelicEnabled)
        writer.name("appsFlyerEnabled")
        nullableBooleanAdapter.toJson(writer, value.appsFlyerEnabled)
        writer.name("captchaEnabled")
        nullableBooleanAdapter.toJson(writer, value.captchaEnabled)
        writer.name("developerSettingsEnabled")
        nullableBooleanAdapter.toJson(writer, value.developerSettingsEnabled)
        writer.name("forceUpdate")
        nullableConfigForceUpdateResourceAdapter.toJson(writer, value.forceUpdate)
        writer.name("imageResize")
        nullableConfigImageResizeResourceAdapter.toJson(writer, value.imageResize)
        writer.name("play")
        nullableConfigPlayResourceAdapter.toJson(writer, value.play)
        writer.name("pray")
        nullableConfigPrayResourceAdapter.toJson(writer, value.pray)
        writer.name("splashScreen")
        nullableConfigSplashResourceAdapter.toJson(writer, value.splashScreen)
        writer.name("multiProfileEnabled")
        nullableBooleanAdapter.toJson(writer, value.multiProfileEnabled)
        writer.name("overrideAppLinks")
        nullableMapOfStringStringAdapter.toJson(writer, value.overrideAppLinks)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ConfigResource)"
}
