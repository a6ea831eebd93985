package com.melremex.vxstream.mobile.common.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} that also exposes the {@link CustomGlideExtension} methods. GlideRequests
 * keeps its default options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @NonNull
    @CheckResult
    public GlideOptions applyCenterInside() {
        return (GlideOptions) CustomGlideExtension.applyCenterInside(this);
    }

    @NonNull
    @CheckResult
    public GlideOptions applyCircularCrop() {
        return (GlideOptions) CustomGlideExtension.applyCircularCrop(this);
    }

    @NonNull
    @CheckResult
    public GlideOptions applyCrop() {
        return (GlideOptions) CustomGlideExtension.applyCrop(this);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // The copy keeps this runtime class, so the cast holds.
        return (GlideOptions) super.clone();
    }
}
