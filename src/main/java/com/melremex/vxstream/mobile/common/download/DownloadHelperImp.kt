/*
 * Turns user actions on an episode download into pause, resume, insert, update or delete work. All
 * database and file changes are sent as Messages to a handler on its own HandlerThread, so they
 * run one at a time, in send order, off the caller's thread. The thread and handler are created
 * lazily on first use. A delete can report back through a Messenger bound to the main looper,
 * which calls the DeleteCompletable there. clear quits that thread, and messages sent afterwards
 * are not handled.
 */
package com.melremex.vxstream.mobile.common.download

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Messenger

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.common.file.FileManager
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.util.toEpisodeEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadHelperImp @Inject constructor(
        private val preferenceRepository: PreferenceRepository,
        private val activeUser: Variable<User>,
        private val dao: EpisodeDao,
        private val downloadManager: DownloadManager,
        private val fileManager: FileManager,
        private var activeProfile: Variable<Profile>
) : DownloadHelper {
    
    /**
     * Started as soon as it is first read; its looper drives the handler below.
     */
    private val downloadHelperMessageThread by lazy {
        HandlerThread("DownloadHelperMessageManager").apply {
            start()
        }
    }
    
    /**
     * Bound to the background thread's looper, so handleMessage runs there serially; first access
     * also starts the thread.
     */
    private val downloadHelperMessageManager by lazy {
        DownloadHelperMessageManagerImp(
                dao,
                fileManager,
                downloadHelperMessageThread.looper
        )
    }
    
    override fun updateNewState(episode: Episode) {
        // A null id is looked up as -1. If the returned entity is not empty, the existing task's
        // state drives the transition; otherwise a fresh entity is inserted.
        val found = downloadManager.checkIfTaskInProgress(episode.id ?: -1)
        if (found.isNotEmpty()) {
            updateNewState(found)
        } else {
            // The new entity gets state 5, the state the EpisodeEntity overload answers with a
            // delete, so calling updateNewState again removes it.
            episode.toEpisodeEntity(preferenceRepository).apply {
                userId = activeUser.value.userId
                storage = preferenceRepository.storage
                state = 5
                // Case-sensitive: only a profileType of exactly "KIDS" marks the entity as kids.
                isKidsProfile = activeProfile.value.profileType == "KIDS"
            }.also {
                downloadHelperMessageManager.obtainMessage().apply {
                    obj = it
                    arg1 = DownloadHelperMessageManagerImp.DAO_INSERT
                    downloadHelperMessageManager.sendMessage(this)
                }
            }
        }
    }
    
    /**
     * Acts on the current state: 2 pauses, 4 becomes 5 and is saved and resumed, and 5 is deleted.
     * Any other state does nothing, and the obtained message is left unsent.
     */
    override fun updateNewState(episode: EpisodeEntity, deleteCompletable: DeleteCompletable?) {
        val msg = downloadHelperMessageManager.obtainMessage()
        when (episode.state) {
            2 -> {
                downloadManager.pause(episode)
            }
            4 -> {
                // The entity is changed in place, so the caller's object also reads 5 afterwards;
                // the DAO update itself happens later on the handler thread.
                episode.state = 5
                msg.apply {
                    arg1 = DownloadHelperMessageManagerImp.DAO_UPDATE
                    obj = episode
                }.also {
                    downloadHelperMessageManager.sendMessage(it)
                }
                downloadManager.resume(episode)
            }
            5 -> {
                msg.apply {
                    arg1 = DownloadHelperMessageManagerImp.DAO_DELETE
                    obj = episode
                    deleteCompletable?.let {
                        // The reply Messenger wraps a main-looper Handler, so onComplete runs on
                        // the main thread after the handler thread has finished the delete.
                        // Without a callback, no reply is sent.
                        replyTo = Messenger(
                                Handler(Looper.getMainLooper(), Handler.Callback {
                                    deleteCompletable.onComplete()
                                    return@Callback true
                                })
                        )
                    }
                }.also {
                    downloadHelperMessageManager.sendMessage(it)
                }
            }
        }
    }
    
    /**
     * Pauses the download, then queues a delete whatever the entity's state; the row and file
     * removal run later on the handler thread.
     */
    override fun deleteIfNeeded(episode: EpisodeEntity, deleteCompletable: DeleteCompletable?) {
        downloadManager.pause(episode)
        downloadHelperMessageManager.obtainMessage().apply {
            arg1 = DownloadHelperMessageManagerImp.DAO_DELETE
            obj = episode
            deleteCompletable?.let {
                replyTo = Messenger(
                        Handler(Looper.getMainLooper(), Handler.Callback {
                            deleteCompletable.onComplete()
                            return@Callback true
                        })
                )
            }
            downloadHelperMessageManager.sendMessage(this)
        }
    }
    
    /**
     * Each entity gets its own message and reply Messenger, so deleteCompletable fires once per
     * entity. For example, a list of three gives three calls, and an empty list sends nothing.
     */
    override fun deleteIfNeeded(episodeList: List<EpisodeEntity>, deleteCompletable: DeleteCompletable?) {
        for (episode in episodeList) {
            deleteIfNeeded(episode, deleteCompletable)
        }
    }
    
    
    /**
     * quitSafely lets messages already due finish, but later sendMessage calls return false and
     * their work is dropped. If the thread was never used, reading it here first creates and
     * starts it.
     */
    override fun clear() {
        downloadHelperMessageThread.quitSafely()
    }
}
