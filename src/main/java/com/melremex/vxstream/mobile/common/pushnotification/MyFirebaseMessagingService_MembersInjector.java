/*
 * Fills the injectable fields of an existing MyFirebaseMessagingService instead of constructing
 * it. injectMembers resolves four providers: Context, AnalyticsManager, the Variable holding a
 * DeepLink, and DynamicLinksManager. It writes each result into the matching field through a
 * static setter. The setters can also be called one at a time to set a single field without going
 * through the providers.
 */
package com.melremex.vxstream.mobile.common.pushnotification;

import android.content.Context;

import com.melremex.vxstream.common.analytics.AnalyticsManager;
import com.melremex.vxstream.common.model.entity.DeepLink;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.util.DynamicLinksManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Variable<DeepLink>> deepLinkHandleProvider;

  private final Provider<DynamicLinksManager> dynamicLinksManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<DeepLink>> deepLinkHandleProvider,
      Provider<DynamicLinksManager> dynamicLinksManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deepLinkHandleProvider = deepLinkHandleProvider;
    this.dynamicLinksManagerProvider = dynamicLinksManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Variable<DeepLink>> deepLinkHandleProvider,
      Provider<DynamicLinksManager> dynamicLinksManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(contextProvider, analyticsManagerProvider, deepLinkHandleProvider, dynamicLinksManagerProvider);
  }

  /**
   * Runs on an instance that already exists, so it must complete before the service code reads
   * these fields. Calling it again resolves every provider anew and overwrites all four fields.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The four assignments are independent. If a provider throws, the fields assigned before it
    // keep their new values and the later ones keep their previous values.
    injectContext(instance, contextProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeepLinkHandle(instance, deepLinkHandleProvider.get());
    injectDynamicLinksManager(instance, dynamicLinksManagerProvider.get());
  }

  /**
   * Writes the field directly, which requires the service's field to be visible from this package,
   * so it cannot be private.
   */
  public static void injectContext(MyFirebaseMessagingService instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalyticsManager(MyFirebaseMessagingService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Stores the Variable wrapper itself, so the service holds the container, not a DeepLink value.
   */
  public static void injectDeepLinkHandle(MyFirebaseMessagingService instance,
      Variable<DeepLink> deepLinkHandle) {
    instance.deepLinkHandle = deepLinkHandle;
  }

  public static void injectDynamicLinksManager(MyFirebaseMessagingService instance,
      DynamicLinksManager dynamicLinksManager) {
    instance.dynamicLinksManager = dynamicLinksManager;
  }
}
