/*
 * Base class for bottom-sheet dialogs that get Dagger injection and hold a view binding. A
 * subclass acts as a function from LayoutInflater to ViewBinding. onCreateView calls that function
 * and keeps the result until onDestroyView clears it. Injection runs in onAttach, and the injector
 * is handed out through HasAndroidInjector so fragments nested inside can be injected.
 */
package com.melremex.vxstream.mobile.mvvm.superApp.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() ,HasAndroidInjector, (LayoutInflater) -> ViewBinding{

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private var _binding: VB? = null


    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!



    /**
     * The cast of the invoke result to VB is unchecked because of erasure, so a subclass that
     * returns a different binding type fails only where binding is used as VB.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Subclasses inflate their binding by invoking this fragment as a function
        _binding = this.invoke(layoutInflater) as VB
        return binding.root
    }



    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that androidInjector is set before any later
        // lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment does not keep the destroyed view alive past the view's
        // lifetime.
        _binding = null
         super.onDestroyView()
    }


}
