package com.melremex.vxstream.mobile.common.file

import android.content.Context
import android.os.StatFs
import com.melremex.vxstream.common.model.entity.Storage
import com.melremex.vxstream.common.util.FileType
import com.melremex.vxstream.common.util.StorageType
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Episode files live in an "episodes" folder of the storage the episode was saved to: 1 external
 * (internal when there is none), 2 internal. A file is named after the episode id and its type.
 */
class FileManagerImp private constructor(private val context: Context) : FileManager {

    companion object {
        private const val DIRECTORY = "episodes"
        private const val BUFFER_SIZE = 8 * 1024

        @Volatile
        private var instance: FileManager? = null

        /**
         * One instance for the app, built on the application context.
         */
        @JvmStatic
        fun shared(context: Context): FileManager = instance ?: synchronized(this) {
            instance ?: FileManagerImp(context.applicationContext).also { instance = it }
        }
    }

    override fun createIfNeeded(@FileType type: Int, d: EpisodeEntity): File {
        val directory = File(rootFor(d.storage), DIRECTORY).apply { mkdirs() }
        return File(directory, "${d.episodeId}_$type").apply {
            if (!exists()) createNewFile()
        }
    }

    /**
     * Deletes the file at the episode's path; false when it has none or it is already gone.
     */
    override fun delete(episode: EpisodeEntity): Boolean = episode.path?.let { delete(File(it)) } ?: false

    override fun delete(file: File): Boolean = file.exists() && file.delete()

    override fun checkIfExists(d: EpisodeEntity): Boolean = d.path?.let { File(it).exists() } ?: false

    /**
     * Copies input into to, telling callback the bytes written so far after each chunk. Both
     * streams are closed at the end.
     */
    override fun write(input: InputStream, to: File, callback: FileManagerStreamCallback) {
        input.use { source ->
            FileOutputStream(to).use { sink ->
                val buffer = ByteArray(BUFFER_SIZE)
                var processed = 0L
                var read = source.read(buffer)
                while (read != -1) {
                    sink.write(buffer, 0, read)
                    processed += read
                    callback.onProcessed(processed)
                    read = source.read(buffer)
                }
            }
        }
    }

    override fun hasEnoughSpace(@StorageType type: Int, expected: Long): Boolean =
        storageSpaceFor(type).available >= expected

    override fun storageSpaceFor(@StorageType storage: Int): Storage {
        val stat = StatFs(rootFor(storage).absolutePath)
        val total = stat.totalBytes
        val available = stat.availableBytes
        return Storage(total, available, total - available)
    }

    private fun rootFor(@StorageType storage: Int): File =
        if (storage == 1) context.getExternalFilesDir(null) ?: context.filesDir else context.filesDir
}
