/*
 * Sets the injectable fields of a NotificationActivity using six Dagger Providers that the
 * constructor or create stores. On each injectMembers call every provider is asked once for a
 * value, six get() calls in all. The first four results go to the base-type injectors of
 * DaggerAppCompatActivity, AbstractActivity and AbsNetworkAwareActivity. The notification adapter
 * and the observable Notification list are then written through this class's own static helpers.
 */
package com.melremex.vxstream.mobile.view.setting.notification;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.model.entity.Notification;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity_MembersInjector;
import com.melremex.vxstream.mobile.view.adapter.setting.notification.NotificationAdapter;
import com.melremex.vxstream.mobile.wm.NotificationActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

/**
 * Holds only provider references, so the same injector may fill any number of NotificationActivity
 * instances.
 */
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
    /**
     * Final provider fields, assigned once in the constructor and never changed.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<NotificationActivityViewModel> viewModelProvider;

    private final Provider<UtilRepository> utilRepositoryProvider;

    private final Provider<Variable<ForceLogin>> forceloginProvider;

    private final Provider<NotificationAdapter> notificationAdapterProvider;

    private final Provider<ObservableList<Notification>> dataSetProvider;

    public NotificationActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<NotificationActivityViewModel> viewModelProvider,
            Provider<UtilRepository> utilRepositoryProvider,
            Provider<Variable<ForceLogin>> forceloginProvider,
            Provider<NotificationAdapter> notificationAdapterProvider,
            Provider<ObservableList<Notification>> dataSetProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
        this.utilRepositoryProvider = utilRepositoryProvider;
        this.forceloginProvider = forceloginProvider;
        this.notificationAdapterProvider = notificationAdapterProvider;
        this.dataSetProvider = dataSetProvider;
    }

    public static MembersInjector<NotificationActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<NotificationActivityViewModel> viewModelProvider,
            Provider<UtilRepository> utilRepositoryProvider,
            Provider<Variable<ForceLogin>> forceloginProvider,
            Provider<NotificationAdapter> notificationAdapterProvider,
            Provider<ObservableList<Notification>> dataSetProvider) {
        // Passes the arguments straight to the constructor without validation, so a null provider
        // fails only when injectMembers calls get() on it.
        return new NotificationActivity_MembersInjector(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider, notificationAdapterProvider, dataSetProvider);
    }

    @Override
    public void injectMembers(NotificationActivity instance) {
        // Inherited fields come first, then the activity's own. A throwing provider halts the
        // sequence, leaving the fields set before it in place and the later ones unset.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        AbsNetworkAwareActivity_MembersInjector.injectUtilRepository(instance, utilRepositoryProvider.get());
        AbsNetworkAwareActivity_MembersInjector.injectForcelogin(instance, forceloginProvider.get());
        // notificationAdapter and dataSet are filled last, each from its own provider. Nothing
        // here ties the two together.
        injectNotificationAdapter(instance, notificationAdapterProvider.get());
        injectDataSet(instance, dataSetProvider.get());
    }

    public static void injectNotificationAdapter(NotificationActivity instance,
            NotificationAdapter notificationAdapter) {
        // Writes the field directly, so a null argument leaves the field null; the field must be
        // visible from this package.
        instance.notificationAdapter = notificationAdapter;
    }

    public static void injectDataSet(NotificationActivity instance,
            ObservableList<Notification> dataSet) {
        // Stores the ObservableList reference as given, so changes made through that list later
        // show up in the activity's field.
        instance.dataSet = dataSet;
    }
}
