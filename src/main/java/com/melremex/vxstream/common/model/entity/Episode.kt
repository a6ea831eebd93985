/*
 * Holds one playable video item, decoded from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. Nearly every field is nullable with a null default, so a
 * payload may leave out any key and still decode. The few non-null fields default to true, false,
 * 1 or 0f. Some fields, such as the video and download URLs, the favorite flag and the on-screen
 * position and size values, are var and can be changed after construction, while the rest are
 * fixed. The companion gives an all-default instance and a factory that fills a copy of it from a
 * video summary.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.util.DownloadState
import com.melremex.vxstream.common.util.MyListState
import com.melremex.vxstream.common.util.SeasonState
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Episode(
    val id: Long? = null,
    val seriesId: Long? = null,
    val seasonId: Long? = null,
    val videoType: String? = null,
    val titleKey: String? = null,
    val title: String? = null,
    val contentTitle: String? = null,
    val videoTitle: String? = null,
    val downloadVideoTitle: String? = null,
    val code: String? = null,
    val contentCode: String? = null,
    val infoKey: String? = null,
    val info: String? = null,
    val director: String? = null,
    val producer: String? = null,
    val videoIndex: Int? = null,
    val seasonIndex: Int? = null,
    val productionDate: String? = null,
    val storylineKey: String? = null,
    val storyline: String? = null,
    val webThumbnailUrl: String? = null,
    val mobileVerticalThumbnailUrl: String? = null,
    val mobileHorizontalThumbnailUrl: String? = null,
    var videoUrl: String? = null,
    var downloadUrl: String? = null,
    val duration: Long? = null,
    val durationAsString: String? = null,
    val iosEnabledFlag: Boolean? = null,
    val androidEnabledFlag: Boolean? = null,
    val webEnabledFlag: Boolean? = null,
    val firstEpisode: Episode? = null,
    val lastEpisode: Episode? = null,
    val contentCategory: Category? = null,
    val badge: BadgeFreeContent? = null,
    val logoUrl: String? = null,
    val lastSec: Long? = null,
    val nextEpisode: Long? = null,
    val castStartTime: Long? = null,
    val tags: String? = null,
    val isPublic: Boolean? = null,
    val playAction: PlayAction? = null,
    val castAction: PlayAction? = null,
    val qualityAction: PlayAction? = null,
    val privateFlag: Boolean? = null,
    var favoriteFlag: Boolean? = null,
    val withinDelayTimeFlag: Boolean? = null,
    val delayMessage: String? = null,
    val showPackageButtonFlag: Boolean? = null,
    val showLoginButtonFlag: Boolean? = null,
    val lastUpdateTimestamp: Long? = null,
    val trailerIndex: Int? = null,
    var downloadFileName: String? = null,
    val parted: Boolean? = null,
    val releaseDate: String? =null,
    val seasonCount: Int? =null,
    val watchCount: Long? =null,
    val contentIntroStartTime: Long? =null,
    val contentIntroEndTime: Long? =null,
    val recapStartTime: Long? =null,
    val recapEndTime: Long? =null,
    val favCount: Long? = null,
    val genres: List<Genre>? = null,
    var isOffline: Boolean = false,
    val cast: List<Cast>? = null,
    val isRealData: Boolean = true,
    val contentSeasonCount: Int? = null,
    val contentLogo: String? = null,
    val contentStoryLine: String? = null,
    val contentHorizontalPoster: String? = null,
    val contentWebThumbnailUrl: String? = null,
    val contentVerticalPoster: String? = null,
    val contentGenreTitle: List<String>? = null,
    val contentPegiAgeResource: PegiEntity? = null,
    val contentPegiLabelListResource: List<PegiEntity>? = null,
    val onScreenLogoEnabled: Boolean? = null,
    val onScreenLogoUrl: String? = null,
    val opacity: Double? = null,
    val onScreenLogoPositionX: Double? = null,
    val onScreenLogoPositionY: Double? = null,
    val onScreenLogoWidth: Int? = null,
    val onScreenLogoHeight: Int? = null,
    val onScreenLogo: OnScreenModel? = null,
    val playerLogoEnabled: Boolean? = null,
    var positionX: Int? = null,
    var positionY: Int? = null,
    var regionX: Int? = null,
    var regionY: Int? = null,
    var sizeWidth: Int? = null,
    var sizeHeight: Int? = null,
    var opacityController: Boolean? = null,
    @Transient
    @MyListState
    val myListState: Int = 1,
    @Transient
    @SeasonState
    val seasonState: Int = 1,
    @Transient
    @DownloadState
    val downloadState: Int = 1,
    @Transient
    val downloadProgressState: Float = 0f,
    val categories: List<Category>? = null,
    val originalEpisodeNumber: Long? = null,
    val downloadAction: PlayAction? = null,
    val contentHdImage: String? = null,
    var isAd: Boolean? = null
) : Parcelable {
    // The factory starts from EMPTY, so the summary only overrides a handful of fields.
    companion object {
        // Builds an episode from a summary, taking only its id, title, type, indexes and last position
        @JvmStatic
        fun fromVideoSummaryResource(videoSummaryResource: VideoSummaryResource?): Episode {
            // Copying EMPTY instead of calling the constructor keeps every field the summary does
            // not supply at its default. With a null summary each copied field becomes null, so
            // the result equals EMPTY. videoType stores the value of the summary's type, not the
            // type object.
            return EMPTY.copy(
                id = videoSummaryResource?.id,
                title = videoSummaryResource?.title,
                videoType = videoSummaryResource?.videoType?.value,
                videoIndex = videoSummaryResource?.videoIndex,
                seasonIndex = videoSummaryResource?.seasonIndex,
                lastSec = videoSummaryResource?.lastSec
            )
        }
        /**
         * EMPTY is Episode() with every default: ids and texts null, isOffline false, isRealData
         * true, the three state ints 1 and downloadProgressState 0f. Because copy builds a new
         * object, the factory never changes this shared instance.
         */
        val EMPTY = Episode()
    }
}
