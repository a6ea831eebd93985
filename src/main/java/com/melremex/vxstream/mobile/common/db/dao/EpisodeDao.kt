/*
 * Room maps each method to SQL on the episodes table. Only queryUntilUnsubscribe is reactive; the
 * rest block the caller until the statement finishes. EpisodeDaoProxyImp wraps them in Rx types.
 */
package com.melremex.vxstream.mobile.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

import io.reactivex.Observable

@Dao
interface EpisodeDao {

    /**
     * Room emits the full list again whenever the episodes table changes, until the subscriber
     * disposes.
     */
    @Query("SELECT * FROM episodes")
    fun queryUntilUnsubscribe(): Observable<List<EpisodeEntity>>

    @Query("SELECT * FROM episodes")
    fun query(): List<EpisodeEntity>

    @Query("SELECT * from episodes where id=:episodeId")
    fun query(episodeId: Long): EpisodeEntity

    @Query("SELECT * from episodes where seriesId=:seriesId")
    fun querySeries(seriesId: Long): List<EpisodeEntity>

    /**
     * The return type is nullable, so a missing videoUrl gives null.
     */
    @Query("SELECT * from episodes where videoUrl=:downloadUrl")
    fun query(downloadUrl: String): EpisodeEntity?

    @Query("SELECT * FROM episodes WHERE isKidsProfile=:isKidsProfile")
    fun queryEpisodesForProfile(isKidsProfile: Boolean): List<EpisodeEntity>

    /**
     * SQLite reads LIMIT a, b as skip a rows and return b. For example, offset 48 with the default
     * 24 gives rows 49 to 72, oldest download first.
     */
    @Query("SELECT * from episodes ORDER BY downloadStartTime ASC LIMIT :offset , :limit")
    fun query(offset: Int, limit: Int = 24): List<EpisodeEntity>

    @Insert
    fun insert(entity: EpisodeEntity)

    @Update
    fun update(entity: EpisodeEntity)

    /**
     * Only cwPosition changes.
     */
    @Query("UPDATE episodes SET cwPosition=:currentDuration WHERE id=:episodeId")
    fun updateCurrentDuration(currentDuration: Long, episodeId: Long)

    @Query("DELETE FROM episodes")
    fun clearAll()

    @Delete
    fun delete(entity: EpisodeEntity)

    @Query("DELETE FROM episodes WHERE id=:epsiodeId")
    fun delete(epsiodeId: Long)
}
