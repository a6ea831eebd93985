/*
 * Renders one help setting row. bind sets the title from the setting's type using localized string
 * keys, then forwards each click on the row to BusManager as a SelectHelpsSettingEvent. The click
 * subscriptions are kept in disposeBag, and unbind clears them, so bind and unbind are expected to
 * alternate as the recycler reuses the holder.
 */
package com.melremex.vxstream.mobile.view.holder.help

import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ViewSettingDetailItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.HelpSetting
import com.melremex.vxstream.mobile.model.entity.HelpSettingType
import com.melremex.vxstream.mobile.model.event.SelectHelpsSettingEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class HelpViewHolder(val viewBinding: ViewSettingDetailItemBinding) :
    BaseHellpViewHolder(viewBinding.root) {


    /**
     * DisposeBag
     */
    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: HelpSetting) {
        // A null type leaves the title text as it is, so the row keeps whatever text the holder
        // showed last.
        value.type?.let {
            viewBinding.viewTextTitle.setText(
                when (it) {
                    HelpSettingType.HELP_CENTER -> toLocalized("str_help_title")
                    HelpSettingType.PRIVACY_POLICY -> toLocalized("str_privacy_policy_title")
                    HelpSettingType.TERMS_OF_USE -> toLocalized("str_terms_of_use_title")
                    HelpSettingType.ACCOUNT_DELETE -> toLocalized("str_delete_my_account")
                    HelpSettingType.COSTUMER_SUPPORT -> toLocalized("str_customer_support")
                }
            )
        }
        disposeBag += bindHelpSettingActionEvent(value)
            .subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        // clear disposes the click subscription but keeps the container usable for the next bind.
        disposeBag.clear()
    }

    /**
     * bindHelpSettingActionEvent
     */
    private fun bindHelpSettingActionEvent(value: HelpSetting): Observable<SelectHelpsSettingEvent> {
        // Every click anywhere on the row maps to a new event that holds this bind's value, so a
        // reused holder reports the item it was bound to most recently.
        return itemView
            .clicks()
            .map { SelectHelpsSettingEvent(value) }
    }


}
