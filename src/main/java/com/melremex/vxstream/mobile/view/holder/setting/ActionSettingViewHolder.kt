/*
 * Shows a Setting's title in an action row and turns each click on the row's root view into a
 * SettingActionEvent carrying that Setting, which is sent to BusManager. The click subscription is
 * held in disposeBag from bind until unbind clears it.
 */
package com.melremex.vxstream.mobile.view.holder.setting

import com.melremex.vxstream.common.model.entity.Setting
import com.melremex.vxstream.mobile.databinding.ViewSettingActionItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SettingActionEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class ActionSettingViewHolder(val viewBinding: ViewSettingActionItemBinding) : BaseSettingViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: Setting) {
        viewBinding.viewTextTitle.setText(value.titleRes)
        // Each bind adds one more subscription, so a second bind without unbind leaves the earlier
        // one live.
        disposeBag += bindSettingActionEvent(value).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        // clear() disposes the held subscriptions but keeps the bag usable for the next bind,
        // unlike dispose().
        disposeBag.clear()
    }

    private fun bindSettingActionEvent(value: Setting): Observable<SettingActionEvent> {
        return viewBinding.root.clicks().map { SettingActionEvent(value) }
    }
}
