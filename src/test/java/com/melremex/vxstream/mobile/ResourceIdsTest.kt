/*
 * Checks under Robolectric that one id from the app's R class and one from each of two library
 * modules' R classes resolve back to their own entry names.
 */
package com.melremex.vxstream.mobile

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pinnedIdsOfTheModuleRClassesResolveToTheirNames() {
        val res = context.resources
        assertEquals("AppTheme", res.getResourceEntryName(R.style.AppTheme))
        // An id from one of these classes that points at another resource makes
        // getResourceEntryName return that other name, or throw if the id is unknown.
        assertEquals("ci_animator", res.getResourceEntryName(com.melremex.pray.R.attr.ci_animator))
        assertEquals("isCyclic", res.getResourceEntryName(io.syvanor.wheelpicker.R.attr.isCyclic))
    }
}
