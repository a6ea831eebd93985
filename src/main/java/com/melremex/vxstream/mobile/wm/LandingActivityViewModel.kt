package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.usecase.LanguageUseCase
import com.melremex.vxstream.mobile.model.LandingModel
import com.melremex.vxstream.mobile.model.event.LoadConfigEntityEvent
import com.melremex.vxstream.mobile.model.event.SignInIfNeededEvent
import com.melremex.vxstream.mobile.model.intent.LoadConfigIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.SignInIfNeededIntent
import com.melremex.vxstream.mobile.view.LandingActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Loads the remote config and signs the stored user in for the landing screen; also fetches the
 * UI languages and their translations.
 */
@ForActivity
class LandingActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val preferenceRepository: PreferenceRepository,
    private val utilRepository: UtilRepository,
    private val languageUseCase: LanguageUseCase,
    view: LandingActivityView
) : AbstractViewModel<LandingModel, LandingActivityView>(view) {

    override fun initState(): LandingModel = LandingModel(Idle, User.EMPTY)

    override fun toIntent(event: Event): Intent = when (event) {
        is LoadConfigEntityEvent -> LoadConfigIntent(authRepository, preferenceRepository, utilRepository)
        is SignInIfNeededEvent -> SignInIfNeededIntent(preferenceRepository, authRepository)
        else -> NothingIntent<LandingModel>()
    }

    /**
     * The language list of the app (remote, or the cached one on failure); loads the translations
     * of the active language as a side effect.
     */
    suspend fun getLanguage(): Resource<List<LanguageViewEntity>> = languageUseCase.getLanguages()
}
