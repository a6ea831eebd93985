/*
 * Contract for moving an episode's download to its next state and for deleting downloaded
 * episodes. An optional DeleteCompletable reports when a delete has finished.
 */
package com.melremex.vxstream.mobile.common.download

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

interface DownloadHelper {
    fun updateNewState(episodeEntity: EpisodeEntity, deleteCompletable: DeleteCompletable? = null)

    fun updateNewState(episode: Episode)

    fun deleteIfNeeded(episode: EpisodeEntity, deleteCompletable: DeleteCompletable? = null)

    fun deleteIfNeeded(episodeList: List<EpisodeEntity>, deleteCompletable: DeleteCompletable? = null)

    fun clear()

}
