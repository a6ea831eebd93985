package com.melremex.vxstream.mobile.common.download

import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.view.detail.DetailEpisodeFragment
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.view.holder.detail.EpisodeSimpleViewHolder
import com.melremex.vxstream.mobile.view.onlineDevice
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The size of the offline file the stub makes for a title (a 2 s, 8 kHz, 16-bit mono WAV). */
const val STUB_FILE_BYTES = 44L + 2 * 8000 * 2

/** The device on Wi-Fi (see [deviceOn]). */
fun deviceOnWifi() = deviceOn(NetworkCapabilities.TRANSPORT_WIFI, ConnectivityManager.TYPE_WIFI)

/** The device on mobile data (see [deviceOn]). */
fun deviceOnMobileData() = deviceOn(NetworkCapabilities.TRANSPORT_CELLULAR, ConnectivityManager.TYPE_MOBILE)

/**
 * The device online on [transport], its internet access validated by the system (Media3 downloads wait for a validated
 * network), and the change told as the system tells it: to network callbacks and by the connectivity broadcast.
 */
@Suppress("DEPRECATION")
private fun deviceOn(transport: Int, type: Int) {
    onlineDevice()
    val app = RuntimeEnvironment.getApplication()
    val cm = app.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(transport)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
    )
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps) // the network of that type
    shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
}

/**
 * Runs the services the app starts (Robolectric only records a start) as the system runs them: each one is created
 * once, then given every start command sent to it.
 */
class DeviceServices {
    private val running = HashMap<String, ServiceController<out Service>>()
    private var startId = 0

    fun run() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Service>
            running.getOrPut(type.name) { Robolectric.buildService(type, intent).create() }
                .withIntent(intent).startCommand(0, ++startId)
        }
    }
}

/** The download rows kept in Room (read off the main thread, as Room requires). */
fun EpisodeDaoProxy.rows(): List<EpisodeEntity> = Single.fromCallable { query() }.subscribeOn(Schedulers.io()).blockingGet()

/** The bytes the player's offline manager keeps in the app's storage (its download cache). */
fun storedDownloadBytes(): Long =
    File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "downloads").walk()
        .filter { it.isFile && it.name.endsWith(".exo") }.sumOf { it.length() }

/** A title's page, opened as the rails open it. */
fun openTitlePage(seriesId: Long): EpisodeDetailActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), EpisodeDetailActivity::class.java)
        .putExtras(Bundle().apply { putLong("bundle.args.content.detail.id", seriesId) })
    return Robolectric.buildActivity(EpisodeDetailActivity::class.java, intent).setup().get()
}

/** Presses the download button of an episode listed on the title page. */
fun EpisodeDetailActivity.pressDownload(videoId: Long) {
    var button: android.view.View? = null
    idleUntil("episode $videoId is listed with its download button") {
        supportFragmentManager.fragments.filterIsInstance<DetailEpisodeFragment>().forEach { f ->
            val position = f.dataSet.indexOfFirst { it.episode?.id == videoId }
            val recycler = f.view?.findViewById<RecyclerView>(R.id.viewRecycler)
            val holder = if (position < 0) null else recycler?.findViewHolderForAdapterPosition(position)
            if (holder is EpisodeSimpleViewHolder) button = holder.viewBinding.viewButtonDownload
            else if (position >= 0) recycler?.scrollToPosition(position) // the user scrolls down to it
        }
        button?.isShown == true
    }
    button!!.performClick()
}

/** Downloads episodes of a title from its page, to the end: their rows in Room say downloaded (state 3). */
fun downloadFromTitlePage(seriesId: Long, vararg videoIds: Long, services: DeviceServices): List<EpisodeEntity> {
    val page = openTitlePage(seriesId)
    videoIds.forEach { page.pressDownload(it) }
    var done = emptyList<EpisodeEntity>()
    idleUntil("the episodes are downloaded", 30_000) {
        services.run()
        done = page.proxy.rows().filter { it.episodeId in videoIds.toList() && it.state == 3 }
        done.size == videoIds.size
    }
    page.finish()
    return done
}
