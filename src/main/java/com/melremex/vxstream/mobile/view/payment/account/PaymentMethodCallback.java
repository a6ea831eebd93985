/*
 * Declares one callback that reports a chosen ProductPaymentGateways entry to its implementer.
 */
package com.melremex.vxstream.mobile.view.payment.account;

import com.melremex.vxstream.common.model.entity.ProductPaymentGateways;

public interface PaymentMethodCallback {
    void onSelectPaymentMethod(ProductPaymentGateways paymentGateway);
}
