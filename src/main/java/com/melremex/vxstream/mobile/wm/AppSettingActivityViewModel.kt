/*
 * Backs the app settings activity, where loading needs an Android Context plus preference, utility
 * and active-profile sources, while profile edits go through the auth repository. The Context is
 * read lazily from the view, so a LoadAppSettingEvent must not reach toIntent before the view can
 * supply one. ConstraintManagerImp.shared is called with that context and utilRepository each time
 * a load event is mapped.
 */
package com.melremex.vxstream.mobile.wm

import android.content.Context

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.download.ConstraintManagerImp
import com.melremex.vxstream.mobile.model.AppSettingModel
import com.melremex.vxstream.mobile.model.event.EditProfileEvent
import com.melremex.vxstream.mobile.model.event.LoadAppSettingEvent
import com.melremex.vxstream.mobile.model.intent.EditAppSetingsProfileIntent
import com.melremex.vxstream.mobile.model.intent.LoadAppSettingIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.app.AppSettingActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * activeProfie is a Variable<Profile> that is passed as is into the load intent; it is never read
 * here.
 */
@ForActivity
class AppSettingActivityViewModel @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    private val utilRepository: UtilRepository,
    private val activeProfie: Variable<Profile>,
    private val authRepository: AuthRepository,
    view: AppSettingActivityView
) : AbstractViewModel<AppSettingModel, AppSettingActivityView>(
    view
) {

    /**
     * Resolved on first access rather than at construction, because the view may not have a
     * context yet. If view.context() returns null at that moment, an IllegalArgumentException is
     * thrown; once resolved, the same Context is reused for the life of this object.
     */
    private val context: Context by lazy { view.context() ?: throw IllegalArgumentException("context is not attached yet") }

    /**
     * profile starts as Profile.EMPTY and the settings data as an empty list.
     */
    override fun initState(): AppSettingModel {
        return AppSettingModel(
            state = Idle,
            data = emptyList(),
            profile = Profile.EMPTY
        )
    }

    /**
     * EditProfileEvent does not touch context, so only the load branch triggers the lazy context
     * lookup and its possible exception.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadAppSettingEvent -> LoadAppSettingIntent(
                context,
                ConstraintManagerImp.shared(context, utilRepository),
                preferenceRepository,
                activeProfie
            )
            is EditProfileEvent -> EditAppSetingsProfileIntent(authRepository, event.value)
            else -> NothingIntent<AppSettingModel>()
        }
    }
}
