/*
 * Shows a fixed version label in a settings row and turns taps on that row into a developer-mode
 * count stored in the preference repository. bind subscribes to root clicks, and each click that
 * passes the filter reads the stored count and adds one. renderMode then writes the result back,
 * and unbind clears that subscription.
 */
package com.melremex.vxstream.mobile.view.holder.setting.app

import android.widget.Toast
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.databinding.ViewAppSettingVersionItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.AppSetting
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.util.plusAssign

class VersionAppSettingViewHolder(
    val viewBinding: ViewAppSettingVersionItemBinding,
    private val preferenceRepository: PreferenceRepository
) : BaseAppSettingViewHolder(viewBinding.root) {

    /**
     * Created on first bind; clear() in unbind disposes the click subscription but leaves the bag
     * usable for the next bind.
     */
    private val disposeBag: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun bind(value: AppSetting) {
        viewBinding.viewTextTitle.text = "v 1.8.8 (100568)"

        disposeBag += bindDeveloperMode().subscribe {
            renderMode(it)
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    // Each click on the version row counts up toward developer mode, capped at 7.
    private fun bindDeveloperMode(): Observable<Int> {
        // Both steps read the repository at click time, so progress lives in preferences and
        // survives rebinding rather than being a running total in the stream.
        return viewBinding.root.clicks()
            .filter { preferenceRepository.developerMode < 7 }
            .map { preferenceRepository.developerMode + 1 }
    }

    private fun renderMode(count: Int) {
        // Fires only when the new count is 5: stored 4, click maps to 5, and 5 + 2 == 7.
        if ((count + 2) == 7) {
            Toast.makeText(viewBinding.root.context, "You are 2 clicks away from developer mode.", Toast.LENGTH_LONG).show()
        }

        preferenceRepository.developerMode = count
    }
}
