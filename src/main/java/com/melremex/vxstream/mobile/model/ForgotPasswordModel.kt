/*
 * Wraps a ForgotPasswordViewEntity as Model data with a SyncState, while countryList stays outside
 * the Model base and has no default.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.viewEntity.ForgotPasswordViewEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ForgotPasswordModel(
    override val state: SyncState,
    override val data: ForgotPasswordViewEntity,
    val countryList : List<Country>
): Model<ForgotPasswordViewEntity>(state,data)
