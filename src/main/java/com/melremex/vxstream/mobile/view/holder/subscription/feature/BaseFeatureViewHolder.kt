/*
 * Shared abstract parent that fixes the bound item type to SubsFeatureItemViewEntity, so both
 * subscription feature row holders use one bind signature.
 */
package com.melremex.vxstream.mobile.view.holder.subscription.feature

import android.view.View
import com.melremex.vxstream.mobile.model.viewEntity.SubsFeatureItemViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseFeatureViewHolder(view: View) : AbstractRecyclerViewHolder<SubsFeatureItemViewEntity>(view)
