package com.melremex.pray.widget;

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

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.melremex.pray.R;

/**
 * Progress button UI element that animates between an idle and progress state to show loading
 * processes
 */
public class ProgressButton extends AppCompatButton implements Drawable.Callback {
  /**
   * idle state of the button
   */
  private static final int STATE_IDLE = 1;
  /**
   * progress state of the button
   */
  private static final int STATE_PROGRESS = 2;
  /**
   * backing property for the current state of this button
   */
  private int state = STATE_IDLE;
  /**
   * backing field for the compounds
   */
  private Drawable[] compounds;
  /**
   * backing field for the text content
   */
  private CharSequence textContent;
  /**
   * backing property for the progress mode dimensions
   */
  private int stateProgressWidth = -1;
  /**
   * backing property for the idle mode dimensions
   */
  private int stateIdleWidth = -1;
  /**
   * backing property for the idle state corner radius
   */
  private final float stateIdleCornerRadius;
  /**
   * backing property for the progress state corner radius
   */
  private float stateProgressCornerRadius = -1;
  /**
   * progress drawable property that controls the progress indicator rendering
   */
  private final CircularProgressDrawable progressDrawable;
  /**
   * corner radius tag used for animation in view object animator
   */
  private static final String CORNER_RADIUS = "cornerRadius";
  /**
   * enabled state drawable for this widget
   */
  private final Drawable enabledDrawable;
  /**
   * disabled state drawable for this widget
   */
  private final Drawable disabledDrawable;
  /**
   * flag to indicate whether this widget is morphing
   */
  private boolean isMorphingProgress;

  public ProgressButton(Context context) {
    this(context, null);
  }

  public ProgressButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProgressButton(
          Context context, AttributeSet attrs, int defStyleAttr
  ) {
    super(context, attrs, defStyleAttr);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
    int colorProgress;

    if (a.hasValue(R.styleable.ProgressButton_state_idle_round)) {
      stateIdleCornerRadius = a.getDimension(R.styleable.ProgressButton_state_idle_round, 0);
    } else {
      this.stateIdleCornerRadius = 0F;
    }

    if (a.hasValue(R.styleable.ProgressButton_state_progress_tint)) {
      int resId = a.getResourceId(R.styleable.ProgressButton_state_progress_tint, -1);
      if (resId != -1) {
        colorProgress = ContextCompat.getColor(context, resId);
      } else {
        colorProgress = -1;
      }
    } else {
      colorProgress = -1;
    }

    if (a.hasValue(R.styleable.ProgressButton_enabled_src)) {
      int resId = a.getResourceId(R.styleable.ProgressButton_enabled_src, -1);
      if (resId != -1) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, context.getTheme());
        enabledDrawable = drawable != null ? drawable.mutate() : null;
      } else {
        enabledDrawable = null;
      }
    } else {
      enabledDrawable = null;
    }

    if (a.hasValue(R.styleable.ProgressButton_disabled_src)) {
      int resId = a.getResourceId(R.styleable.ProgressButton_disabled_src, -1);
      if (resId != -1) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, context.getTheme());
        disabledDrawable = drawable != null ? drawable.mutate() : null;
      } else {
        disabledDrawable = null;
      }
    } else {
      disabledDrawable = null;
    }

    // cleanup resources
    a.recycle();

    // setup properties
    if (isEnabled()) {
      // Stays null when the matching attribute is missing.
      setBackground(enabledDrawable);
    } else {
      setBackground(disabledDrawable);
    }

    // setup the progress indicator
    progressDrawable = new CircularProgressDrawable(context);
    progressDrawable.setStyle(CircularProgressDrawable.LARGE);
    // -1 is the color int 0xFFFFFFFF, opaque white. It is used when no tint is given.
    progressDrawable.setColorSchemeColors(colorProgress);
    // Frame updates from the drawable reach invalidateDrawable, which redraws this view.
    progressDrawable.setCallback(this);

    // copy the current instance variable states
    compounds = getCompoundDrawablesRelative();
    // Restored after the reverse morph. setTextContent can change the text, but compound drawables
    // set later are not tracked.
    textContent = getText();
  }

  /**
   * sets the text content for this button
   *
   * @param text the text content for this button
   */
  public void setTextContent(CharSequence text) {
    this.textContent = text;
  }

  /**
   * updates the state for this button
   *
   * @param state the new button state
   */
  public void setState(int state) {
    // Setting the current state again does nothing, so repeated calls do not restart the morph.
    if (this.state != state) {
      // clear animations in the widget
      clearAnimation();

      // update state
      this.state = state;
      // Before the first layout the sizes are unknown, so onLayout starts the morph once they are.
      if (stateProgressWidth == -1) {
        return;
      }
      // The indicator is a square whose side is the height captured at first layout.
      progressDrawable.setBounds(0, 0, stateProgressWidth, stateProgressWidth);

      // trigger transitions
      if (state == STATE_IDLE) {
        reverseAnimation();
      } else {
        // Any value other than STATE_IDLE morphs toward progress, but onDraw only paints the
        // indicator for STATE_PROGRESS.
        startAnimation();
      }

      // redraw order
      invalidate();
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    boolean firstLayout = stateProgressWidth == -1;

    // only do this the first time the view is laid out
    if (stateIdleWidth == -1) {
      // Sizes are captured only at first layout. Later layouts, including those driven by the
      // width animation, must not overwrite the idle width, or the reverse morph would return to a
      // shrunken size.
      stateIdleWidth = right - left;
    }

    // only do this the first time the view is laid out
    if (stateProgressWidth == -1) {
      // Example: a 300x48 button gives idle width 300, progress width 48 and progress corner
      // radius 24.
      stateProgressWidth = bottom - top;
    }

    // only do this the first time the view is laid out
    if (stateProgressCornerRadius == -1) {
      // A radius of half the height turns the square progress shape into a circle.
      stateProgressCornerRadius = stateProgressWidth / 2F;
    }

    // a progress state set before the first layout morphs now that the sizes are known
    if (firstLayout && state == STATE_PROGRESS) {
      progressDrawable.setBounds(0, 0, stateProgressWidth, stateProgressWidth);
      startAnimation();
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    if (enabled) {
      if (enabledDrawable instanceof GradientDrawable) {
        // update the corner radius of the background
        GradientDrawable bg = (GradientDrawable) enabledDrawable;
        // Keeps the corner radius of the current state, so toggling enabled in progress keeps the
        // circle.
        bg.setCornerRadius(state == STATE_IDLE ? stateIdleCornerRadius : stateProgressCornerRadius);

        // set updated background
        setBackground(bg);
      }
    } else {
      if (disabledDrawable instanceof GradientDrawable) {
        // update the corner radius of the background
        GradientDrawable bg = (GradientDrawable) disabledDrawable;
        bg.setCornerRadius(state == STATE_IDLE ? stateIdleCornerRadius : stateProgressCornerRadius);

        // set updated background
        setBackground(bg);
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Returning to idle before detach stops the spinner and starts restoring text and drawables.
    setState(STATE_IDLE);
    super.onDetachedFromWindow();
  }

  /**
   * Overriding the invalidate drawable to redraw the view when the progress drawable changes
   *
   * @param drawable the drawable that requires invalidation
   */
  @Override
  public void invalidateDrawable(Drawable drawable) {
    // Only the circular progress drawable forces a full redraw.
    super.invalidateDrawable(drawable);

    // handle drawable invalidation tracked by this view
    if (drawable instanceof CircularProgressDrawable) {
      // only invalidate if that is the case
      invalidate();
    }
  }

  /**
   * starts this button to progress state animation
   */
  private void startAnimation() {
    // clear any queued animations
    clearAnimation();

    // progress state
    isMorphingProgress = true;

    // clear text and components
    setText(null);
    setCompoundDrawablesRelative(null, null, null, null);
    setClickable(false);

    // width animation
    ValueAnimator widthAnimation = ValueAnimator.ofInt(stateIdleWidth, stateProgressWidth);
    widthAnimation.addUpdateListener(valueAnimator -> {
      int value = (Integer) valueAnimator.getAnimatedValue();
      ViewGroup.LayoutParams layoutParams = getLayoutParams();
      // getLayoutParams() is only non-null once the view has a parent, so the animation needs the
      // view to be attached.
      layoutParams.width = value;
      setLayoutParams(layoutParams);
      // Runs on every frame so text, drawables and clickability stay cleared while the width
      // shrinks.
      ensureComponentsAndTextClear();
    });

    // The morph runs only when the enabled background is a GradientDrawable. Otherwise the width
    // stays and the indicator starts at once.
    if (enabledDrawable instanceof GradientDrawable) {
      // corner radius update
      ObjectAnimator cornerAnimation = ObjectAnimator.ofFloat(
              enabledDrawable, CORNER_RADIUS, stateIdleCornerRadius, stateProgressCornerRadius
      );

      // composite animator set
      AnimatorSet animatorSet = new AnimatorSet();
      // Width and corner radius change together over 300 ms.
      animatorSet.setDuration(300);
      animatorSet.playTogether(widthAnimation, cornerAnimation);
      animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                  // onDraw paints the indicator only once this flag is false, so
                                  // the spinner appears after the shrink ends.
                                  isMorphingProgress = false;
                                  if (state == STATE_PROGRESS && !progressDrawable.isRunning()) {
                                    // Starting it only when it is not running avoids restarting
                                    // its animation.
                                    progressDrawable.start();
                                  }
                                }
                              }
      );
      animatorSet.start();
    } else {
      isMorphingProgress = false;
      progressDrawable.start();
    }
  }

  /**
   * function to ensure that the components of the button have been cleared of their content
   */
  private void ensureComponentsAndTextClear() {
    // ensure value is cleared
    if (getText() != null) {
      setText(null);
    }

    // ensure content is null
    if (getCompoundDrawables().length != 0) {
      setCompoundDrawablesRelative(null, null, null, null);
    }

    // ensure it is not clickable
    if (isClickable()) {
      setClickable(false);
    }
  }

  /**
   * method to ensure that all the components have been rendered properly. this function is used to
   * ensure that the state that has been lost is restored properly after the animation has completed
   */
  private void ensureComponentAndTextFilled() {
    if (getText() == null) {
      setText(textContent);
    }

    if (getCompoundDrawables().length == 0) {
      setCompoundDrawablesRelative(
              compounds[0], compounds[1], compounds[2], compounds[3]
      );
    }

    if (!isClickable()) {
      setClickable(true);
    }
  }

  /**
   * reverse animation performed for this morph button
   */
  private void reverseAnimation() {
    // clear animation
    clearAnimation();

    // progress state
    isMorphingProgress = true;

    // width animation
    ValueAnimator widthAnimation = ValueAnimator.ofInt(stateProgressWidth, stateIdleWidth);
    widthAnimation.addUpdateListener(valueAnimator -> {
      int value = (Integer) valueAnimator.getAnimatedValue();
      ViewGroup.LayoutParams layoutParams = getLayoutParams();
      layoutParams.width = value;
      setLayoutParams(layoutParams);
    });

    if (enabledDrawable instanceof GradientDrawable) {
      // corner radius update
      ObjectAnimator cornerAnimation = ObjectAnimator.ofFloat(
              enabledDrawable, CORNER_RADIUS, stateProgressCornerRadius, stateIdleCornerRadius
      );

      // composite animation object
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.setDuration(300);
      animatorSet.playTogether(widthAnimation, cornerAnimation);
      animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                  // restore text and compounds
                                  setText(textContent);
                                  // The array holds start, top, end and bottom drawables in that
                                  // order, as captured in the constructor.
                                  setCompoundDrawablesRelative(compounds[0], compounds[1], compounds[2], compounds[3]);
                                  setClickable(true);

                                  // ensure if any components or text are nullified, that
                                  // they are replaced with their corresponding entries from
                                  // the instance fields present in this view
                                  ensureComponentAndTextFilled();

                                  // animation complete
                                  isMorphingProgress = false;
                                }
                              }
      );
      // stop the drawable if it is running
      if (progressDrawable.isRunning()) {
        // The spinner stops before the widening starts.
        progressDrawable.stop();
      }
      animatorSet.start();
    } else {
      progressDrawable.stop();
      setText(textContent);
      setCompoundDrawablesRelative(compounds[0], compounds[1], compounds[2], compounds[3]);
      setClickable(true);
      isMorphingProgress = false;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Drawn before super, so the button's own content paints over the indicator.
    if (state == STATE_PROGRESS && !isMorphingProgress) {
      progressDrawable.draw(canvas);
    }
    super.onDraw(canvas);
  }
}
