/*
 * A button that morphs between an idle look, showing its text and compound drawables at full
 * width, and a progress look. In the progress look it shrinks to a square as wide as it is tall,
 * rounds its background and draws a spinning CircularProgressDrawable. The constructor reads two
 * background drawables and a spinner colour from styled attributes, and onLayout records the idle
 * width, progress width and progress radius on its first run, then replays any state requested
 * earlier. setState with 1 (idle) or 2 (progress) runs reverseAnimation or startAnimation, which
 * animate the layout width together with a GradientDrawable's corner radius over 300 ms. onDraw
 * paints the spinner only in state 2, once no morph is running.
 */
package com.melremex.vxstream.mobile.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.melremex.vxstream.mobile.R;

public class ProgressButton extends AppCompatButton implements Drawable.Callback {

    /**
     * Property name for ObjectAnimator, which calls GradientDrawable.setCornerRadius through
     * reflection on each animation frame.
     */
    private static final String CORNER_RADIUS = "cornerRadius";

    /**
     * The drawable displayed inside the button when it is in the idle state and is enabled.
     */
    @Nullable
    private final Drawable enabledDrawable;

    /**
     * The drawable displayed inside the button when it is in the idle state and is disabled.
     */
    @Nullable
    private final Drawable disabledDrawable;

    /**
     * The progress drawable displayed inside the button when it is in the progress state.
     */
    private final CircularProgressDrawable progressDrawable;

    /**
     * The initial corner radius defined for {@link #enabledDrawable} in the XML file.
     */
    private final float stateIdleCornerRadius;

    /**
     * The current state in which the button is set: 1 for idle, 2 for progress.
     */
    private int state = 1;

    /**
     * The width size of the button when it is in the progress state.
     */
    private int stateProgressWidth = -1;

    /**
     * The width size of the button when it is in the idle state.
     */
    private int stateIdleWidth = -1;

    /**
     * The corner radius of the button when it is in the progress state.
     */
    private float stateProgressCornerRadius = -1;

    /**
     * A flag that indicates if a morphing animation is currently running.
     */
    private boolean isMorphingProgress;

    /**
     * A state requested before the first layout, applied once the sizes are known; 0 if none.
     */
    private int pendingState;

    /**
     * Backup of the compound drawables from the idle state.
     */
    private Drawable[] compounds;

    /**
     * Original Text on button
     */
    private CharSequence textContent;

    public ProgressButton(final Context context) {
        this(context, null);
    }

    public ProgressButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Styled attribute indices are used by position: 2 as the idle corner radius, 4 as a colour
     * resource, 1 as the enabled background and 0 as the disabled background.
     */
    public ProgressButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);

        if (attributes.hasValue(2)) {
            stateIdleCornerRadius =
                    attributes.getDimension(2, 0f);
        } else {
            stateIdleCornerRadius = 0f;
        }
        final int colorResId;
        final int progressColor;
        // If the attribute is missing or holds no resource id, progressColor stays -1, and that
        // value is still handed to the spinner as its colour below.
        if (attributes.hasValue(4)) {
            colorResId = attributes.getResourceId(4, -1);
            if (colorResId != -1) {
                progressColor = ContextCompat.getColor(context, colorResId);
            } else {
                progressColor = -1;
            }
        } else {
            progressColor = -1;
        }
        if (attributes.hasValue(1)) {
            final int resId =
                    attributes.getResourceId(1, -1);
            if (resId != -1) {
                final Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, context.getTheme());
                // mutate() gives this button its own drawable state, so animating the corner
                // radius later does not change other views that load the same resource.
                enabledDrawable = drawable != null ? drawable.mutate() : null;
            } else {
                enabledDrawable = null;
            }
        } else {
            enabledDrawable = null;
        }
        if (attributes.hasValue(0)) {
            final int resId =
                    attributes.getResourceId(0, -1);
            if (resId != -1) {
                final Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, context.getTheme());
                disabledDrawable = drawable != null ? drawable.mutate() : null;
            } else {
                disabledDrawable = null;
            }
        } else {
            disabledDrawable = null;
        }
        attributes.recycle();

        if (isEnabled()) {
            setBackground(enabledDrawable);
        } else {
            setBackground(disabledDrawable);
        }

        progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStyle(CircularProgressDrawable.LARGE);
        progressDrawable.setColorSchemeColors(progressColor);
        // With this view as the callback, each spinner frame reaches invalidateDrawable below,
        // which redraws the button.
        progressDrawable.setCallback(this);

        // These snapshots are restored after a progress cycle; setTextContent can replace the text
        // snapshot, but the drawables snapshot is taken only here.
        compounds = getCompoundDrawablesRelative();
        textContent = getText();
    }

    public void setTextContent(final CharSequence content) {
        textContent = content;
    }

    /**
     * Until the first layout the sizes are still -1, so the request is parked in pendingState and
     * replayed by onLayout. Asking for the current state does nothing, and any value other than 1
     * is handled as progress by the branch below.
     */
    public void setState(final int state) {
        if (stateIdleWidth == -1) {
            pendingState = state;
            return;
        }
        if (this.state != state) {
            clearAnimation();
            this.state = state;
            final int size = stateProgressWidth;
            // Spinner bounds are a square of the progress width; a 48-pixel-tall button gets a 48
            // by 48 spinner anchored at the top-left of the canvas.
            progressDrawable.setBounds(0, 0, size, size);

            if (state == 1) {
                reverseAnimation();
            } else {
                startAnimation();
            }

            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Sizes are captured only while they are still -1, so later layouts during or after the
        // morph do not overwrite the full idle width. Example: left 0, right 300, top 0, bottom 48
        // gives idle width 300, progress width 48 and progress radius 24, a circle once the width
        // reaches 48.
        if (stateIdleWidth == -1) {
            stateIdleWidth = right - left;
        }
        if (stateProgressWidth == -1) {
            stateProgressWidth = bottom - top;
        }
        if (stateProgressCornerRadius == -1) {
            stateProgressCornerRadius = stateProgressWidth / 2f;
        }
        // pendingState is cleared before calling setState; since stateIdleWidth is now set,
        // setState goes ahead instead of parking the request again.
        if (pendingState != 0) {
            final int requested = pendingState;
            pendingState = 0;
            setState(requested);
        }
    }

    /**
     * Only a GradientDrawable background is swapped in. It is first given the radius of the
     * current state, so a button toggled while in progress stays round; other drawable types leave
     * the background unchanged.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            if (enabledDrawable instanceof GradientDrawable) {
                final GradientDrawable gradientDrawable = (GradientDrawable) this.enabledDrawable;
                final float corner = state == 1 ?
                        stateIdleCornerRadius : stateProgressCornerRadius;
                gradientDrawable.setCornerRadius(corner);
                setBackground(gradientDrawable);
            }
        } else {
            if (disabledDrawable instanceof GradientDrawable) {
                final GradientDrawable gradientDrawable = (GradientDrawable) this.disabledDrawable;
                final float corner = state == 1 ?
                        stateIdleCornerRadius : stateProgressCornerRadius;
                gradientDrawable.setCornerRadius(corner);
                setBackground(gradientDrawable);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Going back to idle before detaching stops the spinner through reverseAnimation; if no
        // layout has happened yet, this only parks 1 in pendingState.
        setState(1);
        super.onDetachedFromWindow();
    }

    @Override
    public void invalidateDrawable(final Drawable drawable) {
        super.invalidateDrawable(drawable);
        // The spinner animates by invalidating itself; turning that into invalidate() makes onDraw
        // run for each of its frames.
        if (drawable instanceof CircularProgressDrawable) {
            invalidate();
        }
    }

    /**
     * Starts morphing animation that shrinks the button and rounds the corners of the enabled
     * drawable, then starts the {@link #progressDrawable}.
     */
    private void startAnimation() {
        clearAnimation();
        isMorphingProgress = true;
        // Text, compound drawables and clicks are dropped at once, so the spinner has room and the
        // button cannot be tapped while in progress.
        setText(null);
        setCompoundDrawablesRelative(null, null, null, null);
        setClickable(false);

        final ValueAnimator widthAnimation = ValueAnimator.ofInt(stateIdleWidth, stateProgressWidth);
        // Each frame writes the animated width into the layout params, which requests a new
        // layout. It also clears text and drawables again in case they were set meanwhile.
        widthAnimation.addUpdateListener(animation -> {
            final int newWidth = (Integer) animation.getAnimatedValue();
            final ViewGroup.LayoutParams params = getLayoutParams();
            params.width = newWidth;
            setLayoutParams(params);
            ensureComponentsAndTextClear();
        });
        // Only a GradientDrawable can animate its corner radius; with any other background the
        // width animation is never started and the spinner begins at once at full width.
        if (enabledDrawable instanceof GradientDrawable) {
            final ObjectAnimator cornerAnimation =
                    ObjectAnimator.ofFloat((GradientDrawable) this.enabledDrawable, CORNER_RADIUS,
                            stateIdleCornerRadius,
                            stateProgressCornerRadius);
            // Width and radius run side by side over 300 ms, for example from 300 to 48 pixels and
            // from the idle radius to 24.
            final AnimatorSet set = new AnimatorSet();
            set.setDuration(300L);
            set.playTogether(widthAnimation, cornerAnimation);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    isMorphingProgress = false;
                    // The state check keeps the spinner off when setState(1) arrived during the
                    // morph, and isRunning avoids restarting one that is already spinning.
                    if (state == 2 && !progressDrawable.isRunning()) {
                        progressDrawable.start();
                    }
                }
            });
            set.start();
        } else {
            isMorphingProgress = false;
            progressDrawable.start();
        }
    }

    /**
     * Ensures that the text and compound drawables are nulls.
     * The text must be null to give the place for the progress Drawable to draw.
     */
    private void ensureComponentsAndTextClear() {
        if (getText() != null) {
            setText(null);
        }
        if (getCompoundDrawables().length != 0) {
            setCompoundDrawablesRelative(null, null, null, null);
        }
        if (this.isClickable()) {
            setClickable(false);
        }
    }

    /**
     * Ensures that the text and compound drawables are set back
     * after liberating the place for the progress Drawable to draw.
     */
    private void ensureComponentAndTextFilled() {
        if (getText() == null) {
            setText(textContent);
        }
        if (getCompoundDrawables().length == 0) {
            setCompoundDrawablesRelative(compounds[0], compounds[1], compounds[2], compounds[3]);
        }
        if (!this.isClickable()) {
            setClickable(true);
        }
    }

    /**
     * Mirror of startAnimation: grows the width back from the progress width to the idle width and
     * the radius back to the idle value, then restores text, compound drawables and clicks when
     * the set ends.
     */
    private void reverseAnimation() {
        clearAnimation();
        isMorphingProgress = true;

        final ValueAnimator widthAnimation = ValueAnimator.ofInt(stateProgressWidth, stateIdleWidth);
        widthAnimation.addUpdateListener(animation -> {
            final int newWidth = (Integer) animation.getAnimatedValue();
            final ViewGroup.LayoutParams params = getLayoutParams();
            params.width = newWidth;
            setLayoutParams(params);
        });
        if (enabledDrawable instanceof GradientDrawable) {

            final ObjectAnimator cornerAnimation =
                    ObjectAnimator.ofFloat((GradientDrawable) this.enabledDrawable, CORNER_RADIUS,
                            stateProgressCornerRadius, stateIdleCornerRadius);
            final AnimatorSet set = new AnimatorSet();
            set.setDuration(300L);
            set.playTogether(widthAnimation, cornerAnimation);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    setText(textContent);
                    setCompoundDrawablesRelative(compounds[0], compounds[1], compounds[2], compounds[3]);
                    setClickable(true);
                    ensureComponentAndTextFilled();

                    isMorphingProgress = false;
                }
            });
            if (progressDrawable.isRunning()) {
                progressDrawable.stop();
            }
            set.start();
        } else {
            // Without a GradientDrawable nothing animates, so the idle look is restored at once;
            // the width needs no reset because startAnimation never changed it in this case.
            progressDrawable.stop();
            setText(textContent);
            setCompoundDrawablesRelative(compounds[0], compounds[1], compounds[2], compounds[3]);
            setClickable(true);
            isMorphingProgress = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The spinner is painted before super.onDraw, so text drawn by the superclass would sit on
        // top of it; in progress the text is cleared, leaving the spinner visible.
        if (state == 2 && !isMorphingProgress) {
            progressDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
