/*
 * Schema steps Room runs when opening an older episodes database. Each step only adds columns,
 * either nullable or defaulted to zero, so existing rows stay valid.
 */
package com.melremex.vxstream.mobile.common.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE episodes ADD COLUMN contentTitle TEXT")
        database.execSQL("ALTER TABLE episodes ADD COLUMN contentPosterUrl TEXT")
        database.execSQL("ALTER TABLE episodes ADD COLUMN contentStoryline TEXT")
        database.execSQL("ALTER TABLE episodes ADD COLUMN videoStoryline TEXT")
        database.execSQL("ALTER TABLE episodes ADD COLUMN videoTitle TEXT")
        // DEFAULT 0 gives existing rows 0 here instead of null.
        database.execSQL("ALTER TABLE episodes ADD COLUMN totalDuration INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE episodes ADD COLUMN cwPosition INTEGER DEFAULT 0")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get 0, so earlier downloads match queryEpisodesForProfile(false).
        database.execSQL("ALTER TABLE episodes ADD COLUMN isKidsProfile INTEGER DEFAULT 0")
    }
}
