/*
 * Backs the fragment that confirms account deletion: it begins Idle with empty data and forwards
 * event.otp, together with the auth repository, into AccountDeleteConfirmIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.viewEntity.AccountDeleteConfirmModel
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.model.event.AccountDeleteConfirmEvent
import com.melremex.vxstream.mobile.model.intent.AccountDeleteConfirmIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteConfirmView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Annotated ForFragment rather than ForActivity and paired with AccountDeleteConfirmView, which
 * the base class receives through the constructor.
 */
@ForFragment
class AccountDeleteConfirmViewModel @Inject constructor(
    view: AccountDeleteConfirmView,
    private val auth: AuthRepository,
    private val preferencesRepository: PreferenceRepository
) : AbstractViewModel<AccountDeleteConfirmModel, AccountDeleteConfirmView>(view) {

    override fun initState(): AccountDeleteConfirmModel {
        return AccountDeleteConfirmModel(state = Idle, data = "")
    }

    /**
     * This class does not inspect or alter event.otp; it is passed unchanged as the intent's first
     * argument, ahead of the repository. Events of any other type map to a NothingIntent typed to
     * AccountDeleteConfirmModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is AccountDeleteConfirmEvent -> AccountDeleteConfirmIntent(event.otp, auth)
        else -> NothingIntent<AccountDeleteConfirmModel>()
    }
}
