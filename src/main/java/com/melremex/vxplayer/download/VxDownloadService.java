/*
 * Runs media downloads as a media3 DownloadService, taking the shared download manager and
 * notification helper from VxOfflineManager.instance. The library calls getDownloadManager, which
 * also attaches a listener that posts a separate notification for each failed download. It calls
 * getScheduler for job scheduling and getForegroundNotification for progress updates.
 */
package com.melremex.vxplayer.download;

import android.app.Notification;
import android.content.Context;

import androidx.media3.common.util.NotificationUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.R;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;

import java.util.List;

/**
 * A service for downloading media.
 */
public class VxDownloadService extends DownloadService {

  private static final int JOB_ID = 1;
  private static final int FOREGROUND_NOTIFICATION_ID = 0;

  public VxDownloadService() {
    // Uses the library's default update interval and channel name string under the channel id
    // download_channel; zero passes no description resource.
    super(
            FOREGROUND_NOTIFICATION_ID,
            DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
            "download_channel",
            R.string.exo_download_notification_channel_name,
            /* channelDescriptionResourceId= */ 0);
  }

  @Override
  protected DownloadManager getDownloadManager() {
    DownloadManager downloadManager = VxOfflineManager.instance.getDownloadManager();
    DownloadNotificationHelper downloadNotificationHelper = VxOfflineManager.instance.getDownloadNotificationHelper();
    // Each call attaches a new listener with its own failure counter, starting at 0.
    downloadManager.addListener(new TerminalStateNotificationHelper(
            this,
            downloadNotificationHelper,
            /* firstNotificationId= */ 0
    ));
    return downloadManager;
  }

  @Override
  protected PlatformScheduler getScheduler() {
    // Below API 21 this returns null, so no job scheduler is used; otherwise JOB_ID identifies the
    // scheduled job.
    return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
  }

  @Override
  protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
    // One progress notification covers all current downloads, with no tap action or message;
    // notMetRequirements is passed through unchanged.
    return VxOfflineManager.instance.getDownloadNotificationHelper().buildProgressNotification(
            this,
            com.melremex.vxplayer.R.drawable.ic_download,
            /* contentIntent= */ null,
            /* message= */ null,
            downloads,
            notMetRequirements);
  }

  /**
   * Creates and displays notifications for failed downloads.
   */
  private static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

    private final Context context;
    private final DownloadNotificationHelper notificationHelper;

    private int nextNotificationId;

    public TerminalStateNotificationHelper(
        Context context, DownloadNotificationHelper notificationHelper, int firstNotificationId) {
      // The application context is kept, so the listener does not hold the service itself.
      this.context = context.getApplicationContext();
      this.notificationHelper = notificationHelper;
      nextNotificationId = firstNotificationId;
    }

    @Override
    public void onDownloadChanged(
        DownloadManager downloadManager, Download download, Exception finalException) {
      Notification notification;
      // Only failed downloads produce a notification; completed and every other state return
      // before anything is posted.
      if (download.state == Download.STATE_COMPLETED) {
        return;
      } else if (download.state == Download.STATE_FAILED) {
        notification =
          notificationHelper.buildDownloadFailedNotification(
                  context,
                  com.melremex.vxplayer.R.drawable.ic_download_done,
            /* contentIntent= */ null,
            Util.fromUtf8Bytes(download.request.data));
      } else {
        return;
      }
      // The post-increment gives each failure a new id (0, then 1, and so on), so later failures
      // do not replace earlier notifications.
      NotificationUtil.setNotification(context, nextNotificationId++, notification);
    }
  }
}
