/*
 * Shows one hadith's details: newInstance puts the id in the arguments, and onCreateView reads it
 * back and asks HadithDetailViewModel to load that hadith. The fragment collects the view model's
 * screen state while its view is resumed. Each Success state fills the text views and wires the
 * share button, and sharing sends the same fields as plain text through the system chooser.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.pray.model.entity.HadithDetailRootViewEntity
import com.melremex.vxstream.mobile.databinding.FragmentHadithDetailBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.hadiths.viewmodel.HadithDetailViewModel
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import javax.inject.Inject

class HadithDetailFragment : BaseMvvmFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentHadithDetailBinding

    /**
     * The delegate is lazy, so the injected factory must be set before onCreateView first touches
     * viewmodel.
     */
    val viewmodel by viewModels<HadithDetailViewModel>() { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHadithDetailBinding.inflate(inflater, container, false)
        // With no arguments, no load is requested and the views keep their layout text.
        arguments?.let {
            viewmodel.getHaditsDetail(it.getInt(HADITH_ID))
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // This has to come after binding is assigned, because updateUI writes into binding;
        // collection is scoped to viewLifecycleOwner, so it ends with the view.
        observeUI()
        return binding.root
    }

    private fun updateUI(hadiths: HadithDetailRootViewEntity) {
        binding.tvHadithIndex.text = hadiths.hadith.id.toString()
        binding.tvHadithName.text = hadiths.hadithTitle
        binding.actionsAre2.text = hadiths.hadith.textAR
        binding.actionsAre.text = hadiths.hadith.name
        binding.tvTitle.text = hadiths.headerInfo.pageTitle
        binding.itIsNarra.text = hadiths.hadith.reference
        // The listener is replaced on each Success, so sharing always uses the newest data.
        binding.ivShare.setOnClickListener {
            shareIntent(hadiths)
        }


    }

    private fun observeUI() {
        viewmodel.haditsDetailScreenViewState.collectWhenResumed(this.viewLifecycleOwner) {
            // Only Success changes the screen; every other state leaves the views as they are.
            when (it) {
                is ScreenViewState.Success -> {
                    updateUI(it.data)

                }

                else -> {

                }
            }
        }
    }

    companion object {
        const val HADITH_ID = "hadith_id"
        /**
         * The id is read back in onCreateView under the same HADITH_ID key.
         */
        fun newInstance(id: Int): HadithDetailFragment {
            val fragment = HadithDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(HADITH_ID, id)

                }
            }
            return fragment
        }

    }

    private fun shareIntent(hadiths: HadithDetailRootViewEntity) {
        // The four fields are joined by newlines, with no newline at the end.
        val text = hadiths.hadithTitle + "\n" + hadiths.hadith.textAR + "\n" +
                hadiths.hadith.name + "\n" +hadiths.hadith.reference
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // A null title leaves the chooser's heading to the system.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }
}
