/*
 * Carries a sync state, the user's data and a list of countries. The base class is Model<Any>, so
 * code that goes through the base sees data only as Any.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.User
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class UpdateAccountBottomSheetModel(
    override val state: SyncState,
    override val data: User,
    val countryList: List<Country>
) : Model<Any>(state, data)
