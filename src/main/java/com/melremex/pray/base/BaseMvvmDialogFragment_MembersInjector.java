/*
 * Dagger members injector for the MVVM dialog fragment base. injectMembers sets the general
 * Android injector through the dialog-fragment superclass injector, then sets the fragment's own
 * support-fragment injector field through the static setter here. Both providers are stored at
 * construction and read once per call.
 */
package com.melremex.pray.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseMvvmDialogFragment_MembersInjector implements MembersInjector<BaseMvvmDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Separate provider typed to Fragment; it feeds the fragment's supportFragmentInjector field
  // rather than the inherited one.
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public BaseMvvmDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<BaseMvvmDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new BaseMvvmDialogFragment_MembersInjector(androidInjectorProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseMvvmDialogFragment instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  // Assigns the field directly, so it can also set the injector without a full injectMembers call.
  public static void injectSupportFragmentInjector(BaseMvvmDialogFragment instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
