/*
 * Adapts the app's CustomGlideModule to Glide's generated-module hook. The constructor builds one
 * instance of it. The options, component-registration and manifest-parsing hooks forward straight
 * to that instance. The request-manager factory hook is answered here, so the retriever creates
 * GlideRequests objects.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.melremex.vxstream.mobile.common.glide.CustomGlideModule;
import com.melremex.vxstream.mobile.common.glide.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * Found by Glide by name: applies {@link CustomGlideModule} and makes every request manager a
 * {@link GlideRequests}.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once per instance and shared by all three forwarding methods, so any state it holds
     * is seen by each of them.
     */
    private final CustomGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new CustomGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so no library module is excluded for this app.
        return Collections.emptySet();
    }

    @Override
    @Nullable
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Returns a fresh factory on each call; build simply passes its four arguments on to the
        // GlideRequests constructor.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            @NonNull
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
