/*
 * Fragment-level counterpart of the deletion activity's view model: it uses the same
 * AccountDeleteModel and the same AccountDeleteEvent to AccountDeleteIntent mapping, but is bound
 * to AccountDeleteView.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.viewEntity.AccountDeleteModel
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.model.event.AccountDeleteEvent
import com.melremex.vxstream.mobile.model.intent.AccountDeleteIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class AccountDeleteViewModel @Inject constructor(
    view: AccountDeleteView,
    private val auth: AuthRepository,
    private val preferencesRepository: PreferenceRepository
) : AbstractViewModel<AccountDeleteModel, AccountDeleteView>(view) {

    /**
     * Starts Idle with empty data, matching the activity variant.
     */
    override fun initState(): AccountDeleteModel {
        return AccountDeleteModel(state = Idle, data = "")
    }

    /**
     * Only AccountDeleteEvent leads to an intent that uses the repository; anything else is mapped
     * to NothingIntent rather than raising an error.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is AccountDeleteEvent -> AccountDeleteIntent(auth)
        else -> NothingIntent<AccountDeleteModel>()
    }
}
