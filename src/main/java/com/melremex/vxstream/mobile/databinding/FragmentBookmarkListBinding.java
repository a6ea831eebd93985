/*
 * Maps the fragment_bookmark_list layout to a binding with a nested ConstraintLayout, an
 * ImageView, a RecyclerView and three TextViews. inflate creates the tree and calls bind. bind
 * finds the six ids in sequence and constructs the instance only when all are present; otherwise
 * it throws with the name of the first missing id. The root, also a ConstraintLayout, is returned
 * by getRoot.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class FragmentBookmarkListBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout; clNoData is a separate ConstraintLayout found below it by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNoData;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvdesc;

    @NonNull
    public final TextView tvdesc2;

    /**
     * Private, so the only way to get an instance is through bind with all six views already
     * found.
     */
    private FragmentBookmarkListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNoData, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvData, @NonNull TextView tvTitle, @NonNull TextView tvdesc,
            @NonNull TextView tvdesc2) {
        this.rootView = rootView;
        this.clNoData = clNoData;
        this.ivBack = ivBack;
        this.rvData = rvData;
        this.tvTitle = tvTitle;
        this.tvdesc = tvdesc;
        this.tvdesc2 = tvdesc2;
    }

    /**
     * Returns the root that bind received, so the binding and the view tree share the same
     * objects.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the layout root because attachment is off; a true attachToParent
        // requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_bookmark_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks clNoData, ivBack, rvData, tvTitle, tvdesc and tvdesc2 in that order, and it stops at
     * the first one absent.
     */
    @NonNull
    public static FragmentBookmarkListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Falling out of this block happens only through a break, so the code after it always
        // throws.
        missingId: {
            id = R.id.clNoData;
            ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
            if (clNoData == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvData;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvdesc;
            TextView tvdesc = ViewBindings.findChildViewById(rootView, id);
            if (tvdesc == null) {
                break missingId;
            }

            id = R.id.tvdesc2;
            TextView tvdesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvdesc2 == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the layout root is a
            // ConstraintLayout.
            return new FragmentBookmarkListBinding((ConstraintLayout) rootView, clNoData, ivBack,
                    rvData, tvTitle, tvdesc, tvdesc2);
        }
        // Turns the failing id into its resource name so the thrown message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
