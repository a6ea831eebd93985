/*
 * Builds CategoryEpisodeActivityViewModel objects from a HomeRepository, a Variable holding a
 * Profile and the view. The providers are stored at construction. get resolves them once per call
 * in that order, and newInstance hands them to the constructor, so every get returns a separate
 * view model.
 */
package com.melremex.vxstream.mobile.wm;

import com.melremex.vxstream.common.model.entity.Profile;
import com.melremex.vxstream.common.repo.HomeRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.view.category.CategoryEpisodeActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryEpisodeActivityViewModel_Factory implements Factory<CategoryEpisodeActivityViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Provides the Variable holder for a Profile, so the view model is given the holder and not a
   * Profile value.
   */
  private final Provider<Variable<Profile>> activeProfileProvider;

  private final Provider<CategoryEpisodeActivityView> viewProvider;

  public CategoryEpisodeActivityViewModel_Factory(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<CategoryEpisodeActivityView> viewProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.activeProfileProvider = activeProfileProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each dependency is fetched again on every call; whether those fetches return shared objects
   * depends on how the providers are bound.
   */
  @Override
  public CategoryEpisodeActivityViewModel get() {
    return newInstance(homeRepositoryProvider.get(), activeProfileProvider.get(), viewProvider.get());
  }

  public static CategoryEpisodeActivityViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<Variable<Profile>> activeProfileProvider,
      Provider<CategoryEpisodeActivityView> viewProvider) {
    return new CategoryEpisodeActivityViewModel_Factory(homeRepositoryProvider, activeProfileProvider, viewProvider);
  }

  public static CategoryEpisodeActivityViewModel newInstance(HomeRepository homeRepository,
      Variable<Profile> activeProfile, CategoryEpisodeActivityView view) {
    return new CategoryEpisodeActivityViewModel(homeRepository, activeProfile, view);
  }
}
