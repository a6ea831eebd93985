/*
 * Lets the user pick an avatar from a list loaded for a profile type and returns the choice to the
 * calling activity. setUp wires the RecyclerView and reads the profile type; attach subscribes to
 * the bus, the view model state and storage, then runs the initial load check. Stored models in an
 * Operation state of type 1 append their avatars to the list the adapter watches. An avatar
 * selection arrives as a bus event and becomes an OK result before the activity closes with its
 * exit animation.
 */
package com.melremex.vxstream.mobile.view.avatar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.SelectAvatarModel
import com.melremex.vxstream.common.model.entity.AvatarListEntity
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewSelectAvatarActivityBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.AvatarSelectedEvent
import com.melremex.vxstream.mobile.model.event.LoadAvatarListEvent
import com.melremex.pray.util.bindLottieProgress
import com.melremex.vxstream.mobile.view.adapter.avatar.AvatarSelectionAdapter
import com.melremex.vxstream.mobile.wm.SelectAvatarActivityViewModel

import io.reactivex.Observable

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * Delegating the function type to the generated inflate makes the activity itself the inflater for
 * its layout binding.
 */
class SelectAvatarActivity :
        AbsNetworkAwareActivity<SelectAvatarModel, SelectAvatarActivityViewModel, ViewSelectAvatarActivityBinding>(),
        SelectAvatarActivityView,
        (LayoutInflater) -> ViewBinding by ViewSelectAvatarActivityBinding::inflate {

    @Inject
    lateinit var activeProfile: Variable<Profile>

    private lateinit var profileType: String

    /**
     * Shared with the adapter, so additions here reach the screen; whether it is empty also
     * decides if a load is requested.
     */
    private val dataSet = ObservableList<AvatarListEntity>()

    private val avatarSelectionAdapter = AvatarSelectionAdapter(
            this,
            dataSet
        )

    companion object {
        init {
            // Runs once when the class is loaded, before any instance inflates layouts.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override val layoutRes: Int get() {
        return R.layout.view_select_avatar_activity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            adapter = avatarSelectionAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // A missing bundle or key falls back to an empty string.
        profileType = state?.getString("bundle.args.selected.profile").orEmpty()

        binding.tvTitle.text = toLocalized("str_select_avatar")
    }

    override fun attach() {
        super.attach()
        // Bus events other than AvatarSelectedEvent are ignored.
        disposeBag += BusManager
            .add { event ->
                when (event) {
                    is AvatarSelectedEvent -> {
                        val intent = Intent().apply {

                            // A non-null payload that is not Parcelable throws ClassCastException
                            // here.
                            val data = event.data as Parcelable? // cast to Parcelable
                            putExtra("bundle.args.extra.avatar", data)
                        }

                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    else -> {

                    }
                }
            }

        // Progress shows only while the state is an Operation of type 1.
        disposeBag += viewModel.state().map { state ->
            (state is Operation) && state.type == 1
        }
            .subscribe(binding.lottieProgress::bindLottieProgress)

        disposeBag += bindNavigationBackEvent().subscribe { finish() }

        disposeBag += viewModel
            .storage()
            .subscribe(this::render)

        // Called after the subscriptions above are registered, so states from a resulting load
        // reach them.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: SelectAvatarModel) {
        when (model.state) {
            is Idle -> {

            }
            is Operation -> {
                // Idle and Failure states leave the list untouched; only type 1 operations deliver
                // data.
                if ((model.state as Operation).type == 1) {
                    render(model.data)
                }
            }
            is Failure -> {
            }
        }
    }

    private fun render(data: List<AvatarListEntity>) {
        // Data is appended rather than replacing the list, and an empty result changes nothing.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    override fun bindNavigationBackEvent(): Observable<Boolean> {
        return binding
            .viewToolbar
            .navigationClicks()
            .map { true }
    }

    /**
     * Routes back presses through finish so the exit animation also runs.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun finish() {
        super.finish()
        // Applied after super.finish so the transition follows the closing call.
        animation.applyExitAnimation(this)
    }

    override fun loadIfNeeded() {
        // Loads only while nothing has been added yet, passing the profile type read in setUp.
        if (dataSet.isEmpty()) {
            accept(LoadAvatarListEvent(profileType))
        }

        InfoSnackbar.clearSnackbars()
    }

    override fun onChanged(hasConstraintsAvailable: Boolean) {
        // When constraints become available again, repeats the load check and clears snackbars;
        // losing them does nothing here.
        if (hasConstraintsAvailable) {
            checkIfInitialLoadNeeded()
            InfoSnackbar.clearSnackbars()
        }
    }
}
