/*
 * Performs queued episode work on the looper it is built with: inserting, updating, or deleting
 * both the database row and the downloaded files. arg1 selects the action and obj carries the
 * EpisodeEntity; a missing or wrongly typed obj falls back to EpisodeEntity.EMPTY. After a delete,
 * the offline player download is removed only when no remaining row has the same download URL. A
 * DAO_DELETE message that has replyTo set gets a DAO_DELETE_COMPLETE reply.
 */
package com.melremex.vxstream.mobile.common.download

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.common.file.FileManager
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

class DownloadHelperMessageManagerImp(
        private val dao: EpisodeDao,
        private val fileManager: FileManager,
        looper: Looper
) : Handler(looper), DownloadHelperMessageManager {
    
    
    override fun handleMessage(msg: Message) {
        var entity = msg.obj as? EpisodeEntity
        if (entity == null) {
            entity = EpisodeEntity.EMPTY
        }
        when (msg.arg1) {
            DAO_INSERT -> {
                dao.insert(entity)
            }
            DAO_DELETE -> {
                dao.delete(entity)
                // The row goes first, then the file returned by createIfNeeded for argument 2,
                // then the entity's own file.
                fileManager.createIfNeeded(2, entity).let {
                    fileManager.delete(it)
                }
                fileManager.delete(entity)
                // Queried after this row is deleted, so a null result means no other episode uses
                // the URL and the shared offline download can go. If downloadTracker is null,
                // nothing is removed.
                dao.query(entity.downloadUrl).let {
                    if (it == null) {
                        VxOfflineManager.getInstance().downloadTracker?.deleteDownload(
                                Uri.parse(entity.downloadUrl)
                        )
                    }
                }
                if (msg.replyTo != null) {
                    // copyFrom carries over obj, arg1 and the other fields, and only what changes;
                    // the main-looper callback ignores them all and just calls onComplete.
                    Message().apply {
                        copyFrom(msg)
                        what = DAO_DELETE_COMPLETE
                    }.also {
                        msg.replyTo.send(it)
                    }
                }
                
            }
            // Same removal as DAO_DELETE, but with no reply even when replyTo is set.
            DAO_DELETE_LIST -> {
                dao.delete(entity)
                fileManager.createIfNeeded(2, entity).let {
                    fileManager.delete(it)
                }
                fileManager.delete(entity)
                dao.query(entity.downloadUrl).let {
                    if (it == null) {
                        VxOfflineManager.getInstance().downloadTracker?.deleteDownload(
                                Uri.parse(entity.downloadUrl)
                        )
                    }
                }
            }
            DAO_UPDATE -> {
                dao.update(entity)
            }
        }
    }
    
    /**
     * Values for arg1; DAO_DELETE_COMPLETE is only set as what on replies and is never matched in
     * handleMessage.
     */
    companion object {
        const val DAO_INSERT = 1
        const val DAO_UPDATE = 2
        const val DAO_DELETE = 3
        const val DAO_DELETE_LIST = 4
        const val DAO_DELETE_COMPLETE = 5
    }
    
}
