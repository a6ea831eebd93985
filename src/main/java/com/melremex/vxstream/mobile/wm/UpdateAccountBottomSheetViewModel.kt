/*
 * Maps the account-update sheet's events to intents. Saving user info goes through AuthRepository
 * with the event's userInfoRequest, and loading countries goes through UtilRepository. This is the
 * same LoadCountriesEvent type the sign-up view model handles, but here it becomes
 * LoadCountriesUpdateAccountIntent, typed for this sheet's model.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.mobile.model.UpdateAccountBottomSheetModel
import com.melremex.vxstream.mobile.model.event.LoadCountriesEvent
import com.melremex.vxstream.mobile.model.event.UpdateUserInfoEvent
import com.melremex.vxstream.mobile.model.intent.LoadCountriesUpdateAccountIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.UpdateUserInfoIntent
import com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet.UpdateAccountBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Updates the name, phone and country of the account; also loads the countries.
 */
@ForFragment
class UpdateAccountBottomSheetViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val utilRepository: UtilRepository,
    view: UpdateAccountBottomSheetFragmentView
) : AbstractViewModel<UpdateAccountBottomSheetModel, UpdateAccountBottomSheetFragmentView>(view) {

    /**
     * Idle with User.EMPTY and an empty country list.
     */
    override fun initState(): UpdateAccountBottomSheetModel = UpdateAccountBottomSheetModel(Idle, User.EMPTY, emptyList())

    /**
     * UpdateUserInfoIntent takes the repository before the request; other events yield
     * NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is UpdateUserInfoEvent -> UpdateUserInfoIntent(authRepository, event.userInfoRequest)
        is LoadCountriesEvent -> LoadCountriesUpdateAccountIntent(utilRepository)
        else -> NothingIntent<UpdateAccountBottomSheetModel>()
    }
}
