/*
 * Runs ConfigEntityHelper.appOpeningFlow under twelve combinations of config, connectivity, stored
 * JWT, action, deep link and update flag, and checks which navigation callback each combination
 * reaches. The flow helper writes the JWT into a real preference repository backed by Robolectric
 * SharedPreferences. It builds a network stub from a dynamic proxy and returns a label for the
 * callback that ran. All expected labels are compared as a single list, so a failure shows every
 * branch side by side.
 */
package com.melremex.vxstream.common.configEntityHelper

import android.content.Context
import android.net.Uri
import com.melremex.vxstream.common.model.entity.ConfigPlayResource
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.common.repo.UtilRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * Robolectric supplies the application for SharedPreferences and a working android.net.Uri on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigEntityHelperTest {

    /**
     * One repository serves every flow call in a test; each call overwrites jwt, so a token from
     * one row does not leak into the next.
     */
    private val preferences = PreferenceRepositoryImp(
        RuntimeEnvironment.getApplication().getSharedPreferences("config-helper-test", Context.MODE_PRIVATE)
    )
    /**
     * avod and svod differ only in play.avodEnabled; every other setting keeps the
     * ConfigPlayResource.EMPTY value.
     */
    private val avod = ConfigResource(play = ConfigPlayResource.EMPTY.copy(avodEnabled = true))
    private val svod = ConfigResource(play = ConfigPlayResource.EMPTY.copy(avodEnabled = false))

    /** Only isNetworkAvailable is read by appOpeningFlow. */
    private fun network(online: Boolean) = Proxy.newProxyInstance(
        UtilRepository::class.java.classLoader, arrayOf(UtilRepository::class.java)
    ) { _, method, _ -> if (method.name == "isNetworkAvailable") online else null } as UtilRepository

    /**
     * Each callback overwrites taken, so the label of the last callback run wins, and "" comes
     * back if appOpeningFlow calls none.
     */
    private fun flow(
        config: ConfigResource?, online: Boolean, jwt: String = "",
        action: String? = null, intent: Uri? = null, update: Boolean = false
    ): String {
        // The JWT must be stored before the call: the avod rows show it matters, because offline
        // with a token gives "offline" while offline without one gives "main".
        preferences.jwt = jwt
        var taken = ""
        ConfigEntityHelper.appOpeningFlow(
            preferences, network(online), config, action, intent,
            showConfigErrorAndFinish = { taken = "configError" },
            isShowUpdate = update,
            isShowForceUpdate = { taken = "forceUpdate" },
            navigateWellcomeActivity = { taken = "welcome" },
            navigateForOffline = { taken = "offline" },
            navigateMainActivity = { taken = "main" },
            navigateMainActivityWithAction = { taken = "mainWithAction" },
            navigateMainActivityWithInent = { taken = "mainWithIntent" },
            callUserObjectFromBE = { taken = "loadUser" }
        )
        return taken
    }

    @Test
    fun eachBranchLeadsToItsScreen() {
        val link = Uri.parse("https://www.streamapp.example/detail/abc")
        val pray = "melremex.vxstream.SHOW_PRAY"
        // Expectations pair with calls by position. For example, svod online with both action and
        // link gives "mainWithAction", so the action wins over the link. svod online with the
        // update flag and the action gives "forceUpdate", so the update check comes first.
        // Offline, the action still gives "mainWithAction", but the link alone gives "offline".
        assertEquals(
            listOf(
                "configError", "loadUser", "forceUpdate", "mainWithAction", "mainWithIntent", "main", "welcome",
                "offline", "mainWithAction", "offline", "main", "welcome"
            ),
            listOf(
                flow(null, online = true),
                flow(avod, online = true, jwt = "token", update = true),
                flow(svod, online = true, update = true, action = pray),
                flow(svod, online = true, action = pray, intent = link),
                flow(svod, online = true, intent = link),
                flow(avod, online = true),
                flow(svod, online = true),
                flow(avod, online = false, jwt = "token"),
                flow(svod, online = false, action = pray),
                flow(svod, online = false, intent = link),
                flow(avod, online = false),
                flow(svod, online = false)
            )
        )
    }
}
