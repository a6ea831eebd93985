/*
 * Binds the view_pray_method_item layout, a RelativeLayout root with an image view cbMethod and a
 * text view tvMethodName. Only those two children are looked up. containerCountry is not a
 * separate child but the root view itself, so getRoot and containerCountry return the same object.
 * bind either returns a complete instance or throws a NullPointerException naming the missing ID.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class ViewPrayMethodItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView cbMethod;
    @NonNull
    public final RelativeLayout containerCountry;
    @NonNull
    public final TextView tvMethodName;

    private ViewPrayMethodItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbMethod,
            @NonNull RelativeLayout containerCountry, @NonNull TextView tvMethodName) {
        this.rootView = rootView;
        this.cbMethod = cbMethod;
        this.containerCountry = containerCountry;
        this.tvMethodName = tvMethodName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPrayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPrayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pray_method_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPrayMethodItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cbMethod;
            // If this lookup fails, id still equals R.id.cbMethod, and the message names that
            // view; tvMethodName is never checked in that case.
            ImageView cbMethod = ViewBindings.findChildViewById(rootView, id);
            if (cbMethod == null) {
                break missingId;
            }

            // The root view itself is the country container
            RelativeLayout containerCountry = (RelativeLayout) rootView;

            // findChildViewById searches only below the root, so the root-as-container assignment
            // above needs no lookup and cannot be reported missing. This is the second and last
            // lookup.
            id = R.id.tvMethodName;
            TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodName == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout twice, so a root of another type already throws
            // ClassCastException at the earlier cast, before reaching this line.
            return new ViewPrayMethodItemBinding((RelativeLayout) rootView, cbMethod,
                    containerCountry, tvMethodName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
