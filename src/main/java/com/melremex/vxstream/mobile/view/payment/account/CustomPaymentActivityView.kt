/*
 * The contract of the payment screen: it renders a CustomPaymentModel and ends the flow with a
 * PaymentResult.
 */
package com.melremex.vxstream.mobile.view.payment.account

import com.melremex.vxstream.common.model.entity.PaymentResult
import com.melremex.vxstream.mobile.model.CustomPaymentModel
import org.fs.architecture.mvi.common.View

interface CustomPaymentActivityView : View {

    fun render(model: CustomPaymentModel)

    fun setResultAndFinish(result: PaymentResult<String>)
}
