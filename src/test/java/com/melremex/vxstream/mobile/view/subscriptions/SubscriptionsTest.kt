/*
 * Exercises the subscription screens against the stub backend under Robolectric. Most tests sign a
 * new account in and pass through the landing screen, then open the plans screen directly; the
 * guest test reaches it through the settings menu's VIP row instead. openPlans waits until the
 * period and plan labels are listed before handing the screen back. Outcomes are checked on the
 * screens and on the backend's state: noSubscription asks the stub for the user's plan, and the
 * purchase test also reads the billing requests it received. Each test signs out afterwards, so
 * the next one starts without a session.
 */
package com.melremex.vxstream.mobile.view.subscriptions

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melremex.vxstream.common.model.entity.Plan
import com.melremex.vxstream.common.model.entity.PlayAction
import com.melremex.vxstream.common.model.entity.UserPlanEntity
import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertDeclared
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.settings.SettingsActivity
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.model.AccountModel
import com.melremex.vxstream.mobile.view.setting.account.AccountActivity
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.payment.PromoCodeDialogFragment
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.payment.account.CustomPaymentActivity
import com.melremex.vxstream.mobile.view.subscriptions.vipInfo.VipInfoBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.tap
import org.robolectric.annotation.Config
import org.fs.architecture.mvi.common.Operation
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * For a signed-in user: plans from the backend, promo codes, and purchases that stay unpaid (no Play Store
 * answers here, and the backend verifies no purchase).
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {

    companion object {
        /**
         * Called once, before the first test of the class starts any activity.
         */
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    @Before
    fun setUp() {
        // Read only for its side effect before any screen is built; the value is discarded.
        StubBackend.server
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Signs a new account in, then runs the landing screen and waits for the screen it starts, so
     * the session is in place and launch is over before a test opens its own screen.
     */
    private fun signIn() {
        signInNewAccount("Ann Smith")
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity()
    }

    /**
     * Signing out after every test keeps the guest test, which never signs in, from inheriting a
     * session.
     */
    @After
    fun tearDown() = signOut()

    /** The intent of the Play settings menu's VIP row, which a guest is offered. */
    private fun startedByTheVipRow(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        val vip = toLocalized("str_hilalplay_vip")
        // The VIP row is found by its localized text, and the wait lasts until the menu lists it,
        // because the rows are not all present right after setup.
        idleUntil("the settings menu was not listed") { settings.shownTexts().contains(vip) }
        settings.itemShowing(vip).performClick()
        // The intent is checked to target the plans screen and to be declared, then returned so
        // openPlans builds the screen from exactly what the row started.
        return awaitStartedActivity().also { assertEquals(SubscriptionPlansActivity::class.java.name, it.component?.className); assertDeclared(it) }
    }

    private fun openPlans(start: Intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionPlansActivity::class.java)): SubscriptionPlansActivity {
        val plans = Robolectric.buildActivity(SubscriptionPlansActivity::class.java, start).setup().get()
        // The screen is returned only once both period titles and both plan names are shown, so
        // callers can read the data set and the period rows without waiting again.
        idleUntil("the plans were not listed") { plans.shownTexts().containsAll(listOf("Monthly", "Yearly", "Standard", "Premium")) }
        return plans
    }

    /**
     * True when the stub's answer to the user's plan request has an empty subscriptions array
     * under data; a missing data or subscriptions field makes these calls throw instead of
     * returning false.
     */
    private fun noSubscription() = stubCall("GET", "v1/user/plan").getAsJsonObject("data").getAsJsonArray("subscriptions").isEmpty

    private fun dialogTexts(activity: androidx.fragment.app.FragmentActivity, tag: String): List<String> {
        // Returns an empty list, never null, when no dialog fragment has that tag or it has no
        // window yet, so the helper can sit inside idleUntil and simply be polled again.
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment ?: return emptyList()
        return dialog.dialog?.window?.decorView?.let { shownTexts(it) } ?: emptyList()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun plansAreListedAndAPromoCodeIsRefusedOrApplied() {
        signIn()
        val plans = openPlans()
        assertTrue("the VIP info is offered", plans.supportFragmentManager.findFragmentByTag("VipInfoBottomSheetFragment") is VipInfoBottomSheetFragment)
        assertTrue("the plan's features are listed", plans.shownTexts().containsAll(listOf("Video quality", "HD", "Full HD")))
        assertReachable(plans.window.decorView)

        // a finger on the yearly period, through the window, turns the plans to its page
        val periods = plans.binding.viewSubscriptionPeriodLayout
        // single fails the test unless exactly one period row is titled Yearly.
        val yearly = (0 until periods.childCount).map { periods.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvPeriodTitle).text == "Yearly" }
        tap(plans.window.decorView, yearly)
        // The pager's current item indexes the periods list, so this holds only if the tap moved
        // the pager to the page whose period is titled Yearly.
        assertEquals("Yearly", plans.dataSet.periods!![plans.binding.viewPagerPlans.currentItem].title)

        plans.binding.tvPromoCode.performClick()
        // Assigned inside the wait so the fragment found is kept for later steps; the lambda
        // returns false while the fragment is absent and keeps polling until its binding exists.
        lateinit var promo: PromoCodeDialogFragment
        idleUntil("the promo code dialog did not open") {
            promo = plans.supportFragmentManager.findFragmentByTag("PromoCodeDialogFragment") as? PromoCodeDialogFragment ?: return@idleUntil false
            promo.binding != null
        }
        assertReachable(promo.dialog!!.window!!.decorView)
        promo.binding!!.viewPromoCodeEditText.setText("NOTACODE")
        promo.binding!!.btnPromoCode.performClick()
        // The refusal is read from the field's error with safe calls, so a binding that is gone
        // during a poll yields false rather than an exception.
        idleUntil("the unknown code was not refused") { promo.binding?.viewPromoCodeTextLayout?.error == "This promo code is not valid" }

        promo.binding!!.viewPromoCodeEditText.setText("WELCOME20")
        promo.binding!!.btnPromoCode.performClick()
        // Once the code applies, the label changes, the remove icon shows and the first plan of
        // the first period costs 3.99, compared within 0.001 because the amount is a Double.
        idleUntil("the code was not applied") { plans.binding.tvPromoCode.text == toLocalized("str_promo_code_activated") }
        assertEquals(View.VISIBLE, plans.binding.ivPromoCodeDisable.visibility)
        assertEquals(3.99, plans.dataSet.periods!![0].plans!![0].price!!.amount!!, 0.001)

        // Tapping the remove icon must restore both the label and the 4.99 price; the price is
        // read with safe calls so a null at any level counts as not yet.
        tap(plans.window.decorView, plans.binding.ivPromoCodeDisable)
        idleUntil("the code was not removed") { plans.binding.tvPromoCode.text == toLocalized("str_promo_code") }
        idleUntil("the full price is not back") { plans.dataSet.periods?.get(0)?.plans?.get(0)?.price?.amount == 4.99 }
    }

    @Test
    fun aGuestCannotRestoreAndIsSentToSignUpToSubscribe() {
        // Without signIn the user is a guest: restore stays INVISIBLE, and subscribing starts the
        // sign-up screen instead of a payment screen.
        val plans = openPlans(startedByTheVipRow())
        assertEquals(View.INVISIBLE, plans.binding.tvRestore.visibility)
        plans.binding.btnSubscribeNow.performClick()
        assertEquals(SignUpActivity::class.java.name, awaitStartedActivity().component?.className)
    }

    @Test
    fun aGooglePlayPurchaseNeverCompletesAndTheCardPageLoadsWithNothingPaid() {
        signIn()
        val plans = openPlans()
        plans.binding.btnSubscribeNow.performClick()
        val pay = awaitStartedActivity()
        assertEquals(PaymentMethodActivity::class.java.name, pay.component?.className)
        assertDeclared(pay)
        // The plan handed to the payment screen is read from its extras, so the price and planCode
        // checks below compare against the plan the app actually passed on.
        val plan = pay.extras!!.getParcelable<Plan>("bundle.args.subscription.plan")!!

        // Google Play, the first gateway: the Play Store does not answer, the purchase fails and the screen closes
        val google = Robolectric.buildActivity(PaymentMethodActivity::class.java, pay).setup().get()
        idleUntil("the gateways were not listed") { google.shownTexts().containsAll(listOf("Google Play", "Credit card")) }
        // The price label is the currency, a space and the amount with two decimals, so an amount
        // of 4.99 reads as the currency followed by 4.99.
        assertEquals("${plan.price!!.currency} ${String.format("%.2f", plan.price!!.amount)}", google.binding.tvPrice.text.toString())
        assertEquals("Pay with Google Play", google.binding.btnSubscribeNow.text.toString())
        google.binding.btnSubscribeNow.performClick()
        idleUntil("the failed purchase did not close the screen") { google.isFinishing }

        // a card, paid on the payment site: its page loads in the web view, nothing is paid
        val card = Robolectric.buildActivity(PaymentMethodActivity::class.java, pay).setup().get()
        idleUntil("the gateways were not listed") { card.shownTexts().contains("Credit card") }
        // single fails unless exactly one gateway row is named Credit card; clicking it selects
        // that gateway before subscribing.
        val cardRow = (0 until card.binding.viewSubscriptionPaymentMethodLayout.childCount)
            .map { card.binding.viewSubscriptionPaymentMethodLayout.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvPaymentMethodName).text == "Credit card" }
        cardRow.performClick()
        card.binding.btnSubscribeNow.performClick()
        val web = awaitStartedActivity()
        assertEquals(CustomPaymentActivity::class.java.name, web.component?.className)
        val checkout = Robolectric.buildActivity(CustomPaymentActivity::class.java, web).setup().get()
        // The URL is read only once the web view has loaded something; it must carry the plan's
        // code and the card gateway.
        idleUntil("the payment page was not loaded") { shadowOf(checkout.binding.viewWeb).lastLoadedUrl != null }
        val url = shadowOf(checkout.binding.viewWeb).lastLoadedUrl
        assertTrue(url, url.contains("planCode=${plan.planCode}") && url.contains("gatewayCode=CARD"))

        // Both the stub's billing log and the user's plan must still be empty, so neither gateway
        // left a purchase behind.
        assertTrue("no purchase reached the backend", StubBackend.server.billingRequests().isEmpty())
        assertTrue("nothing became paid", noSubscription())
    }

    @Test
    fun restoringWithNoPurchasesSaysSo() {
        signIn()
        val plans = openPlans()
        // Restore is offered to a signed-in user, unlike the guest case above.
        assertEquals(View.VISIBLE, plans.binding.tvRestore.visibility)
        plans.binding.tvRestore.performClick()
        idleUntil("the app did not say there is nothing to restore") {
            // The answer arrives as a dialog tagged CommonDialogFragment; dialogTexts returns
            // nothing until that dialog exists, so the wait simply retries.
            dialogTexts(plans, "CommonDialogFragment").contains(toLocalized("str_no_subscription_desc"))
        }
        assertTrue(noSubscription())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun changingPlanIsRefusedWithoutASubscription() {
        signIn()
        // the account screen as it shows a plan that offers a change; the backend knows no such subscription
        val account = Robolectric.buildActivity(AccountActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountActivity::class.java)).setup().get()
        // The plan carries a change action, so the account screen shows a change-plan row, while
        // the newly signed-in user has no subscription at the backend.
        val plan = UserPlanEntity(gatewaySubsId = "GPA.1234-5678", changePlanAction = PlayAction("CHANGE_PLAN", "Change plan"))
        // Rendering a model directly puts the plan on screen without asking the backend for it;
        // the user and profile come from the screen's own current values.
        account.render(AccountModel(Operation(41), account.activeUser.value, listOf(plan), null, AvatarDataEntity(), account.activeProfile.value))
        account.findViewById<View>(R.id.tvChangePlan).performClick()
        val next = awaitStartedActivity()
        assertEquals(ChangePlanActivity::class.java.name, next.component?.className)
        assertDeclared(next)
        val change = Robolectric.buildActivity(ChangePlanActivity::class.java, next).setup().get()
        idleUntil("the refusal was not shown") { change.shownTexts().contains("You have no subscription to change or cancel") }
        assertReachable(change.window.decorView)
        // The refusal is shown with no plan rows listed beside it.
        assertEquals(0, change.binding.viewSubscriptionChangePlanLayout.childCount)
    }
}
