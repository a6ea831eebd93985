/*
 * Shows storage usage for the storage chosen in PreferenceRepository. bind starts a timer that
 * asks FileManager for that storage's space at once and then every Long.FETCH milliseconds. Each
 * result goes through async() and on to updateUsageData, which draws the numbers on a progress
 * bar. unbind stops the timer through disposeBag.
 */
package com.melremex.vxstream.mobile.view.holder.setting.app

import com.melremex.vxstream.common.model.entity.Storage
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.common.file.FileManager
import com.melremex.vxstream.mobile.databinding.ViewAppSettingStorageItemBinding
import com.melremex.vxstream.mobile.model.entity.AppSetting
import com.melremex.pray.util.FETCH
import com.melremex.pray.util.ZERO
import com.melremex.pray.util.async
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.fs.architecture.mvi.util.plusAssign

class StorageAppSettingViewHolder(
    val viewBinding: ViewAppSettingStorageItemBinding,
    private val preferenceRepository: PreferenceRepository,
    private val fileManager: FileManager
) : BaseAppSettingViewHolder(viewBinding.root) {

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: AppSetting) {
        // The polling runs until unbind; a second bind without unbind adds another timer.
        disposeBag += Observable.interval(
            Long.ZERO, Long.FETCH, TimeUnit.MILLISECONDS
        ).map {
            // The storage preference is read again on every tick, so a changed selection shows on
            // the next poll.
            fileManager.storageSpaceFor(preferenceRepository.storage)
        }.async().subscribe {
            updateUsageData(it)
        }

        viewBinding.viewTextSubTitle.text =
            "str_storage_app_setting_title".toLocalized()

        viewBinding.viewTextEmpty.text =
            "str_empty_indicator_text".toLocalized()

        viewBinding.viewTextInternal.text =
            "str_used_indicator_text".toLocalized()

        viewBinding.viewTextHilal.text =
            "HilalPlay".toLocalized()
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Values are divided by 1024 and cast to Int for the ProgressBar, so a total of 64,000,000
     * becomes a max of 62,500.
     */
    fun updateUsageData(storage: Storage) {
        val total = storage.total / 1024
        val used = (storage.total - storage.available - storage.used) / 1024
        val available = (storage.total - storage.available) / 1024

        viewBinding.viewStorageProgress.max = total.toInt()
        viewBinding.viewStorageProgress.progress = used.toInt()
        viewBinding.viewStorageProgress.secondaryProgress = available.toInt()
    }
}
