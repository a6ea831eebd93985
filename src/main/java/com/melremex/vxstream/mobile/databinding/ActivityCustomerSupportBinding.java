/*
 * Binds the activity_customer_support layout, a tree of twenty-six required child views under a
 * ConstraintLayout root, to a holder with one public final field per view. inflate builds the tree
 * without letting the inflater attach it, optionally adds it to a parent itself, then passes the
 * root to bind. bind looks up each child by ID in a fixed order, stops at the first one missing
 * and throws naming it, and otherwise hands every view to the private constructor. containerLayout
 * is the root itself, not a looked-up child.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.melremex.pray.widget.ErrorLayout;
import com.melremex.vxstream.mobile.R;

public final class ActivityCustomerSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and set once by the constructor, so a binding reflects the tree
     * as it stood when bind ran; views added or replaced later are not picked up.
     */
    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final AppCompatCheckBox chckGpdr;

    /**
     * A nested ConstraintLayout found by ID under the root, a different view from containerLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Same object as rootView: bind assigns it by casting the root, with no lookup, so it never
     * triggers the missing-view error.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final AppCompatEditText etMessage;

    @NonNull
    public final AppCompatTextView etUploadFile;

    @NonNull
    public final AppCompatImageView icErrorMail;

    @NonNull
    public final AppCompatImageView icErrorMessage;

    @NonNull
    public final AppCompatImageView icUploadFile;

    @NonNull
    public final AppCompatImageView icUploadFileClear;

    @NonNull
    public final MaterialDivider materialDivider;

    @NonNull
    public final Spinner select;

    @NonNull
    public final AppCompatTextView txtDocument;

    @NonNull
    public final AppCompatTextView txtDocumentDesc;

    @NonNull
    public final AppCompatTextView txtEmail;

    @NonNull
    public final AppCompatTextView txtFileMaxsize;

    @NonNull
    public final AppCompatTextView txtGpdrDesc;

    @NonNull
    public final AppCompatTextView txtMessage;

    @NonNull
    public final AppCompatTextView txtMinThreeChar;

    @NonNull
    public final AppCompatTextView txtSelectSubjectRepsonse;

    @NonNull
    public final AppCompatTextView txtSubject;

    /**
     * Typed as plain TextView, unlike the AppCompat text views around it, so bind accepts any
     * TextView under txt_title.
     */
    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final AppCompatTextView validMailResponse;

    /**
     * ErrorLayout is bound like any other view; bind only checks that a view with this ID exists
     * and has this type.
     */
    @NonNull
    public final ErrorLayout viewNoInternetLayout;

    @NonNull
    public final ErrorLayout viewProxyLayout;

    @NonNull
    public final Toolbar viewToolbar;

    /**
     * Only bind calls this, after all 26 lookups succeed, so every field is non-null. Parameter
     * order must match the argument order in bind's final call, since many parameters share a type
     * and a swap would still compile.
     */
    private ActivityCustomerSupportBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSend, @NonNull AppCompatCheckBox chckGpdr,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout containerLayout, @NonNull AppCompatEditText etEmail,
            @NonNull AppCompatEditText etMessage, @NonNull AppCompatTextView etUploadFile,
            @NonNull AppCompatImageView icErrorMail, @NonNull AppCompatImageView icErrorMessage,
            @NonNull AppCompatImageView icUploadFile, @NonNull AppCompatImageView icUploadFileClear,
            @NonNull MaterialDivider materialDivider, @NonNull Spinner select,
            @NonNull AppCompatTextView txtDocument, @NonNull AppCompatTextView txtDocumentDesc,
            @NonNull AppCompatTextView txtEmail, @NonNull AppCompatTextView txtFileMaxsize,
            @NonNull AppCompatTextView txtGpdrDesc, @NonNull AppCompatTextView txtMessage,
            @NonNull AppCompatTextView txtMinThreeChar,
            @NonNull AppCompatTextView txtSelectSubjectRepsonse,
            @NonNull AppCompatTextView txtSubject, @NonNull TextView txtTitle,
            @NonNull AppCompatTextView validMailResponse,
            @NonNull ErrorLayout viewNoInternetLayout, @NonNull ErrorLayout viewProxyLayout,
            @NonNull Toolbar viewToolbar) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.chckGpdr = chckGpdr;
        this.constraintLayout = constraintLayout;
        this.containerLayout = containerLayout;
        this.etEmail = etEmail;
        this.etMessage = etMessage;
        this.etUploadFile = etUploadFile;
        this.icErrorMail = icErrorMail;
        this.icErrorMessage = icErrorMessage;
        this.icUploadFile = icUploadFile;
        this.icUploadFileClear = icUploadFileClear;
        this.materialDivider = materialDivider;
        this.select = select;
        this.txtDocument = txtDocument;
        this.txtDocumentDesc = txtDocumentDesc;
        this.txtEmail = txtEmail;
        this.txtFileMaxsize = txtFileMaxsize;
        this.txtGpdrDesc = txtGpdrDesc;
        this.txtMessage = txtMessage;
        this.txtMinThreeChar = txtMinThreeChar;
        this.txtSelectSubjectRepsonse = txtSelectSubjectRepsonse;
        this.txtSubject = txtSubject;
        this.txtTitle = txtTitle;
        this.validMailResponse = validMailResponse;
        this.viewNoInternetLayout = viewNoInternetLayout;
        this.viewProxyLayout = viewProxyLayout;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but false for attaching, because with true it
        // would return parent instead of the new root and bind would search the wrong tree; the
        // manual addView does the attaching. attachToParent true with a null parent throws from
        // addView.
        View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Lookups run in this fixed order inside one labeled block, and each break jumps past the
        // return to the error path; for example, if both btn_send and et_email are absent, only
        // btn_send is reported, because id was last set to it.
        missingId: {
            id = R.id.btn_send;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the ID; its result is cast to the declared local type, so a view of the wrong class
            // throws ClassCastException here instead of reaching the null check.
            AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.chck_gpdr;
            AppCompatCheckBox chckGpdr = ViewBindings.findChildViewById(rootView, id);
            if (chckGpdr == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so this step has no ID and cannot fail by
            // absence; a root that is not a ConstraintLayout throws ClassCastException here,
            // before the remaining lookups run.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.et_email;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_message;
            AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.et_upload_file;
            AppCompatTextView etUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (etUploadFile == null) {
                break missingId;
            }

            id = R.id.ic_error_mail;
            AppCompatImageView icErrorMail = ViewBindings.findChildViewById(rootView, id);
            if (icErrorMail == null) {
                break missingId;
            }

            id = R.id.ic_error_message;
            AppCompatImageView icErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (icErrorMessage == null) {
                break missingId;
            }

            id = R.id.ic_upload_file;
            AppCompatImageView icUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (icUploadFile == null) {
                break missingId;
            }

            id = R.id.ic_upload_file_clear;
            AppCompatImageView icUploadFileClear = ViewBindings.findChildViewById(rootView, id);
            if (icUploadFileClear == null) {
                break missingId;
            }

            id = R.id.materialDivider;
            MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider == null) {
                break missingId;
            }

            id = R.id.select;
            Spinner select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.txt_document;
            AppCompatTextView txtDocument = ViewBindings.findChildViewById(rootView, id);
            if (txtDocument == null) {
                break missingId;
            }

            id = R.id.txt_document_desc;
            AppCompatTextView txtDocumentDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDocumentDesc == null) {
                break missingId;
            }

            id = R.id.txt_email;
            AppCompatTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txt_file_maxsize;
            AppCompatTextView txtFileMaxsize = ViewBindings.findChildViewById(rootView, id);
            if (txtFileMaxsize == null) {
                break missingId;
            }

            id = R.id.txt_gpdr_desc;
            AppCompatTextView txtGpdrDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtGpdrDesc == null) {
                break missingId;
            }

            id = R.id.txt_message;
            AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_min_three_char;
            AppCompatTextView txtMinThreeChar = ViewBindings.findChildViewById(rootView, id);
            if (txtMinThreeChar == null) {
                break missingId;
            }

            id = R.id.txt_select_subject_repsonse;
            AppCompatTextView txtSelectSubjectRepsonse = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectSubjectRepsonse == null) {
                break missingId;
            }

            id = R.id.txt_subject;
            AppCompatTextView txtSubject = ViewBindings.findChildViewById(rootView, id);
            if (txtSubject == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.valid_mail_response;
            AppCompatTextView validMailResponse = ViewBindings.findChildViewById(rootView, id);
            if (validMailResponse == null) {
                break missingId;
            }

            id = R.id.viewNoInternetLayout;
            ErrorLayout viewNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewNoInternetLayout == null) {
                break missingId;
            }

            id = R.id.viewProxyLayout;
            ErrorLayout viewProxyLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewProxyLayout == null) {
                break missingId;
            }

            id = R.id.viewToolbar;
            // Last lookup; getting past its check means every required child was found.
            Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            // rootView is cast again for the first argument and containerLayout passes the same
            // object, so both fields refer to the root.
            return new ActivityCustomerSupportBinding((ConstraintLayout) rootView, btnSend,
                    chckGpdr, constraintLayout, containerLayout, etEmail, etMessage, etUploadFile,
                    icErrorMail, icErrorMessage, icUploadFile, icUploadFileClear, materialDivider,
                    select, txtDocument, txtDocumentDesc, txtEmail, txtFileMaxsize, txtGpdrDesc,
                    txtMessage, txtMinThreeChar, txtSelectSubjectRepsonse, txtSubject, txtTitle,
                    validMailResponse, viewNoInternetLayout, viewProxyLayout, viewToolbar);
        }
        // Reached only by break, with id still holding the failed lookup. getResourceName turns it
        // into a name of the form package:id/entry, so a missing txt_title gives a message ending
        // in id/txt_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
