/*
 * Gives typed access to the controller views of the view_player_live_ui layout: visibility groups,
 * guidelines, containers, buttons, seek bar, toolbar and text views. inflate always adds the
 * layout straight into a caller-supplied parent and then binds against that parent, so the
 * binding's root is the parent itself. bind looks up each child by id in a fixed order and throws
 * a NullPointerException naming the first required one it cannot find. Four text views may be
 * absent and leave null fields, so callers must check them. Instances come only from bind through
 * the private constructor, and their fields never change afterwards.
 */
package com.melremex.vxstream.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melremex.vxstream.mobile.R;
import com.melremex.vxstream.mobile.widget.CustomMediaRouteButton;

public final class ViewPlayerLiveUiBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given, which after inflate is the parent container rather than
     * a view from this layout; it is typed as plain View because bind does no cast.
     */
    @NonNull
    private final View rootView;

    /**
     * The two Group fields and the three Guideline fields are ConstraintLayout helpers, looked up
     * by id and required just like the visible views.
     */
    @NonNull
    public final Group controllerVisibilityGroupp;

    @NonNull
    public final Group controllerVisibilityGrouppDvr;

    @NonNull
    public final ImageView ivLiveIcon;

    @NonNull
    public final LinearLayout liveContainer;

    @NonNull
    public final LinearLayout lnrSettingsContainer;

    /**
     * Filled from the id percent_25; the ids use underscores while the fields use camelCase, as
     * with percent_50 and percent_75.
     */
    @NonNull
    public final Guideline percent25;

    @NonNull
    public final Guideline percent50;

    @NonNull
    public final Guideline percent75;

    @NonNull
    public final ConstraintLayout viewBottomLayoutBar;

    @NonNull
    public final CustomMediaRouteButton viewCastButton;

    @NonNull
    public final LinearLayout viewChannels;

    @NonNull
    public final LinearLayout viewEpgList;

    @NonNull
    public final ImageButton viewForward10Button;

    @NonNull
    public final ConstraintLayout viewMiddleLayout;

    @NonNull
    public final ImageButton viewPlayOrPauseButton;

    @NonNull
    public final ImageButton viewReplay10Button;

    @NonNull
    public final AppCompatSeekBar viewSeekBar;

    @NonNull
    public final TextView viewSeekBarText;

    /**
     * Null when the bound tree has no view with this id; the same holds for viewTextChannelList,
     * viewTextEpgList and viewTextVideoSettings, so each use needs a null check.
     */
    @Nullable
    public final TextView viewTextAudio;

    @NonNull
    public final LinearLayout viewTextAudioSubtitle;

    @Nullable
    public final TextView viewTextChannelList;

    @NonNull
    public final TextView viewTextDurationEpisode;

    @Nullable
    public final TextView viewTextEpgList;

    @NonNull
    public final TextView viewTextEpisodeInfo;

    @NonNull
    public final TextView viewTextEpisodeTitle;

    @Nullable
    public final TextView viewTextVideoSettings;

    @NonNull
    public final Toolbar viewToolbar;

    @NonNull
    public final LinearLayout viewVideoResolution;

    private ViewPlayerLiveUiBinding(@NonNull View rootView,
        @NonNull Group controllerVisibilityGroupp, @NonNull Group controllerVisibilityGrouppDvr,
        @NonNull ImageView ivLiveIcon, @NonNull LinearLayout liveContainer,
        @NonNull LinearLayout lnrSettingsContainer, @NonNull Guideline percent25,
        @NonNull Guideline percent50, @NonNull Guideline percent75,
        @NonNull ConstraintLayout viewBottomLayoutBar, @NonNull CustomMediaRouteButton viewCastButton,
        @NonNull LinearLayout viewChannels, @NonNull LinearLayout viewEpgList,
        @NonNull ImageButton viewForward10Button, @NonNull ConstraintLayout viewMiddleLayout,
        @NonNull ImageButton viewPlayOrPauseButton, @NonNull ImageButton viewReplay10Button,
        @NonNull AppCompatSeekBar viewSeekBar, @NonNull TextView viewSeekBarText,
        @Nullable TextView viewTextAudio, @NonNull LinearLayout viewTextAudioSubtitle,
        @Nullable TextView viewTextChannelList, @NonNull TextView viewTextDurationEpisode,
        @Nullable TextView viewTextEpgList, @NonNull TextView viewTextEpisodeInfo,
        @NonNull TextView viewTextEpisodeTitle, @Nullable TextView viewTextVideoSettings,
        @NonNull Toolbar viewToolbar, @NonNull LinearLayout viewVideoResolution) {
        this.rootView = rootView;
        this.controllerVisibilityGroupp = controllerVisibilityGroupp;
        this.controllerVisibilityGrouppDvr = controllerVisibilityGrouppDvr;
        this.ivLiveIcon = ivLiveIcon;
        this.liveContainer = liveContainer;
        this.lnrSettingsContainer = lnrSettingsContainer;
        this.percent25 = percent25;
        this.percent50 = percent50;
        this.percent75 = percent75;
        this.viewBottomLayoutBar = viewBottomLayoutBar;
        this.viewCastButton = viewCastButton;
        this.viewChannels = viewChannels;
        this.viewEpgList = viewEpgList;
        this.viewForward10Button = viewForward10Button;
        this.viewMiddleLayout = viewMiddleLayout;
        this.viewPlayOrPauseButton = viewPlayOrPauseButton;
        this.viewReplay10Button = viewReplay10Button;
        this.viewSeekBar = viewSeekBar;
        this.viewSeekBarText = viewSeekBarText;
        this.viewTextAudio = viewTextAudio;
        this.viewTextAudioSubtitle = viewTextAudioSubtitle;
        this.viewTextChannelList = viewTextChannelList;
        this.viewTextDurationEpisode = viewTextDurationEpisode;
        this.viewTextEpgList = viewTextEpgList;
        this.viewTextEpisodeInfo = viewTextEpisodeInfo;
        this.viewTextEpisodeTitle = viewTextEpisodeTitle;
        this.viewTextVideoSettings = viewTextVideoSettings;
        this.viewToolbar = viewToolbar;
        this.viewVideoResolution = viewVideoResolution;
    }

    /**
     * Returns the view given to bind; after inflate this is the caller's parent, so detaching it
     * would take along any other children that parent holds.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes no attach flag: the layout is always added to parent, so a parent is required.
     */
    @NonNull
    public static ViewPlayerLiveUiBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so this check fails early, with the
        // message "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent; the view it returns is
        // not needed because binding works from parent.
        inflater.inflate(R.layout.view_player_live_ui, parent);
        // Binds against parent rather than the inflated layout root, so every lookup searches
        // parent's whole subtree.
        return bind(parent);
    }

    /**
     * Does not cast rootView, so any View whose subtree holds the 24 required children can be
     * bound, whatever its own type.
     */
    @NonNull
    public static ViewPlayerLiveUiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing;
        // the text views for audio, channel list, EPG list and video settings are optional.
        int id;
        missingId: {
            // Lookups follow the constructor's parameter order; when several required views are
            // missing, only the earliest in this order is reported.
            id = R.id.controllerVisibilityGroupp;
            Group controllerVisibilityGroupp = ViewBindings.findChildViewById(rootView, id);
            if (controllerVisibilityGroupp == null) {
                break missingId;
            }

            id = R.id.controllerVisibilityGrouppDvr;
            Group controllerVisibilityGrouppDvr = ViewBindings.findChildViewById(rootView, id);
            if (controllerVisibilityGrouppDvr == null) {
                break missingId;
            }

            id = R.id.ivLiveIcon;
            ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveIcon == null) {
                break missingId;
            }

            id = R.id.liveContainer;
            LinearLayout liveContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveContainer == null) {
                break missingId;
            }

            id = R.id.lnrSettingsContainer;
            LinearLayout lnrSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (lnrSettingsContainer == null) {
                break missingId;
            }

            id = R.id.percent_25;
            Guideline percent25 = ViewBindings.findChildViewById(rootView, id);
            if (percent25 == null) {
                break missingId;
            }

            id = R.id.percent_50;
            Guideline percent50 = ViewBindings.findChildViewById(rootView, id);
            if (percent50 == null) {
                break missingId;
            }

            id = R.id.percent_75;
            Guideline percent75 = ViewBindings.findChildViewById(rootView, id);
            if (percent75 == null) {
                break missingId;
            }

            id = R.id.viewBottomLayoutBar;
            ConstraintLayout viewBottomLayoutBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLayoutBar == null) {
                break missingId;
            }

            id = R.id.viewCastButton;
            CustomMediaRouteButton viewCastButton = ViewBindings.findChildViewById(rootView, id);
            if (viewCastButton == null) {
                break missingId;
            }

            id = R.id.viewChannels;
            LinearLayout viewChannels = ViewBindings.findChildViewById(rootView, id);
            if (viewChannels == null) {
                break missingId;
            }

            id = R.id.viewEpgList;
            LinearLayout viewEpgList = ViewBindings.findChildViewById(rootView, id);
            if (viewEpgList == null) {
                break missingId;
            }

            id = R.id.viewForward10Button;
            ImageButton viewForward10Button = ViewBindings.findChildViewById(rootView, id);
            if (viewForward10Button == null) {
                break missingId;
            }

            id = R.id.viewMiddleLayout;
            ConstraintLayout viewMiddleLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleLayout == null) {
                break missingId;
            }

            id = R.id.viewPlayOrPauseButton;
            ImageButton viewPlayOrPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayOrPauseButton == null) {
                break missingId;
            }

            id = R.id.viewReplay10Button;
            ImageButton viewReplay10Button = ViewBindings.findChildViewById(rootView, id);
            if (viewReplay10Button == null) {
                break missingId;
            }

            id = R.id.viewSeekBar;
            AppCompatSeekBar viewSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (viewSeekBar == null) {
                break missingId;
            }

            id = R.id.viewSeekBarText;
            TextView viewSeekBarText = ViewBindings.findChildViewById(rootView, id);
            if (viewSeekBarText == null) {
                break missingId;
            }

            // Optional lookups pass the id directly and leave id untouched, so a null here never
            // reaches the error path; if viewTextAudioSubtitle were missing next, the error would
            // name viewTextAudioSubtitle.
            TextView viewTextAudio = ViewBindings.findChildViewById(rootView, R.id.viewTextAudio);

            id = R.id.viewTextAudioSubtitle;
            LinearLayout viewTextAudioSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTextAudioSubtitle == null) {
                break missingId;
            }

            // Same optional pattern: a missing channel-list text view is stored as null and
            // binding continues.
            TextView viewTextChannelList = ViewBindings.findChildViewById(rootView, R.id.viewTextChannelList);

            id = R.id.viewTextDurationEpisode;
            TextView viewTextDurationEpisode = ViewBindings.findChildViewById(rootView, id);
            if (viewTextDurationEpisode == null) {
                break missingId;
            }

            // Optional as well; a null result only leaves viewTextEpgList null.
            TextView viewTextEpgList = ViewBindings.findChildViewById(rootView, R.id.viewTextEpgList);

            id = R.id.viewTextEpisodeInfo;
            TextView viewTextEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewTextEpisodeInfo == null) {
                break missingId;
            }

            id = R.id.viewTextEpisodeTitle;
            TextView viewTextEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTextEpisodeTitle == null) {
                break missingId;
            }

            // Last optional lookup; viewToolbar and viewVideoResolution after it are required
            // again.
            TextView viewTextVideoSettings = ViewBindings.findChildViewById(rootView, R.id.viewTextVideoSettings);

            id = R.id.viewToolbar;
            Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            id = R.id.viewVideoResolution;
            LinearLayout viewVideoResolution = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoResolution == null) {
                break missingId;
            }

            // Reached only when all 24 required views were found; the four optional text views are
            // passed as found, possibly null.
            return new ViewPlayerLiveUiBinding(rootView, controllerVisibilityGroupp,
                controllerVisibilityGrouppDvr, ivLiveIcon, liveContainer, lnrSettingsContainer,
                percent25, percent50, percent75, viewBottomLayoutBar, viewCastButton, viewChannels,
                viewEpgList, viewForward10Button, viewMiddleLayout, viewPlayOrPauseButton,
                viewReplay10Button, viewSeekBar, viewSeekBarText, viewTextAudio,
                viewTextAudioSubtitle, viewTextChannelList, viewTextDurationEpisode, viewTextEpgList,
                viewTextEpisodeInfo, viewTextEpisodeTitle, viewTextVideoSettings, viewToolbar,
                viewVideoResolution);
        }
        // id is the last required id tried, so a missing viewToolbar produces a message whose name
        // ends in :id/viewToolbar; the resources come from rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
