/*
 * Shows the prayer section's widget dashboard. On creation it asks the shared home view model for
 * "PRAY" widgets and requests the current location. The view then builds a widget list whose
 * adapter lets cards be shared as plain text through the system chooser. Each location flow
 * emission triggers a location-based refresh while the fragment is started, and each Success state
 * replaces the adapter's widgets. An adapter observer keeps the list at the top when items are
 * inserted while the first item is showing.
 */
package com.melremex.vxstream.mobile.mvvm.pray.view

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
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.model.RefreshType
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.databinding.FragmentPrayDashboardBinding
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
import kotlinx.coroutines.launch

class PrayDashboardFragment : BaseMvvmFragment() {

  @Inject
  lateinit var preferenceRepository: PreferenceRepository

  @Inject
  lateinit var locationManager: LocationManager

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  lateinit var widgetAdapter: WidgetAdapter
  /**
   * Created lazily on first access through viewModelFactory, so the factory must already be
   * injected when onCreate first reads this property.
   */
  val viewmodel: SuperAppHomeViewModel by viewModels { viewModelFactory }
  lateinit var binding: FragmentPrayDashboardBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    // Only starts the widget load and a location request; location results arrive later through
    // getLocationFlow, which observeUI collects.
    viewmodel.getWidgets("PRAY")
    locationManager.getCurrentLocation()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    binding = FragmentPrayDashboardBinding.inflate(inflater, container, false)

    // A new adapter is built for every view, using the location name stored at that moment.
    widgetAdapter = WidgetAdapter(superType = SuperTypeViewHolder.PRAY,preferenceRepository.locationName)
      .apply {
        setOnWidgetShareClickActionsListener {
          handleClickWidgetActions(it)
        }
      }.also {
        binding.recyclerView.adapter = it
      }

    // Guards against stacking a second 20dp bottom-spacing decoration on the same RecyclerView.
    if(binding.recyclerView.itemDecorationCount==0) {
      val item = CommonItemDecoration(bottomSpace = 20.dpToPx())
      binding.recyclerView.addItemDecoration(item)
    }
    observeUI()

    // Registered on each new adapter; onDestroy unregisters it from whichever adapter the property
    // holds then.
    widgetAdapter.registerAdapterDataObserver(itemInsertedObserver)
    return binding.root
  }

  private fun observeUI() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Repeats on the fragment's own lifecycle while collecting location updates
      this@PrayDashboardFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

        // collectLatest cancels a refresh request still running when a newer location arrives; the
        // emitted location itself is ignored.
        locationManager.getLocationFlow().collectLatest {
          viewmodel.refreshWidgetsBy(RefreshType.LOCATION)
        }
      }
    }

    // Loading and Error states are deliberately left empty, so only Success changes what is shown.
    viewmodel.widgetScreenViewState.collectWhenResumed(viewLifecycleOwner) {
      when (it) {
        is ScreenViewState.Loading -> {

        }
        is ScreenViewState.Error -> {

        }
        is ScreenViewState.Success -> {

          widgetAdapter.updateWidgets(it.data)
          // When the top visible child is adapter position 0, the list is scrolled back to 0 so
          // new top items come into view. If position 3 is on top, the user's place is kept.
          if (binding.recyclerView.childCount > 0) {
            val topChild = binding.recyclerView.getChildAt(0)
            val position = binding.recyclerView.getChildAdapterPosition(topChild)
            if (position == 0) {
              binding.recyclerView.scrollToPosition(0)
            }
          }
        }
      }
    }
  }
  /**
   * Applies the same position-0 check when items are inserted, for example when updateWidgets adds
   * rows.
   */
  private val itemInsertedObserver = object : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      scrollToTopIfNeeded()
    }
    private fun scrollToTopIfNeeded() {
      if (binding.recyclerView.childCount > 0) {
        val firstVisibleView = binding.recyclerView.getChildAt(0)
        val firstVisiblePosition = binding.recyclerView.getChildAdapterPosition(firstVisibleView)
        if (firstVisiblePosition == 0) {
          binding.recyclerView.scrollToPosition(0)
        }
      }
    }
  }

  override fun onDestroy() {
    widgetAdapter?.unregisterAdapterDataObserver(itemInsertedObserver)
    super.onDestroy()
  }
  /**
   * Concatenates title, subTitle and text, each followed by a newline. A null field shows up as
   * the text "null" through string concatenation.
   */
  private fun handleClickWidgetActions(shareClickedItem: WidgetDailySacredTipsViewEntity) {
    var shareClickedItemString = shareClickedItem.title + "\n"
    shareClickedItemString += shareClickedItem.subTitle + "\n"
    shareClickedItemString += shareClickedItem.text + "\n"

    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, shareClickedItemString)
      type = "text/plain"
    }

    // A null title makes the chooser use its default heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)

  }

}
