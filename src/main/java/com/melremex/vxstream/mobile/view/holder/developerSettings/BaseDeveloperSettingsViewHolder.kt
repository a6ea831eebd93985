/*
 * Shared base type for developer-settings list rows, which fixes the bound value to
 * DeveloperSettingsViewEntity for every subclass.
 */
package com.melremex.vxstream.mobile.view.holder.developerSettings

import android.view.View
import com.melremex.vxstream.common.model.viewEntity.DeveloperSettingsViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseDeveloperSettingsViewHolder(
        view: View
) : AbstractRecyclerViewHolder<DeveloperSettingsViewEntity>(view)
