/*
 * Declares the contract for reading and writing app settings and cached data: typed mutable
 * properties, keyed string and boolean accessors, and per-language translation storage. How values
 * are kept is left to implementing classes. Nullable types mark values that may be absent.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.BookmarkedItem
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.model.entity.RatingSessionType
import com.melremex.vxstream.common.model.entity.ReminderViewEntity
import com.melremex.vxstream.common.model.viewEntity.ClientAppsViewEntity
import com.melremex.vxstream.common.model.viewEntity.DhikrViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import java.util.Date

interface PreferenceRepository {


    var selectedSubtitle: String

    var jwt: String

    var deviceId: String

    var isBlurEffectVisbiility: Boolean

    var fcmToken: String?

    var language: Int

    var splashScreenVersion: Int

    var storage: Int

    var quality: Int

    var network: Int

    var lastUpdateTime: String?

    var gregorianSelectableMonths: Date?

    var hijriSelectableMonths: Date?

    var configEntity: ConfigResource?

    var firebaseInstallationId: String?

    var developerMode: Int

    var savedCookies: String

    var userId: Long

    var smart: Boolean

    var selectedPreviewVolume: Boolean

    /**
     * Read-only here, so callers replace the whole list through setBookmarkList rather than by
     * assigning the property.
     */
    val bookmarkedList: List<BookmarkedItem>

    fun setBookmarkList(newValue: List<BookmarkedItem>)

    var askedForSignUpPray: Boolean

    var askedForSignUpWatchNow: Boolean

    var myFavouritesItemId: List<Long>

    var languageList: List<LanguageViewEntity>?

    var profileList: ProfileListEntity

    var selectedDubbing: String

    var locationName: String

    var prayLatitude: Double

    var prayLongitude: Double

    var prayMethod: String

    var quranTranslationEnabled: Boolean

    var quranTransliterationEnabled: Boolean

    var ratingSessionType: RatingSessionType

    var ratingCountToAsk: Int

    /**
     * Nullable so that having no recitation chosen can be expressed, unlike the Int settings
     * above.
     */
    var selectedRecitationId: Int?


    var dhikrList: List<DhikrViewEntity>?


    // prayer notification
    var prayReminderEntity: ReminderViewEntity?

    var reminderLatitude: Double

    var reminderLongitude: Double

    var reminderLocationName: String

    var reminderTimeZone: String

    var reminderLanguage: String

    var reminderCalculationMethodCode: String?

    var clientAppsViewEntity: ClientAppsViewEntity

    var selectedProfile: Profile?

    var selectedQuranLanguage: LanguageViewEntity?

    var surahListJson: String

    var tasbihCounter: Int

    /**
     * putString requires a non-null value, but getString's result is nullable, so callers must
     * handle a key that yields nothing.
     */
    fun putString(key: String, value: String)

    fun getString(key: String): String?

    fun getBoolean(key: String, defaultValue : Boolean): Boolean

    /**
     * getBoolean instead takes a default rather than returning null.
     */
    fun putBoolean(key: String, value: Boolean)

    fun getTranslations(languageCode: String): Map<String, String>

    /**
     * Stores a version string alongside each language's translation map; getVersion reads it back
     * as a nullable value, so callers must handle a language with no version.
     */
    fun saveTranslations(languageCode: String, version: String, translations: Map<String, String>)

    fun getVersion(languageCode: String): String?

    fun hasActiveUser(): Boolean

    /**
     * Takes no arguments; which values it removes is decided by the implementing class.
     */
    fun clearAll()
}
