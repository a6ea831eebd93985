package com.melremex.vxplayer;

public final class R {

  private R() {}

  public static final class id {
    // track_selection_dialog.xml view IDs.
    public static int track_selection_dialog_cancel_button = 2131363023;

    public static int track_selection_dialog_ok_button = 2131363024;

    public static int track_selection_dialog_tab_layout = 2131363025;

    public static int track_selection_dialog_view_pager = 2131363026;

    private id() {}
  }

  public static final class string {
    // Track selection dialog.
    public static int track_selection_title = 2131886983;

    public static int download_start_error = 2131886239;

    private string() {}
  }

  public static final class drawable {
    public static int ic_download = 2131231368;
    public static int ic_download_arrow = 2131231369;
    public static int ic_download_done = 2131231370;

    private drawable() {}
  }

  public static final class style {
    public static int TrackSelectionDialogThemeOverlay = 2131952474;

    private style() {}
  }

  public static final class layout {
    public static int track_selection_dialog = 2131558748;

    private layout() {}
  }
}
