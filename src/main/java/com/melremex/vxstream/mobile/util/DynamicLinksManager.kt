/*
 * Turns an incoming deep-link URI into either an activity launch or a navigation event posted to
 * the dashboard. checkIsFromLink first normalises the URI: it rewrites the custom scheme to a
 * web-style URI and drops a two-letter leading path segment. It then hands the remaining segments
 * to handleUri. handleUri first checks a config map of link overrides, and on a match it restarts
 * routing with the replacement's path. Otherwise it runs two independent lookups, one keyed on the
 * first segment and one on the second, so one link can trigger two actions. Every screen start
 * goes through launchActivity, while in-app destinations are sent through
 * SuperAppDashboardNavigator.
 */
package com.melremex.vxstream.mobile.util

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.melremex.pray.view.MontlyCalendarActivity
import com.melremex.pray.view.NearbyMosquesActivity
import com.melremex.pray.view.PrayCompassActivity
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListMode
import com.melremex.vxstream.common.model.viewEntity.BreakdownContentType
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.mvvm.download.DownloadActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.names.view.NamesActivity
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.mvvm.prayerTimes.view.PrayerTimesActivity
import com.melremex.vxstream.mobile.mvvm.quran.view.QuranActivity
import com.melremex.vxstream.mobile.mvvm.quran.view.VersesContainerOpeningType
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.mvvm.tasbih.view.TasbihActivity
import com.melremex.vxstream.mobile.view.category.CategoryEpisodeActivity
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.view.helps.HelpsActivity
import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportActivity
import com.melremex.vxstream.mobile.view.liveDetail.LiveDetailActivity
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.player.livePlayer.LivePlayerActivity
import com.melremex.vxstream.mobile.view.setting.account.AccountActivity
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import java.util.LinkedList
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * The only state kept between links is topClassToOpen. activeProfile defaults to null, and then
 * every profile check below takes the non-empty branch, because null compares unequal to
 * Profile.EMPTY.
 */
class DynamicLinksManager @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    val activeProfile: Variable<Profile>? = null
) {
    /**
     * Log tag for the error lines written when a route that needs a second segment arrives without
     * one.
     */
    private val TAG = "DynamicLinksManager"


    /**
     * Entry screen used by the home, search, landing, profiles, login, sign-up, my-list,
     * subscription-plans and invitation routes. It must be set before checkIsFromLink to take
     * effect. The other routes name SuperAppDashboardActivity or a specific screen directly.
     */
    var topClassToOpen: KClass<out AppCompatActivity> = SuperAppDashboardActivity::class

    // Custom-scheme links are rewritten to web links so both forms are routed by their path segments.
    fun checkIsFromLink(uri: Uri, mContext: Context) {

        // Shadows the parameter so the rewritten URI is used for the rest of the method.
        var uri = uri
        if (uri.scheme == "hilalplay") {
            val uriString: String = uri.toString()
            Uri.parse(uriString.replace("hilalplay://", "http://www.streamapp.example/"))

            // The host of the custom link becomes the segment after the inserted pray segment.
            // That is why custom-scheme links reach the pray route of the first lookup unless an
            // override matches.
            uri = Uri.parse(uriString.replace("hilalplay://", "https://www.streamapp.example/pray/"))
        }

        // A mutable copy, so the prefix can be removed without touching the URI's own segment
        // list.
        var listOfPath = LinkedList(uri.pathSegments)

        // A two-letter first segment is treated as a prefix and skipped
        val test = uri.pathSegments.firstOrNull()
        // The check reads the URI's segments, not the copy. A rewritten custom link starts with
        // "pray" and so never loses a segment here. Example: /en/detail/abc yields [detail, abc],
        // while /detail/abc is left as is; any two-character first segment is dropped, whatever it
        // contains.
        if (test != null && test.length == 2) {
            listOfPath.removeAt(0)
        }

        // The URI is passed along as well, because several routes read query parameters from it
        // rather than from the segment list.
        handleUri(listOfPath, mContext, uri)
    }

    /**
     * Routes by position: segment 0 picks the first action, segment 1 (folder) and segment 2
     * refine it, and segment 1 also drives a second lookup after the first. When the emptiness
     * check fails, the final else opens the dashboard.
     */
    private fun handleUri(listOfPath: List<String>, mContext: Context, uri: Uri) {

        if (listOfPath.isNotNullOrEmpty()) {
            // Rebuilds the normalised path as the lookup key, e.g. [detail, abc] gives
            // "/detail/abc". The prefix is already removed and the query string is not included,
            // so overrides match on the path alone.
            val overridenLink = "/" + listOfPath.joinToString("/")
            val folder = listOfPath.getOrNull(1)
            // If configEntity is null or has no override map, pathOverride is null and the link is
            // routed normally.
            val configEntity = preferenceRepository.configEntity
            var overrideAppLinks = configEntity?.overrideAppLinks
            val pathOverride = overrideAppLinks?.get(overridenLink)
            // On a match, the replacement string is parsed as a URI and routed from its own path
            // segments, with no scheme rewrite or prefix stripping. Returning here stops the
            // original path from also being routed. Query parameters in the recursive call come
            // from the replacement URI, not the incoming one.
            if (pathOverride != null) {
                val uri = Uri.parse(pathOverride)
                val listOfPathOverride = uri.pathSegments
                handleUri(listOfPathOverride, mContext, uri)
                return
            }
            // Both lookups read segments by index with getOrNull, so a short path gives null
            // instead of throwing.
            val prayAndPlay = listOfPath.getOrNull(0)
            val subFolder = listOfPath.getOrNull(2)
            if (prayAndPlay != null) {
                prayAndPlay.let {
                    // First lookup, on segment 0. Most routes that need a folder or query value
                    // and lack one either log an error or do nothing, instead of falling back to
                    // another screen. An unknown first segment goes to the final else.
                    when (it) {
                        "home" -> {
                            launchActivity(topClassToOpen.java, mContext)
                        }
                        "in-app" -> {
                            // The page address and title come from query values, not path
                            // segments. Without url nothing happens, and a missing title is sent
                            // as an empty string.
                            val url = uri.getQueryParameter("url")
                            val title = uri.getQueryParameter("title")
                            if (url != null) {
                                SuperAppDashboardNavigator.sendNavigationToDashboard(
                                    BaseNavigationEvent.InAppWebView(url, title ?: "")
                                )
                            }
                        }
                        "category" -> {
                            // The second segment is passed to the dashboard under the
                            // home-fragment key, e.g. /category/movies sends "movies".
                            if (folder != null) {
                                val bundle = Bundle()
                                bundle.putString("bundle.args.home.fragment", folder)
                                launchActivity(
                                    SuperAppDashboardActivity::class.java, mContext, bundle
                                )
                            } else {
                                Log.e(TAG, "handleUri: Boş gelme ihtimali yok")
                            }
                        }
                        "detail" -> {
                            // /detail/abc opens the episode detail screen with content code "abc".
                            if (folder != null) {
                                val bundle = Bundle()
                                bundle.putString("bundle.args.content.detail.code", folder)
                                launchActivity(
                                    EpisodeDetailActivity::class.java, mContext, bundle
                                )
                            } else {
                                Log.e(TAG, "handleUri: Boş gelme ihtimali yok")
                            }
                        }
                        "settings" -> {
                            // Any profile other than Profile.EMPTY opens the account screen; this
                            // includes the case of a null activeProfile holder. An empty profile
                            // instead has the super-app settings page posted to the dashboard.
                            if (activeProfile?.value != Profile.EMPTY) {
                                launchActivity(AccountActivity::class.java, mContext)
                            } else {
                                SuperAppDashboardNavigator.sendNavigationToDashboard(
                                    BaseNavigationEvent.FragmentHolder.SuperAppSettings
                                )
                            }
                        }
                        "play" -> {
                            // Like weather, travel and super-app-explore, this route only puts a
                            // fixed marker string into the bundle; the key is what differs between
                            // these routes.
                            val bundle = bundleOf("bundle.args.play" to "play")
                            launchActivity(
                                SuperAppDashboardActivity::class.java, mContext, bundle
                            )
                        }
                        "pray" -> {
                            // After this launch, the second lookup below usually sends a further
                            // event for the same link, since custom-scheme links arrive here with
                            // their destination in segment 1.
                            val bundle = bundleOf("bundle.args.pray" to "pray")
                            launchActivity(
                                SuperAppDashboardActivity::class.java, mContext, bundle
                            )
                        }
                        "watch" -> {
                            // Example: /watch/channel/tv1 opens the live player with code "tv1"
                            // and /watch/ep42 opens the episode player with code "ep42". A bare
                            // /watch does nothing and logs nothing.
                            if (folder != null) {
                                if (folder == "channel") {
                                    if (subFolder != null) {
                                        launchLiveWatchPlayerActivity(subFolder, mContext)
                                    } else {
                                        Log.e(TAG, "handleUri: Boş gelme ihtimali yok")
                                    }
                                } else {
                                    launchWatchPlayerActivity(folder, mContext)
                                }
                            }
                        }
                        "channel" -> {
                            // Shorter form of /watch/channel/<code>: /channel/tv1 opens the live
                            // player directly.
                            if (folder != null) {
                                launchLiveWatchPlayerActivity(folder, mContext)
                            } else {
                                Log.e(TAG, "handleUri: Boş gelme ihtimali yok")
                            }
                        }
                        "channels" -> {
                            launchActivity(LiveDetailActivity::class.java, mContext)
                        }
                        "downloads" -> {
                            launchActivity(DownloadActivity::class.java, mContext)
                        }
                        "app-settings" -> {
                            // The message-link extra carries the fixed value "settings" here,
                            // together with the PLAY_SETTINGS fragment type as a serializable
                            // extra.
                            val bundle = Bundle()
                            bundle.putString("bundle.args.message.link", "settings")
                            bundle.putSerializable(
                                "bundle.args.fragment.type",
                                FragmentHolderType.PLAY_SETTINGS
                            )
                            launchActivity(FragmentHolderActivity::class.java, mContext, bundle)
                        }
                        "super-app-dashboard" -> {
                            launchActivity(SuperAppDashboardActivity::class.java, mContext)
                        }
                        "search" -> {
                            // The search text comes from the path, not from a query parameter:
                            // /search/news sends "news" as the query.
                            if (folder != null) {
                                val bundle = bundleOf("bundle.args.search.query" to folder)
                                launchActivity(
                                    topClassToOpen.java, mContext, bundle
                                )
                            } else {
                                Log.e(TAG, "handleUri: Boş gelme ihtimali yok")
                            }
                        }
                        "landing" -> {
                            if (folder != null) {
                                // Only "vip" adds the subscription-plan extra. Any other second
                                // segment opens topClassToOpen with no extras, and no second
                                // segment opens nothing.
                                if (folder == "vip") {
                                    val bundle =
                                        bundleOf("bundle.args.subscription.plan" to "subscription")
                                    launchActivity(
                                        topClassToOpen.java, mContext, bundle
                                    )
                                } else {
                                    launchActivity(topClassToOpen.java, mContext)
                                }
                            }
                        }
                        "activate" -> {
                            // The activation code is a query parameter; without it the link is
                            // ignored.
                            val code = uri.getQueryParameter("code")
                            if (code != null) {
                                val bundle = bundleOf("bundle.args.activite.code" to code)
                                launchActivity(
                                    SuperAppDashboardActivity::class.java, mContext, bundle
                                )
                            }
                        }
                        "weather" -> {
                            val bundle = bundleOf("bundle.args.weather" to "weather")
                            launchActivity(
                                SuperAppDashboardActivity::class.java, mContext, bundle
                            )
                        }
                        "messages" -> {
                            // With an id, FragmentHolderActivity is started directly with that id
                            // as the message link. Without one, the general in-app messages page
                            // is posted to the dashboard.
                            val id = uri.getQueryParameter("id")
                            if (id != null) {
                                val bundle = Bundle()
                                bundle.putString("bundle.args.message.link", id)
                                bundle.putSerializable(
                                    "bundle.args.fragment.type",
                                    FragmentHolderType.INAPP_MESSAGES
                                )
                                launchActivity(FragmentHolderActivity::class.java, mContext, bundle)
                            } else {
                                SuperAppDashboardNavigator.sendNavigationToDashboard(
                                    BaseNavigationEvent.FragmentHolder.InAppMessages
                                )
                            }

                        }
                        "profiles" -> {
                            // The list mode is passed as a serializable extra to topClassToOpen.
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "bundle.args.profile.list.page.mode",
                                ProfileListMode.MANAGE_PROFILE
                            )
                            launchActivity(topClassToOpen.java, mContext, bundle)
                        }
                        "login" -> {
                            val bundle = bundleOf("bundle.args.login" to "login")
                            launchActivity(
                                topClassToOpen.java, mContext, bundle
                            )
                        }
                        "sign-up" -> {
                            val bundle =
                                bundleOf("bundle.args.register" to "signUp")
                            launchActivity(
                                topClassToOpen.java, mContext, bundle
                            )
                        }
                        "super-app-explore" -> {
                            val bundle = bundleOf("bundle.args.explore" to "explore")
                            launchActivity(
                                SuperAppDashboardActivity::class.java, mContext, bundle
                            )
                        }
                        "family-sharing" -> {
                            // Only /family-sharing/accept?token=... acts, passing the token to the
                            // dashboard. Any other form is ignored without logging.
                            if (folder != null) {
                                if (folder == "accept") {
                                    val token = uri.getQueryParameter("token")
                                    if (token != null) {
                                        val bundle =
                                            bundleOf("bundle.args.family.sharing.key" to token)
                                        launchActivity(
                                            SuperAppDashboardActivity::class.java,
                                            mContext,
                                            bundle
                                        )
                                    }

                                }
                            }
                        }
                        "my-list" -> {
                            val bundle = bundleOf("bundle.args.my.list" to "myList")
                            launchActivity(
                                topClassToOpen.java, mContext, bundle
                            )
                        }
                        "my-favorites" -> {
                            val bundle =
                                bundleOf("bundle.args.my.favorites" to "myFavorites")
                            launchActivity(
                                SuperAppDashboardActivity::class.java, mContext, bundle
                            )
                        }
                        "breakdown" -> {
                            // Only two second-segment values are handled, and the segment itself
                            // doubles as the breakdown code. new-episodes lists episodes and
                            // most-popular lists series, each with a fixed English title; any
                            // other value does nothing.
                            if (folder != null) {
                                if (folder == "new-episodes") {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "bundle.args.breakdown.code", folder
                                    )
                                    bundle.putSerializable(
                                        "bundle.args.breakdown.contentType",
                                        BreakdownContentType.LIST_OF_EPISODE
                                    )
                                    bundle.putString(
                                        "bundle.args.breakdown.title", "New Episodes"
                                    )
                                    launchActivity(
                                        CategoryEpisodeActivity::class.java, mContext, bundle
                                    )
                                } else if (folder == "most-popular") {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "bundle.args.breakdown.code", folder
                                    )
                                    bundle.putSerializable(
                                        "bundle.args.breakdown.contentType",
                                        BreakdownContentType.LIST_OF_SERIES
                                    )
                                    bundle.putString(
                                        "bundle.args.breakdown.title", "Most Popular"
                                    )
                                    launchActivity(
                                        CategoryEpisodeActivity::class.java, mContext, bundle
                                    )
                                }

                            } else {
                                Log.e(TAG, "handleUri: Boş gelme ihtimali yok")
                            }

                        }
                        "subscription-plans" -> {
                            // Uses the same extra as /landing/vip, so both links send the same
                            // subscription marker to topClassToOpen.
                            val bundle =
                                bundleOf("bundle.args.subscription.plan" to "subscription")
                            launchActivity(
                                topClassToOpen.java, mContext, bundle
                            )

                        }
                        "travel" -> {
                            val bundle = bundleOf("bundle.args.travel" to "travel")
                            launchActivity(
                                SuperAppDashboardActivity::class.java, mContext, bundle
                            )
                        }
                        "invitation" -> {
                            val bundle = bundleOf("bundle.args.inivitation" to "invitation")
                            launchActivity(
                                topClassToOpen.java, mContext, bundle
                            )
                        }
                        "customer-support" -> {
                            launchActivity(CustomerSupportActivity::class.java, mContext)

                        }
                        "help-center" -> {
                            launchActivity(HelpsActivity::class.java, mContext)
                        }
                        else -> {
                            // Any unknown first segment opens the dashboard, but the second lookup
                            // below still runs on the folder.
                            launchActivity(SuperAppDashboardActivity::class.java, mContext)
                        }
                    }
                }
            } else {
                launchActivity(SuperAppDashboardActivity::class.java, mContext)
            }


            if (folder != null) {
                when (folder) {
                    "quran" -> {
                        // The third segment picks how the Quran is opened; it is read again here
                        // rather than through subFolder.
                        when (listOfPath.getOrNull(2)) {
                            "sura" -> {
                                // toIntOrNull treats a missing and a non-numeric value alike, so
                                // suraId=abc opens the surah view with no surah chosen. verseNo is
                                // read only once a surah is known.
                                val suraPos =
                                    uri.getQueryParameter("suraId")?.toIntOrNull()
                                if (suraPos != null) {
                                    val verseNo =
                                        uri.getQueryParameter("verseNo")?.toIntOrNull()
                                    if (verseNo != null) {
                                        SuperAppDashboardNavigator.sendNavigationToDashboard(
                                            BaseNavigationEvent.TabPray.Quran(
                                                suraPos,
                                                null,
                                                verseNo,
                                                VersesContainerOpeningType.SURAH
                                            )
                                        )
                                    } else {
                                        SuperAppDashboardNavigator.sendNavigationToDashboard(
                                            BaseNavigationEvent.TabPray.Quran(
                                                suraPos,
                                                null,
                                                null,
                                                VersesContainerOpeningType.SURAH
                                            )
                                        )
                                    }
                                } else {
                                    SuperAppDashboardNavigator.sendNavigationToDashboard(
                                        BaseNavigationEvent.TabPray.Quran(
                                            null,
                                            null,
                                            null,
                                            VersesContainerOpeningType.SURAH
                                        )
                                    )
                                }

                            }
                            "juz" -> {
                                // Without juzNo, suraId and verseNo are ignored. Example:
                                // ?juzNo=3&verseNo=5 sends Quran(null, 3, null, JUZ), dropping the
                                // verse because no suraId is given.
                                val juzPos =
                                    uri.getQueryParameter("juzNo")?.toIntOrNull()
                                if (juzPos != null) {
                                    val suraPos =
                                        uri.getQueryParameter("suraId")?.toIntOrNull()
                                    if (suraPos != null) {
                                        val verseNo =
                                            uri.getQueryParameter("verseNo")?.toIntOrNull()
                                        if (verseNo != null) {
                                            SuperAppDashboardNavigator.sendNavigationToDashboard(
                                                BaseNavigationEvent.TabPray.Quran(
                                                    suraPos,
                                                    juzPos,
                                                    verseNo,
                                                    VersesContainerOpeningType.JUZ
                                                )
                                            )
                                        } else {
                                            SuperAppDashboardNavigator.sendNavigationToDashboard(
                                                BaseNavigationEvent.TabPray.Quran(
                                                    suraPos,
                                                    juzPos,
                                                    null,
                                                    VersesContainerOpeningType.JUZ
                                                )
                                            )
                                        }
                                    } else {
                                        SuperAppDashboardNavigator.sendNavigationToDashboard(
                                            BaseNavigationEvent.TabPray.Quran(
                                                null,
                                                juzPos,
                                                null,
                                                VersesContainerOpeningType.JUZ
                                            )
                                        )
                                    }
                                } else {
                                    SuperAppDashboardNavigator.sendNavigationToDashboard(
                                        BaseNavigationEvent.TabPray.Quran(
                                            null,
                                            null,
                                            null,
                                            VersesContainerOpeningType.JUZ
                                        )
                                    )
                                }
                            }
                            "page" -> {
                                // A numeric pageNo starts QuranActivity on that page. Otherwise,
                                // as for an unknown third segment, the Quran event is posted with
                                // all four values null, including the opening type.
                                val pageNo = uri.getQueryParameter("pageNo")?.toIntOrNull()
                                if (pageNo != null) {
                                    val bundle =
                                        bundleOf("bundle.args.selected.page" to pageNo)
                                    launchActivity(
                                        QuranActivity::class.java, mContext, bundle
                                    )
                                } else {
                                    SuperAppDashboardNavigator.sendNavigationToDashboard(
                                        BaseNavigationEvent.TabPray.Quran(
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }
                            else -> {
                                SuperAppDashboardNavigator.sendNavigationToDashboard(
                                    BaseNavigationEvent.TabPray.Quran(
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                )
                            }
                        }

                    }
                    "tasbih" -> {
                        launchActivity(TasbihActivity::class.java, mContext)
                    }
                    "quran-radio" -> {
                        val bundle = bundleOf("bundle.args.quran.radio" to "quranRadio")
                        launchActivity(
                            SuperAppDashboardActivity::class.java, mContext, bundle
                        )
                    }
                    "hadiths" -> {
                        // An id is read only for .../hadiths/detail?id=...; any other form posts
                        // the Hadith event with a null id.
                        val hadithId = if (listOfPath.getOrNull(2) == "detail") {
                            uri.getQueryParameter("id")
                        } else null
                        SuperAppDashboardNavigator.sendNavigationToDashboard(
                            BaseNavigationEvent.TabPray.Hadith(hadithId)
                        )
                    }
                    "prayer-times" -> {
                        launchActivity(PrayerTimesActivity::class.java, mContext)
                    }
                    "madina-live" -> {
                        // Same handling as the in-app route, but reached through the second
                        // segment, so url is required and title defaults to empty.
                        val url = uri.getQueryParameter("url")
                        val title = uri.getQueryParameter("title")
                        if (url != null) {
                            SuperAppDashboardNavigator.sendNavigationToDashboard(
                                BaseNavigationEvent.InAppWebView(url, title ?: "")
                            )
                        }
                    }
                    "mosques" -> {
                        launchActivity(NearbyMosquesActivity::class.java, mContext)
                    }
                    "qibla" -> {
                        launchActivity(PrayCompassActivity::class.java, mContext)
                    }
                    "asmaul-husna" -> {
                        // Unlike the other plain launches, an empty Bundle is passed rather than
                        // none.
                        launchActivity(NamesActivity::class.java, mContext, Bundle())
                    }
                    "dua-categories" -> {
                        // Category and dua codes come from the third and fourth segments. Example:
                        // /pray/dua-categories/morning/d1 posts the dua detail for d1 in category
                        // morning. Without the fourth segment the category detail is posted, and
                        // without the third the category list event is posted.
                        val categoryCode = listOfPath.getOrNull(2)
                        if (categoryCode != null) {
                            val duaCode = listOfPath.getOrNull(3)
                            if (duaCode != null) {
                                SuperAppDashboardNavigator.sendNavigationToDashboard(
                                    BaseNavigationEvent.TabPray.DuaCategories.DuaCategoryDetail.DuaDetail(
                                        categoryCode,
                                        duaCode
                                    )
                                )
                            } else {
                                SuperAppDashboardNavigator.sendNavigationToDashboard(
                                    BaseNavigationEvent.TabPray.DuaCategories.DuaCategoryDetail(
                                        categoryCode
                                    )
                                )
                            }
                        } else {
                            SuperAppDashboardNavigator.sendNavigationToDashboard(
                                BaseNavigationEvent.TabPray.DuaCategories()
                            )
                        }
                    }
                    "profile" -> {
                        // Same profile check as the settings route of the first lookup.
                        if (activeProfile?.value != Profile.EMPTY) {
                            launchActivity(AccountActivity::class.java, mContext)
                        } else {
                            SuperAppDashboardNavigator.sendNavigationToDashboard(
                                BaseNavigationEvent.FragmentHolder.SuperAppSettings
                            )
                        }
                    }
                    "general" -> {
                        // With a non-empty profile the general settings page is posted; otherwise
                        // the super-app settings page is posted, as in the other profile checks.
                        if (activeProfile?.value != Profile.EMPTY) {
                            SuperAppDashboardNavigator.sendNavigationToDashboard(
                                BaseNavigationEvent.FragmentHolder.GeneralSettings
                            )
                        } else {
                            SuperAppDashboardNavigator.sendNavigationToDashboard(
                                BaseNavigationEvent.FragmentHolder.SuperAppSettings
                            )
                        }
                    }
                    "calendar" -> {
                        launchActivity(MontlyCalendarActivity::class.java, mContext)
                    }
                }

            }

        } else {
            // Reached when the emptiness check on the segments fails, e.g. for a bare host with no
            // path.
            launchActivity(SuperAppDashboardActivity::class.java, mContext)
        }
    }

    /**
     * Every activity start in this class goes through here. The bundle defaults to null for routes
     * without extras, and the false argument is passed to UtilsHelper.startActivity as is.
     */
    private fun <T> launchActivity(activity: Class<T>, mContext: Context, bundle: Bundle? = null) {
        UtilsHelper.startActivity(mContext, activity, bundle, false)
    }

    /**
     * The path segment is passed unchanged as the episode code.
     */
    private fun launchWatchPlayerActivity(path: String, mContext: Context) {
        val bundle = bundleOf("bundle.args.episode.code" to path)
        launchActivity(PlayerActivity::class.java, mContext, bundle)
    }

    /**
     * The path segment becomes the live code. Both /watch/channel/<code> and /channel/<code> use
     * this method.
     */
    private fun launchLiveWatchPlayerActivity(pathToDetail: String, mContext: Context) {
        val bundle = bundleOf("bundle.args.live.code" to pathToDetail)
        launchActivity(LivePlayerActivity::class.java, mContext, bundle)
    }
}
