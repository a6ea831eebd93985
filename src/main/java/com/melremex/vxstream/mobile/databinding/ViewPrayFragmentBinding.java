/*
 * Binds the view_pray_fragment layout: a RelativeLayout root with nineteen required descendants.
 * Among them are ten text views, a Material circular progress indicator, a plain progress bar and
 * a RecyclerView. Callers get a binding either from an inflate overload, which inflates and then
 * calls bind, or by calling bind on an existing tree. bind looks the children up one by one and
 * either returns a fully populated, immutable binding or throws, naming the first absent ID.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melremex.vxstream.mobile.R;

public final class ViewPrayFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed from the View
     * declared by ViewBinding to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView btnNavigateCompass;
    @NonNull
    public final ImageView btnNavigateRamadanCalender;
    @NonNull
    public final ImageButton btnReminder;
    @NonNull
    public final CircularProgressIndicator cpIndicator;
    @NonNull
    public final LinearLayout lnrMethodContainer;
    @NonNull
    public final LinearLayout lnrPermissionDeniedContainer;
    @NonNull
    public final RelativeLayout tlTab;
    @NonNull
    public final TextView tvChangeMethod;
    @NonNull
    public final TextView tvCpBottomTitle;
    @NonNull
    public final TextView tvCpTitle;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDateIslamic;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvMethodName;
    @NonNull
    public final TextView tvSettings;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final TextView tvTtitle;
    @NonNull
    public final ProgressBar viewProgress;
    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * Parameter order matches the field order and the order of lookups in bind, and the single
     * call site depends on that positional order. Since most parameters share the TextView type, a
     * swap would still compile and would silently bind the wrong views.
     */
    private ViewPrayFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnNavigateCompass, @NonNull ImageView btnNavigateRamadanCalender,
            @NonNull ImageButton btnReminder, @NonNull CircularProgressIndicator cpIndicator,
            @NonNull LinearLayout lnrMethodContainer,
            @NonNull LinearLayout lnrPermissionDeniedContainer, @NonNull RelativeLayout tlTab,
            @NonNull TextView tvChangeMethod, @NonNull TextView tvCpBottomTitle,
            @NonNull TextView tvCpTitle, @NonNull TextView tvDate, @NonNull TextView tvDateIslamic,
            @NonNull TextView tvLocation, @NonNull TextView tvMethodName,
            @NonNull TextView tvSettings, @NonNull TextView tvTimer, @NonNull TextView tvTtitle,
            @NonNull ProgressBar viewProgress, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.btnNavigateCompass = btnNavigateCompass;
        this.btnNavigateRamadanCalender = btnNavigateRamadanCalender;
        this.btnReminder = btnReminder;
        this.cpIndicator = cpIndicator;
        this.lnrMethodContainer = lnrMethodContainer;
        this.lnrPermissionDeniedContainer = lnrPermissionDeniedContainer;
        this.tlTab = tlTab;
        this.tvChangeMethod = tvChangeMethod;
        this.tvCpBottomTitle = tvCpBottomTitle;
        this.tvCpTitle = tvCpTitle;
        this.tvDate = tvDate;
        this.tvDateIslamic = tvDateIslamic;
        this.tvLocation = tvLocation;
        this.tvMethodName = tvMethodName;
        this.tvSettings = tvSettings;
        this.tvTimer = tvTimer;
        this.tvTtitle = tvTtitle;
        this.viewProgress = viewProgress;
        this.viewRecycler = viewRecycler;
    }

    /**
     * Implements ViewBinding.getRoot and returns, on every call, the same root object that was
     * passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPrayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a parentless inflate with no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPrayFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent, the inflater can give the root layout params from that container while
        // still returning the root. Attaching is left to addView below, which requires parent to
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_pray_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPrayFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup leave through one break to the shared error
        // path. id is reassigned before each lookup, so it identifies which child was missing.
        missingId: {
            id = R.id.btnNavigateCompass;
            ImageView btnNavigateCompass = ViewBindings.findChildViewById(rootView, id);
            if (btnNavigateCompass == null) {
                break missingId;
            }

            id = R.id.btnNavigateRamadanCalender;
            ImageView btnNavigateRamadanCalender = ViewBindings.findChildViewById(rootView, id);
            if (btnNavigateRamadanCalender == null) {
                break missingId;
            }

            id = R.id.btnReminder;
            ImageButton btnReminder = ViewBindings.findChildViewById(rootView, id);
            if (btnReminder == null) {
                break missingId;
            }

            id = R.id.cpIndicator;
            // CircularProgressIndicator comes from the Material components library, so the layout
            // must use that class for this ID or the assignment throws ClassCastException.
            CircularProgressIndicator cpIndicator = ViewBindings.findChildViewById(rootView, id);
            if (cpIndicator == null) {
                break missingId;
            }

            id = R.id.lnrMethodContainer;
            LinearLayout lnrMethodContainer = ViewBindings.findChildViewById(rootView, id);
            if (lnrMethodContainer == null) {
                break missingId;
            }

            id = R.id.lnrPermissionDeniedContainer;
            LinearLayout lnrPermissionDeniedContainer = ViewBindings.findChildViewById(rootView, id);
            if (lnrPermissionDeniedContainer == null) {
                break missingId;
            }

            id = R.id.tlTab;
            // These lookups search the root's descendants, so the views may sit at any depth
            // inside the root, not only as its direct children.
            RelativeLayout tlTab = ViewBindings.findChildViewById(rootView, id);
            if (tlTab == null) {
                break missingId;
            }

            id = R.id.tvChangeMethod;
            TextView tvChangeMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeMethod == null) {
                break missingId;
            }

            id = R.id.tvCpBottomTitle;
            TextView tvCpBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCpBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvCpTitle;
            TextView tvCpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCpTitle == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDateIslamic;
            TextView tvDateIslamic = ViewBindings.findChildViewById(rootView, id);
            if (tvDateIslamic == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvMethodName;
            TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodName == null) {
                break missingId;
            }

            id = R.id.tvSettings;
            TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvSettings == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.tvTtitle;
            TextView tvTtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTtitle == null) {
                break missingId;
            }

            id = R.id.viewProgress;
            ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            id = R.id.viewRecycler;
            // This is the last lookup; reaching the return below means all nineteen children were
            // found.
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // The cast to RelativeLayout relies on the layout's root element; a different root
            // type fails here, after all lookups have succeeded.
            return new ViewPrayFragmentBinding((RelativeLayout) rootView, btnNavigateCompass,
                    btnNavigateRamadanCalender, btnReminder, cpIndicator, lnrMethodContainer,
                    lnrPermissionDeniedContainer, tlTab, tvChangeMethod, tvCpBottomTitle, tvCpTitle,
                    tvDate, tvDateIslamic, tvLocation, tvMethodName, tvSettings, tvTimer, tvTtitle,
                    viewProgress, viewRecycler);
        }
        // Only reached through a break, so id holds the resource ID for which findChildViewById
        // returned null; it is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
