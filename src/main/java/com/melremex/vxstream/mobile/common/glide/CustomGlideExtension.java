/*
 * Holds the custom request options as static methods, each passing Glide options through one of
 * Glide's own transforms (centerInside, circleCrop, centerCrop); GlideOptions calls each with
 * itself and casts the result back.
 */
package com.melremex.vxstream.mobile.common.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The options {@link GlideRequest} adds on top of Glide's own: applyCenterInside,
 * applyCircularCrop, applyCrop.
 */
@GlideExtension
public final class CustomGlideExtension {

    /**
     * Only static members are used, so no instance is made.
     */
    private CustomGlideExtension() {
    }

    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> applyCenterInside(@NonNull BaseRequestOptions<?> options) {
        return options.centerInside();
    }

    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> applyCircularCrop(@NonNull BaseRequestOptions<?> options) {
        return options.circleCrop();
    }

    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> applyCrop(@NonNull BaseRequestOptions<?> options) {
        return options.centerCrop();
    }
}
