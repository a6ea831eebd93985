/*
 * Hosts the live-TV screen: a tabbed pager of channel categories, and the routing of channel taps,
 * favourite taps and programme-guide picks coming from its pages. attach wires three streams: bus
 * events from child views, view-model state into render, and toolbar back clicks into finish.
 * render dispatches on the Operation type. Loaded categories build the pager once, and a
 * successful favourite change is rebroadcast as an UpdateChannelEvent. onClickFavoriteChannel
 * stores selectedChannel before sending its event, because renderFavorite later reads that field
 * to say which channel changed.
 */
package com.melremex.vxstream.mobile.view.liveDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.LiveDetailModel
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.ChannelCategoriesEntity
import com.melremex.vxstream.common.model.entity.ChannelCodeEnum
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.TvChannelEpgList
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.databinding.ViewLiveDetailActivityBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.FavoriteChannelEvent
import com.melremex.vxstream.mobile.model.event.LoadChannelCategoriesEvent
import com.melremex.vxstream.mobile.model.event.SelectChannelEvent
import com.melremex.vxstream.mobile.model.event.SelectEpgListEvent
import com.melremex.vxstream.mobile.model.event.UpdateChannelEvent
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.adapter.liveDetail.LiveDetailViewPagerAdapter
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.EpgListBottomSheetFragment
import com.melremex.vxstream.mobile.view.payment.dialog.SubscriptionWarningDialogFragment
import com.melremex.vxstream.mobile.view.player.callback.EpgListCallback
import com.melremex.vxstream.mobile.view.player.livePlayer.LivePlayerActivity
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.wm.LiveDetailActivityViewModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject

/**
 * The LayoutInflater-to-ViewBinding function type is implemented by delegating to the generated
 * ViewLiveDetailActivityBinding::inflate reference.
 */
class LiveDetailActivity : AbsNetworkAwareActivity<LiveDetailModel, LiveDetailActivityViewModel,
        ViewLiveDetailActivityBinding>(), LiveDetailActivityView,
    (LayoutInflater) -> ViewBinding by ViewLiveDetailActivityBinding::inflate {

    companion object {
        /**
         * Runs once, when the class is first initialised, so vector drawables can load from
         * resources before any instance inflates its layout.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override val layoutRes = R.layout.view_live_detail_activity

    /**
     * Holds the two local tabs (all, favourite) followed by the server categories, in tab order.
     * Pager positions index straight into this list.
     */
    private val channelCategoryList = mutableListOf<ChannelCategoriesEntity>()

    /**
     * Starts as EMPTY. It is overwritten only when a favourite toggle is sent, and read when the
     * favourite result is rendered.
     */
    private var selectedChannel: ChannelEntity = ChannelEntity.EMPTY

    @Inject
    lateinit var validation: Validation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter animation is applied after the base onCreate has run.
        animation.applyEnterAnimation(this)
    }

    override fun attach() {
        super.attach()
        // Each subscription goes into disposeBag so it ends with the bag. Event types other than
        // the three below are ignored.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectChannelEvent -> checkIfValidationNeeded(event.channelEntity) {
                    // A channel is opened only after checkIfValidationNeeded decides its play
                    // action is WATCH. The same argument key is used when a programme is picked
                    // from the guide sheet.
                    val bundle = Bundle().apply { putParcelable("bundle.args.channel", event.channelEntity) }
                    resolveActivity(LivePlayerActivity::class.java, bundle)
                }

                is FavoriteChannelEvent -> onClickFavoriteChannel(event.channelEntity)
                is SelectEpgListEvent -> onClickEpgList(event.channelViewEntity)
            }

        }
        // Load results reach the screen only through this subscription, so it is registered before
        // the initial load check below.
        disposeBag += viewModel.storage().subscribe(::render)
        disposeBag += bindNavigationBackEvent().subscribe { finish() }

        checkIfInitialLoadNeeded()
    }

    /**
     * Opens the guide sheet for one channel. Picking an entry starts the player for that channel,
     * not through the play-action check used for plain channel taps.
     */
    private fun onClickEpgList(channelViewEntity: ChannelEntity) {
        val epgListBottomSheetFragment = EpgListBottomSheetFragment.newInstance(
            channelViewEntity.id,
            channelViewEntity.title
        )
        epgListBottomSheetFragment.callback = (object : EpgListCallback {
            override fun onEpgListItem(value: TvChannelEpgList) {
                this@LiveDetailActivity.resolveActivity(
                    LivePlayerActivity::class.java,
                    Bundle().also {
                        it.putParcelable("bundle.args.channel", channelViewEntity)
                        // The start time is added only when the programme has one, stored as epoch
                        // milliseconds. Without it the player gets just the channel.
                        value.broadcastStartTime?.let { date ->
                            it.putLong("bundle.args.epg.broadcast.start.time", date.time)
                        }
                    }
                )
            }
        })
        epgListBottomSheetFragment.show(
            supportFragmentManager(),
            "EpgListBottomSheetFragment"
        )
    }

    /**
     * Forwards a load request to the view model. The categories come back through render as
     * Operation type 55.
     */
    override fun loadIfNeeded() = accept(LoadChannelCategoriesEvent())

    override fun setUp(savedInstanceState: Bundle?) {
        binding.tvRamadanCalendarTitle.text = "str_live".toLocalized()
    }

    /**
     * Idle and Failure states do nothing. Operation types other than those listed are ignored.
     */
    override fun render(model: LiveDetailModel) {
        when (model.state) {
            is Idle -> {}
            is Operation -> when ((model.state as Operation).type) {
                // favorite state changed
                3, 4 -> renderFavorite(model.saveState)
                // channel categories loaded
                55 -> renderChannelCategories(model.channelCategoriesEntity)
            }

            is Failure -> {}
        }
    }

    private fun renderFavorite(state: Boolean?) {
        // Only a true save state is broadcast. False or null leave other views untouched. The
        // event carries the last channel passed to onClickFavoriteChannel.
        if (state == true)
            BusManager.send(UpdateChannelEvent(saveState = state, selectedChannel))
    }

    /**
     * Emits one true per toolbar navigation click. attach turns each into finish().
     */
    override fun bindNavigationBackEvent(): Observable<Boolean> = binding.viewToolbar.navigationClicks().map { true } // Navigate back when toolbar back icon is clicked.

    private fun renderChannelCategories(channelCategories: List<ChannelCategoriesEntity>) {
        // The null-adapter guard makes this build once. A later delivery of categories is dropped,
        // so the local tabs are never added twice. Example: three server categories give five
        // tabs: all, favourite, then the three in server order.
        if (channelCategories.isNotNullOrEmpty() && binding.viewPager.adapter == null) {
            channelCategoryList.add(
                ChannelCategoriesEntity(
                    ChannelCodeEnum.ALL.value,
                    ChannelCodeEnum.ALL.id,
                    "str_channel_all".toLocalized(),
                    ""
                )
            )
            channelCategoryList.add(
                ChannelCategoriesEntity(
                    ChannelCodeEnum.FAVORITE.value,
                    ChannelCodeEnum.FAVORITE.id,
                    "str_channel_favorite".toLocalized(),
                    ""
                )
            )
            channelCategoryList.addAll(channelCategories)

            // The adapter gets the same list the tab titles read, so page and title positions stay
            // aligned.
            binding.viewPager.adapter = LiveDetailViewPagerAdapter(this, channelCategoryList)

            TabLayoutMediator(
                binding.tabChannelFilter,
                binding.viewPager
            ) { tab, position ->
                tab.text = channelCategoryList[position].title
            }.attach()

            // One page on each side of the current tab is kept alive.
            binding.viewPager.offscreenPageLimit = 1

        }
    }

    /**
     * Does nothing when the channel has no user resource, no play action, or an action type that
     * maps to no listed case. Only WATCH runs block. The other cases redirect or show a message
     * instead.
     */
    private fun checkIfValidationNeeded(channelEntity: ChannelEntity, block: () -> Unit) {
        channelEntity.tvChannelUserResource?.playAction?.let { playAction ->
            when(playAction.actionType?.getSafeActionType()) {
                ActionType.LOGIN -> resolveActivity(SignInActivity::class.java)
                ActionType.REGISTER -> resolveActivity(SignUpActivity::class.java)
                ActionType.WATCH -> block()
                ActionType.PACKAGES -> showPackageWarningDialog()
                ActionType.PACKAGES_SUSPENDED -> {
                    // Uses the server's warning title and text, falling back to empty strings.
                    // Only a callback status of 1 opens the store account page.
                    showInfo(
                        title = channelEntity.tvChannelUserResource?.playAction?.warningTitle
                            ?: "",
                        message = channelEntity.tvChannelUserResource?.playAction?.warningText
                            ?: "",
                        callback = { status ->
                            if (status == 1) {
                                Intent(Intent.ACTION_VIEW).apply {
                                    val deeplink = Uri.parse("https://play.google.com/store/account")
                                    data = deeplink
                                }.runCatching {
                                    startActivity(this)
                                }.onFailure {
                                    // The stack trace is rendered to a string so the full trace is
                                    // logged under one tag.
                                    val sw = StringWriter()
                                    it.printStackTrace(PrintWriter(sw))
                                    Log.e("LiveDetailActivity", sw.toString())
                                }
                            }
                        },
                        pTitleRes = "str_no_purchase_title".toLocalized()
                    )
                }

                // Any callback from this dialog opens the active-device settings screen.
                ActionType.DEVICES -> {
                    showInfo(
                        title = channelEntity.tvChannelUserResource?.playAction?.warningTitle
                            ?: "",
                        message = channelEntity.tvChannelUserResource?.playAction?.warningText
                            ?: "",
                        callback = {
                            resolveActivity(ActiveDeviceActivity::class.java)
                        },
                        isNoChoose = true
                    )
                }

                // Shows only the warning text, with no title and no follow-up action.
                ActionType.WARNING -> {
                    showInfo(
                        title = "",
                        message = channelEntity.tvChannelUserResource?.playAction?.warningText
                            ?: "",
                        isNoChoose = true
                    )
                }

                else -> {

                }
            }
        }

    }

    private fun showPackageWarningDialog() {
        val subscriptionDialogFragment = SubscriptionWarningDialogFragment.newInstance()
        // Subscribe now opens the subscription plans screen. The dialog has no other listener.
        subscriptionDialogFragment.setdialogClickListener(object :
            SubscriptionWarningDialogFragment.SubscriptionDialogClickLister {
            override fun onSubscribeNowClicked() {
                this@LiveDetailActivity.resolveActivity(SubscriptionPlansActivity::class.java)
            }
        })
        subscriptionDialogFragment.show(
            supportFragmentManager,
            "SubscriptionWarningDialogFragment"
        )
    }


    private fun onClickFavoriteChannel(channelEntity: ChannelEntity) {
        // When validation returns true, the channel is remembered and the toggle is sent to the
        // view model. Otherwise the sign-up screen opens and nothing is stored.
        if (validation.checkIfSignInRequired()) {
            selectedChannel = channelEntity
            accept(FavoriteChannelEvent(channelEntity))
        } else {
            resolveActivity(SignUpActivity::class.java)
        }
    }

    override fun finish() {
        super.finish()
        // Exit animation is applied right after the base finish. Toolbar back clicks also end up
        // here.
        animation.applyExitAnimation(this)
    }
}
