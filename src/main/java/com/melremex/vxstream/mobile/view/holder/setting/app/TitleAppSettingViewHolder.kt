/*
 * Shows a plain title row by looking up the string resource through the view's context; it has no
 * subscriptions, so unbind does nothing.
 */
package com.melremex.vxstream.mobile.view.holder.setting.app

import com.melremex.vxstream.mobile.databinding.ViewAppSettingTitleItemBinding
import com.melremex.vxstream.mobile.model.entity.AppSetting

class TitleAppSettingViewHolder(
    val viewBinding: ViewAppSettingTitleItemBinding
) : BaseAppSettingViewHolder(viewBinding.root) {
    override fun bind(value: AppSetting) {
        value.title?.let {
            viewBinding.viewTextTitle.text = viewBinding.root.context.getString(it)
        }
    }

    override fun unbind() {}
}
