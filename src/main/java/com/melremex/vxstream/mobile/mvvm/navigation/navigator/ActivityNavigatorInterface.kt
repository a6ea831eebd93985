/*
 * The contract for a navigator that handles navigation events while it is attached to an activity.
 */
package com.melremex.vxstream.mobile.mvvm.navigation.navigator

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

interface ActivityNavigatorInterface {

    fun handleNavigation(navigation: BaseNavigationEvent)

    fun attach(activity: AppCompatActivity)

    fun detach(activity: Activity)
}
