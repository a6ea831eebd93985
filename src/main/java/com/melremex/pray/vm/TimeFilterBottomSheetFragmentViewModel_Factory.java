/*
 * Dagger factory for TimeFilterBottomSheetFragmentViewModel. create wraps a view provider, and
 * each get call pulls a view from it and hands it to newInstance, which calls the view model's
 * constructor.
 */
package com.melremex.pray.vm;

import com.melremex.pray.view.reminder.timeFilter.TimeFilterBottomSheetFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeFilterBottomSheetFragmentViewModel_Factory implements Factory<TimeFilterBottomSheetFragmentViewModel> {
  private final Provider<TimeFilterBottomSheetFragmentView> viewProvider;

  public TimeFilterBottomSheetFragmentViewModel_Factory(
      Provider<TimeFilterBottomSheetFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TimeFilterBottomSheetFragmentViewModel get() {
    // Every call builds a new view model; the factory itself holds no instance between calls.
    return newInstance(viewProvider.get());
  }

  public static TimeFilterBottomSheetFragmentViewModel_Factory create(
      Provider<TimeFilterBottomSheetFragmentView> viewProvider) {
    return new TimeFilterBottomSheetFragmentViewModel_Factory(viewProvider);
  }

  public static TimeFilterBottomSheetFragmentViewModel newInstance(
      TimeFilterBottomSheetFragmentView view) {
    return new TimeFilterBottomSheetFragmentViewModel(view);
  }
}
