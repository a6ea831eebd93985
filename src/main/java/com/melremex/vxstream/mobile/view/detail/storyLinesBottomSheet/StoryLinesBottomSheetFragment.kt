/*
 * Shows a StoryLinesViewEntity's director, storyline and cast in a bottom-sheet dialog.
 * newInstance stores the entity as a parcelable under a fixed key, onCreateDialog makes the sheet
 * open expanded, and setUp reads the entity back and fills the bound text views, hiding each
 * section that has no data. The view binding is produced by delegating the class's
 * (LayoutInflater) -> ViewBinding role to the generated inflate function.
 */
package com.melremex.vxstream.mobile.view.detail.storyLinesBottomSheet

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.model.viewEntity.StoryLinesViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewStoryLinesBottomSheetFragmentBinding
import com.melremex.vxstream.mobile.model.StoryLinesBottomSheetModel
import com.melremex.vxstream.mobile.wm.StoryLinesBottomSheetViewModel

import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.isNotNullOrEmpty

class StoryLinesBottomSheetFragment :
    AbstractBottomSheetDialogFragment<StoryLinesBottomSheetModel, StoryLinesBottomSheetViewModel, ViewStoryLinesBottomSheetFragmentBinding>(),
    StoryLinesBottomSheetFragmentView,
    (LayoutInflater) -> ViewBinding by ViewStoryLinesBottomSheetFragmentBinding::inflate {

    companion object {
        @JvmStatic
        fun newInstance(
            storyLines: StoryLinesViewEntity,
        ): StoryLinesBottomSheetFragment {
            return StoryLinesBottomSheetFragment().also { fragment ->
                val bundle = Bundle()
                // This key must match the one setUp reads, otherwise setUp falls back to the empty
                // entity.
                bundle.putParcelable("bundle.args.story.lines", storyLines)
                fragment.arguments = bundle
            }
        }
    }

    init {
        // The style is set in init so it is in place before the dialog is created, using a theme
        // without a title bar.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    override val layoutRes: Int
        get() = R.layout.view_story_lines_bottom_sheet_fragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            // The Material design_bottom_sheet id is the container whose BottomSheetBehavior
            // controls the expanded or collapsed state.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun setUp(state: Bundle?) {
        // A null state or a missing key yields StoryLinesViewEntity.EMPTY, so the checks below run
        // on an empty entity instead of null.
        val storyLines = state?.getParcelable<StoryLinesViewEntity>("bundle.args.story.lines")
            ?: StoryLinesViewEntity.EMPTY

        // The director label and its title are shown or hidden together, so a title never appears
        // without a value.
        if (storyLines.director.isNotNullOrEmpty()) {
            binding.run {
                viewTextDirectorEpisode.text = storyLines.director
                viewTextDirectorEpisode.isVisible = true
                viewTextDirectorTitle.isVisible = true
            }
        } else {
            binding.run {
                viewTextDirectorEpisode.isVisible = false
                viewTextDirectorTitle.isVisible = false
            }
        }

        binding.run {
            viewTextDescriptionEpisode.text = storyLines.storyline
            // The text is always assigned, but the view is hidden when the storyline is null or
            // "", since TextUtils.isEmpty treats both as empty.
            viewTextDescriptionEpisode.isVisible = !TextUtils.isEmpty(storyLines.storyline)
        }

        if (storyLines.cast.isNotNullOrEmpty()) {
            // Cast names are comma-joined, for example ["A", "B"] gives "A, B".
            val text = storyLines.cast?.joinToString(", ") ?: String.Companion.EMPTY

            binding.run {
                viewTextCastEpisode.isVisible = true
                viewTextCastTitle.isVisible = true
                viewTextCastEpisode.text = text
            }
        } else {
            binding.run {
                viewTextCastEpisode.isVisible = false
                viewTextCastTitle.isVisible = false
            }
        }

        // Section titles are set through toLocalized on every setUp, whether or not their sections
        // are visible.
        binding.run {
            viewTextCastTitle.text = toLocalized("str_cast_only_title")
            viewTextDirectorTitle.text = toLocalized("str_director_only_title")
        }
    }

    override fun render(model: StoryLinesBottomSheetModel) {
    }
}
