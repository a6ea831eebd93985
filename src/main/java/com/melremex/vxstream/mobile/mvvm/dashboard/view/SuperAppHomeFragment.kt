/*
 * Shows the super-app widget list and keeps it current. onCreate asks the view model for the
 * SUPER_APP widgets and starts a location lookup, before any view exists. onCreateView builds the
 * adapter and the list, then observeUI ties three flows to the view's lifecycle. Each location
 * emission and each later favourites change calls viewmodel.refreshWidgetsBy with its RefreshType.
 * Every Success screen state replaces the adapter's widgets, and a share tap on a daily tips
 * widget opens a plain-text send chooser.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.model.RefreshType
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.databinding.FragmentSuperAppHomeBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.WidgetAdapter
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.SuperTypeViewHolder
import com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel.SuperAppHomeViewModel
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetDailySacredTipsViewEntity
import com.melremex.vxstream.mobile.mvvm.util.CommonItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The Home tab: the super app's widget list. Same flow as the Pray tab, for the SUPER_APP group.
 */
class SuperAppHomeFragment : BaseMvvmFragment() {

  /**
   * The viewModels delegate reads this factory lazily, on the first access of viewmodel, so it
   * must be set by then; onCreate is that first access.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var locationManager: LocationManager

  @Inject
  lateinit var preferenceRepository: PreferenceRepository

  /**
   * Created anew in every onCreateView, so a recreated view never keeps the adapter of the view
   * before it.
   */
  lateinit var widgetAdapter: WidgetAdapter
  val viewmodel: SuperAppHomeViewModel by viewModels { viewModelFactory }
  /**
   * Reassigned in every onCreateView, so it always belongs to the current view.
   */
  lateinit var binding: FragmentSuperAppHomeBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate and before any view exists; the results reach the list later,
    // through the collectors in observeUI.
    viewmodel.getWidgets(SuperTypeViewHolder.SUPER_APP.name)
    locationManager.getCurrentLocation()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSuperAppHomeBinding.inflate(inflater, container, false)

    // The stored location name is read once, here, when the adapter is built.
    widgetAdapter = WidgetAdapter(superType = SuperTypeViewHolder.SUPER_APP, preferenceRepository.locationName)
      .apply {
        // A share tap on a daily tips widget hands that widget's entity to
        // handleClickWidgetActions.
        setOnWidgetShareClickActionsListener {
          handleClickWidgetActions(it)
        }
      }.also {
        binding.recyclerView.adapter = it
      }

    // Adds the bottom spacing only when the list has no decoration yet, so the 20 dp gap is not
    // added twice.
    if (binding.recyclerView.itemDecorationCount == 0) {
      binding.recyclerView.addItemDecoration(CommonItemDecoration(bottomSpace = 20.dpToPx()))
    }
    // Must run after widgetAdapter is assigned, because the Success collector calls
    // widgetAdapter.updateWidgets.
    observeUI()
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Favourites may have been edited on another screen.
    viewmodel.checkFavoritesChanged()
  }

  /**
   * Every collector here runs in the view's lifecycle scope, so it ends when the view is destroyed
   * and starts again with the next view.
   */
  private fun observeUI() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collects while the fragment is at least STARTED and starts over each time it is started
      // again; collectLatest cancels the block still running for the previous location when a new
      // one arrives.
      this@SuperAppHomeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        locationManager.getLocationFlow().collectLatest {
          viewmodel.refreshWidgetsBy(RefreshType.LOCATION)
        }
      }
    }

    // The first value is the state the view model started with, not a change.
    viewmodel.favoritesChangedFlow.drop(1).collectWhenResumed(viewLifecycleOwner) {
      // collectWhenResumed collects again on every resume, so drop(1) skips the first value of
      // each collection, not only the first value ever.
      viewmodel.refreshWidgetsBy(RefreshType.FAVORITES_CHANGE)
    }

    viewmodel.widgetScreenViewState.collectWhenResumed(viewLifecycleOwner) {
      // Any state other than Success leaves the adapter's widgets as they are.
      if (it is ScreenViewState.Success) {
        widgetAdapter.updateWidgets(it.data)
      }
    }
  }

  private fun handleClickWidgetActions(shareClickedItem: WidgetDailySacredTipsViewEntity) {
    // Joins title, subtitle and text with newlines and ends with one; title "A", subtitle "B" and
    // text "C" give "A\nB\nC\n".
    val text = shareClickedItem.title + "\n" + shareClickedItem.subTitle + "\n" + shareClickedItem.text + "\n"
    val sendIntent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, text)
      type = "text/plain"
    }
    // Wrapping the intent in a chooser with a null title makes the system show the app picker on
    // every share.
    startActivity(Intent.createChooser(sendIntent, null))
  }
}
