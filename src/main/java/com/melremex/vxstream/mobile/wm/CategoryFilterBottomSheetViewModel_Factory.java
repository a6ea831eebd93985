/*
 * Creates CategoryFilterBottomSheetViewModel objects from the bottom sheet's fragment view, a
 * Variable holding a List of Category, and a Device. get resolves the three providers once per
 * call, view first, and newInstance passes them to the constructor, so each call yields a new view
 * model.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.common.model.entity.Category;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.device.Device;
import com.melremex.vxstream.mobile.view.homeCategory.CategoryFilterBottomSheetFragmentView;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CategoryFilterBottomSheetViewModel_Factory implements Factory<CategoryFilterBottomSheetViewModel> {
  private final Provider<CategoryFilterBottomSheetFragmentView> viewProvider;

  /**
   * Supplies a Variable around the whole List of Category, so the view model receives the holder,
   * not the list.
   */
  private final Provider<Variable<List<Category>>> categoriesProvider;

  private final Provider<Device> deviceProvider;

  public CategoryFilterBottomSheetViewModel_Factory(
      Provider<CategoryFilterBottomSheetFragmentView> viewProvider,
      Provider<Variable<List<Category>>> categoriesProvider,
      Provider<Device> deviceProvider) {
    this.viewProvider = viewProvider;
    this.categoriesProvider = categoriesProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public CategoryFilterBottomSheetViewModel get() {
    return newInstance(viewProvider.get(), categoriesProvider.get(), deviceProvider.get());
  }

  public static CategoryFilterBottomSheetViewModel_Factory create(
      Provider<CategoryFilterBottomSheetFragmentView> viewProvider,
      Provider<Variable<List<Category>>> categoriesProvider,
      Provider<Device> deviceProvider) {
    return new CategoryFilterBottomSheetViewModel_Factory(viewProvider, categoriesProvider, deviceProvider);
  }

  /**
   * Forwards view, categories and device unchanged, with no null checks, in the constructor's
   * parameter order.
   */
  public static CategoryFilterBottomSheetViewModel newInstance(
      CategoryFilterBottomSheetFragmentView view, Variable<List<Category>> categories,
      Device device) {
    return new CategoryFilterBottomSheetViewModel(view, categories, device);
  }
}
