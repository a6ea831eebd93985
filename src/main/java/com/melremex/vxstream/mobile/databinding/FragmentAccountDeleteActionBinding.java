/*
 * Builds a typed view holder for the fragment_account_delete_action layout. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up eleven child views by id
 * and hands them, with the root, to the private constructor. Every public field therefore holds a
 * view that bind found. A layout whose root is not a ConstraintLayout, or that lacks any of the
 * ids, makes bind throw rather than return a partly filled object.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class FragmentAccountDeleteActionBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which is the only accessor the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once, from a lookup in bind that was already checked for
     * null, so it is never null on a constructed binding.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatEditText etVerificationCode;

    @NonNull
    public final ImageView icClose;

    @NonNull
    public final AppCompatImageView icErrorMail;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYouDeleteThree;

    @NonNull
    public final AppCompatTextView txtEmail;

    @NonNull
    public final AppCompatTextView txtEmaildd;

    @NonNull
    public final AppCompatTextView validMailResponse;

    @NonNull
    public final Toolbar viewToolbar;

    /**
     * Private so that instances come only from bind, which has checked every argument first; the
     * constructor stores them without further checks.
     */
    private FragmentAccountDeleteActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull AppCompatEditText etVerificationCode,
            @NonNull ImageView icClose, @NonNull AppCompatImageView icErrorMail,
            @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull TextView tvYouDeleteThree,
            @NonNull AppCompatTextView txtEmail, @NonNull AppCompatTextView txtEmaildd,
            @NonNull AppCompatTextView validMailResponse, @NonNull Toolbar viewToolbar) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.etVerificationCode = etVerificationCode;
        this.icClose = icClose;
        this.icErrorMail = icErrorMail;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.tvYouDeleteThree = tvYouDeleteThree;
        this.txtEmail = txtEmail;
        this.txtEmaildd = txtEmaildd;
        this.validMailResponse = validMailResponse;
        this.viewToolbar = viewToolbar;
    }

    /**
     * Returns the view that was passed to bind; when the binding comes from inflate, this is the
     * inflated layout root and never the parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentAccountDeleteActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentAccountDeleteActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, while a
        // non-null parent still supplies layout params; attaching is done separately below so that
        // bind always receives the layout root.
        View root = inflater.inflate(R.layout.fragment_account_delete_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids one after another in a fixed order, and the first one missing ends the
     * search. The exception therefore names only that id, even if later ones are missing too; for
     * example, a layout lacking both ic_close and tv_ok reports ic_close.
     */
    @NonNull
    public static FragmentAccountDeleteActionBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // The labeled block is left normally only through the return; every break lands on the
        // error path after it, with id still holding the id that failed.
        missingId: {
            id = R.id.cardView;
            // ViewBindings.findChildViewById searches the views below rootView, so an id carried
            // only by rootView itself is not found here.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.et_verification_code;
            AppCompatEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerificationCode == null) {
                break missingId;
            }

            id = R.id.ic_close;
            ImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.ic_error_mail;
            AppCompatImageView icErrorMail = ViewBindings.findChildViewById(rootView, id);
            if (icErrorMail == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_you_delete_three;
            TextView tvYouDeleteThree = ViewBindings.findChildViewById(rootView, id);
            if (tvYouDeleteThree == null) {
                break missingId;
            }

            id = R.id.txt_email;
            AppCompatTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txt_emaildd;
            AppCompatTextView txtEmaildd = ViewBindings.findChildViewById(rootView, id);
            if (txtEmaildd == null) {
                break missingId;
            }

            id = R.id.valid_mail_response;
            AppCompatTextView validMailResponse = ViewBindings.findChildViewById(rootView, id);
            if (validMailResponse == null) {
                break missingId;
            }

            id = R.id.viewToolbar;
            Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it
            // runs only after every lookup has succeeded.
            return new FragmentAccountDeleteActionBinding((ConstraintLayout) rootView, cardView,
                    etVerificationCode, icClose, icErrorMail, tvOk, tvTitle, tvYouDeleteThree,
                    txtEmail, txtEmaildd, validMailResponse, viewToolbar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and it throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
