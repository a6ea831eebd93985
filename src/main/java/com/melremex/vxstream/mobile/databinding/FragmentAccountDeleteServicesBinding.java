/*
 * Wraps the fragment_account_delete_services layout in an object whose fields point at its warning
 * image, five TextViews and Toolbar. The path runs from inflate, which creates the view tree, to
 * bind, which resolves each id below the root and then builds the instance. If any id is missing,
 * bind throws a NullPointerException naming that id instead of returning. The ConstraintLayout
 * root is stored separately and exposed through getRoot.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class FragmentAccountDeleteServicesBinding implements ViewBinding {
    /**
     * Stored as the same object given to bind, so getRoot hands out the layout root and never a
     * wrapper.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null on every instance, since the private constructor is reached only after bind found
     * this view and the six others.
     */
    @NonNull
    public final ImageView icWarning;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYouDeleteThree;

    @NonNull
    public final Toolbar viewToolbar;

    /**
     * Takes already-resolved views; nothing here looks anything up or checks for null.
     */
    private FragmentAccountDeleteServicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icWarning, @NonNull TextView tvAttention,
            @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle,
            @NonNull TextView tvYouDeleteThree, @NonNull Toolbar viewToolbar) {
        this.rootView = rootView;
        this.icWarning = icWarning;
        this.tvAttention = tvAttention;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.tvYouDeleteThree = tvYouDeleteThree;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountDeleteServicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attachment, leaving the caller to place getRoot() in
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountDeleteServicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps root as the layout's own root view; if attachToParent is true,
        // parent must not be null, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_account_delete_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves ic_warning first and viewToolbar last; a layout missing, say, tv_cancel and tv_ok
     * fails on tv_cancel alone.
     */
    @NonNull
    public static FragmentAccountDeleteServicesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Only the return inside this block avoids the error path below it, and id names the last
        // lookup attempted.
        missingId: {
            id = R.id.ic_warning;
            // The lookup covers descendants of rootView only, and the result is assigned to the
            // declared view type, so a view of another class under this id fails with
            // ClassCastException.
            ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
            if (icWarning == null) {
                break missingId;
            }

            id = R.id.tv_attention;
            TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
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

            id = R.id.viewToolbar;
            Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new FragmentAccountDeleteServicesBinding((ConstraintLayout) rootView, icWarning,
                    tvAttention, tvCancel, tvOk, tvTitle, tvYouDeleteThree, viewToolbar);
        }
        // getResourceName gives the full resource name of the failing id, and it throws
        // Resources.NotFoundException for an id with no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
