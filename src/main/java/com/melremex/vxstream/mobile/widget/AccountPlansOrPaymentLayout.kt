/*
 * Shows one subscription plan in an inflated layout, with a collapsible detail section and a
 * change-plan button. bindPlanOrPayment fills the texts from a UserPlanEntity and shows "-" for
 * missing values. It also wires an arrow click that flips the detail rows and a change-plan click
 * that passes the same entity to the registered listener. Child views are looked up lazily, which
 * works because the init block has already inflated the layout into this view. The listener is
 * cleared on detach, so it must be set again after the view is reattached.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.UserPlanEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R

import java.text.SimpleDateFormat
import java.util.Locale

import org.fs.architecture.mvi.util.isNotNullOrEmpty

class AccountPlansOrPaymentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * The pattern gives an abbreviated month, a two-digit day, a comma with no space, the year and
     * a trailing space, all in the device's default locale.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("MMM dd,yyyy ", Locale.getDefault())
    }

    interface UpgradeSubscriptionListener {
        fun onUpgradeSubscriptionClicked(userPlanEntity: UserPlanEntity)
    }

    /**
     * The first access of each lazy view happens after init has inflated the layout, so the lookup
     * finds the child.
     */
    private val tvInfo: TextView by lazy {
        findViewById(R.id.tvInfo)
    }

    private val tvNameTitle: TextView by lazy {
        findViewById(R.id.tvNameTitle)
    }

    private val tvNameValue: TextView by lazy {
        findViewById(R.id.tvNameValue)
    }
    private val tvStatusTitle: TextView by lazy {
        findViewById(R.id.tvStatusTitle)
    }

    private val tvStatusValue: TextView by lazy {
        findViewById(R.id.tvStatusValue)
    }

    private val tvDateTitle: TextView by lazy {
        findViewById(R.id.tvDateTitle)
    }


    private val tvDateValue: TextView by lazy {
        findViewById(R.id.tvDateValue)
    }

    private val tvMethodTitle: TextView by lazy {
        findViewById(R.id.tvMethodTitle)
    }

    private val tvMethodValue: TextView by lazy {
        findViewById(R.id.tvMethodValue)
    }

    private val ivArrow: ImageView by lazy {
        findViewById(R.id.ivArrow)
    }

    private val tvChangePlan: TextView by lazy {
        findViewById(R.id.tvChangePlan)
    }

    /**
     * This field can be assigned directly or through the setter below, and only one listener is
     * held at a time.
     */
    var upgradeSubscriptionListener: UpgradeSubscriptionListener? = null

    init {
        inflate(context, R.layout.view_account_plan_or_payment, this)
    }

    fun setUpdateSubscriptionPlanListener(upgradeSubscriptionListenerParam: UpgradeSubscriptionListener) {
        this.upgradeSubscriptionListener = upgradeSubscriptionListenerParam
    }


    fun bindPlanOrPayment(userPlanEntity: UserPlanEntity) {
        // This is true only when changePlanAction and its actionType are both non-null and map to
        // CHANGE_PLAN.
        val hasUpgradeOptions = userPlanEntity.changePlanAction?.actionType?.getSafeActionType() == ActionType.CHANGE_PLAN
        // When this is false, tvChangePlan keeps whatever text and visibility it already had.
        if (hasUpgradeOptions) {

            tvChangePlan.text = userPlanEntity.changePlanAction?.buttonText.orEmpty()
            // The condition repeats the check above, so it always yields VISIBLE here.
            tvChangePlan.visibility = if (userPlanEntity.changePlanAction?.actionType?.getSafeActionType() == ActionType.CHANGE_PLAN) VISIBLE else GONE
        }

        tvNameTitle.text = userPlanEntity.planTitle + " " + userPlanEntity.periodTitle

        // The '-' fallback is a Char, but the template turns it into the string "-".
        tvNameValue.text = "${userPlanEntity.subscriptionCode ?: '-'}"
        tvStatusValue.text = "${userPlanEntity.statusTitle ?: '-'}"
        tvDateTitle.text = userPlanEntity.expireDateTitle ?: "-"

        // A null expireDate shows "-". Otherwise the date is formatted with the trailing-space
        // pattern.
        tvDateValue.text = "${userPlanEntity.expireDate?.let { dateFormat.format(it) } ?: "-"}"
        tvMethodValue.text = "${userPlanEntity.gatewayTitle ?: '-'}"

        // These two titles come from toLocalized lookups by key, not from the entity.
        tvMethodTitle.text = toLocalized("str_payment_method")
        tvStatusTitle.text = toLocalized("str_status")
        // The click lambda below captures this flag, so it reflects the entity given at bind time.
        var hasDescription = false
        val changePlanDescriptionHtml = userPlanEntity.changePlanDescriptionHtml
        if (changePlanDescriptionHtml.isNotNullOrEmpty()) {
            hasDescription = true
            // The empty-string fallback only satisfies the nullable type, because the check above
            // has already ruled out null.
            tvInfo.text = HtmlCompat.fromHtml(changePlanDescriptionHtml ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvInfo.visibility = VISIBLE
        } else {
            tvInfo.visibility = GONE
        }

        // Expands or collapses the plan details
        ivArrow.setOnClickListener { view: View ->
            view.rotation = if (tvStatusTitle.visibility != VISIBLE) 0f else 180f
            // Before this line, the arrow rotation is set from the pre-toggle state: rows that are
            // collapsed give 0 and rows that are expanded give 180. Each row then flips on its own
            // current visibility, so their starting state comes from the layout.
            tvStatusTitle.visibility = if (tvStatusTitle.visibility == VISIBLE) GONE else VISIBLE
            tvStatusValue.visibility = if (tvStatusValue.visibility == VISIBLE) GONE else VISIBLE
            tvDateTitle.visibility = if (tvDateTitle.visibility == VISIBLE) GONE else VISIBLE
            tvDateValue.visibility = if (tvDateValue.visibility == VISIBLE) GONE else VISIBLE
            tvMethodTitle.visibility = if (tvMethodTitle.visibility == VISIBLE) GONE else VISIBLE
            tvMethodValue.visibility = if (tvMethodValue.visibility == VISIBLE) GONE else VISIBLE
            // tvInfo stays hidden when there is no description. When there is one, a visible
            // tvInfo becomes GONE and a hidden one becomes VISIBLE.
            tvInfo.visibility = if (hasDescription && tvInfo.visibility != VISIBLE) VISIBLE else GONE

            // tvChangePlan follows the same toggle rule, gated on the CHANGE_PLAN action instead
            // of the description.
            tvChangePlan.visibility = if ((userPlanEntity.changePlanAction?.actionType?.getSafeActionType() == ActionType.CHANGE_PLAN) && tvChangePlan.visibility != VISIBLE) VISIBLE else GONE

        }

        // The entity captured at bind is forwarded, and nothing happens while no listener is set.
        tvChangePlan.setOnClickListener {
            upgradeSubscriptionListener?.onUpgradeSubscriptionClicked(userPlanEntity)
        }

    }


    /**
     * Dropping the listener here means clicks after a detach are not delivered until a listener is
     * set again.
     */
    override fun onDetachedFromWindow() {
        upgradeSubscriptionListener = null
        super.onDetachedFromWindow()
    }
}
