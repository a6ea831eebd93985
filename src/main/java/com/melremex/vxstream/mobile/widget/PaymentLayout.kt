/*
 * A custom ConstraintLayout that shows a package's purchase or cancel section and the current
 * subscription's date and code. renderUserAndPackage picks the visible section from the package's
 * product action, enables the buttons and fills the texts. bindProgress reads that visibility to
 * decide which button changes state, so it only works after a render. The two date formats are
 * lazy and build their patterns from the lazy localized titles on first use.
 */
package com.melremex.vxstream.mobile.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.entity.Subscription
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.databinding.ViewPaymentLayoutBinding
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing this as parent attaches the inflated layout to this view.
     */
    private val viewBinding =
        ViewPaymentLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The uppercased localized title is quoted as literal text, followed by a newline and the
     * date, so day 5 of month 3 prints as the title, a line break, then 5/3/ and the four-digit
     * year. Locale.US keeps the digits Western.
     */
    private val renewalDateFormat by lazy {
        SimpleDateFormat(
            "'${strRenewalDate.uppercase(Locale.getDefault())}\n'd/M/yyyy",
            Locale.US
        )
    }

    private val expireDateFormat by lazy {
        SimpleDateFormat(
            "'${strExpireDate.uppercase(Locale.getDefault())}\n'd/M/yyyy",
            Locale.US
        )
    }

    private val strRenewalDate by lazy { "str_renewal_title".toLocalized() }
    private val strExpireDate by lazy { "str_expire_title".toLocalized() }
    private val strSubscriptionCode by lazy { "str_subscription_code_title".toLocalized() }
    fun bindProgress(showProgress: Boolean) {
        // Only the section left visible by the last render gets its button updated; if both are
        // hidden, nothing changes.
        val cancelVisible = viewBinding.viewCancelLayout.isVisible
        val purchaseVisible = viewBinding.viewPurchaseLayout.isVisible
        // state 2 shows the progress, state 1 the idle button
        if (cancelVisible) {
            viewBinding.viewCancelPlanButton.setState(if (showProgress) 2 else 1)
        }

        if (purchaseVisible) {
            viewBinding.viewChoosePlanButton.setState(if (showProgress) 2 else 1)
        }
    }

    @SuppressLint("SetTextI18n")
    fun renderUserAndPackage(user: User, pack: Package, configManager: ConfigManager) {
        // A user without a subscription falls back to Subscription.EMPTY, so the lines below never
        // see null.
        val subscription = user.subscription ?: Subscription.EMPTY

        viewBinding.viewChoosePlanButton.setText("str_choose_package_title".toLocalized())
        viewBinding.viewTextCancelTitle.text = "str_current_plan".toLocalized()
        viewBinding.viewPurchaseLayout.isVisible =
            TextUtils.equals("SUBSCRIBE", pack.productAction?.actionType)

        // Cancel shows only when purchase is hidden and a product action exists. For example,
        // "SUBSCRIBE" shows purchase only, and a null action hides both.
        viewBinding.viewCancelLayout.isVisible =
            viewBinding.viewPurchaseLayout.isVisible.not() && (TextUtils.equals(
                "AUTO_RENEW_DISABLE",
                pack.productAction?.actionType
            ) || pack.productAction != null)

        // Buttons are enabled only for a non-null, non-empty action type.
        val enableButton = pack.productAction?.actionType?.isNotNullOrEmpty() ?: false
        viewBinding.viewChoosePlanButton.isEnabled = enableButton
        viewBinding.viewCancelPlanButton.isEnabled = enableButton

        // The label picks the title format, and both use expiryDate or the current time if it is
        // null; any other label leaves the date empty.
        viewBinding.viewTextCancelDate.text = kotlin.run {
            if (TextUtils.equals(subscription.expiryDateLabel, "LABEL_SUB_EXPIRY_DATE")) {
                expireDateFormat.format(subscription.expiryDate ?: Date())
            } else if (TextUtils.equals(subscription.expiryDateLabel, "LABEL_SUB_RENEWAL_DATE")) {
                renewalDateFormat.format(
                    subscription.expiryDate ?: Date()
                )
            } else ""
        }
        // When present, the code is shown under its localized title on the line above; otherwise
        // the view is hidden.
        if (subscription.subscriptionCode != null) {
            viewBinding.viewTextSubscriptionCode.text =
                "$strSubscriptionCode\n${subscription.subscriptionCode}"
            viewBinding.viewTextSubscriptionCode.isVisible = true
        } else viewBinding.viewTextSubscriptionCode.isVisible = false

        // Both buttons get the same action text, replacing the choose-package title set earlier.
        val actionText = pack.productAction?.actionText
        viewBinding.viewCancelPlanButton.setText(actionText)
        viewBinding.viewCancelPlanButton.setTextContent(actionText)
        viewBinding.viewChoosePlanButton.setText(actionText)
        viewBinding.viewChoosePlanButton.setTextContent(actionText)
    }

}
