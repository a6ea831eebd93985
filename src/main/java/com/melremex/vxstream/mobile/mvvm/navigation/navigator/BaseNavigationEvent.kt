/*
 * Models every navigation request as a subtype of a sealed class, and each subtype turns itself
 * into a SuperAppNavigation made of a parent menu, an optional sub screen and an extras map.
 * Simple tabs and screens are objects that name only a parent menu, while the Legacy play events
 * name only a sub screen together with an id and a code. FragmentHolder subtypes share one builder
 * that passes a FragmentHolderType extra. TabPray subclasses override sub and params, so one
 * builder always sets the PRAY parent menu. The extra keys are plain strings, and they must match
 * the keys used where the extras are read.
 */
package com.melremex.vxstream.mobile.mvvm.navigation.navigator

import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.ContentViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.VideoViewEntity
import com.melremex.vxstream.mobile.mvvm.navigation.SuperAppNavigation
import com.melremex.vxstream.mobile.mvvm.navigation.SuperAppParentMenu
import com.melremex.vxstream.mobile.mvvm.navigation.SuperAppSub
import com.melremex.vxstream.mobile.mvvm.quran.view.VersesContainerOpeningType

/**
 * A navigation request sent to the dashboard; createNavigationClass tells the navigator which
 * parent menu and sub screen it opens, with the extras those screens read.
 */
sealed class BaseNavigationEvent {

    /**
     * Builds a new SuperAppNavigation on each call, so the extras reflect the event's fields at
     * the moment of the call.
     */
    abstract fun createNavigationClass(): SuperAppNavigation

    /**
     * Objects like this carry no data, so each one sends only its parent menu, with no sub screen
     * and no extras.
     */
    object HomeDashboard : BaseNavigationEvent() {
        override fun createNavigationClass() =
            SuperAppNavigation(superAppParentMenu = SuperAppParentMenu.HOME_DASHBOARD)
    }

    object TabPlay : BaseNavigationEvent() {
        override fun createNavigationClass() =
            SuperAppNavigation(superAppParentMenu = SuperAppParentMenu.PLAY)
    }

    object TabWeather : BaseNavigationEvent() {
        override fun createNavigationClass() =
            SuperAppNavigation(superAppParentMenu = SuperAppParentMenu.WEATHER)
    }

    data class TabTravel(val path: String) : BaseNavigationEvent() {
        override fun createNavigationClass() = SuperAppNavigation(
            superAppParentMenu = SuperAppParentMenu.TRAVEL,
            params = mapOf("bundle.args.travel.url" to path)
        )
    }

    /**
     * Both url and title are non-null, so both always reach the bundle.
     */
    data class InAppWebView(val url: String, val title: String) : BaseNavigationEvent() {
        override fun createNavigationClass() = SuperAppNavigation(
            superAppParentMenu = SuperAppParentMenu.INAPP,
            params = mapOf("bundle.args.url" to url, "bundle.args.title" to title)
        )
    }

    /**
     * Uses the key bundle.args.key.url, which is not the bundle.args.url key that InAppWebView
     * uses.
     */
    data class UnKnownUrlForLegacy(val url: String) : BaseNavigationEvent() {
        override fun createNavigationClass() = SuperAppNavigation(
            superAppParentMenu = SuperAppParentMenu.UNKNOWN_URL,
            params = mapOf("bundle.args.key.url" to url)
        )
    }

    /**
     * No parent menu is given, so superAppParentMenu stays null; the only extras are the episode's
     * id and code.
     */
    data class LegacyPlayVideoNavigation(val video: VideoViewEntity) : BaseNavigationEvent() {
        override fun createNavigationClass() = SuperAppNavigation(
            superAppSub = SuperAppSub.PLAY_VIDEO,
            params = mapOf("bundle.args.episode.id" to video.id, "bundle.args.episode.code" to video.code)
        )
    }

    /**
     * Like LegacyPlayVideoNavigation, it leaves the parent menu null.
     */
    data class LegacyPlayDetailNavigation(val content: ContentViewEntity) : BaseNavigationEvent() {
        override fun createNavigationClass() = SuperAppNavigation(
            superAppSub = SuperAppSub.CONTENT_DETAIL,
            params = mapOf(
                "bundle.args.content.detail.id" to content.id,
                "bundle.args.content.detail.code" to content.code
            )
        )
    }

    object PlayLogin : BaseNavigationEvent() {
        override fun createNavigationClass() =
            SuperAppNavigation(superAppParentMenu = SuperAppParentMenu.PLAY_LOGIN)
    }

    object Account : BaseNavigationEvent() {
        override fun createNavigationClass() =
            SuperAppNavigation(superAppParentMenu = SuperAppParentMenu.ACCOUNT)
    }

    object Help : BaseNavigationEvent() {
        override fun createNavigationClass() =
            SuperAppNavigation(superAppParentMenu = SuperAppParentMenu.HELP)
    }

    object InviteFriend : BaseNavigationEvent() {
        override fun createNavigationClass() =
            SuperAppNavigation(superAppParentMenu = SuperAppParentMenu.INVITE_FRIEND)
    }

    object Plans : BaseNavigationEvent() {
        override fun createNavigationClass() =
            SuperAppNavigation(superAppParentMenu = SuperAppParentMenu.PLANS)
    }

    /**
     * Screens hosted by FragmentHolderActivity; the type extra picks the fragment.
     */
    sealed class FragmentHolder(
        private val parentMenu: SuperAppParentMenu,
        private val type: FragmentHolderType
    ) : BaseNavigationEvent() {

        /**
         * Builds the extras from the type passed to the constructor, so the objects below differ
         * only in their parent menu and their FragmentHolderType.
         */
        override fun createNavigationClass() = SuperAppNavigation(
            superAppParentMenu = parentMenu,
            params = mapOf("bundle.args.fragment.type" to type)
        )

        object PlaySettings : FragmentHolder(SuperAppParentMenu.PLAY_SETTINGS, FragmentHolderType.PLAY_SETTINGS)
        object SuperAppSettings : FragmentHolder(SuperAppParentMenu.SUPER_APP_SETTINGS, FragmentHolderType.SUPER_APP_SETTINGS)
        /**
         * The objects from here down all use SUPER_APP_SETTINGS as their parent menu, so only the
         * type extra tells them apart.
         */
        object Language : FragmentHolder(SuperAppParentMenu.SUPER_APP_SETTINGS, FragmentHolderType.LANGUAGE)
        object FamilySharing : FragmentHolder(SuperAppParentMenu.SUPER_APP_SETTINGS, FragmentHolderType.FAMILY_SHARING)
        object PraySettings : FragmentHolder(SuperAppParentMenu.SUPER_APP_SETTINGS, FragmentHolderType.PRAY_SETTINGS)
        object InAppMessages : FragmentHolder(SuperAppParentMenu.SUPER_APP_SETTINGS, FragmentHolderType.INAPP_MESSAGES)
        object MyFavourites : FragmentHolder(SuperAppParentMenu.SUPER_APP_SETTINGS, FragmentHolderType.MY_FAVOURITES)
        object GeneralSettings : FragmentHolder(SuperAppParentMenu.SUPER_APP_SETTINGS, FragmentHolderType.GENERAL_SETTINGS)
    }

    /**
     * The Pray tab; the nested events open one of its screens on top of it.
     */
    open class TabPray : BaseNavigationEvent() {

        /**
         * Null by default, which opens the Pray tab itself with no screen on top.
         */
        protected open val sub: SuperAppSub? = null

        /**
         * Null by default, and paramsAsBundle then yields no bundle at all.
         */
        protected open val params: Map<String, Any?>? = null

        /**
         * Reads sub and params through their overridable getters. Because this runs after
         * construction, the getters already return the subclass values.
         */
        override fun createNavigationClass() = SuperAppNavigation(
            superAppParentMenu = SuperAppParentMenu.PRAY,
            superAppSub = sub,
            params = params
        )

        class Quran(
            val suraId: Int?,
            val juzNo: Int?,
            val verseNo: Int?,
            val openingType: VersesContainerOpeningType?
        ) : TabPray() {
            override val sub = SuperAppSub.QURAN
            // Null entries stay in the map and paramsAsBundle drops them: Quran(2, null, null,
            // null) yields a bundle holding only bundle.args.surah.id = 2.
            override val params = mapOf(
                "bundle.args.surah.id" to suraId,
                "bundle.args.id" to juzNo,
                "bundle.args.verse.no" to verseNo,
                "bundle.args.opening.type" to openingType
            )
        }

        class Hadith(val hadithId: String?) : TabPray() {
            override val sub = SuperAppSub.HADITHS
            /**
             * A null hadithId still leaves a map, so paramsAsBundle returns an empty bundle rather
             * than null.
             */
            override val params = mapOf("bundle.args.hadith.id" to hadithId)
        }

        object PrayTimes : TabPray() {
            override val sub = SuperAppSub.PRAYER_TIMES
        }

        object Mosques : TabPray() {
            override val sub = SuperAppSub.MOSQUES
        }

        object Qibla : TabPray() {
            override val sub = SuperAppSub.QIBLE
        }

        object AsmaulHusna : TabPray() {
            override val sub = SuperAppSub.NAMES
        }

        object Tasbih : TabPray() {
            override val sub = SuperAppSub.TASBIH
        }

        object QuranRadio : TabPray() {
            override val sub = SuperAppSub.QURAN_RADIO
        }

        /**
         * Opens the dua categories: sub is DUAS and params keep the null default.
         */
        open class DuaCategories : TabPray() {
            override val sub: SuperAppSub? = SuperAppSub.DUAS

            /**
             * title goes into no extras, so it is not part of the navigation.
             */
            open class DuaCategoryDetail(val title: String) : DuaCategories() {

                class DuaDetail(
                    title: String,
                    val catId: String,
                    val dudId: String? = null
                ) : DuaCategoryDetail(title) {
                    /**
                     * A null dudId is dropped by paramsAsBundle, so DuaDetail("T", "7") sends only
                     * CHAPTER_ID = "7".
                     */
                    override val params = mapOf("CHAPTER_ID" to catId, "DUA_ID" to dudId)
                }
            }
        }
    }
}
