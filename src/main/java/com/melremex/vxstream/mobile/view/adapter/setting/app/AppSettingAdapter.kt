/*
 * Shows app settings in a RecyclerView with seven row kinds, from titles and switches to storage,
 * version, user code and auto play rows. getItemViewType infers the kind of each AppSetting from
 * which of its fields are set, and onCreateViewHolder inflates the matching layout and hands some
 * holders the injected preference repository, file manager or active user. The two methods must
 * agree on the numbers; an unknown number throws.
 */
package com.melremex.vxstream.mobile.view.adapter.setting.app

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.file.FileManager
import com.melremex.vxstream.mobile.databinding.ViewAppSettingDetailItemBinding
import com.melremex.vxstream.mobile.databinding.ViewAppSettingStorageItemBinding
import com.melremex.vxstream.mobile.databinding.ViewAppSettingSwitchItemBinding
import com.melremex.vxstream.mobile.databinding.ViewAppSettingTitleItemBinding
import com.melremex.vxstream.mobile.databinding.ViewAppSettingUserItemBinding
import com.melremex.vxstream.mobile.databinding.ViewAppSettingVersionItemBinding
import com.melremex.vxstream.mobile.databinding.ViewAutoPlaySettingsItemBinding
import com.melremex.vxstream.mobile.model.entity.AppSetting
import com.melremex.vxstream.mobile.view.holder.setting.app.AutoPlaySettingViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.app.BaseAppSettingViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.app.DetailAppSettingViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.app.StorageAppSettingViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.app.SwitchAppSettingViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.app.TitleAppSettingViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.app.UserCodeAppSettingViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.app.VersionAppSettingViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

/**
 * The repository goes to storage and version rows, the file manager only to storage rows and the
 * active user only to user code rows; the data set goes to the base adapter.
 */
@ForActivity
class AppSettingAdapter @Inject constructor(private val preferenceRepository: PreferenceRepository,
                                            private val activeUser: Variable<User>,
                                            private val fileManager: FileManager,
                                            dataSet: ObservableList<AppSetting>) : AbstractRecyclerViewAdapter<AppSetting, BaseAppSettingViewHolder>(dataSet) {

    // view types: 5 = detail, 6 = switch, 7 = title, 8 = storage, 9 = version, 16 = user code, 17 = auto play
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        7 -> ViewAppSettingTitleItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { TitleAppSettingViewHolder(it) }

        5 -> ViewAppSettingDetailItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { DetailAppSettingViewHolder(it) }

        6 -> ViewAppSettingSwitchItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { SwitchAppSettingViewHolder(it) }

        8 -> ViewAppSettingStorageItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { StorageAppSettingViewHolder(it, preferenceRepository, fileManager) }

        9 -> ViewAppSettingVersionItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { VersionAppSettingViewHolder(it, preferenceRepository) }

        16 -> ViewAppSettingUserItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { UserCodeAppSettingViewHolder(it, activeUser) }

        17 -> ViewAutoPlaySettingsItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { AutoPlaySettingViewHolder(it) }

        else -> throw IllegalArgumentException("could not resolve viewType for $viewType")
    }

    /**
     * Branches are tried top to bottom and the first match wins, so order matters: a setting with
     * title, subTitle and switchProperty all set gets 6, not 5, and one with only subTitle gets 9.
     */
    override fun getItemViewType(position: Int) = dataSet[position].let {
        when {
            // User code is checked first, so such a setting is a user code row whatever else it
            // holds.
            it.isUserCode == true -> 16
            // Tested by equals, so any setting equal to EMPTY shows as the storage row.
            it == AppSetting.EMPTY -> 8
            it.title != null && it.switchProperty != null -> 6
            it.title != null && it.subTitle != null -> 5
            // A title with neither switch nor subtitle is a title row.
            it.title != null -> 7
            // A subtitle without a title gives the version row.
            it.subTitle != null -> 9
            // profile counts only when title and subTitle are both null; a setting with none of
            // these fields falls to the base adapter's view type, which onCreateViewHolder throws
            // on unless it equals one of the seven numbers.
            it.profile != null -> 17
            else -> super.getItemViewType(position)
        }
    }
}
