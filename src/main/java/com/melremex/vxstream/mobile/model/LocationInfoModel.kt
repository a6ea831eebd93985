/*
 * Holds one GeocodingResponse with its sync state. Because it is a data class, equality and copy
 * cover both values.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.GeocodingResponse
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LocationInfoModel(
    override val state: SyncState,
    override val data: GeocodingResponse,
) : Model<GeocodingResponse>(state, data)
