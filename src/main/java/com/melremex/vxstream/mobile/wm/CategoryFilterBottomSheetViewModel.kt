/*
 * Maps events from the category filter bottom sheet to intents over a
 * CategoryFilterBottomSheetModel. The load intent receives the injected Variable itself rather
 * than its current list. The tablet flag, by contrast, is read from the device each time a load
 * event is mapped.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.model.CategoryFilterBottomSheetModel
import com.melremex.vxstream.mobile.model.event.LoadCategoryFilterEvent
import com.melremex.vxstream.mobile.model.intent.LoadCategoryFilterIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.homeCategory.CategoryFilterBottomSheetFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class CategoryFilterBottomSheetViewModel @Inject constructor(view: CategoryFilterBottomSheetFragmentView, private val categories: Variable<List<Category>>, private val device: Device) : AbstractViewModel<CategoryFilterBottomSheetModel, CategoryFilterBottomSheetFragmentView>(view) {
    /**
     * Starts Idle with an empty list, so the sheet has nothing to show until a
     * LoadCategoryFilterEvent is mapped.
     */
    override fun initState() = CategoryFilterBottomSheetModel(Idle, emptyList())

    /**
     * Any other event becomes a NothingIntent typed to this model, so unknown events still yield a
     * valid Intent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadCategoryFilterEvent -> LoadCategoryFilterIntent(categories, device.isTabletDevice)
        else -> NothingIntent<CategoryFilterBottomSheetModel>()
    }
}
