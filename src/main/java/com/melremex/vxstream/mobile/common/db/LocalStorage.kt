/*
 * Room database holding only the episodes table, at schema version 3, which MIGRATION_2_3 upgrades
 * to.
 */
package com.melremex.vxstream.mobile.common.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

@Database(entities = [EpisodeEntity::class], version = 3)
abstract class LocalStorage : RoomDatabase() {
    abstract fun episodeDao(): EpisodeDao
}
