/*
 * Stores the app's account, playback, prayer, Quran and display settings in one SharedPreferences
 * file behind the PreferenceRepository interface. Plain values map one-to-one onto fixed keys.
 * Doubles are kept as their raw long bits, dates as epoch-millisecond strings and favourite ids as
 * a string set. Objects and lists are kept as JSON written by one shared Moshi instance. Most
 * setters go through the private edit helper, which applies in the background, while clearAll,
 * language and most JSON-backed properties use commit, which blocks until the write is done.
 * Getters fall back to a default, an EMPTY object or null when a key is absent, and shared() hands
 * out one lazily created instance.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melremex.vxstream.common.model.BookmarkedItem
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.model.entity.RatingSessionType
import com.melremex.vxstream.common.model.entity.ReminderViewEntity
import com.melremex.vxstream.common.model.viewEntity.ClientAppsViewEntity
import com.melremex.vxstream.common.model.viewEntity.DhikrViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.util.EMPTY
import com.melremex.vxstream.common.util.LanguageType
import com.melremex.vxstream.common.util.StorageType
import java.util.Date
import java.util.UUID

/**
 * All state lives in the injected SharedPreferences, so two instances built over the same file see
 * each other's writes.
 */
class PreferenceRepositoryImp(private val pref: SharedPreferences) :
    PreferenceRepository {

    /**
     * Built once and reused by every JSON property and by the translation and bookmark methods;
     * adapters are requested on each access rather than cached here.
     */
    val moshi =
        Moshi.Builder()
            .build()

    companion object {
        // Volatile makes a fully built instance visible to other threads before they reach the
        // synchronized block.
        @Volatile
        private var instance: PreferenceRepositoryImp? = null

        // Double-checked locking: only the first call's SharedPreferences is used, and later calls
        // get the same instance whatever they pass.
        @JvmStatic
        fun shared(pref: SharedPreferences): PreferenceRepositoryImp {
            return instance
                ?: synchronized(this) {
                    instance ?: PreferenceRepositoryImp(pref).also { instance = it }
                }
        }
    }

    /**
     * A user counts as active only while a non-empty jwt is stored, so clearAll or writing an
     * empty string signs the user out as far as this check goes.
     */
    override fun hasActiveUser(): Boolean = !jwt.isNullOrEmpty()

    override fun clearAll() {
        // Uses commit so that the wipe is on disk before the method returns, and hasActiveUser
        // reads false right afterwards.
        pref.commit { clear() }
    }

    /**
     * Long.MIN_VALUE is returned when no id has been stored.
     */
    override var userId: Long
        set(value) = pref.edit { putLong("pref.userId", value) }
        get() = pref.getLong("pref.userId", Long.MIN_VALUE)

    override var jwt: String
        set(value) = pref.edit { putString("pref.jwt", value) }
        get() = pref.getString("pref.jwt", String.EMPTY) ?: String.EMPTY

    override var ratingCountToAsk: Int
        set(value) = pref.edit(RatingCountToAskEdit(value))
        get() = pref.getInt("pref.rating.count.to.ask", 0)

    /**
     * The enum is stored as its int value and rebuilt through getTypeByValue, with WE_CAN_ASK as
     * the fallback when nothing has been saved.
     */
    override var ratingSessionType: RatingSessionType
        set(type) {
            pref.edit {
                putInt("pref.rating.session_type", type.value)
            }
        }
        get() =
            RatingSessionType.getTypeByValue(
                pref.getInt(
                    "pref.rating.session_type",
                    RatingSessionType.WE_CAN_ASK.value,
                ),
            )

    /**
     * Written with commit, so the new language is on disk before the setter returns; -1 is
     * returned when none has been stored.
     */
    @LanguageType
    override var language: Int
        set(value) = pref.commit { putInt("pref.language", value) }
        get() = pref.getInt("pref.language", -1)

    @StorageType
    override var storage: Int
        set(value) = pref.edit { putInt("pref.storage", value) }
        get() = pref.getInt("pref.storage", 2)

    override var network: Int
        set(value) = pref.edit { putInt("pref.network", value) }
        get() = pref.getInt("pref.network", 1)

    override var smart: Boolean
        set(value) = pref.edit { putBoolean("pref.smart", value) }
        get() = pref.getBoolean("pref.smart", false)

    override var quality: Int
        set(value) = pref.edit { putInt("pref.quality", value) }
        get() = pref.getInt("pref.quality", 1)

    /**
     * The backing field starts empty and is never read by the getter, which always goes to
     * preferences.
     */
    override var deviceId: String = String.EMPTY
        get() {
            // The random UUID is only a fallback for a missing key and is not saved, so it would
            // differ on each read; the init block below normally stores a value first.
            return pref.getString("pref.device.id", UUID.randomUUID().toString()) ?: String.EMPTY
        }
        set(value) {
            // Only the first assignment on an instance is stored; after that the field is
            // non-empty and later values are ignored.
            if (field.isEmpty()) {
                field = value
                pref.edit { putString("pref.device.id", value) }
            }
        }

    init {
        // Runs after the property initialisers, on every construction, but only writes when no id
        // is stored yet.
        val deviceId = pref.getString("pref.device.id", String.EMPTY) ?: String.EMPTY
        if (deviceId == String.EMPTY) {
            pref.edit {
                // The first id is the current epoch time in milliseconds written as a decimal
                // string, and it is kept until deviceId is set or the file is cleared.
                putString("pref.device.id", java.lang.String.valueOf(System.currentTimeMillis()))
            }
        }
    }

    override var developerMode: Int
        set(value) {
            pref.edit { putInt("pref.developer.mode", value) }
        }
        get() {
            return pref.getInt("pref.developer.mode", 0)
        }

    /**
     * These generic accessors let callers use any key, which the askedForSignUp properties below
     * reuse.
     */
    override fun getBoolean(
        key: String,
        defaultValue: Boolean,
    ) = pref.getBoolean(key, defaultValue)

    override fun putBoolean(
        key: String,
        value: Boolean,
    ) {
        pref.edit { putBoolean(key, value) }
    }

    /**
     * Writing null stores the JSON text "null"; the getter parses that back to null and then
     * returns Profile.EMPTY.
     */
    override var selectedProfile: Profile?
        set(value) {
            pref.commit {
                val jsonAdapter = moshi.adapter<Profile?>(Profile::class.java)
                putString("pref.last.selected.profile", jsonAdapter.toJson(value))
            }
        }
        get() {
            val profileString = pref.getString("pref.last.selected.profile", "")
            val adapter = moshi.adapter<Profile>(Profile::class.java)
            // Moshi throws on malformed JSON, so a corrupt stored string makes this getter throw
            // rather than fall back to EMPTY.
            return (if (profileString.isNullOrEmpty().not()) adapter.fromJson(profileString!!) else Profile.EMPTY)
                ?: Profile.EMPTY
        }

    override var profileList: ProfileListEntity
        set(value) {
            pref.commit {
                val jsonAdapter = moshi.adapter(ProfileListEntity::class.java)
                putString("pref.profile.list", jsonAdapter.toJson(value))
            }
        }
        get() {
            val profileListString = pref.getString("pref.profile.list", "")
            val adapter = moshi.adapter(ProfileListEntity::class.java)
            return (if (profileListString.isNullOrEmpty().not()) adapter.fromJson(profileListString!!) else ProfileListEntity.EMPTY)
                ?: ProfileListEntity.EMPTY
        }

    /**
     * Unlike the other object properties, this one returns null rather than an EMPTY value when
     * nothing valid is stored.
     */
    override var configEntity: ConfigResource?
        set(value) {
            pref.commit {
                val jsonAdapter = moshi.adapter(ConfigResource::class.java)
                putString("pref.config", jsonAdapter.toJson(value))
            }
        }
        get() {
            val configEntityString = pref.getString("pref.config", "")
            val adapter = moshi.adapter(ConfigResource::class.java)
            return if (configEntityString.isNullOrEmpty().not()) adapter.fromJson(configEntityString!!) else null
        }

    override var prayMethod: String
        set(value) {
            pref.edit { putString("pref.pray.method", value) }
        }
        get() {
            return pref.getString("pref.pray.method", String.EMPTY) ?: String.EMPTY
        }

    /**
     * Storing the IEEE bit pattern as a long keeps every double exactly, for example 51.5
     * round-trips unchanged; a missing key reads as bits 0, which is 0.0.
     */
    override var reminderLatitude: Double
        set(value) {
            pref.edit { putLong("pref.reminder.latitude", value.toBits()) }
        }
        get() {
            return Double.fromBits(pref.getLong("pref.reminder.latitude", 0))
        }
    override var reminderLongitude: Double
        set(value) {
            pref.edit { putLong("pref.reminder.longitude", value.toBits()) }
        }
        get() {
            return Double.fromBits(pref.getLong("pref.reminder.longitude", 0))
        }
    /**
     * Passing null to putString removes the key, so a cleared code reads back as an empty string,
     * never null; the same holds for the nullable string properties below.
     */
    override var reminderCalculationMethodCode: String?
        set(value) {
            pref.edit { putString("pref.reminder.method.code", value) }
        }
        get() {
            return pref.getString("pref.reminder.method.code", String.EMPTY) ?: String.EMPTY
        }

    override var reminderTimeZone: String
        set(value) {
            pref.edit { putString("pref.reminder.timezone", value) }
        }
        get() {
            return pref.getString("pref.reminder.timezone", String.EMPTY) ?: String.EMPTY
        }

    override var reminderLanguage: String
        set(value) {
            pref.edit { putString("pref.reminder.language", value) }
        }
        get() {
            return pref.getString("pref.reminder.language", String.EMPTY) ?: String.EMPTY
        }

    /**
     * Declared nullable, but the getter always returns a string, with empty meaning none is
     * stored.
     */
    override var fcmToken: String?
        set(value) {
            pref.edit { putString("pref.fcm.token", value) }
        }
        get() {
            return pref.getString("pref.fcm.token", String.EMPTY) ?: String.EMPTY
        }

    override var firebaseInstallationId: String?
        set(value) {
            pref.edit { putString("pref.firebase.installation.id", value) }
        }
        get() {
            return pref.getString("pref.firebase.installation.id", String.EMPTY) ?: String.EMPTY
        }

    override var selectedSubtitle: String
        set(value) {
            pref.edit { putString("pref.selected.subtitle", value) }
        }
        get() {
            return pref.getString("pref.selected.subtitle", String.EMPTY) ?: String.EMPTY
        }

    override var selectedDubbing: String
        set(value) {
            pref.edit { putString("pref.selected.dubbing", value) }
        }
        get() {
            return pref.getString("pref.selected.dubbing", String.EMPTY) ?: String.EMPTY
        }

    override var selectedPreviewVolume: Boolean
        set(value) {
            pref.edit { putBoolean("pref.selected.preview_volume", value) }
        }
        get() {
            return pref.getBoolean("pref.selected.preview_volume", false)
        }

    override fun getTranslations(languageCode: String): Map<String, String> {
        // The language code holds the version; code and version hold the JSON (see saveTranslations).
        val storedData = pref.getString(languageCode, null)?.let { pref.getString("$languageCode.$it", null) }
        // Empty when the language has no version key or its version has no JSON; a stored JSON
        // null is also turned into an empty map.
        return if (storedData == null) {
            emptyMap()
        } else {
            val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            val jsonAdapter = moshi.adapter<Map<String, String>>(type)
            jsonAdapter.fromJson(storedData).orEmpty()
        }
    }

    override fun saveTranslations(
        languageCode: String,
        version: String,
        translations: Map<String, String>,
    ) {
        // Writes a two-level layout: the languageCode key holds the version name, and the
        // languageCode.version key holds the JSON map, so languages sharing a version name keep
        // their own. For example, ("en", "v3", map) stores "en" -> "v3" and "en.v3" -> "{...}".
        pref.edit {
            this.remove(languageCode)
            this.putString(languageCode, version)
            this.remove("$languageCode.$version")

            // This JSON under languageCode.version is what getTranslations reads back; JSON kept
            // under a version that is no longer current is not read.
            val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            val jsonAdapter = moshi.adapter<Map<String, String>>(type)
            val jsonString = jsonAdapter.toJson(translations)
            this.putString("$languageCode.$version", jsonString)
        }
    }

    /**
     * Returns the version name written by saveTranslations, or empty if the language was never
     * saved.
     */
    override fun getVersion(languageCode: String): String {
        return pref.getString(languageCode, String.EMPTY) ?: String.EMPTY
    }

    override fun getString(key: String): String {
        return pref.getString(key, String.EMPTY) ?: String.EMPTY
    }

    override fun putString(
        key: String,
        value: String,
    ) {
        pref.edit { putString(key, value) }
    }

    /**
     * Treated as an opaque string, with empty returned when nothing is stored.
     */
    override var lastUpdateTime: String?
        set(value) = pref.edit { putString("pref.last.update.time", value) }
        get() = pref.getString("pref.last.update.time", String.EMPTY) ?: String.EMPTY

    override var surahListJson: String
        set(value) {
            pref.edit { putString("pref.surah.list.json", value) }
        }
        get() = pref.getString("pref.surah.list.json", String.EMPTY) ?: String.EMPTY

    override var tasbihCounter: Int
        set(value) {
            pref.edit { putInt("pref.tasbih.count", value) }
        }
        get() = pref.getInt("pref.tasbih.count", 0)
    override var isBlurEffectVisbiility: Boolean
        set(value) {
            pref.edit { putBoolean("pref.blur.effect.visible", value) }
        }
        get() = pref.getBoolean("pref.blur.effect.visible", false)

    /**
     * Going through a string set drops duplicates and order, so [3, 1, 3] is read back as some
     * ordering of 1 and 3.
     */
    override var myFavouritesItemId: List<Long>
        set(value) {
            pref.edit {
                putStringSet("pref.my.favourites.list.id", value.map { it.toString() }.toSet())
            }
        }
        get() {
            // toLong throws if a stored entry is not a decimal number.
            return pref.getStringSet("pref.my.favourites.list.id", emptySet())?.map { it.toLong() }
                ?: emptyList()
        }

    /**
     * The getter falls back to ClientAppsViewEntity.EMPTY both when the key is missing and when
     * the JSON parses to null.
     */
    override var clientAppsViewEntity: ClientAppsViewEntity
        set(value) {
            pref.commit {
                val jsonAdapter = moshi.adapter(ClientAppsViewEntity::class.java)
                putString("pref.client.apps.view.entity", jsonAdapter.toJson(value))
            }
        }
        get() {
            val clientAppsEntityString = pref.getString("pref.client.apps.view.entity", "")
            val adapter = moshi.adapter(ClientAppsViewEntity::class.java)
            return (if (clientAppsEntityString.isNullOrEmpty().not()) adapter.fromJson(clientAppsEntityString!!) else ClientAppsViewEntity.EMPTY)
                ?: ClientAppsViewEntity.EMPTY
        }

    override var savedCookies: String
        set(value) {
            pref.edit { putString("pref.cookies", value) }
        }
        get() = pref.getString("pref.cookies", String.EMPTY) ?: String.EMPTY

    override var hijriSelectableMonths: Date?
        set(value) {
            // A date is stored as epoch milliseconds, so 0 ms is written as "0"; a null date
            // writes the text "null".
            pref.edit { putString("pref.hijri.selected.month", value?.time.toString()) }
        }
        get() {
            val selectedMonth = pref.getString("pref.hijri.selected.month", null)
            // A cleared month is stored as "null", so parse leniently
            return selectedMonth?.toLongOrNull()?.let {
                Date(it)
            }
        }

    override var gregorianSelectableMonths: Date?
        set(value) {
            // Same encoding as the Hijri month, and an unparsable or "null" value reads back as a
            // null Date.
            pref.edit { putString("pref.gregorian.selected.month", value?.time.toString()) }
        }
        get() {
            val gregorian = pref.getString("pref.gregorian.selected.month", null)
            return gregorian?.toLongOrNull()?.let {
                Date(it)
            }
        }

    /**
     * This shares the "pref.pray.location" key with locationName, so writing either one changes
     * what both return.
     */
    override var reminderLocationName: String
        set(value) {
            pref.edit { putString("pref.pray.location", value) }
        }
        get() = pref.getString("pref.pray.location", String.EMPTY) ?: String.EMPTY

    override var askedForSignUpWatchNow: Boolean
        get() = getBoolean("pref.asked.for.signup_watch_now", false)
        set(value) {
            putBoolean("pref.asked.for.signup_watch_now", value)
        }

    override var askedForSignUpPray: Boolean
        get() = getBoolean("pref.asked.for.signup_pray", false)
        set(value) {
            putBoolean("pref.asked.for.signup_pray", value)
        }
    override var splashScreenVersion: Int
        set(value) {
            pref.edit { putInt("pref.splash.screen.version", value) }
        }
        get() = pref.getInt("pref.splash.screen.version", 0)

    /**
     * Uses its own keys, separate from the reminder coordinates above, with the same bit-pattern
     * encoding and 0.0 when unset.
     */
    override var prayLatitude: Double
        set(value) {
            pref.edit { putLong("pref.pray.latitude", value.toBits()) }
        }
        get() {
            return Double.fromBits(pref.getLong("pref.pray.latitude", 0))
        }

    override var prayLongitude: Double
        set(value) {
            pref.edit { putLong("pref.pray.longitude", value.toBits()) }
        }
        get() {
            return Double.fromBits(pref.getLong("pref.pray.longitude", 0))
        }

    /**
     * A missing key and a JSON null both give ReminderViewEntity.EMPTY, never null.
     */
    override var prayReminderEntity: ReminderViewEntity?
        set(value) {
            pref.commit {
                val jsonAdapter = moshi.adapter(ReminderViewEntity::class.java)
                putString("pref.reminder.map", jsonAdapter.toJson(value))
            }
        }
        get() {
            val profileString = pref.getString("pref.reminder.map", "")
            val adapter = moshi.adapter(ReminderViewEntity::class.java)
            return (if (profileString.isNullOrEmpty().not()) adapter.fromJson(profileString!!) else ReminderViewEntity.EMPTY)
                ?: ReminderViewEntity.EMPTY
        }
    /**
     * Returns null, not an empty list, when nothing has been stored; writing null stores "null",
     * which also reads back as null.
     */
    override var dhikrList: List<DhikrViewEntity>?
        set(value) {
            pref.commit {
                val type = Types.newParameterizedType(List::class.java, DhikrViewEntity::class.java)
                val jsonAdapter = moshi.adapter<List<DhikrViewEntity>>(type)
                putString("pref.dhikr.list", jsonAdapter.toJson(value))
            }
        }
        get() {
            val languageListString = pref.getString("pref.dhikr.list", "")
            val type = Types.newParameterizedType(List::class.java, DhikrViewEntity::class.java)
            val adapter = moshi.adapter<List<DhikrViewEntity>>(type)
            return (if (languageListString.isNullOrEmpty().not()) adapter.fromJson(languageListString!!) else null)
        }

    /**
     * Another accessor for "pref.pray.location", the same value as reminderLocationName.
     */
    override var locationName: String
        set(value) {
            pref.edit { putString("pref.pray.location", value) }
        }
        get() = pref.getString("pref.pray.location", String.EMPTY) ?: String.EMPTY

    /**
     * Like dhikrList, this returns null when unset, which lets a caller tell "never saved" apart
     * from a saved empty list "[]".
     */
    override var languageList: List<LanguageViewEntity>?
        set(value) {
            pref.commit {
                val type =
                    Types.newParameterizedType(List::class.java, LanguageViewEntity::class.java)
                val jsonAdapter = moshi.adapter<List<LanguageViewEntity>>(type)
                putString("pref.language.list", jsonAdapter.toJson(value))
            }
        }
        get() {
            val languageListString = pref.getString("pref.language.list", "")
            val type =
                Types.newParameterizedType(List::class.java, LanguageViewEntity::class.java)
            val adapter = moshi.adapter<List<LanguageViewEntity>>(type)
            return (if (languageListString.isNullOrEmpty()
                    .not()
            ) adapter.fromJson(languageListString!!) else null)
        }

    /**
     * A stored JSON null or a missing key both read back as null.
     */
    override var selectedQuranLanguage: LanguageViewEntity?
        set(value) {
            pref.commit {
                val jsonAdapter = moshi.adapter(LanguageViewEntity::class.java)
                putString("pref.selected.quran.language", jsonAdapter.toJson(value))
            }
        }
        get() {
            val selectedLanguageString =
                pref.getString("pref.selected.quran.language", "")
            val adapter = moshi.adapter(LanguageViewEntity::class.java)
            return (if (selectedLanguageString.isNullOrEmpty()
                    .not()
            ) adapter.fromJson(selectedLanguageString!!) else null)
        }

    /**
     * Both Quran display flags default to true until they are first written.
     */
    override var quranTransliterationEnabled: Boolean
        set(value) {
            pref.edit { putBoolean("pref.quran.transliteration.enabled", value) }
        }
        get() = pref.getBoolean("pref.quran.transliteration.enabled", true)

    override var quranTranslationEnabled: Boolean
        set(value) {
            pref.edit { putBoolean("pref.quran.translation.enabled", value) }
        }
        get() = pref.getBoolean("pref.quran.translation.enabled", true)

    override var selectedRecitationId: Int?
        set(value) {
            // Int cannot hold null in preferences, so null is written as Integer.MIN_VALUE, and an
            // unset or cleared id reads back as that value, never as null.
            pref.edit { putInt("pref.selected.quran.recitation.id", value ?: Integer.MIN_VALUE) }
        }
        get() = pref.getInt("pref.selected.quran.recitation.id", Integer.MIN_VALUE)

    /**
     * A list that was never saved reads as empty, and so does a stored JSON null.
     */
    override val bookmarkedList: List<BookmarkedItem> get() {
        val jsonData = pref.getString("pref.bookmark.list", null)
        return if (jsonData == null) {
            emptyList()
        } else {
            val type = Types.newParameterizedType(List::class.java, BookmarkedItem::class.java)
            val jsonAdapter = moshi.adapter<List<BookmarkedItem>>(type)
            jsonAdapter.fromJson(jsonData).orEmpty()
        }
    }

    /**
     * The whole list is replaced on every call, so adding one bookmark means reading
     * bookmarkedList, changing it and writing the full list back; it is written with apply, not
     * commit.
     */
    override fun setBookmarkList(newValue: List<BookmarkedItem>) {
        val type = Types.newParameterizedType(List::class.java, BookmarkedItem::class.java)
        val jsonAdapter = moshi.adapter<List<BookmarkedItem>>(type)
        val jsonString = jsonAdapter.toJson(newValue)
        pref.edit { putString("pref.bookmark.list", jsonString) }
    }

    // Applies the changes asynchronously
    private fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
        // apply() updates the in-memory values at once, so a getter right after a setter sees the
        // new value, while the disk write finishes in the background.
        val editor = edit()
        editor.block()
        editor.apply()
    }

    // Writes the changes synchronously
    private fun SharedPreferences.commit(block: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        editor.block()
        // commit() blocks the calling thread until the write is on disk; its success flag is
        // ignored here.
        editor.commit()
    }
}
