/*
 * Maps four profile events to four intents that all share the one injected auth repository. Create
 * and edit pass the event's value, delete passes only the profile id, and the avatar load passes
 * nothing but the repository. Here the repository is the first constructor argument, ahead of the
 * event data.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.ProfileCreateOrEditModel
import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.event.CreateProfileEvent
import com.melremex.vxstream.mobile.model.event.DeleteProfileEvent
import com.melremex.vxstream.mobile.model.event.EditProfileEvent
import com.melremex.vxstream.mobile.model.event.LoadAvailableAvatarV2Event
import com.melremex.vxstream.mobile.model.intent.CreateProfileIntent
import com.melremex.vxstream.mobile.model.intent.DeleteProfileIntent
import com.melremex.vxstream.mobile.model.intent.EditProfileIntent
import com.melremex.vxstream.mobile.model.intent.LoadAvailableAvatarV2Intent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.profile.ProfileCreateOrEditActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Creates, edits or deletes a profile, and loads the avatars it may take.
 */
@ForActivity
class ProfileCreateOrEditActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    view: ProfileCreateOrEditActivityView
) : AbstractViewModel<ProfileCreateOrEditModel, ProfileCreateOrEditActivityView>(view) {

    /**
     * Each call returns a new model with Idle and the EMPTY instances of Profile, AvatarEntity and
     * AvatarDataEntity, so the starting model holds no nulls in these slots.
     */
    override fun initState(): ProfileCreateOrEditModel = ProfileCreateOrEditModel(Idle, Profile.EMPTY, AvatarEntity.EMPTY, AvatarDataEntity.EMPTY)

    /**
     * Create and edit take the same kind of argument, event.value, but lead to different intents,
     * so the branch chosen depends only on the event's type. Unmatched events give a NothingIntent
     * of ProfileCreateOrEditModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is CreateProfileEvent -> CreateProfileIntent(authRepository, event.value)
        is EditProfileEvent -> EditProfileIntent(authRepository, event.value)
        is DeleteProfileEvent -> DeleteProfileIntent(authRepository, event.profileId)
        is LoadAvailableAvatarV2Event -> LoadAvailableAvatarV2Intent(authRepository)
        else -> NothingIntent<ProfileCreateOrEditModel>()
    }
}
