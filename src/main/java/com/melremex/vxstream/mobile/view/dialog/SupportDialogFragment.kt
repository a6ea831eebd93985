/*
 * Shows a dialog reporting whether a support request succeeded, with a success or failure icon,
 * the message as its title, and a localized "ok" control. newInstance stores the message and flag
 * in plain fields, and onCreateDialog reads them once when it builds the view. Both values
 * therefore have to be set before the dialog is created. Tapping "ok" notifies the optional
 * listener and then dismisses the dialog.
 */
package com.melremex.vxstream.mobile.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R

class SupportDialogFragment : DialogFragment() {

    /**
     * Starts empty, so the title stays blank if no message is set before the dialog is built.
     */
    private var message = ""
    /**
     * Only selects which icon is shown; it defaults to the success icon.
     */
    private var isSuccessful = true

    companion object {
        fun newInstance(message: String, isSuccessful: Boolean): SupportDialogFragment {
            return SupportDialogFragment().apply {
                setMessage(message)
                this.isSuccessful = isSuccessful
            }
        }
    }

    /**
     * Nullable: with no listener set, tapping "ok" just dismisses the dialog.
     */
    private var dialogListener: SupportDialogListener? = null

    fun setDialogListener(listener: SupportDialogListener) {
        dialogListener = listener
    }

    /**
     * Has no effect on a dialog that is already built, because the title is copied only in
     * onCreateDialog.
     */
    fun setMessage(message: String) {
        this.message = message
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Rounded-Corner Dialog mit Transparenz
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Dialog Builder erstellen
        val builder = AlertDialog.Builder(requireContext(), R.style.RoundedDialog)

        // Layout aufblasen
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.layout_customer_support_dialog, null)
        val imageView = dialogView.findViewById<ImageView>(R.id.imageView)
        val titleTextView = dialogView.findViewById<TextView>(R.id.titleTextView)
        val positiveTextView = dialogView.findViewById<TextView>(R.id.txt_ok)

        positiveTextView.text = "ok".toLocalized()

        // The two branches differ only in the drawable; the title text and click handling are the
        // same in both.
        if (isSuccessful) {
            imageView.setImageResource(R.drawable.ic_suppor_success)
            titleTextView.text = ""
            positiveTextView.text = "ok".toLocalized()
            titleTextView.text = message
            // The listener runs before dismiss(), so it is called while the fragment is still
            // attached.
            positiveTextView.setOnClickListener {
                dialogListener?.onPositiveButtonClicked()
                dismiss()
            }
        } else {
            imageView.setImageResource(R.drawable.ic_support_failure)
            titleTextView.text = ""
            positiveTextView.text = "ok".toLocalized()
            titleTextView.text = message
            positiveTextView.setOnClickListener {
                dialogListener?.onPositiveButtonClicked()
                dismiss()
            }
        }
        // Benutzerdefiniertes Dialog-Layout festlegen
        builder.setView(dialogView)

        // Dialog nicht abbrechen durch Klick außerhalb
        builder.setCancelable(false)

        // Dialog erstellen
        val dialog = builder.create()

        return dialog
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
    }

    interface SupportDialogListener {
        fun onPositiveButtonClicked()
    }
}
