/*
 * Sign-in state whose Model data is the token, with a country list and an optional selected
 * country that is null by default.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.Token

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SignInModel(
    override val state: SyncState,
    override val data: Token,
    val countryList: List<Country>,
    val selectedCountry: Country? = null
) : Model<Token>(state, data)
