/*
 * Inflates the episode detail screen's view binding from the given LayoutInflater, with no parent
 * view or attach step.
 */
package com.melremex.vxstream.mobile.view.detail

import android.view.LayoutInflater
import com.melremex.vxstream.mobile.databinding.ViewEpisodeDetailActivityBinding

private object EpisodeDetailActivityInflater : (LayoutInflater) -> ViewEpisodeDetailActivityBinding {

    override fun invoke(inflater: LayoutInflater) = ViewEpisodeDetailActivityBinding.inflate(inflater)
}
