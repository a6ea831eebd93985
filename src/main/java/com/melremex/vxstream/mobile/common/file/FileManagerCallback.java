/*
 * Single-method callback that receives a float progress value named percent.
 */
package com.melremex.vxstream.mobile.common.file;

public interface FileManagerCallback {
    void onPercent(float percent);
}
