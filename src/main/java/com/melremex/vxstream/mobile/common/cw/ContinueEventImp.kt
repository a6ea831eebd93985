/*
 * Builds continue-watching payloads for episodes and channels from one cached device-level base
 * and the profile currently held in activeProfile. Each build copies that base and adds profile
 * and content fields, so the shared base object itself is not modified. When no profile is active,
 * or an episode fails its checks, ContinuePayload.EMPTY is returned instead.
 */
package com.melremex.vxstream.mobile.common.cw

import com.melremex.vxstream.common.extensions.sendableCw
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.device.Device

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContinueEventImp @Inject constructor(
        private val device: Device,
        private val activeUser: Variable<User>,
        private val activeProfile: Variable<Profile>
) : ContinueEvent {

    /**
     * Device fields are read once, on the first build, and reused by every later call.
     */
    private val payload: ContinuePayload by lazy {
        ContinuePayload(
                deviceUniqueId = device.deviceUniqueId,
                devicePlatform = device.devicePlatform,
                deviceOs = device.deviceOs,
                deviceOsVersion = device.deviceOsVersion,
                deviceModel = device.deviceModel,
                deviceBrand = device.deviceBrand
        )
    }

    override fun build(episode: Episode, position: Long, duration: Long, type: String): ContinuePayload {
        // An episode must pass sendableCw, must not be offline, and an active profile must exist.
        // For example, an offline episode gets EMPTY even when a profile is set.
        return if (episode.sendableCw() && !episode.isOffline && activeProfile.value != Profile.EMPTY) {
            payload.copy(
                    userProfileId = activeProfile.value.profileId,
                    userProfileName = activeProfile.value.profileName,
                    seriesId = episode.seriesId,
                    videoId = episode.id,
                    videoItemIndex = episode.videoIndex,
                    isPublicContent = episode.isPublic,
                    videoLength = duration,
                    videoStreamPosition = position,
                    streamEventType = type
            )
        } else {
            return ContinuePayload.EMPTY
        }
    }

    override fun build(channel: ChannelEntity, type: String): ContinuePayload {
        // Channels have no offline or sendableCw check, so only a missing active profile yields
        // EMPTY. Position and length keep whatever the base payload was built with.
        return if (activeProfile.value != Profile.EMPTY) payload.copy(
                userProfileId = activeProfile.value.profileId,
                userProfileName = activeProfile.value.profileName,
                tvChannelId = channel.id,
                streamEventType = type
        ) else
            ContinuePayload.EMPTY
    }

}
