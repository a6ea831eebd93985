/*
 * Each call returns a new AtomicBoolean set to false, so no instance is shared.
 */
package com.melremex.vxstream.mobile.view.detail

import java.util.concurrent.atomic.AtomicBoolean

private object EpisodeDetailActivityAwaitingSeasonPickerFactory : () -> AtomicBoolean {

    override fun invoke() = AtomicBoolean(false)

}
