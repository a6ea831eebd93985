/*
 * Binds the fragment_account_delete layout, a ConstraintLayout root holding six TextViews and a
 * Toolbar, to final fields. inflate produces the root view and delegates to bind. bind resolves
 * all seven ids before it calls the private constructor, so a binding exists only when every view
 * was found. The object holds no state beyond these references.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class FragmentAccountDeleteBinding implements ViewBinding {
    /**
     * The root is held privately and returned by getRoot, so callers attach or show the whole
     * layout through that method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like the other view fields, it is non-null once constructed, because bind returns only after
     * its lookup succeeded.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYouDelete;

    @NonNull
    public final TextView tvYouDeleteThree;

    @NonNull
    public final TextView tvYouDeleteTwo;

    @NonNull
    public final Toolbar viewToolbar;

    private FragmentAccountDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle,
            @NonNull TextView tvYouDelete, @NonNull TextView tvYouDeleteThree,
            @NonNull TextView tvYouDeleteTwo, @NonNull Toolbar viewToolbar) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.tvYouDelete = tvYouDelete;
        this.tvYouDeleteThree = tvYouDeleteThree;
        this.tvYouDeleteTwo = tvYouDeleteTwo;
        this.viewToolbar = viewToolbar;
    }

    /**
     * Gives back the exact root that bind received, typed as ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root is detached and has
        // no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply layout params while
        // inflate still returns the layout root; a true attachToParent then needs a non-null
        // parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_account_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is tv_cancel, tv_ok, tvTitle, tv_you_delete, tv_you_delete_three,
     * tv_you_delete_two and then viewToolbar, and the first id that is absent is the one reported.
     */
    @NonNull
    public static FragmentAccountDeleteBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Each failed lookup breaks to the code after this block; reaching the return means all
        // seven views were found.
        missingId: {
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

            id = R.id.tv_you_delete;
            TextView tvYouDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvYouDelete == null) {
                break missingId;
            }

            id = R.id.tv_you_delete_three;
            TextView tvYouDeleteThree = ViewBindings.findChildViewById(rootView, id);
            if (tvYouDeleteThree == null) {
                break missingId;
            }

            id = R.id.tv_you_delete_two;
            TextView tvYouDeleteTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvYouDeleteTwo == null) {
                break missingId;
            }

            id = R.id.viewToolbar;
            Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            // Casting rootView fails with ClassCastException when the layout root is some other
            // view type.
            return new FragmentAccountDeleteBinding((ConstraintLayout) rootView, tvCancel, tvOk,
                    tvTitle, tvYouDelete, tvYouDeleteThree, tvYouDeleteTwo, viewToolbar);
        }
        // The message uses the resource name rather than the raw integer, so the missing view can
        // be identified from the log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
