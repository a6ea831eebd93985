/*
 * Common base for recycler row holders that bind one language code string.
 */
package com.melremex.vxstream.mobile.view.holder.language

import android.view.View

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseLanguageViewHolder(view: View) :
    AbstractRecyclerViewHolder<String>(view)
