/*
 * Drives the account deletion activity: it starts from an Idle AccountDeleteModel with empty data
 * and maps AccountDeleteEvent to an AccountDeleteIntent built over the auth repository.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.viewEntity.AccountDeleteModel
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.model.event.AccountDeleteEvent
import com.melremex.vxstream.mobile.model.intent.AccountDeleteIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class AccountDeleteActivityViewModel @Inject constructor(
    view: AccountDeleteActivityView,
    private val auth: AuthRepository,
    private val preferencesRepository: PreferenceRepository
) : AbstractViewModel<AccountDeleteModel, AccountDeleteActivityView>(view) {

    /**
     * The initial state is built the same way as in the fragment-level deletion view model, so
     * both deletion views start from identical models.
     */
    override fun initState(): AccountDeleteModel {
        return AccountDeleteModel(state = Idle, data = "")
    }

    /**
     * The event carries no payload, so the intent is built from the repository alone; every other
     * event becomes a NothingIntent typed to AccountDeleteModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is AccountDeleteEvent -> AccountDeleteIntent(auth)
        else -> NothingIntent<AccountDeleteModel>()
    }
}
