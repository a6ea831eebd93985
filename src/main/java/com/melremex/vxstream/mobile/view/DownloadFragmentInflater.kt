/*
 * Inflates the download fragment's view binding with no parent, so the root gets no layout params
 * from a container.
 */
package com.melremex.vxstream.mobile.view

import android.view.LayoutInflater

import com.melremex.vxstream.mobile.databinding.ViewDownloadFragmentBinding

object DownloadFragmentInflater : (LayoutInflater) -> ViewDownloadFragmentBinding {
    override fun invoke(inflater: LayoutInflater): ViewDownloadFragmentBinding {
        return ViewDownloadFragmentBinding.inflate(inflater)
    }
}
