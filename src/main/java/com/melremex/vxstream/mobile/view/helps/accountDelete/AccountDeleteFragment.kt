package com.melremex.vxstream.mobile.view.helps.accountDelete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentAccountDeleteBinding

/**
 * First step of account deletion, hosted by AccountDeleteActivity: tells what deleting the account
 * means. OK goes on to AccountDeleteServicesFragment, cancel and the toolbar close the flow.
 */
class AccountDeleteFragment : Fragment() {

    private var _binding: FragmentAccountDeleteBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvTitle.text = "str_delete_my_account".toLocalized()
            tvYouDelete.text = "str_you_delete_account".toLocalized()
            tvYouDeleteThree.text = "str_if_you_have".toLocalized()
            tvCancel.text = "general_cancel".toLocalized()
            tvOk.text = "str_delete".toLocalized()
            viewToolbar.setNavigationOnClickListener { requireActivity().finish() }
            tvCancel.setOnClickListener { requireActivity().finish() }
            tvOk.setOnClickListener {
                // On the back stack, so back from the services step returns here.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.accountDeleteFragmentContainerView, AccountDeleteServicesFragment.newInstance())
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
