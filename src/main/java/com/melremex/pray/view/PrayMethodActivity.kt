/*
 * Shows the pray methods as a full screen list and reports the one the user picks. setUp reads the
 * preselected code and wires the list, and attach then subscribes to bus selection events and to
 * the view model's storage before asking for the first load. Loaded data and selections both end
 * in the private render, which replaces the contents of the observable list the adapter reads. The
 * callback is taken from CallbackHolder and released in onDestroy.
 */
package com.melremex.pray.view

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.melremex.pray.R
import com.melremex.pray.adapter.PrayMethodsSettingsAdapter
import com.melremex.pray.base.AbsNetworkAwareActivity
import com.melremex.pray.databinding.ActivityPrayMethodBinding
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.model.event.LoadPrayMethodsEvent
import com.melremex.pray.model.event.SelectPrayMethodEvent
import com.melremex.pray.model.viewEntity.PrayMethodsModel
import com.melremex.pray.vm.PrayMethodsActivityViewModel
import com.melremex.vxstream.common.repo.PreferenceRepository

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class PrayMethodActivity :
    AbsNetworkAwareActivity<PrayMethodsModel, PrayMethodsActivityViewModel, ActivityPrayMethodBinding>(),
    PrayMethodsActivityView,
    (LayoutInflater) -> ViewBinding by ActivityPrayMethodBinding::inflate {

  /**
   * While null, a selection still updates the list but nobody is notified.
   */
  private var callback: PrayMethodsCallback? = null

  /**
   * [PreferenceRepository].
   */
  @Inject
  lateinit var preferenceRepository: PreferenceRepository

  /**
   * [String]
   */
  private lateinit var selectedPrayMethodCode: String

  /**
   * [ObservableList<PrayMethodEntity>]
   */
  private val dataSet: ObservableList<PrayMethodEntity> = ObservableList()

  /**
   * [PrayMethodsSettingsAdapter]
   */
  private val prayMethodsAdapter: PrayMethodsSettingsAdapter = PrayMethodsSettingsAdapter(dataSet)

  override val layoutRes: Int get() {
    return R.layout.activity_pray_method
  }

  override fun setUp(args: Bundle?) {
    // A missing argument becomes an empty code, so the lateinit field is set before the load
    // request reads it.
    selectedPrayMethodCode = args?.getString("bundle.args.selected.pray.method").orEmpty()
    callback = CallbackHolder.prayMethodsCallback
    binding.recyclerViewPrayMethod.setItemViewCacheSize(10)
    binding.recyclerViewPrayMethod.layoutManager = LinearLayoutManager(
      binding.recyclerViewPrayMethod.context,
      RecyclerView.VERTICAL,
      false
    )
    binding.recyclerViewPrayMethod.adapter = prayMethodsAdapter
    clikListener()
  }

  override fun attach() {
    super.attach()

    disposeBag += BusManager.add { event ->
      if (event is SelectPrayMethodEvent) {
        // Marks only the entry whose code matches. For example, codes A, B, C with B picked give
        // false, true, false. map builds a new list before render clears dataSet.
        render(dataSet.map { it.copy(isSelected = it.code == event.selectedMethod.code) })
        callback?.onSelectPrayMethods(event.selectedMethod)
      }
    }

    viewModel.storage()
      .subscribe(::render)
      .let { disposeBag += it }

    // Runs after both subscriptions are in place, so render is already listening when the load is
    // requested.
    checkIfInitialLoadNeeded()
  }

  override fun render(model: PrayMethodsModel) {
    // Idle and Failure keep the current list; only an Operation of type 1 passes its data on.
    when (model.state) {
      is Idle, is Failure -> {

      }
      is Operation -> {
        when ((model.state as Operation).type) {
          1 -> render(model.data)
        }
      }
    }
  }

  private fun render(data: List<PrayMethodEntity>) {
    // An empty list is ignored and the old items stay; otherwise the contents are replaced rather
    // than appended.
    if (data.isNotEmpty()) {
      dataSet.clear()
      dataSet.addAll(data)
    }
  }

  override fun setCallback(callback: PrayMethodsCallback) {
    this.callback = callback
  }

  override fun checkIfInitialLoadNeeded() {
    if (dataSet.isEmpty()) {
      accept(LoadPrayMethodsEvent(selectedPrayMethodCode, this))
    }
  }

  override fun loadIfNeeded() {

  }

  private fun clikListener() {
    binding.viewToolbar.setNavigationOnClickListener {
      onBackPressed()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops the shared reference so the callback is not kept past this screen; a recreated
    // instance still reads it.
    if (!isChangingConfigurations) {
      CallbackHolder.prayMethodsCallback = null
    }
  }
}
