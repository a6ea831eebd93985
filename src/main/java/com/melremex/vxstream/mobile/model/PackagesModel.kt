/*
 * Bundles a list of packages and its sync state with a User and two flags, canceled and updated.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.entity.User
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * None of the extra fields has a default, so every constructor call must pass user, canceled and
 * updated.
 */
data class PackagesModel(
    override val state: SyncState,
    override val data: List<Package>,
    val user: User,
    val canceled: Boolean,
    val updated: Boolean,
) : Model<List<Package>>(state, data)
