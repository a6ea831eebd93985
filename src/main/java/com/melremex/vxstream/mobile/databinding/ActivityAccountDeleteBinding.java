/*
 * Binds the activity_account_delete layout to a typed holder. Either inflate overload builds the
 * view tree and hands its root to bind, which finds the one required child, the fragment
 * container, and throws with that view's resource name if it is absent. bind casts the root to
 * ConstraintLayout, and getRoot returns that same object.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ActivityAccountDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView accountDeleteFragmentContainerView;

    private ActivityAccountDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView accountDeleteFragmentContainerView) {
        this.rootView = rootView;
        this.accountDeleteFragmentContainerView = accountDeleteFragmentContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated view; with true, LayoutInflater would return
        // parent and bind would search the wrong tree. Giving parent still lets the root take
        // layout params from it. attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_account_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountDeleteBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.accountDeleteFragmentContainerView;
            FragmentContainerView accountDeleteFragmentContainerView = ViewBindings
                    .findChildViewById(rootView, id);
            if (accountDeleteFragmentContainerView == null) {
                break missingId;
            }

            return new ActivityAccountDeleteBinding((ConstraintLayout) rootView,
                    accountDeleteFragmentContainerView);
        }
        // Reached only through break, so id still holds the failed lookup; getResourceName turns
        // it into a name such as package:id/accountDeleteFragmentContainerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
