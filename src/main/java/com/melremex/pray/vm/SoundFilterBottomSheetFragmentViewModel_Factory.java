/*
 * Builds SoundFilterBottomSheetFragmentViewModel instances whose only dependency is the sound
 * filter view. get reads the view provider and hands the result to newInstance, which calls the
 * constructor, so each get call produces a new view model. create wraps a provider in a new
 * factory.
 */
package com.melremex.pray.vm;

import com.melremex.pray.view.reminder.soundFilter.SoundFilterBottomSheetFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundFilterBottomSheetFragmentViewModel_Factory implements Factory<SoundFilterBottomSheetFragmentViewModel> {
  private final Provider<SoundFilterBottomSheetFragmentView> viewProvider;

  public SoundFilterBottomSheetFragmentViewModel_Factory(
      Provider<SoundFilterBottomSheetFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SoundFilterBottomSheetFragmentViewModel get() {
    return newInstance(viewProvider.get());
  }

  public static SoundFilterBottomSheetFragmentViewModel_Factory create(
      Provider<SoundFilterBottomSheetFragmentView> viewProvider) {
    return new SoundFilterBottomSheetFragmentViewModel_Factory(viewProvider);
  }

  public static SoundFilterBottomSheetFragmentViewModel newInstance(
      SoundFilterBottomSheetFragmentView view) {
    // No null check is made, so a null view reaches the constructor as is.
    return new SoundFilterBottomSheetFragmentViewModel(view);
  }
}
