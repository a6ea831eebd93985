/*
 * Backs the account settings screen in an MVI loop: it supplies a starting AccountModel and turns
 * each incoming Event into an Intent built around one of two repositories. Plan loading goes
 * through the purchase repository, while avatar listing and profile edits go through the auth
 * repository. The view is handed to the AbstractViewModel base, which is where initState and
 * toIntent are declared for overriding; this class holds no mutable state of its own.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.PurchaseRepository
import com.melremex.vxstream.mobile.model.AccountModel
import com.melremex.vxstream.mobile.model.event.EditProfileEvent
import com.melremex.vxstream.mobile.model.event.LoadAvailableAvatarV2Event
import com.melremex.vxstream.mobile.model.event.LoadUserPlansEvent
import com.melremex.vxstream.mobile.model.intent.EditAvatarAccountActivityIntent
import com.melremex.vxstream.mobile.model.intent.LoadAvailableAvatarV2AccountActivtyIntent
import com.melremex.vxstream.mobile.model.intent.LoadUserPlansIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.account.AccountActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class AccountActivityViewModel @Inject constructor(
    val purchaseRepository: PurchaseRepository,
    private val authRepository: AuthRepository,
    view: AccountActivityView
) : AbstractViewModel<AccountModel, AccountActivityView>(view) {

    /**
     * Every field starts at an EMPTY placeholder, an empty list or null, with state Idle, so the
     * screen has a complete model before any plans, avatars or profile have been loaded.
     */
    override fun initState(): AccountModel {
        return AccountModel(
            state = Idle,
            data = User.EMPTY,
            userPlanEntityList = emptyList(),
            purchaseHistoryAction = null,
            avatarDataEntity = AvatarDataEntity.EMPTY,
            profile = Profile.EMPTY
        )
    }

    /**
     * EditProfileEvent carries its own value into the edit intent, while the plan and avatar
     * events need only a repository; any other event maps to a NothingIntent typed to
     * AccountModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadUserPlansEvent -> LoadUserPlansIntent(purchaseRepository)
        is LoadAvailableAvatarV2Event -> LoadAvailableAvatarV2AccountActivtyIntent(authRepository)
        is EditProfileEvent -> EditAvatarAccountActivityIntent(authRepository, event.value)
        else -> NothingIntent<AccountModel>()
    }
}
