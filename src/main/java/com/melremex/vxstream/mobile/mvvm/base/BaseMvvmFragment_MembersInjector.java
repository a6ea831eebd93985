/*
 * Holds two providers and, on each injectMembers call, gives a BaseMvvmFragment both dispatching
 * injectors. The Object-keyed one goes through DaggerFragment's own injector, and the
 * Fragment-keyed one goes through injectSupportFragmentInjector.
 */
package com.melremex.vxstream.mobile.mvvm.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the Dagger fields of BaseMvvmFragment by direct assignment, so those fields must
 * stay non-private.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseMvvmFragment_MembersInjector implements MembersInjector<BaseMvvmFragment> {
  // Read by injectMembers and passed to DaggerFragment_MembersInjector, which sets the fragment's
  // androidInjector.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public BaseMvvmFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  // Same as the constructor; nothing is shared, so each call makes a separate injector over the
  // same providers.
  public static MembersInjector<BaseMvvmFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new BaseMvvmFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseMvvmFragment instance) {
    // The DaggerFragment injector runs first, then the support-fragment injector is set.
    // Each provider is read once per call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  // Static, so a caller can set the field without an injector instance; it assigns whatever it is
  // given, null included, with no check.
  public static void injectSupportFragmentInjector(BaseMvvmFragment instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
