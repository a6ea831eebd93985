/*
 * Contract for storing episode files: creating one by FileType, deleting by episode or File,
 * checking existence, streaming input into a file, and querying space per StorageType.
 */
package com.melremex.vxstream.mobile.common.file

import com.melremex.vxstream.common.model.entity.Storage
import com.melremex.vxstream.common.util.FileType
import com.melremex.vxstream.common.util.StorageType
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

import java.io.File
import java.io.InputStream

interface FileManager {

    fun createIfNeeded(@FileType type: Int, d: EpisodeEntity): File

    fun delete(episode: EpisodeEntity): Boolean

    fun delete(file: File): Boolean

    fun checkIfExists(d: EpisodeEntity): Boolean

    /**
     * Returns Unit, so progress and the outcome of copying input into the target file reach the
     * caller only through the callback.
     */
    fun write(
        input: InputStream,
        to: File,
        callback: FileManagerStreamCallback
    )

    fun hasEnoughSpace(@StorageType type: Int, expected: Long): Boolean

    fun storageSpaceFor(@StorageType storage: Int): Storage
}
