/*
 * Maps any Long to a new RefreshUserEvent and drops the value itself.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.model.event.RefreshUserEvent

object MainActivityRefreshUserMapper : (Long) -> RefreshUserEvent {

    override fun invoke(it: Long) = RefreshUserEvent()

}
