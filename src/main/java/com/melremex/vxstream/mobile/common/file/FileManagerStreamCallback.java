/*
 * Single-method callback that receives a processed size as a long.
 */
package com.melremex.vxstream.mobile.common.file;

public interface FileManagerStreamCallback {
    void onProcessed(long size);
}
