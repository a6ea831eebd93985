/*
 * Holds a sync state together with a Token, typed as Model<Token> so callers get the token without
 * a cast.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Token
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class VerificationModel(
    override val state: SyncState,
    override val data: Token
) : Model<Token>(state, data)
