/*
 * Shows a reusable dialog whose title, description, button labels and optional image come from an
 * argument bundle built by newInstance and read back in onViewCreated. Buttons and the image view
 * are shown only for values that were supplied. A URL image, loaded through Glide, is applied
 * after any drawable resource, so the URL takes precedence. The host registers a DialogListener:
 * the positive button triggers onPositiveClick and then onDismiss, and the negative button
 * triggers only onDismiss. The listener is kept outside the arguments and is dropped on detach, so
 * it has to be set again on any newly attached instance.
 */
package com.melremex.vxstream.mobile.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.DialogFragmentCommonBinding

class CommonDialogFragment : DialogFragment() {
    companion object {
        /**
         * Bundle keys shared by newInstance and onViewCreated; both sides must use the same
         * constant for a value to survive the round trip.
         */
        val ARG_TITLE = "arg.title"
        val ARG_DESC = "arg.desc"
        val ARG_POSITIVE_TEXT = "arg.positive.text"
        val ARG_NEGATIVE_TEXT = "arg.negative.text"
        val ARG_DRAWABLE_RESOURCE_ID = "arg.drawable.resource.id"
        val ARG_IMAGE_URL = "arg.imageurl"

        fun newInstance(
            title: String,
            description: String,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            imageUrl: String? = null,
            @DrawableRes drawableId: Int? = null
        ) = CommonDialogFragment().apply {
            // Null optional values are still stored. A null drawable id reads back through getInt
            // as the -1 default, the same as an absent key.
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_DESC to description,
                ARG_POSITIVE_TEXT to positiveButtonText,
                ARG_NEGATIVE_TEXT to negativeButtonText,
                ARG_DRAWABLE_RESOURCE_ID to drawableId,
                ARG_IMAGE_URL to imageUrl
            )
        }
    }

    var listener: DialogListener? = null

    private lateinit var binding: DialogFragmentCommonBinding

    /**
     * Created on first use only, which happens only when an image URL was passed.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clearing the window background leaves only the inflated layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFragmentCommonBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            val title = args.getString(ARG_TITLE)
            val desc = args.getString(ARG_DESC)
            val positiveText = args.getString(ARG_POSITIVE_TEXT)
            val negativeText = args.getString(ARG_NEGATIVE_TEXT)
            val drawableResourceId = args.getInt(ARG_DRAWABLE_RESOURCE_ID, -1)
            val imageUrl = args.getString(ARG_IMAGE_URL)

            binding.apply {
                tvTitle.text = title
                tvDescription.text = desc

                if (positiveText != null) {
                    btnPositive.text = positiveText
                    btnPositive.visibility = View.VISIBLE
                } else {
                    btnPositive.visibility = View.GONE
                }

                if (negativeText != null) {
                    btnNegative.text = negativeText
                    btnNegative.visibility = View.VISIBLE
                } else {
                    btnNegative.visibility = View.GONE
                }

                // -1 is the no-drawable sentinel that getInt returns for a null or missing id.
                if (drawableResourceId != -1) {
                    val drawable = ContextCompat.getDrawable(binding.imgLogo.context, drawableResourceId)
                    imgLogo.setImageDrawable(drawable)
                    imgLogo.visibility = View.VISIBLE
                } else {
                    imgLogo.visibility = View.GONE
                }

                // Runs after the drawable branch and loads into the same view, so a URL replaces a
                // drawable. The else-if hides the view only when neither a URL nor a drawable was
                // given.
                if (imageUrl != null) {
                    val drawable = glide.load(imageUrl)
                    drawable.into(imgLogo)
                    imgLogo.visibility = View.VISIBLE
                } else if (drawableResourceId == -1) {
                    imgLogo.visibility = View.GONE
                }
            }
        }

        clicklisters()
    }

    fun setDialogLister(value: DialogListener) {
        this.listener = value
    }

    private fun clicklisters() {
        binding.apply {
            btnNegative.setOnClickListener { dismiss() }
            btnPositive.setOnClickListener {
                listener?.onPositiveClick()
                dismiss()
            }
        }
    }

    /**
     * Both buttons close through here, so the listener hears onDismiss for either one.
     */
    override fun dismiss() {
        listener?.onDismiss()
        super.dismiss()
    }

    /**
     * Dropping the listener on detach stops the fragment from keeping a reference to the host
     * after it leaves.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    interface DialogListener {
        fun onDismiss()

        fun onPositiveClick()
    }
}
