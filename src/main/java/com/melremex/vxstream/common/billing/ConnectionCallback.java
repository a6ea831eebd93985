package com.melremex.vxstream.common.billing;

/**
 * Told when the billing client has finished its setup.
 */
public interface ConnectionCallback {
    void onConnected();
}
