/*
 * Pairs a sync state and a token with a list of countries.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.Token
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * countryList belongs only to this class, yet data-class equality and copy include it.
 */
data class SignUpModel(
    override val state: SyncState,
    override val data: Token,
    val countryList: List<Country>,
) : Model<Token>(state, data)
