/*
 * Base for sound filter rows; it fixes the bound item type to SoundFilterViewEntity for
 * subclasses.
 */
package com.melremex.vxstream.mobile.view.holder.soundFilter

import android.view.View
import com.melremex.vxstream.common.model.viewEntity.SoundFilterViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseSoundFilterViewHolder(view: View) : AbstractRecyclerViewHolder<SoundFilterViewEntity>(view)
