/*
 * Shows the duas of one chapter in a list and can scroll to a chosen dua. newInstance stores the
 * chapter id, an optional dua id and an open type in the arguments Bundle, and the lazy properties
 * read them back. onCreateView inflates the binding, asks the view model for data through init,
 * attaches the adapter and spacing, then subscribes to the screen state. On Success, the adapter
 * gets the list and the list jumps to the item whose id matches the dua id.
 */
package com.melremex.vxstream.mobile.mvvm.duas.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.pray.model.viewEntity.DuaSectionViewEntity
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.mobile.databinding.FragmentDuasByChapterBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.duas.adapter.DuaAdapter
import com.melremex.vxstream.mobile.mvvm.duas.viewmodel.DuasByChapterViewModel
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.listener.DuaOnItemClickListener
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.util.CommonItemDecoration
import javax.inject.Inject

class DuasByChapterFragment : BaseMvvmFragment() {

    lateinit var binding: FragmentDuasByChapterBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read on first use. A missing chapter id fails fast here, and init later calls toInt on it,
     * so a non-numeric id throws as well.
     */
    private val argChapterId by lazy {
        arguments?.getString(ARGS_CHAPTER_NAME_ID)
            ?: throw RuntimeException("Chapter id is null")
    }

    private val duaId by lazy {
        arguments?.getString(ARGS_DUA_ID)
    }

    private val duaType by lazy {
        // newInstance always stores this value, so the cast only meets a Bundle built there.
        arguments?.getSerializable(ARGS_DUA_TYPE) as DuaPageOpenType
    }


    val viewmodel: DuasByChapterViewModel by viewModels { viewModelFactory }

    val adapter = DuaAdapter(object : DuaOnItemClickListener {
        override fun onItemClick(type: String) {

        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentDuasByChapterBinding.inflate(inflater, container, false)

        init()

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.rvDuas.adapter = adapter

        // Adds the 8dp bottom spacing only when this RecyclerView has no decoration yet, so
        // spacing never stacks on it.
        if (binding.rvDuas.itemDecorationCount == 0) {
            binding.rvDuas.addItemDecoration(
                CommonItemDecoration(
                    bottomSpace = 8.dpToPx()
                )
            )
        }


        observeUI()

        return binding.root
    }

    private fun init() {
        // SINGLE_DUA also passes the dua id, with null when none was given. ALL_DUAS asks for the
        // whole chapter. In both cases a given dua id is still used for scrolling.
        when (duaType) {
            DuaPageOpenType.SINGLE_DUA -> {
                viewmodel.getDuasByChapterDetail(
                    chapterId = argChapterId.toInt(),
                    duaId = duaId?.toInt()
                )
            }

            DuaPageOpenType.ALL_DUAS -> {
                viewmodel.getDuasByChapterDetail(
                    chapterId = argChapterId.toInt()
                )
            }

            else -> {

            }
        }
    }

    private fun observeUI() {
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle and not the
        // fragment's.
        viewmodel.duasByChapterScreenViewState.collectWhenResumed(viewLifecycleOwner) {
            when (it) {
                is ScreenViewState.Error -> {}
                is ScreenViewState.Loading -> {}
                is ScreenViewState.Success -> {
                    // The scroll index is searched in the same list that was just submitted. For
                    // example, with [header, item "5", item "7"] and dua id "7", idx is 2.
                    adapter.submitList(it.data)
                    // Scroll if duaId is provided
                    duaId?.let { targetId ->
                        val idx = it.data.indexOfFirst { section ->
                            (section as? DuaSectionViewEntity.DuaItemSection)?.duaItemViewEntity?.id == targetId
                        }
                        // indexOfFirst returns -1 when no item section matches, and the list then
                        // keeps its position.
                        if (idx >= 0) {
                            binding.rvDuas.scrollToPosition(idx)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks which view model request init makes.
     */
    enum class DuaPageOpenType {
        SINGLE_DUA,
        ALL_DUAS
    }

    companion object {

        private const val ARGS_CHAPTER_NAME_ID = "CHAPTER_ID"
        private const val ARGS_DUA_ID = "DUA_ID"
        private const val ARGS_DUA_TYPE = "bundle.args.pray.dua.type"


        @JvmStatic
        fun newInstance(
            chapterId: String,
            duaId: String? = null,
            duaType: DuaPageOpenType
        ): DuasByChapterFragment {
            // The dua id may be null, and putString then stores null, which duaId later reads back
            // as null.
            return DuasByChapterFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_CHAPTER_NAME_ID, chapterId)
                    putString(ARGS_DUA_ID, duaId)
                    putSerializable(ARGS_DUA_TYPE, duaType)
                }
            }
        }
    }
}
