/*
 * Shows the active user's code and copies it to the clipboard with a localized toast when the row
 * is clicked. The code is read from activeUser at bind time and again on each click, so the copied
 * value can differ from the text on screen if the user changes in between. Click subscriptions go
 * into a bag that unbind clears.
 */
package com.melremex.vxstream.mobile.view.holder.setting.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.databinding.ViewAppSettingUserItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.AppSetting
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.util.plusAssign

class UserCodeAppSettingViewHolder(
    val viewBinding: ViewAppSettingUserItemBinding,
    private val activeUser: Variable<User>
) : BaseAppSettingViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: AppSetting) {
        // A null user code shows as an empty string.
        viewBinding.viewTextTitle.setText(activeUser.value.userCode ?: "")

        // Copy the user code to the clipboard when the item is clicked
        disposeBag += bindItemClick().subscribe {
            val clipboard =
                viewBinding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "label" is only the clip's description; a null code copies an empty string.
            val clip =
                ClipData.newPlainText("label", activeUser.value.userCode ?: "")
            clipboard.setPrimaryClip(clip)

            Toast.makeText(
                viewBinding.root.context,
                toLocalized("str_copied"),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Each click is mapped to true; the subscriber ignores the value.
     */
    private fun bindItemClick(): Observable<Boolean> = viewBinding.root
        .clicks()
        .map { true }
}
