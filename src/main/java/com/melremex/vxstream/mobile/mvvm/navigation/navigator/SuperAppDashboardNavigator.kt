/*
 * Routes navigation events for the super-app dashboard: URL strings or ready-made events are sent
 * into shared companion channels, merged into `mergedFlow`, and collected while the attached
 * activity is resumed. Each event becomes a `SuperAppNavigation` whose parent menu is handled
 * first, either by checking a bottom-navigation item and swapping the fragment in
 * `R.id.fragment_container`, or by handing an activity class to `resolveActivity`. An optional
 * `superAppSub` then opens a feature screen on top. `attach` must run before events can act, and
 * `detach` clears the activity and bottom navigation so later events do nothing.
 */
package com.melremex.vxstream.mobile.mvvm.navigation.navigator

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.pray.view.NearbyMosquesActivity
import com.melremex.pray.view.PrayCompassActivity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.mvvm.dashboard.view.SuperAppHomeFragment
import com.melremex.vxstream.mobile.mvvm.duas.view.DuasActivity
import com.melremex.vxstream.mobile.mvvm.extension.resolveActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.hadiths.view.HadithsActivity
import com.melremex.vxstream.mobile.mvvm.names.view.NamesActivity
import com.melremex.vxstream.mobile.mvvm.navigation.SuperAppNavigation
import com.melremex.vxstream.mobile.mvvm.navigation.SuperAppParentMenu
import com.melremex.vxstream.mobile.mvvm.navigation.SuperAppSub
import com.melremex.vxstream.mobile.mvvm.pray.view.PrayDashboardFragment
import com.melremex.vxstream.mobile.mvvm.prayerTimes.view.PrayerTimesActivity
import com.melremex.vxstream.mobile.mvvm.quran.view.QuranActivity
import com.melremex.vxstream.mobile.mvvm.quran.view.VersesContainerOpeningType
import com.melremex.vxstream.mobile.mvvm.quranRadio.QuranRadioActivity
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.mvvm.tasbih.view.TasbihActivity
import com.melremex.vxstream.mobile.mvvm.travel.view.TravelFragment
import com.melremex.vxstream.mobile.mvvm.weather.view.WeatherFragment
import com.melremex.vxstream.mobile.util.DynamicLinksManager
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.view.helps.HelpsActivity
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.setting.account.AccountActivity
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivity
import com.melremex.vxstream.mobile.view.setting.invite.InviteActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Holds per-screen references (bottom navigation, activity) while the channels and URL parsing
 * live in the companion object and are shared by every instance.
 */
class SuperAppDashboardNavigator(
  private var bottomNavigation: BottomNavigationView? = null,
  preferenceRepository: PreferenceRepository? = null
) : ActivityNavigatorInterface {

  /**
   * `preferenceRepository` must be non-null despite its default; the `!!` throws
   * NullPointerException during construction otherwise.
   */
  private val dynamicLinksManager = DynamicLinksManager(preferenceRepository!!)
  /**
   * Set by `attach` and cleared by `detach`; every activity launch and fragment swap is guarded by
   * `activity?.`, so a null value silently skips the action.
   */
  var activity: AppCompatActivity? = null

  var observer: DefaultLifecycleObserver? = null

  /**
   * Maps each `SuperAppSub` value to its activity class; the first `when` is exhaustive over the
   * listed values, so a new enum value would need a branch here to compile.
   */
  private fun handleSub(sub: SuperAppSub, bundle: Bundle?) {
    val clazz: Class<out Activity> = when (sub) {
      SuperAppSub.QURAN -> QuranActivity::class.java
      SuperAppSub.HADITHS -> HadithsActivity::class.java
      SuperAppSub.PRAYER_TIMES -> PrayerTimesActivity::class.java
      SuperAppSub.TASBIH -> TasbihActivity::class.java
      SuperAppSub.DUAS -> DuasActivity::class.java
      SuperAppSub.QIBLE -> PrayCompassActivity::class.java
      SuperAppSub.MOSQUES -> NearbyMosquesActivity::class.java
      SuperAppSub.NAMES -> NamesActivity::class.java
      SuperAppSub.PLAY_VIDEO -> PlayerActivity::class.java
      SuperAppSub.CONTENT_DETAIL -> EpisodeDetailActivity::class.java
      SuperAppSub.QURAN_RADIO -> QuranRadioActivity::class.java
    }
    // Each branch passes an activity class and the event's bundle to `resolveActivity` on the
    // attached activity.
    when (sub) {
      SuperAppSub.QIBLE -> activity?.let { act -> act.resolveActivity(clazz, bundle) }
      SuperAppSub.MOSQUES -> activity?.let { act ->
        act.resolveActivity(
          NearbyMosquesActivity::class.java,
          bundle
        )
      }

      else -> activity?.let { act -> act.resolveActivity(clazz, bundle) }
    }
  }

  /**
   * Parent handling runs before the sub, so an event carrying both first switches tab or opens a
   * screen, then launches the sub activity with the same `paramsAsBundle`.
   */
  override fun handleNavigation(navigation: BaseNavigationEvent) {
    val nav = navigation.createNavigationClass()
    handleParent(nav)
    // A null `superAppSub` means the event only targets a parent menu.
    nav.superAppSub?.let { sub ->
      handleSub(sub, nav.paramsAsBundle)
    }
  }

  /**
   * Tab cases check the matching bottom-navigation item and replace the fragment; the other cases
   * launch an activity; unlisted menu values fall to the empty `else`.
   */
  private fun handleParent(nav: SuperAppNavigation) {
    when (nav.superAppParentMenu) {
      SuperAppParentMenu.HOME_DASHBOARD -> {
        bottomNavigation?.menu?.findItem(R.id.menu_home)?.isChecked = true
        replaceFragment(SuperAppHomeFragment())
      }

      SuperAppParentMenu.PLAY -> {
        bottomNavigation?.menu?.findItem(R.id.menu_play)?.isChecked = true
        replaceFragment(HomeFragment.newInstance())
      }

      SuperAppParentMenu.PRAY -> {
        bottomNavigation?.menu?.findItem(R.id.menu_pray)?.isChecked = true
        replaceFragment(PrayDashboardFragment())
      }

      SuperAppParentMenu.WEATHER -> {
        bottomNavigation?.menu?.findItem(R.id.menu_weather)?.isChecked = true
        replaceFragment(WeatherFragment())
      }

      SuperAppParentMenu.TRAVEL -> {
        bottomNavigation?.menu?.findItem(R.id.menu_travel)?.isChecked = true
        // Only the travel tab forwards the event's bundle as fragment arguments; the other tabs
        // get fresh fragments without arguments.
        replaceFragment(TravelFragment(), bundle = nav.paramsAsBundle)
      }

      // INAPP, PLAY_SETTINGS and SUPER_APP_SETTINGS forward `paramsAsBundle` to the launched
      // activity; the login, account, help, invite and plans cases launch without a bundle.
      SuperAppParentMenu.INAPP -> {
        activity?.let { act ->
          act.resolveActivity(InAppBrowserActivity::class.java, bundle = nav.paramsAsBundle)
        }
      }

      SuperAppParentMenu.PLAY_SETTINGS -> {
        activity?.let { act ->
          act.resolveActivity(FragmentHolderActivity::class.java, bundle = nav.paramsAsBundle)
        }
      }

      SuperAppParentMenu.SUPER_APP_SETTINGS -> {
        activity?.let { act ->
          act.resolveActivity(FragmentHolderActivity::class.java, bundle = nav.paramsAsBundle)
        }
      }

      SuperAppParentMenu.PLAY_LOGIN -> {
        activity?.let { act ->
          act.resolveActivity(SignInActivity::class.java)
        }
      }

      SuperAppParentMenu.ACCOUNT -> {
        activity?.let { act ->
          act.resolveActivity(AccountActivity::class.java)
        }
      }

      SuperAppParentMenu.HELP -> {
        activity?.let { act ->
          act.resolveActivity(HelpsActivity::class.java)
        }
      }

      SuperAppParentMenu.INVITE_FRIEND -> {
        activity?.let { act ->
          act.resolveActivity(InviteActivity::class.java)
        }
      }

      SuperAppParentMenu.PLANS -> {
        activity?.let { act ->
          act.resolveActivity(SubscriptionPlansActivity::class.java)
        }
      }

      SuperAppParentMenu.UNKNOWN_URL -> {
        // The URL is read from the params map by key; a missing entry or a non-String value makes
        // the cast yield null, and nothing happens.
        val uriStr = nav.params?.get("bundle.args.key.url") as? String
        uriStr?.let { url ->
          activity?.let { act ->
            dynamicLinksManager.topClassToOpen = SuperAppDashboardActivity::class
            dynamicLinksManager.checkIsFromLink(uri = Uri.parse(url), mContext = act)
          }
        }
      }

      else -> {}
    }
  }

  /**
   * Runs only while both bottom navigation and activity are set, so after `detach` no transaction
   * is started.
   */
  private fun replaceFragment(fragment: Fragment, bundle: Bundle? = null) {
    bottomNavigation?.let {
      activity?.supportFragmentManager
        ?.let { supportFragmentManager ->
          supportFragmentManager.beginTransaction()
            .also { ft ->
              ft.replace(R.id.fragment_container, fragment)
              // Arguments are assigned before `commit`, while the fragment is not yet added, as
              // Android requires.
              bundle?.let { fragment.arguments = it }
            }.commit()
        }
    }
  }

  /**
   * Stores the activity and starts collecting in its `lifecycleScope`, which is cancelled when the
   * activity is destroyed.
   */
  override fun attach(activity: AppCompatActivity) {
    this.activity = activity
    activity.lifecycleScope.launch {
      // Only consume navigation events while the activity is resumed
      activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // `receiveAsFlow` hands each element to one collector only, so with several attached
        // navigators an event reaches just one of them.
        mergedFlow.receiveAsFlow().collect {
          handleNavigation(it)
        }
      }
    }
  }

  /**
   * Clearing both references makes later events no-ops, since every action checks them for null.
   */
  override fun detach(activity: Activity) {
    this@SuperAppDashboardNavigator.bottomNavigation = null
    this.activity = null
  }

  /**
   * Shared across all navigator instances: senders push here from anywhere, and whichever attached
   * navigator is resumed receives the events.
   */
  companion object NavigationChannels {

    /**
     * Turns a deep-link URL into an event by its first path segment; a null result is dropped by
     * `mapNotNull` before reaching `mergedFlow`.
     */
    internal fun parseUrl(url: String): BaseNavigationEvent? {
      // Strings that `URLUtil.isValidUrl` rejects still become a legacy event, so they reach the
      // UNKNOWN_URL handling instead of being dropped.
      if (!URLUtil.isValidUrl(url)) return BaseNavigationEvent.UnKnownUrlForLegacy(url = url)
      val uri = Uri.parse(url)
      return when (uri.pathSegments.getOrNull(0)) {
        "in-app" -> {
          // Without a `url` query parameter this branch returns null and the link is discarded; a
          // missing `title` becomes an empty string.
          val inApp = uri.getQueryParameter("url")
          val title = uri.getQueryParameter("title") ?: ""
          inApp?.let { BaseNavigationEvent.InAppWebView(it, title) }
        }

        "super-app-dashboard" -> BaseNavigationEvent.HomeDashboard
        "play" -> BaseNavigationEvent.TabPlay
        "pray" -> parsePray(uri, BaseNavigationEvent.TabPray())
        "travel" -> uri.getQueryParameter("url")?.let {
          val uri = Uri.parse(it)
          BaseNavigationEvent.TabTravel(path = uri.path + (uri.query?.let { q -> "?$q" } ?: ""))
        } ?: BaseNavigationEvent.TabTravel("")

        "weather" -> BaseNavigationEvent.TabWeather
        else -> BaseNavigationEvent.UnKnownUrlForLegacy(url = url)
      }
    }

    /**
     * Reads the second path segment after `pray`; an unknown or missing segment returns `navEvent`
     * unchanged, which opens the pray tab itself.
     */
    private fun parsePray(
      uri: Uri,
      navEvent: BaseNavigationEvent
    ): BaseNavigationEvent {
      return when (uri.pathSegments.getOrNull(1)) {
        "quran" -> {
          // The third segment picks the opening type; anything but `sura` or `juz` yields a Quran
          // event with every field null.
          val openingType = when (uri.pathSegments.getOrNull(2)) {
            "sura" -> VersesContainerOpeningType.SURAH
            "juz" -> VersesContainerOpeningType.JUZ
            else -> null
          }
          when (openingType) {
            VersesContainerOpeningType.SURAH -> {
              // Example: `/pray/quran/sura?suraId=2&verseNo=255` gives Quran(suraId=2, juzNo=null,
              // verseNo=255, SURAH); a missing or non-numeric `suraId` drops `verseNo` too.
              val int = uri.getQueryParameter("suraId")?.toIntOrNull()
              int?.let {
                BaseNavigationEvent.TabPray.Quran(
                  suraId = int,
                  juzNo = null,
                  verseNo = uri.getQueryParameter("verseNo")?.toIntOrNull(),
                  openingType = VersesContainerOpeningType.SURAH
                )
              } ?: BaseNavigationEvent.TabPray.Quran(
                suraId = null,
                juzNo = null,
                verseNo = null,
                openingType = VersesContainerOpeningType.SURAH
              )
            }

            VersesContainerOpeningType.JUZ -> {
              // `juzNo` is required before `suraId` is read: `?juzNo=30&suraId=78` keeps both plus
              // `verseNo`, `?juzNo=30` keeps only the juz, and no juz gives all nulls.
              val juzNo = uri.getQueryParameter("juzNo")?.toIntOrNull()
              juzNo?.let {
                val suraId = uri.getQueryParameter("suraId")?.toIntOrNull()
                suraId?.let {
                  BaseNavigationEvent.TabPray.Quran(
                    suraId = suraId,
                    juzNo = juzNo,
                    verseNo = uri.getQueryParameter("verseNo")?.toIntOrNull(),
                    openingType = VersesContainerOpeningType.JUZ
                  )
                } ?: BaseNavigationEvent.TabPray.Quran(
                  suraId = null,
                  juzNo = juzNo,
                  verseNo = null,
                  openingType = VersesContainerOpeningType.JUZ
                )
              } ?: BaseNavigationEvent.TabPray.Quran(
                suraId = null,
                juzNo = null,
                verseNo = null,
                openingType = VersesContainerOpeningType.JUZ
              )
            }

            else -> BaseNavigationEvent.TabPray.Quran(
              suraId = null,
              juzNo = null,
              verseNo = null,
              openingType = null
            )
          }
        }

        "hadiths" -> {
          // Only `/pray/hadiths/detail?id=5` yields an id ("5"); any other third segment gives
          // `Hadith(null)`.
          val hadithId = if (uri.pathSegments.getOrNull(2) == "detail")
            uri.getQueryParameter("id")
          else null
          BaseNavigationEvent.TabPray.Hadith(hadithId)
        }

        "prayer-times" -> BaseNavigationEvent.TabPray.PrayTimes
        "mosques" -> BaseNavigationEvent.TabPray.Mosques
        "qibla" -> BaseNavigationEvent.TabPray.Qibla
        "asmaul-husna" -> BaseNavigationEvent.TabPray.AsmaulHusna
        "tasbih" -> BaseNavigationEvent.TabPray.Tasbih
        "dua-categories" -> {
          // Path depth selects the screen: `/pray/dua-categories` lists categories, one more
          // segment gives a category detail titled by it, two more give a dua detail.
          val cat = uri.pathSegments.getOrNull(2)
          if (cat != null) {
            val duaId = uri.pathSegments.getOrNull(3)
            if (duaId != null) {
              // For `/pray/dua-categories/morning/12?duaId=3` this builds title="morning",
              // catId="12", dudId="3".
              BaseNavigationEvent.TabPray.DuaCategories.DuaCategoryDetail.DuaDetail(
                title = cat,
                catId = duaId,
                dudId = uri.getQueryParameter("duaId")
              )
            } else {
              BaseNavigationEvent.TabPray.DuaCategories.DuaCategoryDetail(title = cat)
            }
          } else {
            BaseNavigationEvent.TabPray.DuaCategories()
          }
        }

        "quran-radio" -> BaseNavigationEvent.TabPray.QuranRadio

        else -> navEvent
      }
    }

    /**
     * `trySend` never suspends; on this rendezvous channel it succeeds only while a receiver is
     * waiting, and the ignored result means an undelivered event is lost.
     */
    fun sendNavigationToDashboard(navigation: BaseNavigationEvent) {
      dashboard.trySend(navigation)
    }

    /**
     * Null URLs are ignored; others are queued for `parseUrl` through the same non-suspending
     * send.
     */
    fun sendNavigationToDashboard(url: String?) {
      url?.let {
        urlEmitterString.trySend(url)
      }
    }

    /**
     * Created with default capacity, so it buffers nothing and delivery depends on an active
     * collector.
     */
    private val dashboard = Channel<BaseNavigationEvent>()

    /**
     * Raw URL strings, parsed into events on `GlobalScope` before joining `mergedFlow`.
     */
    private val urlEmitterString = Channel<String>()

    // Direct events and parsed URL events merged into one channel
    internal val mergedFlow: ReceiveChannel<BaseNavigationEvent> = GlobalScope.mergeChannels(
      dashboard,
      urlEmitterString.receiveAsFlow()
        .mapNotNull { parseUrl(it) }
        .produceIn(GlobalScope)
    )
  }
}
