/*
 * Drives the home screen, which shows a carousel row followed by content sections (breakdowns),
 * and routes every tap on them to the right screen. Taps and other signals arrive as events on
 * BusManager subscriptions opened in attach. Loads go to the view model through accept, and each
 * new HomeModel comes back through render, which rebuilds or patches dataSet according to the
 * operation type. When a guest must first sign up, the triggering event is kept in pendingEvent
 * and replayed by checkIfUserUpdated once activeUser emits. Whether a load is sent at all depends
 * on dataSet being empty and on categoryCode choosing between loading by code or by id.
 */
package com.melremex.vxstream.mobile.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.extensions.getContentTypeByBreakdownType
import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.extensions.navigateToDownloads
import com.melremex.vxstream.common.extensions.navigateToLivePlayer
import com.melremex.vxstream.common.extensions.navigateToMyList
import com.melremex.vxstream.common.model.HomeModel
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.ContentType
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.NeedEmail
import com.melremex.vxstream.common.model.entity.RatingSessionType
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.isAvod
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewHomeFragmentBinding
import com.melremex.vxstream.mobile.extensions.entity.findActiveCategoryCode
import com.melremex.vxstream.mobile.extensions.entity.findActiveCategoryId
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.mvvm.download.DownloadActivity
import com.melremex.vxstream.mobile.model.event.AddOrRemoveMyListEvent
import com.melremex.vxstream.mobile.model.event.FavoriteStateChangedEvent
import com.melremex.vxstream.mobile.model.event.LoadCarouselByCodeEvent
import com.melremex.vxstream.mobile.model.event.LoadCarouselEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreBreakdownEvent
import com.melremex.vxstream.mobile.model.event.NothingEvent
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import com.melremex.vxstream.mobile.model.event.RemoveAdEventBreakdown
import com.melremex.vxstream.mobile.model.event.LoadCategoryFilterEvent
import com.melremex.vxstream.mobile.model.event.SelectCategoryEvent
import com.melremex.vxstream.mobile.model.event.SelectSeriesEvent
import com.melremex.vxstream.mobile.model.event.SomeThingPlayedEvent
import com.melremex.vxstream.mobile.model.event.TestEvent
import com.melremex.vxstream.mobile.model.event.UpdateBreakdownEvent
import com.melremex.vxstream.mobile.model.event.ViewAllBreakdownEvent
import com.melremex.vxstream.mobile.util.AdManager
import com.melremex.vxstream.mobile.util.ValidationUtil
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.recyclerDivider
import com.melremex.pray.util.resolveActivity
import com.melremex.vxstream.mobile.util.showInfo
import com.melremex.vxstream.mobile.view.adapter.home.HomeAdapter
import com.melremex.vxstream.mobile.view.category.CategoryEpisodeActivity
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.view.emailDialogFragment.EmailDialogFragment
import com.melremex.vxstream.mobile.view.homeCategory.CategoryFilterBottomSheetFragment
import com.melremex.vxstream.mobile.view.homeCategory.CategoryFilterCallback
import com.melremex.vxstream.mobile.view.liveDetail.LiveDetailActivity
import com.melremex.vxstream.mobile.view.payment.dialog.SubscriptionWarningDialogFragment
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.rating.RatingBottomSheetFragment
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivity
import com.melremex.vxstream.mobile.view.setting.list.MyListActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.wm.HomeFragmentViewModel
import io.reactivex.Observable
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * Uses ViewHomeFragmentBinding::inflate as its inflater function, and supplies its layout id
 * through layoutRes.
 */
class HomeFragment : AbstractFragment<HomeModel, HomeFragmentViewModel, ViewHomeFragmentBinding>(), HomeFragmentView,
        (LayoutInflater) -> ViewBinding by ViewHomeFragmentBinding::inflate {
    /**
     * Rows built from the model; when it is empty, checkIfInitialLoadNeeded requests a fresh load,
     * so clearing it is how the code forces a reload.
     */
    @Inject
    lateinit var dataSet: ObservableList<Home>

    @Inject
    lateinit var homeAdapter: HomeAdapter

    @Inject
    lateinit var utilRepository: UtilRepository

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var validation: Validation

    /**
     * The category list shared through injection; selection is marked by copying every entry with
     * isSelected set, never by changing an entry in place.
     */
    @Inject
    lateinit var activeCategories: Variable<List<Category>>

    /**
     * Current user; an emission that differs from the previous one reaches checkIfUserUpdated
     * through attach.
     */
    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var needEmailVariable: Variable<NeedEmail>

    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * User last seen by this screen, compared by userId in checkIfUserUpdated to tell a different
     * account from a repeat emission.
     */
    private var user = User.EMPTY

    /**
     * Empty means load carousels by the active category id; otherwise they are loaded by this
     * code.
     */
    var categoryCode = ""
    /**
     * Event held while a sign-up or sign-in screen is open; checkIfUserUpdated replays it and then
     * clears it.
     */
    private var pendingEvent: Event? = null
    /**
     * Last filter chosen in the category bottom sheet, passed back in the next time the sheet
     * opens.
     */
    private var filterType: Category = Category.EMPTY
    override val layoutRes get() = R.layout.view_home_fragment

    private val verticalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_vertical_empty_divider,
                context?.theme
        )
    }

    /**
     * Breakdowns waiting to be removed by the delayed batch in removeItemAsync.
     */
    private val pendingRemovals = mutableListOf<Breakdown>()


    /**
     * Runs before attach, so categoryCode and the selection flags are already set when attach
     * calls checkIfInitialLoadNeeded.
     */
    override fun setUp(state: Bundle?) {
        user = activeUser.value

        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            adapter = homeAdapter
            layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Adds the divider only when the drawable resolved.
            verticalDivider?.recyclerDivider(binding.viewRecycler)
        }
        binding.viewSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        context?.let { binding.viewSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, android.R.color.transparent)) }

        val actionType = activeUser.value?.emailVerifyAction?.actionType?.getSafeActionType()
        // The email prompt and the rating check are mutually exclusive within one setUp, so the
        // rating count does not grow on a run that shows the email dialog.
        if (actionType == ActionType.EMAIL_VERIFY && !needEmailVariable.value.askedForEmail) {
            showEmailDialogFragmnet()
        }else{
            increaseRatingCountAndCheck()
        }
        // With no saved bundle the code is empty, which makes the first load go by category id.
        categoryCode = state?.getString("bundle.args.home.fragment") ?: ""
        // Marks only categories whose code equals categoryCode; with an empty code, entries with
        // an empty code are the only ones that match.
        activeCategories.value = activeCategories.value.map {
            it.copy(isSelected = it.code == categoryCode)
        }

    }

    override fun attach() {
        super.attach()

        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectSeriesEvent -> {
                    // A package carousel opens the subscription plans; any other selection opens
                    // the detail screen, and a null seriesId does nothing.
                    when  {
                    (event.carouselActionType != null && event.carouselActionType == ContentType.PACKAGES) -> resolveActivity(SubscriptionPlansActivity::class.java)
                    else -> event.seriesId?.let {
                        val bundle = Bundle()
                        bundle.putLong("bundle.args.content.detail.id", it.toLong())
                        resolveActivity(EpisodeDetailActivity::class.java, bundle)
                    }
                    }

                }
                is PlayEpisodeEvent -> {
                    // The player path runs only when the episode's play action is WATCH; every
                    // other action is handled inside checkIfValidationNeeded.
                    checkIfValidationNeeded(event.episode) {
                        val configEntity=preferenceRepository.configEntity
                        when{
                            // An AVOD config with a guest user sees the sign-up offer once,
                            // because the preference flag is set before the screen opens; the
                            // event is kept so checkIfUserUpdated can start the player after
                            // sign-up.
                            configEntity?.let { it.isAvod() } == true && activeUser.value == User.EMPTY && !preferenceRepository.askedForSignUpWatchNow-> {
                                pendingEvent = event
                                preferenceRepository.askedForSignUpWatchNow = true
                                val bundle = Bundle()
                                bundle.putBoolean("bundle.args.skip.for.now.visibilty", true)
                                resolveActivity(SignUpActivity::class.java, bundle)
                            }
                            else -> {
                            val bundle = Bundle()
                            // A missing episode id is sent as Long.MIN_VALUE.
                            bundle.putLong("bundle.args.episode.id", event.episode.id ?: Long.MIN_VALUE)
                            resolveActivity(PlayerActivity::class.java, bundle)
                        }
                        }

                    }
                }
                is SelectCategoryEvent -> {
                    // Live, my-list and downloads categories open their own screens; any other
                    // category changes what the home screen loads.
                    if (event.category?.navigateToLivePlayer() == true) {
                        val configEntity = preferenceRepository.configEntity
                        when {
                            // Same one-time sign-up gate as for playing an episode, here guarding
                            // the live screen.
                            configEntity?.let { it.isAvod() } == true && activeUser.value == User.EMPTY &&  !preferenceRepository.askedForSignUpWatchNow-> {
                                pendingEvent = event
                                preferenceRepository.askedForSignUpWatchNow = true
                                val bundle = Bundle()
                                bundle.putBoolean("bundle.args.skip.for.now.visibilty", true)
                                resolveActivity(SignUpActivity::class.java, bundle)
                            }
                            else -> {
                                resolveActivity(LiveDetailActivity::class.java, Bundle())
                            }
                        }
                    } else if (event.category?.navigateToMyList() == true) {
                        // As the my-list link: My List for a signed-in user, else the sign-up.
                        if (validation.checkIfSignInRequired()) resolveActivity(MyListActivity::class.java)
                        else resolveActivity(SignUpActivity::class.java)
                    } else if (event.category?.navigateToDownloads() == true) {
                        resolveActivity(DownloadActivity::class.java)
                    } else {
                        // A category with a code becomes the current code and is marked selected;
                        // dataSet is cleared so the following check always sends a load.
                        if (event.category?.code != null) {
                            categoryCode = event.category?.code ?: ""
                            activeCategories.value = activeCategories.value.map {
                                it.copy(isSelected = it.code == event.category?.code)
                            }
                            dataSet.clear()
                            checkIfInitialLoadNeeded()

                            // Rebuilds the same selection and takes categoryCode from
                            // findActiveCategoryCode, falling back to empty, which would send
                            // later loads by id.
                            val cat = activeCategories.value.map {
                                it.copy(isSelected = it.code == event.category?.code)
                            }
                            categoryCode = findActiveCategoryCode(cat)
                                    ?: ""
                        } else {
                            // A category without a code is matched by id instead, and categoryCode
                            // is left as it was.
                            activeCategories.value = activeCategories.value.map {
                                it.copy(isSelected = it.id == event.category?.id)
                            }
                            dataSet.clear()
                            checkIfInitialLoadNeeded()
                        }
                    }
                }
                is ViewAllBreakdownEvent -> {
                    val bundle = Bundle()
                    // Missing id and title fall back to 0 and an empty string.
                    bundle.putLong("bundle.args.breakdown.id", event.breakdown.id ?: 0L)
                    bundle.putString("bundle.args.breakdown.title", event.breakdown.title ?: "")
                    bundle.putSerializable("bundle.args.breakdown.contentType", event.breakdown.getContentTypeByBreakdownType())
                    resolveActivity(CategoryEpisodeActivity::class.java, bundle)
                }
                is LoadMoreBreakdownEvent -> {
                    // Forwards load-more requests to the view model; the answer comes back as
                    // operation type 2.
                    accept(event)
                }
                is LoadCategoryFilterEvent -> showCategoryBottomSheet()
                is AddOrRemoveMyListEvent -> {
                    ValidationUtil.executeBlockOrSignIn(this, {
                        accept(event)
                        pendingEvent=null
                    }, validation, event.series)
                    pendingEvent = event
                }
            }
        }

        // Events delivered through BusManager's behavior subject rather than the plain bus.
        disposeBag += BusManager.addBehaviorSubject { event ->
            when (event) {
                is FavoriteStateChangedEvent -> {
                    // Replaces the latest behavior event with NothingEvent, which no branch here
                    // handles, so the same event is not acted on again.
                    BusManager.sendBehaviorSubject(NothingEvent())
                }
                is SomeThingPlayedEvent -> {
                    // Clearing the rows makes the next checkIfInitialLoadNeeded, on a later attach
                    // or refresh, fetch the home data again.
                    dataSet.clear()
                    BusManager.sendBehaviorSubject(NothingEvent())

                }
                is RemoveAdEventBreakdown -> {
                    // Removal is batched and delayed; see removeItemAsync.
                    removeItemAsync(event.item)
                }
            }
        }
        // The list is cleared after the network check so checkIfInitialLoadNeeded sees it empty.
        disposeBag += bindSwipeRefreshEvent()
                .filter {
                    // When the network check fails, the refresh indicator is stopped here because
                    // no load follows to stop it.
                    utilRepository.isNetworkProxyAllowed().also { allowed ->
                        if (!allowed) binding.viewSwipeRefreshLayout.isRefreshing = false
                    }
                }
                .doOnNext { dataSet.clear() }
                .subscribe { checkIfInitialLoadNeeded() }


        // The refresh spinner shows only while a type 1 operation, the full load, is in progress.
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 1 }
                .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        // distinctUntilChanged keeps repeated emissions of an equal user from replaying
        // pendingEvent twice.
        disposeBag += activeUser.asObservable().distinctUntilChanged()
                .subscribe { checkIfUserUpdated(it) }

        disposeBag += viewModel.storage().subscribe { render(it) }
        // Subscriptions are set up before this first check, so the first result of the load is
        // rendered.
        checkIfInitialLoadNeeded()
    }

    /**
     * Idle and Failure leave the screen unchanged; each Operation type updates a different part.
     */
    override fun render(model: HomeModel) {
        when (model.state) {
            is Idle -> {
            }
            is Failure -> {
            }
            is Operation -> {
                when ((model.state as Operation).type) {
                    // Full load: replaces all rows with the carousel and the sections, then
                    // returns to the top.
                    1 -> {
                        render(model.data)
                        renderBreakdowns(model.breakdowns)
                        binding.viewRecycler.scrollToPosition(0)
                    }
                    2 -> renderLoadMoreBreakDown(model.breakdowns)
                    // Types 3 and 4 both forward the changed breakdown to the rows through
                    // UpdateBreakdownEvent.
                    3 -> renderFavorite(model.breakdowns)
                    4 -> renderFavorite(model.breakdowns)
                }
            }
        }
    }

    /**
     * Emits the refreshing flag each time the swipe layout reports a refresh; attach turns this
     * into a reload.
     */
    override fun bindSwipeRefreshEvent(): Observable<Boolean> {
        return binding.viewSwipeRefreshLayout.refreshes().map { it.isRefreshing }
    }

    /**
     * Clears all rows, then adds one Home wrapping the whole carousel list only when that list has
     * items, so a null or empty list leaves dataSet empty.
     */
    private fun render(data: List<Carousel>?) {
        dataSet.clear()
        data?.takeIf { it.isNotNullOrEmpty() }?.let {
            dataSet.add(Home(it))
        }
        homeAdapter.notifyDataSetChanged()
    }


    /**
     * Appends sections after the carousel row sorted by index with null counted as 0, so indices
     * 2, null and 1 come out as null, 1, 2.
     */
    private fun renderBreakdowns(breakdowns: List<Breakdown>) {
        if (breakdowns.isNotEmpty()) {
            val ordered = breakdowns.sortedBy { it.index ?: 0 }
            ordered.forEachIndexed { i, breakdown ->
                if (breakdown.breakdownType == "ADVERTISEMENT") {
                    // Advertisement sections are added only when AdManager allows the banner unit.
                    if (AdManager.shouldShowAd(AdManager.AdUnitType.PLAY_APP_BANNER)) {
                        dataSet.add(Home(breakdown = breakdown))
                    }
                } else {
                    dataSet.add(Home(breakdown = breakdown))
                }

                // After the last section, a user without an active subscription gets one more
                // advertisement row, copied from that last section with a fixed id and the
                // advertisement type.
                if (i == ordered.lastIndex) {
                    if (!validation.checkHasActiveSubscription()) {
                        val adBreakDown = breakdown.copy(
                                id = 1234L,
                                breakdownType = "ADVERTISEMENT",
                        )
                        if (AdManager.shouldShowAd(AdManager.AdUnitType.PLAY_APP_BANNER)) {
                            dataSet.add(Home(breakdown = adBreakDown))
                        }
                    }
                }
            }
            // Sent only after at least one section was rendered, because the check sits inside the
            // non-empty branch.
            if (configManager.isTestRequestsActive) {
                accept(TestEvent())
            }

        }
    }

    /**
     * Only the first breakdown of the result is used; an empty list, or one whose first item
     * equals Breakdown.EMPTY, sends nothing. The copy carries loadMore set to true.
     */
    private fun renderLoadMoreBreakDown(data: List<Breakdown>) {
        val breakdown = data.firstOrNull() ?: Breakdown.EMPTY
        if (breakdown != Breakdown.EMPTY) {
            BusManager.send(UpdateBreakdownEvent(breakdown.copy(loadMore = true)))
        }
    }

    /**
     * Same first-item rule as for load-more, but the breakdown is sent unchanged.
     */
    private fun renderFavorite(data: List<Breakdown>) {
        val breakdown = data.firstOrNull() ?: Breakdown.EMPTY
        if (breakdown != Breakdown.EMPTY) {
            BusManager.send(UpdateBreakdownEvent(breakdown))
        }
    }

    /**
     * Skips loading while rows are present or while the network check fails, so callers clear
     * dataSet first when they want fresh data.
     */
    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty() &&  utilRepository.isNetworkProxyAllowed()) {
            when {
                categoryCode.isEmpty() -> accept(LoadCarouselEvent(findActiveCategoryId(activeCategories.value)))  //by id
                else -> accept(LoadCarouselByCodeEvent(categoryCode))                                           // by code
            }
        }
    }

    /**
     * A non-empty user with a different userId is treated as an account change: it is stored and
     * downloads are cleaned up, and pendingEvent is neither replayed nor cleared. Any other
     * emission, including the empty user, replays pendingEvent.
     */
    fun checkIfUserUpdated(user: User) {
        if (user != User.EMPTY && this.user.userId != user.userId) {
            this.user = user
            downloadManager.cleanUp()
        } else {
            when (pendingEvent) {
                is AddOrRemoveMyListEvent -> {
                    // Finds the first row whose breakdown has a fragmentResource and writes that
                    // row back into its own slot.
                    val addOrRemoveItemIndex = dataSet.indexOfFirst { it.breakdown?.fragmentResource != null }
                    if (addOrRemoveItemIndex != -1) {
                        dataSet[addOrRemoveItemIndex] = dataSet[addOrRemoveItemIndex]
                    }

                }
                is PlayEpisodeEvent -> {
                    // Opens the player directly with the held episode, without running
                    // checkIfValidationNeeded again.
                    val episode = (pendingEvent as PlayEpisodeEvent).episode
                    val bundle = Bundle()
                    bundle.putLong("bundle.args.episode.id", episode.id ?: Long.MIN_VALUE)
                    resolveActivity(PlayerActivity::class.java, bundle)
                }
                is SelectCategoryEvent -> {
                    val category = (pendingEvent as SelectCategoryEvent).category
                    // Only a held live category is replayed; other held category selections are
                    // dropped.
                    if (category != null && category.navigateToLivePlayer()) {
                        resolveActivity(LiveDetailActivity::class.java, Bundle())
                    }
                }
            }
            // Cleared on every path of this branch, so a held event is replayed at most once.
            pendingEvent = null
        }
    }

    /**
     * The callback keeps only non-null choices, so dismissing the sheet without a pick leaves the
     * previous filter.
     */
    private fun showCategoryBottomSheet() {
        val bottomSheetFragment = CategoryFilterBottomSheetFragment.newInstance(filterType)
        bottomSheetFragment.setCallback(object : CategoryFilterCallback {
            override fun onSelectFilter(cat: Category?) {
                if (cat != null) {
                    this@HomeFragment.filterType = cat
                }
            }
        })
        bottomSheetFragment.show(supportFragmentManager(), "ViewAllFilterBottomSheetFragment")
    }

    /**
     * Maps the episode's play action to a redirect or a dialog, and runs block only for WATCH; a
     * null or unrecognised action does nothing.
     */
    private fun checkIfValidationNeeded(episode: Episode, block: () -> Unit) {
        val action = episode.playAction?.actionType?.getSafeActionType()
        when (action) {
            ActionType.LOGIN ->
                resolveActivity(SignInActivity::class.java)
            ActionType.PACKAGES ->
                showPackageWarningDialog()
            ActionType.REGISTER ->
                resolveActivity(SignUpActivity::class.java)
            // The info dialog's action opens the active devices screen.
            ActionType.DEVICES -> {
                showInfo(
                        episode?.playAction?.warningTitle ?: "",
                        episode.playAction?.warningText ?: "", {
                    resolveActivity(ActiveDeviceActivity::class.java)
                }, shouldCancelable = true)
            }
            ActionType.WARNING -> {
                showInfo("", episode.playAction?.warningText
                        ?: "", shouldCancelable = true)
            }
            ActionType.WATCH -> {
                block()
            }
            // In this dialog only the button with index 1 acts, opening the store's account page
            // through a view intent.
            ActionType.PACKAGES_SUSPENDED -> showInfo(episode?.playAction?.warningTitle ?: "", episode.playAction?.warningText ?: "", { index ->
                when (index) {
                    1 -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://play.google.com/store/account")
                        // A failure to start the intent, such as no app to handle it, is caught
                        // and its stack trace is logged.
                        try {
                            startActivity(intent)
                        } catch (t: Throwable) {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            Log.e("HomeFragment", sw.toString())
                        }
                    }
                }
            }, toLocalized("str_no_purchase_title"))
            else -> Unit
        }
    }

    /**
     * Counts only while the preference allows asking. The sheet shows when the incremented count
     * equals 0, so a stored value of -1 becomes 0 and shows it, while a stored 0 becomes 1 and
     * does not.
     */
    private fun increaseRatingCountAndCheck() {
        if (preferenceRepository.ratingSessionType != RatingSessionType.WE_CAN_ASK) {
            return
        }
        preferenceRepository.ratingCountToAsk = preferenceRepository.ratingCountToAsk.plus(1)

        if(preferenceRepository.ratingCountToAsk==0){
            askToRating()

        }

    }

    /**
     * Shown through supportFragmentManager, unlike the email and subscription dialogs, which use
     * childFragmentManager.
     */
    fun askToRating() {

        RatingBottomSheetFragment.newInstance().show(supportFragmentManager(), "RatingBottomSheetFragment")

    }

    /**
     * The dialog's subscribe button leads to the subscription plans screen.
     */
    private fun showPackageWarningDialog() {
        val fragment = SubscriptionWarningDialogFragment.newInstance()
        fragment.setdialogClickListener(object : SubscriptionWarningDialogFragment.SubscriptionDialogClickLister {
            override fun onSubscribeNowClicked() {
                resolveActivity(SubscriptionPlansActivity::class.java)
            }

        })
        fragment.show(childFragmentManager, "SubscriptionWarningDialogFragment")
    }

    /**
     * Detaches the adapter before the view is torn down, so the recycler drops its reference to
     * the injected adapter.
     */
    override fun onDestroyView() {
        binding.viewRecycler?.adapter = null
        super.onDestroyView()
    }

    private fun showEmailDialogFragmnet() {
        EmailDialogFragment.newInstance().show(childFragmentManager, "EmailDialogFragment")
    }

    /**
     * Queues the item and posts a 300 ms task. The first task to run takes the whole queue, so
     * removals that arrive within the delay are applied together and later tasks find the queue
     * empty.
     */
    private fun removeItemAsync(item: Breakdown) {
        pendingRemovals.add(item)

        // removals queued within the delay are applied together
        binding.viewRecycler.postDelayed({

            if (pendingRemovals.isEmpty()) return@postDelayed
            // Copies and clears before removing, so an item queued while this runs waits for its
            // own posted task.
            val toRemove = pendingRemovals.toList()
            pendingRemovals.clear()


            // Removes only the first row whose breakdown equals the item; items no longer in
            // dataSet are skipped.
            toRemove.forEach { breakdown ->
                val index = dataSet.indexOfFirst { it.breakdown == breakdown }
                if (index != -1) {
                    dataSet.removeAt(index)
                }
            }

        }, 300)
    }

    companion object {

        @JvmStatic
        fun newInstance() = HomeFragment()
    }


}
