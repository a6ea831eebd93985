/*
 * Turns events from the main activity's view into intents that carry the data and collaborators
 * each action needs. Through javax.inject constructor injection it receives shared holders for the
 * active user and active profile, the auth and util repositories, and the view, which goes to the
 * AbstractViewModel base. initState supplies the starting model and toIntent maps each event, both
 * as overrides of the base class. Two of the events carry a payload that is forwarded unchanged,
 * together with the auth repository.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.MainModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.event.LoadCategoriesEvent
import com.melremex.vxstream.mobile.model.event.RefreshUserEvent
import com.melremex.vxstream.mobile.model.event.SelectTabEvent
import com.melremex.vxstream.mobile.model.event.SendFirebasPushTokenEvent
import com.melremex.vxstream.mobile.model.event.SendFirebaseInstallationIdEvent
import com.melremex.vxstream.mobile.model.intent.LoadCategoriesIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.RefreshUserIntent
import com.melremex.vxstream.mobile.model.intent.SelectTabIntent
import com.melremex.vxstream.mobile.model.intent.SendFirebaseInstallationIdMainIntent
import com.melremex.vxstream.mobile.model.intent.SendFirebasePushTokenMainIntent
import com.melremex.vxstream.mobile.view.MainActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class MainActivityViewModel @Inject constructor(
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>,
    private val authRepository: AuthRepository,
    private val utilRepository: UtilRepository,
    view: MainActivityView
) : AbstractViewModel<MainModel, MainActivityView>(view) {

    /**
     * Starting state is Idle, with the numeric field set to -1 and both lists empty.
     */
    override fun initState(): MainModel = MainModel(Idle, -1, emptyList(), emptyList())

    /**
     * Only mapping happens here, and the returned intent does the work. RefreshUserIntent is
     * handed the activeUser and activeProfile holder objects themselves rather than their current
     * values.
     */
    override fun toIntent(event: Event): Intent {
        // Branches are checked by type from top to bottom. Any event type not listed falls to the
        // else branch and yields a NothingIntent typed to MainModel instead of throwing.
        return when (event) {
            is SelectTabEvent -> SelectTabIntent(event.position)
            is LoadCategoriesEvent -> LoadCategoriesIntent(utilRepository)
            is RefreshUserEvent -> RefreshUserIntent(activeUser, activeProfile, authRepository)
            is SendFirebaseInstallationIdEvent -> SendFirebaseInstallationIdMainIntent(
                event.payload, authRepository
            )
            is SendFirebasPushTokenEvent -> SendFirebasePushTokenMainIntent(
                event.payload, authRepository
            )
            else -> NothingIntent<MainModel>()
        }
    }
}
