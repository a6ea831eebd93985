/*
 * Shows a refreshable list of help entries and opens the matching screen when one is selected.
 * When the screen attaches, swipe-to-refresh gestures clear the list and are sent through accept
 * as load events. The view model's storage stream feeds render, and a bus listener routes
 * selection events to account deletion, customer support or the in-app browser. Rendered rows pass
 * a filter that reads the injected active user and profile. A first load is requested only when
 * the list is still empty once all subscriptions are in place.
 */
package com.melremex.vxstream.mobile.view.helps

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsBaseActivity
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.common.staticWebPpages.StaticWebPages
import com.melremex.vxstream.mobile.databinding.ViewHelpActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.model.HelpSettingsModel
import com.melremex.vxstream.mobile.model.entity.HelpSetting
import com.melremex.vxstream.mobile.model.entity.HelpSettingType
import com.melremex.vxstream.mobile.model.event.LoadHelpSettingEvent
import com.melremex.vxstream.mobile.model.event.SelectHelpsSettingEvent
import com.melremex.pray.util.bindProgress
import com.melremex.vxstream.mobile.util.recyclerDivider
import com.melremex.vxstream.mobile.util.resolveActivity
import com.melremex.vxstream.mobile.view.adapter.help.HelpAdapter
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteActivity
import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportActivity
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivity
import com.melremex.vxstream.mobile.wm.HelpSettingActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * Implements the inflater function type by delegating to the generated binding's inflate, so the
 * activity itself can be invoked to build its ViewHelpActivityBinding.
 */
class HelpsActivity :
    AbsBaseActivity<HelpSettingsModel, HelpSettingActivityViewModel, ViewHelpActivityBinding>(),
    HelpActivityView,
    (LayoutInflater) -> ViewBinding by ViewHelpActivityBinding::inflate {

    companion object {
        /**
         * Runs once when the class is loaded, before any instance inflates its layout, so vector
         * drawables referenced from resources work through the compat path.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject
    lateinit var activeProfile: Variable<Profile>
    @Inject
    lateinit var activeUser: Variable<User>

    /**
     * May resolve to null, in which case setUp adds no divider.
     */
    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_app_setting_divider, theme)
    }

    override val layoutRes: Int get() = R.layout.view_help_activity

    /**
     * The adapter is built over this same list instance, so clearing or adding to dataSet is what
     * changes the shown rows; assigning a new list to dataSet would leave helpAdapter on the old
     * one.
     */
    var dataSet: ObservableList<HelpSetting> = ObservableList()
    var helpAdapter: HelpAdapter = HelpAdapter(dataSet)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        with(binding.viewRecycler) {
            // Keeps up to 10 off-screen item views around before they are recycled.
            setItemViewCacheSize(10)

            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = helpAdapter

            verticalDivider?.let {
                recyclerDivider(it, this, RecyclerView.VERTICAL)
            }
        }

        binding.viewTitle.text = toLocalized("str_help_title")

        binding.viewSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        // A transparent spinner background leaves only the accent-coloured indicator visible.
        binding.viewSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(this, android.R.color.transparent)
        )
    }

    override fun attach() {
        super.attach()
        val activity = this
        // Each event on the bus reaches this listener, and it acts only on
        // SelectHelpsSettingEvent. The browser cases pass a localized title and a page URL under
        // the "bundle.args.title" and "bundle.args.url" keys.
        disposeBag += BusManager.add { event ->
            if (event is SelectHelpsSettingEvent) {
                // A selected setting with a null type returns from the lambda, so nothing opens.
                when (event.helpSetting.type ?: return@add) {
                    HelpSettingType.ACCOUNT_DELETE -> resolveActivity(
                        activity, AccountDeleteActivity::class.java, null
                    )
                    HelpSettingType.COSTUMER_SUPPORT -> resolveActivity(
                        activity, CustomerSupportActivity::class.java, null
                    )
                    HelpSettingType.HELP_CENTER -> {
                        val bundle = Bundle().apply {
                            putString("bundle.args.title", toLocalized("str_help_title"))
                            putString("bundle.args.url", StaticWebPages.helpUrl)
                        }
                        resolveActivity(activity, InAppBrowserActivity::class.java, bundle)
                    }
                    HelpSettingType.PRIVACY_POLICY -> {
                        val bundle = Bundle().apply {
                            putString("bundle.args.title", toLocalized("str_privacy_policy_title"))
                            putString("bundle.args.url", StaticWebPages.privacyUrl)
                        }
                        resolveActivity(activity, InAppBrowserActivity::class.java, bundle)
                    }
                    HelpSettingType.TERMS_OF_USE -> {
                        val bundle = Bundle().apply {
                            putString("bundle.args.title", toLocalized("str_terms_of_use_title"))
                            putString("bundle.args.url", StaticWebPages.termsUrl)
                        }
                        resolveActivity(activity, InAppBrowserActivity::class.java, bundle)
                    }
                }
            }
        }

        // Only an Operation of type 1 shows the refresh spinner. For example, Operation(type 1)
        // maps to true, while Idle or Failure maps to false and hides it.
        disposeBag += viewModel.state().map { it is Operation && it.type == 1 }
            .subscribe(binding.viewSwipeRefreshLayout::bindProgress)
        // Pull-to-refresh events go into the same accept path as the initial load.
        disposeBag += bindLoadHelpsSettingEvent().subscribe(::accept)
        disposeBag += binding.viewToolbar.clicks().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(::render)

        checkIfInitialLoadNeeded()
    }

    /**
     * Routing back through finish ensures the exit animation also runs on back press.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    /**
     * The list is cleared before each event is emitted, so the old rows are gone before render
     * appends the reloaded ones.
     */
    override fun bindLoadHelpsSettingEvent(): Observable<LoadHelpSettingEvent> =
        binding.viewSwipeRefreshLayout.refreshes().doOnNext { dataSet.clear() }
            .map { LoadHelpSettingEvent() }

    /**
     * Only an Operation of type 1 carries data into the list; Idle and Failure leave the current
     * rows as they are.
     */
    override fun render(model: HelpSettingsModel) {
        when (val state = model.state) {
            is Operation -> if (state.type == 1) render(model.data)
            is Idle -> {
            }
            is Failure -> {
            }
        }
    }

    /**
     * Appends rather than replaces, so it depends on the clear done on refresh to avoid duplicate
     * rows; empty data changes nothing.
     */
    private fun render(data: List<HelpSetting>) {
        if (data.isNotEmpty()) {
            dataSet.addAll(data.filter { !shouldFilterOut(it) })
        }
    }

    private fun shouldFilterOut(helpSetting: HelpSetting): Boolean {
        val isKidProfile = activeProfile.value.profileType == "KIDS"
        // True whenever the active user is anything other than User.EMPTY.
        val isNotLoggedInUser = activeUser.value != User.EMPTY

        // When the user equals User.EMPTY, the support and account-delete rows are dropped. For a
        // kids profile with a signed-in user, only ACCOUNT_DELETE is dropped, by the next check.
        if (!isNotLoggedInUser && (helpSetting.type == HelpSettingType.COSTUMER_SUPPORT || helpSetting.type == HelpSettingType.ACCOUNT_DELETE)) {
            return true
        }
        if (isKidProfile && helpSetting.type == HelpSettingType.ACCOUNT_DELETE) {
            return true
        }
        return false
    }

    private fun checkIfInitialLoadNeeded() {
        // If rows are already present, for example when attach runs again, no new load is
        // requested.
        if (dataSet.isEmpty()) {
            accept(LoadHelpSettingEvent())
        }
    }
}
