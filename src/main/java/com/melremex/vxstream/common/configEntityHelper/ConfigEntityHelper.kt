/*
 * Picks the launch destination by calling exactly one of the caller's callbacks, without returning
 * a value. A null config always ends in the config-error callback. Otherwise the choice rests on
 * network availability, whether the stored jwt is empty, a pending update, an incoming action or
 * intent, and isAvod on the config. The phone flow and the TV flow check these in different
 * orders, and neither flow reads the two shared image fields.
 */
package com.melremex.vxstream.common.configEntityHelper

import android.net.Uri
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.isAvod
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.UtilRepository
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.isNotNullOrEmpty

object ConfigEntityHelper {
    var imageDomain: String? = null
    var resizeImageUrl: String? = null

    fun appOpeningFlow(
        preferenceRepository: PreferenceRepository,
        utilRepository: UtilRepository,
        configEntity: ConfigResource?,
        action: String? = null,
        intent: Uri? = null,

        showConfigErrorAndFinish: () -> Unit,
        isShowUpdate: Boolean = false,
        isShowForceUpdate: () -> Unit,
        navigateWellcomeActivity: () -> Unit,
        navigateForOffline: () -> Unit,
        navigateMainActivity: () -> Unit,
        navigateMainActivityWithAction: () -> Unit,
        navigateMainActivityWithInent: () -> Unit,
        callUserObjectFromBE: () -> Unit
    ) {
        if (configEntity == null) {
            showConfigErrorAndFinish()
        } else {
            // If user is online
            if (utilRepository.isNetworkAvailable()){
                // A non-empty jwt hands routing to callUserObjectFromBE, so update, action and
                // intent are not checked in that case.
                if (preferenceRepository.jwt != String.EMPTY) {
                    callUserObjectFromBE()

                } else {
                    // Branch order sets priority: with isShowUpdate true and the SHOW_PRAY action,
                    // only isShowForceUpdate runs.
                    when {
                        isShowUpdate -> isShowForceUpdate()
                        action.isNotNullOrEmpty() && action == "melremex.vxstream.SHOW_PRAY" -> navigateMainActivityWithAction()
                        intent?.toString().isNotNullOrEmpty() -> navigateMainActivityWithInent()
                        // The !! cannot throw, because a null config already went to the error
                        // callback above.
                        configEntity!!.isAvod() -> navigateMainActivity()
                        else -> navigateWellcomeActivity()
                    }
                }

            }else{
                // Offline with a jwt always goes to the offline route, ignoring action and intent.
                if (preferenceRepository.jwt != String.EMPTY) {
                    navigateForOffline()
                } else {
                    // Offline skips the update check, and an intent leads to navigateForOffline
                    // instead of navigateMainActivityWithInent.
                    when {
                        action.isNotNullOrEmpty() && action == "melremex.vxstream.SHOW_PRAY" -> navigateMainActivityWithAction()
                        intent?.toString().isNotNullOrEmpty() -> navigateForOffline()
                        configEntity!!.isAvod() -> navigateMainActivity()
                        else -> navigateWellcomeActivity()
                    }
                }
            }

        }
    }

    /**
     * Unlike the phone flow, the update check comes before the jwt check, so it applies to every
     * non-null config.
     */
    fun appOpeningFlowTv(
        preferenceRepository: PreferenceRepository,
        configEntity: ConfigResource?,
        utilRepository: UtilRepository,
        showConfigErrorAndFinish: () -> Unit,
        isShowUpdate: Boolean = false,
        isShowForceUpdate: () -> Unit,
        navigateWellcomeActivity: () -> Unit,
        navigateProfileList: () -> Unit,
        navigateMainActivity: () -> Unit

    ) {
        if (configEntity == null) {
            showConfigErrorAndFinish()
        } else {
            when {
                isShowUpdate -> isShowForceUpdate()
                else -> {
                    // If user is online
                    if (utilRepository.isNetworkAvailable()) {
                        // Both network branches make the same choice, so the result depends only
                        // on the jwt and isAvod.
                        if (preferenceRepository.jwt != String.EMPTY) {
                            navigateProfileList()

                        } else {
                            if (configEntity.isAvod()) {
                                navigateMainActivity()
                            } else {
                                navigateWellcomeActivity()
                            }
                        }

                    } else {
                        if (preferenceRepository.jwt != String.EMPTY) {
                            navigateProfileList()
                        } else {
                            if (configEntity.isAvod()) {
                                navigateMainActivity()
                            } else {
                                navigateWellcomeActivity()
                            }
                        }
                    }
                }
            }

        }
    }
}
