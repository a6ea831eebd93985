/*
 * Builds, once per process, the download stack that the player and the download code share. It
 * holds a SimpleCache in a downloads folder under the external download directory, with no
 * eviction, and a DownloadManager that fetches over HTTP on six threads. It also holds a
 * notification helper and a tracker. init must run before getInstance, which returns null until
 * then. init is synchronized and ignores later calls, so the first Context passed in is the one
 * used, and only its application context is kept. The same DatabaseProvider indexes both the cache
 * and the download list.
 */
package com.melremex.vxplayer.download;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.scheduler.Requirements;

import com.melremex.vxplayer.download.util.DownloadContentDirectoryType;
import com.melremex.vxplayer.download.util.VxDownloadUtils;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * Holds the one download cache, {@link DownloadManager} and {@link VxDownloadTracker} of the app.
 * {@link #init(Context)} makes the instance, once, before the player or a download is used.
 */
public final class VxOfflineManager {

  private static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
  private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

  public static VxOfflineManager instance;

  private final Context context;
  private final DatabaseProvider databaseProvider;
  private final Cache downloadCache;
  private final DefaultHttpDataSource.Factory httpDataSourceFactory;
  private final DownloadManager downloadManager;
  private final DownloadNotificationHelper downloadNotificationHelper;
  private final VxDownloadTracker downloadTracker;
  /**
   * Starts false, and nothing here applies it to downloadManager until setDownloadJustWifi is
   * called, so until then the manager keeps its default requirements.
   */
  private boolean downloadJustWifi;

  private VxOfflineManager(Context context) {
    // Keeps the application context, because the static instance is never cleared and must not
    // hold an Activity.
    this.context = context.getApplicationContext();
    databaseProvider = new StandaloneDatabaseProvider(this.context);
    File directory = new File(
            VxDownloadUtils.Companion.getDownloadDirectory(this.context, DownloadContentDirectoryType.EXTERNAL),
            DOWNLOAD_CONTENT_DIRECTORY);
    // SimpleCache allows only one instance per folder at a time, so a second VxOfflineManager on
    // the same folder would fail; the null check in init prevents that.
    downloadCache = new SimpleCache(directory, new NoOpCacheEvictor(), databaseProvider);
    httpDataSourceFactory = new DefaultHttpDataSource.Factory();
    downloadManager = new DownloadManager(
            this.context, databaseProvider, downloadCache, httpDataSourceFactory, Executors.newFixedThreadPool(6));
    downloadNotificationHelper = new DownloadNotificationHelper(this.context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
    // getDataSourceFactoryForPlayer reads downloadCache, context and httpDataSourceFactory, so
    // this line must stay after those are assigned.
    downloadTracker = new VxDownloadTrackerImpl(
            this.context, getDataSourceFactoryForPlayer(), downloadManager, downloadManager.getDownloadIndex());
  }

  public static synchronized void init(Context context) {
    if (instance == null) {
      instance = new VxOfflineManager(context);
    }
  }

  public static VxOfflineManager getInstance() {
    return instance;
  }

  public DownloadManager getDownloadManager() {
    return downloadManager;
  }

  public DownloadNotificationHelper getDownloadNotificationHelper() {
    return downloadNotificationHelper;
  }

  public VxDownloadTracker getDownloadTracker() {
    return downloadTracker;
  }

  /**
   * Reads a downloaded copy from the download cache; anything else comes from the network and is not written to it.
   */
  public CacheDataSource.Factory getDataSourceFactoryForPlayer() {
    // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read error sends the rest of the request to the
    // upstream network source instead of failing playback.
    return new CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context, httpDataSourceFactory))
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
  }

  public boolean getDownloadJustWifi() {
    return downloadJustWifi;
  }

  /**
   * Downloads run on an unmetered network only when true, on any network otherwise.
   */
  public void setDownloadJustWifi(boolean downloadJustWifi) {
    this.downloadJustWifi = downloadJustWifi;
    // The manager holds back queued downloads until the new requirement is met. For example, true
    // limits downloads to NETWORK_UNMETERED.
    downloadManager.setRequirements(new Requirements(
            downloadJustWifi ? Requirements.NETWORK_UNMETERED : Requirements.NETWORK));
  }
}
