/*
 * Declares a single callback that passes back a subscription plan and promo id.
 */
package com.melremex.vxstream.mobile.view.payment;

import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity;

public interface PromoCodeDialogCallback {
    void onSubscriptionList(SubscriptionPlansEntity reloadPlan, String promoId);
}
