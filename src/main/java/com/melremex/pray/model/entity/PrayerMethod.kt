package com.melremex.pray.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.R
import kotlinx.parcelize.Parcelize

/**
 * Prayer calculation method, identified by [code] with an optional display [title].
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PrayerMethod(
	@Json(name = "code")
	var code: String? = null,

	@Json(name = "title")
	val title: String? = null
) : Parcelable {
	
	/**
	 * getMethodTitle returns a string resource id. Codes match exactly and are case-sensitive, so
	 * any other spelling yields null.
	 */
	companion object {
		/** Maps a method code to its title string resource, or null for an unknown code. */
		fun getMethodTitle(code: String) = when(code) {
			"TURKEY" -> R.string.str_turkey_method
			"MUSLIM_WORLD_LEAGUE" -> R.string.str_muslim_world_league
			"MOON_SIGHTING_COMMITTEE" -> R.string.str_moonsighting_committee
			"KARACHI" -> R.string.str_karachi
			"JAFARI" -> R.string.str_jafari
			"UMM_AL_QURA" -> R.string.str_umm_al_qura
			"EGYPTIAN" -> R.string.str_egyptian_general_authority
			"NORTH_AMERICA" -> R.string.str_north_america
			else -> null
		}
	}
}
