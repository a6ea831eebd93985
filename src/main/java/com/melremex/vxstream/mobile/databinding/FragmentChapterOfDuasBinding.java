/*
 * Binds the fragment_chapter_of_duas layout, a LinearLayout with a RecyclerView, a Toolbar and a
 * TextView, to final fields. inflate produces the view tree and delegates to bind. bind finds the
 * three ids below the root and builds the instance only when all exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;

public final class FragmentChapterOfDuasBinding implements ViewBinding {
    /**
     * The LinearLayout root, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvChapters;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and passes views it has already checked.
     */
    private FragmentChapterOfDuasBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvChapters, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvChapters = rvChapters;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChapterOfDuasBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves attaching the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChapterOfDuasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachment is off, inflate returns the layout root, which bind needs;
        // parent.addView below requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_chapter_of_duas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order rvChapters, toolbar, tvTitle, and the first failure decides the
     * reported id.
     */
    @NonNull
    public static FragmentChapterOfDuasBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Every break jumps past the return to the throw, with id set to the lookup that failed.
        missingId: {
            id = R.id.rvChapters;
            RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
            if (rvChapters == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentChapterOfDuasBinding((LinearLayout) rootView, rvChapters, toolbar,
                    tvTitle);
        }
        // The id is resolved to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
