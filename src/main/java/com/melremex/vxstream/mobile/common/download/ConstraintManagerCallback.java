/*
 * Callback that reports whether a constraint change means downloads should stop.
 */
package com.melremex.vxstream.mobile.common.download;

public interface ConstraintManagerCallback {
	void onChanged(boolean shouldStopDownload);
}
