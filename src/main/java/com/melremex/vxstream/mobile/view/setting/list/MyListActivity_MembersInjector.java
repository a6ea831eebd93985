/*
 * Injects the dependencies of a MyListActivity from seven Dagger Providers: four for inherited
 * fields and three for the list screen's own fields. The adapter, the observable Series list and
 * the category list are among the screen's own fields. The constructor or create fixes the
 * providers. Each injectMembers call then reads them one by one, seven get() calls in all. The
 * first four values go to the base-type injectors of DaggerAppCompatActivity, AbstractActivity and
 * AbsNetworkAwareActivity. The last three are written through the static helpers below, which can
 * also be called alone.
 */
package com.melremex.vxstream.mobile.view.setting.list;

import com.melremex.vxstream.common.model.entity.Category;
import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Series;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.view.adapter.setting.list.MyListAdapter;
import com.melremex.vxstream.mobile.wm.MyListActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

/**
 * Stateless apart from the provider references, so it can be reused across activity instances.
 */
public final class MyListActivity_MembersInjector implements MembersInjector<MyListActivity> {
    /**
     * All seven providers are final, set once by the constructor and read only in injectMembers.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<MyListActivityViewModel> viewModelProvider;

    private final Provider<UtilRepository> utilRepositoryProvider;

    private final Provider<Variable<ForceLogin>> forceloginProvider;

    private final Provider<MyListAdapter> myListAdapterProvider;

    private final Provider<ObservableList<Series>> dataSetProvider;

    private final Provider<Variable<List<Category>>> categoriesProvider;

    public MyListActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<MyListActivityViewModel> viewModelProvider,
            Provider<UtilRepository> utilRepositoryProvider,
            Provider<Variable<ForceLogin>> forceloginProvider,
            Provider<MyListAdapter> myListAdapterProvider,
            Provider<ObservableList<Series>> dataSetProvider,
            Provider<Variable<List<Category>>> categoriesProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
        this.utilRepositoryProvider = utilRepositoryProvider;
        this.forceloginProvider = forceloginProvider;
        this.myListAdapterProvider = myListAdapterProvider;
        this.dataSetProvider = dataSetProvider;
        this.categoriesProvider = categoriesProvider;
    }

    public static MembersInjector<MyListActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<MyListActivityViewModel> viewModelProvider,
            Provider<UtilRepository> utilRepositoryProvider,
            Provider<Variable<ForceLogin>> forceloginProvider,
            Provider<MyListAdapter> myListAdapterProvider,
            Provider<ObservableList<Series>> dataSetProvider,
            Provider<Variable<List<Category>>> categoriesProvider) {
        // A thin factory over the constructor. It adds no checks, so a null provider goes
        // unnoticed until get() is called on it during injection.
        return new MyListActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, myListAdapterProvider, dataSetProvider, categoriesProvider);
    }

    @Override
    public void injectMembers(MyListActivity instance) {
        // Order matters only as inherited-before-own. If any get() throws, the fields already
        // assigned stay assigned and the rest are left unset.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
        AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
        // The adapter, the Series data set and the categories Variable come from separate
        // providers. Whether the adapter and data set end up sharing a list depends on those
        // bindings, not on this code.
        injectMyListAdapter(instance, myListAdapterProvider.get());
        injectDataSet(instance, dataSetProvider.get());
        injectCategories(instance, categoriesProvider.get());
    }

    public static void injectMyListAdapter(MyListActivity instance, MyListAdapter myListAdapter) {
        // Direct assignment with no null check; the field must be reachable from this package.
        instance.myListAdapter = myListAdapter;
    }

    public static void injectDataSet(MyListActivity instance, ObservableList<Series> dataSet) {
        // Stores the ObservableList reference as given, so later changes to that list are visible
        // through the activity's field.
        instance.dataSet = dataSet;
    }

    public static void injectCategories(MyListActivity instance,
            Variable<List<Category>> categories) {
        // Keeps the Variable wrapper, not a snapshot of the list, so the activity reads the
        // current categories whenever it looks.
        instance.categories = categories;
    }
}
