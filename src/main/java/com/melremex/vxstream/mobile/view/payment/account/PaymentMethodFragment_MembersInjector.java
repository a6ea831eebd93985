/*
 * Fills the dependency fields of a PaymentMethodFragment from four providers captured at
 * construction. injectMembers sets the view model and the dispatching injector through the
 * abstract bottom-sheet dialog fragment's helper. It then sets the payment-gateway list and its
 * adapter through this class's own helpers.
 */
package com.melremex.vxstream.mobile.view.payment.account;

import com.melremex.vxstream.common.model.entity.ProductPaymentGateways;
import com.melremex.vxstream.mobile.view.adapter.payment.PaymentMethodAdapter;
import com.melremex.vxstream.mobile.wm.PaymentMethodFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class PaymentMethodFragment_MembersInjector implements MembersInjector<PaymentMethodFragment> {
  private final Provider<PaymentMethodFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ObservableList<ProductPaymentGateways>> dataSetProvider;

  private final Provider<PaymentMethodAdapter> paymentMethodAdapterProvider;

  /**
   * The parameter order puts the view model before the dispatching injector, unlike the activity
   * and fragment injectors, and create follows that same order.
   */
  public PaymentMethodFragment_MembersInjector(
      Provider<PaymentMethodFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ObservableList<ProductPaymentGateways>> dataSetProvider,
      Provider<PaymentMethodAdapter> paymentMethodAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.paymentMethodAdapterProvider = paymentMethodAdapterProvider;
  }

  public static MembersInjector<PaymentMethodFragment> create(
      Provider<PaymentMethodFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ObservableList<ProductPaymentGateways>> dataSetProvider,
      Provider<PaymentMethodAdapter> paymentMethodAdapterProvider) {
    return new PaymentMethodFragment_MembersInjector(viewModelProvider, androidInjectorProvider, dataSetProvider, paymentMethodAdapterProvider);
  }

  @Override
  public void injectMembers(PaymentMethodFragment instance) {
    // The view model is assigned before the android injector, the reverse of the other injectors
    // in this set; the fragment's own list and adapter follow.
    AbstractBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectPaymentMethodAdapter(instance, paymentMethodAdapterProvider.get());
  }

  /**
   * Stores the list reference directly with no null check; the adapter is injected separately, and
   * this code does not attach the two.
   */
  public static void injectDataSet(PaymentMethodFragment instance,
      ObservableList<ProductPaymentGateways> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectPaymentMethodAdapter(PaymentMethodFragment instance,
      PaymentMethodAdapter paymentMethodAdapter) {
    instance.paymentMethodAdapter = paymentMethodAdapter;
  }
}
