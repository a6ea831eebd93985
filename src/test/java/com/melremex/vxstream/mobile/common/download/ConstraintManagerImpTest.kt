/*
 * Checks that ConstraintManagerImp tells registered callbacks whether the network matches the
 * constraint each time a connectivity broadcast is sent. UtilRepository is a dynamic proxy whose
 * answer the test changes between broadcasts. A callback that has been removed gets nothing more.
 */
package com.melremex.vxstream.mobile.common.download

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.melremex.vxstream.common.repo.UtilRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConstraintManagerImpTest {

    @Suppress("DEPRECATION")
    @Test
    fun aSettingBroadcastTellsRegisteredCallbacksWhetherTheNetworkMatchesTheConstraint() {
        val context = RuntimeEnvironment.getApplication()
        var match = false
        // The proxy answers isNetworkMatchConstraint with whatever match holds at call time and
        // returns null for every other method, so each broadcast reads the current value.
        val utilRepository = Proxy.newProxyInstance(
            UtilRepository::class.java.classLoader, arrayOf(UtilRepository::class.java)
        ) { _, method, _ -> if (method.name == "isNetworkMatchConstraint") match else null } as UtilRepository
        val manager = ConstraintManagerImp.shared(context, utilRepository)
        val received = ArrayList<Boolean>()
        val callback = ConstraintManagerCallback { received.add(it) }

        manager.addConstraintManagerCallback(callback)
        manager.sendBroadcast(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling the main looper runs the work the broadcast queued there, so this delivery reads
        // match while it is still false.
        shadowOf(Looper.getMainLooper()).idle()
        match = true
        manager.sendBroadcast(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        manager.removeConstraintManagerCallback(callback)
        manager.sendBroadcast(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        // Trace: the first broadcast gives false, the second true after match was set, and the
        // third gives nothing because the callback was removed, which leaves [false, true].
        assertEquals(listOf(false, true), received)
    }
}
