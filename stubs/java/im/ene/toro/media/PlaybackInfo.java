// Stand-in for the unserved im.ene.toro3 library: where a player resumes (window, position) and its volume.
package im.ene.toro.media;

import androidx.media3.common.C;

public class PlaybackInfo {

    /** No saved position: start from the default position. */
    public static final PlaybackInfo SCRAP = new PlaybackInfo(C.INDEX_UNSET, C.TIME_UNSET, new VolumeInfo(false, 1f));

    private final int resumeWindow;
    private final long resumePosition;
    private final VolumeInfo volumeInfo;

    public PlaybackInfo(int resumeWindow, long resumePosition, VolumeInfo volumeInfo) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
        this.volumeInfo = volumeInfo;
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public long getResumePosition() {
        return resumePosition;
    }

    public VolumeInfo getVolumeInfo() {
        return volumeInfo;
    }
}
