/*
 * Opens the episodes database through RoomOpenHelper. The first open creates the table and a
 * master row holding IDENTITY_HASH, and every open records the database and starts invalidation
 * tracking. Schema validation always passes and no auto migrations are declared, so version
 * changes go through the migrations the DatabaseConfiguration carries, and episodeDao hands out
 * one EpisodeDao_Impl per database object.
 */
package com.melremex.vxstream.mobile.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao;
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database of LocalStorage (version 3): the `episodes` table with the 33 columns that
 * EpisodeDao_Impl reads and writes, in the order of its INSERT. Written in the shape of Room's
 * generated database classes, since LocalStorage is Kotlin and Room's processor runs only over Java.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalStorage_Impl extends LocalStorage {
  // Written to room_master_table when the tables are made. RoomOpenHelper checks it against the
  // stored value on later opens and fails the open on a mismatch.
  private static final String IDENTITY_HASH = "vxstream-local-storage-3";

  // Volatile, so the unlocked read in episodeDao sees a fully built DAO.
  private volatile EpisodeDao _episodeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 3 is the schema version; RoomOpenHelper compares it with the file's version and runs
    // migrations from config when they differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The last three columns default to 0 for rows that omit them. The NOT NULL columns have
        // no default, so every insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `episodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `episodeId` INTEGER, `seriesId` INTEGER, `downloadUrl` TEXT, `posterUrl` TEXT, `videoIndex` INTEGER NOT NULL, `seasonIndex` INTEGER NOT NULL, `state` INTEGER NOT NULL, `title` TEXT, `code` TEXT, `contentCode` TEXT, `totalSize` INTEGER, `progressSize` INTEGER, `timestamp` INTEGER, `path` TEXT, `userId` INTEGER, `storage` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `percantage` REAL, `videoType` TEXT, `onScreenLogoEnabled` INTEGER NOT NULL, `onScreenLogoPositionX` REAL NOT NULL, `onScreenLogoPositionY` REAL NOT NULL, `onScreenLogoWidth` INTEGER NOT NULL, `onScreenLogoHeight` INTEGER NOT NULL, `contentTitle` TEXT, `contentPosterUrl` TEXT, `contentStoryline` TEXT, `videoStoryline` TEXT, `videoTitle` TEXT, `totalDuration` INTEGER DEFAULT 0, `cwPosition` INTEGER DEFAULT 0, `isKidsProfile` INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `episodes`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Sets up invalidation tracking on this connection, so observers of episodes are told
        // about writes.
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports a valid schema without checking columns, so a table that differs from what
        // EpisodeDao_Impl expects shows up only when a query fails.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks the episodes table only; the empty maps mean no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "episodes");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of episodes without dropping the table; false tells performClear there are
    // no foreign keys to defer.
    performClear(false, "episodes");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(EpisodeDao.class, EpisodeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public EpisodeDao episodeDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each making one.
    if (_episodeDao != null) {
      return _episodeDao;
    }
    synchronized (this) {
      if (_episodeDao == null) {
        _episodeDao = new EpisodeDao_Impl(this);
      }
      return _episodeDao;
    }
  }
}
