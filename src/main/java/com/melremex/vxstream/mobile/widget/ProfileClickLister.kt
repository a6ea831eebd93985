/*
 * A callback that receives the Profile passed in on a click.
 */
package com.melremex.vxstream.mobile.widget

import com.melremex.vxstream.common.model.entity.Profile

interface ProfileClickLister {
    fun onClicked(profile: Profile)
}
