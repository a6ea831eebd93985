/*
 * Binds a GeocodingResponse to a SyncState through the generic Model base, with no fields of its
 * own.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.GeocodingResponse
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LocationInfoModel(
    override val state: SyncState,
    override val data: GeocodingResponse
) : Model<GeocodingResponse>(state, data)
