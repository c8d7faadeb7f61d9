/*
 * Starts activities with paired enter and exit animations through a fluent chain on a singleton,
 * and plays bounce animations on views. A chain begins with setFirstActivity and goes through
 * Transitions, or through the custom enter and exit steps, to an IntentBundle for extras and
 * options. It ends with build, which launches the target and overrides its transition. Every step
 * writes the singleton's fields, so one chain must finish before another starts. When
 * addToBackStack is set, build pushes the enter animation onto a stack that onBackPressed pops to
 * pick the matching exit animation.
 */
package com.evlanix.gun.wallpaper.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.evlanix.gun.wallpaper.R;

import java.util.Stack;

public class AnimUtil {

    /**
     * Passing 0 to overridePendingTransition means no animation for that side.
     */
    private static final int EMPTY_DRAWABLE = 0;
    private static AnimUtil mInstance;
    /**
     * When true, build finishes the current activity instead of starting a new one.
     */
    private boolean isCustomAnimationBackPress = false;

    private Activity activity;
    private Intent intent;

    @AnimRes
    private int enterScreenDrawableId;

    @AnimRes
    private int exitScreenDrawableId;

    private boolean shouldAddToStack;
    private boolean activityResult;
    private int activityRequestCode;

    /**
     * Defaults for the one-argument startBubbleAnimation only; the inner interpolator class has
     * its own fields.
     */
    private double mAmplitude = 0.01;
    private double mFrequency = 0.0;
    /**
     * Each entry is a one-element map from the launching activity to the enter animation it used,
     * so the newest launch is on top.
     */
    private Stack<ArrayMap<Activity, Integer>> activityStack;
    private ArrayMap<Activity, Integer> activityAnimationMap;

    AnimUtil() {
        activityStack = new Stack<>();
    }

    /**
     * synchronized so two threads calling this at the same moment cannot create two instances.
     */
    public static synchronized AnimUtil getInstance() {
        if (mInstance == null) mInstance = new AnimUtil();
        return mInstance;
    }

    /**
     * The enter and exit ids are not reset here; the next Transitions method or custom step sets
     * them.
     */
    public Transitions setFirstActivity(Activity firstActivity) {
        this.activity = firstActivity;
        // Each chain starts from the default options, so none of an earlier chain carries over.
        isCustomAnimationBackPress = false;
        shouldAddToStack = false;
        activityResult = false;
        return new Transitions();
    }

    /**
     * Bubble animations
     *
     * @param view View : View to start animation for
     */
    public void startBubbleAnimation(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce);
        // With the default amplitude 0.01 and frequency 0.0 the cosine is always 1, so the curve
        // is 1 − e^(−t/0.01). At t = 0.05 it is already about 0.993, a fast rise with no
        // overshoot.
        BounceEffectInterpolator interpolator = new BounceEffectInterpolator(mAmplitude, mFrequency);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    /**
     * Bubble animations with custom options
     *
     * @param view      View : View to start animation for
     * @param amplitude double : amplitude of the bounce
     * @param frequency double : frequency of the bounce
     * @param duration  long : duration for the animation
     */
    public void startBubbleAnimation(View view, double amplitude, double frequency, long duration) {
        Animation myAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce);
        // Overrides the duration set in R.anim.bounce.
        myAnim.setDuration(duration); // Use custom duration
        BounceEffectInterpolator interpolator = new BounceEffectInterpolator(amplitude, frequency);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    private void setAnimations(@AnimRes int enterScreenDrawable, @AnimRes int exitScreenDrawableId) {
        setEnterScreenDrawableId(enterScreenDrawable);
        setExitScreenDrawableId(exitScreenDrawableId);
    }

    private int getEnterScreenDrawableId() {
        return enterScreenDrawableId;
    }

    private int getExitScreenDrawableId() {
        return exitScreenDrawableId;
    }

    private void setEnterScreenDrawableId(int enterScreenDrawableId) {
        this.enterScreenDrawableId = enterScreenDrawableId;
    }

    private void setExitScreenDrawableId(int exitScreenDrawableId) {
        this.exitScreenDrawableId = exitScreenDrawableId;
    }

    /**
     * Starts the chain used to close an activity: choose the enter animation, then the exit one,
     * then call build, which finishes this activity with that pair.
     */
    public CustomEnterScreenDrawable setCustomAnimationOnBackPressed(Activity activity) {
        this.isCustomAnimationBackPress = true;
        this.activity = activity;
        return new CustomEnterScreenDrawable();
    }

    public void onBackPressed(Activity activity) {
        activity.finish();

        // A result-launched activity uses no stack entry, so the flag is only cleared and the
        // enter id from the last chain is kept. An empty stack also keeps that enter id.
        if (activityResult) {
            activityResult = false;
        } else {
            if (!activityStack.isEmpty()) {
                ArrayMap<Activity, Integer> previousMap;
                previousMap = activityStack.pop();
                // build pushes maps with exactly one entry, so keyAt(0) is the stored activity and
                // its value is the enter animation recorded for it.
                enterScreenDrawableId = previousMap.get(previousMap.keyAt(0));
            }
        }
        // Derives the exit animation from the enter animation just restored.
        checkPreviousTransition();
        // R.anim.stay goes to the activity coming back and the derived exit animation to the one
        // closing. This call must follow finish so that it applies to that finish.
        activity.overridePendingTransition(R.anim.stay, getExitScreenDrawableId());
    }

    /**
     * Pairs each built-in enter animation with its reverse, for example slide_in_right gives
     * slide_out_right. Any other id, custom ones included, gives 0, so the close runs without
     * animation.
     */
    private void checkPreviousTransition() {
        switch (getEnterScreenDrawableId()) {
            case R.anim.fade_in:
                setExitScreenDrawableId(R.anim.fade_out);
                break;
            case R.anim.slide_in_right:
                setExitScreenDrawableId(R.anim.slide_out_right);
                break;
            case R.anim.slide_down:
                setExitScreenDrawableId(R.anim.slide_up);
                break;
            case R.anim.slide_in_zoom:
                setExitScreenDrawableId(R.anim.slide_out_zoom);
                break;
            case R.anim.push_down_in:
                setExitScreenDrawableId(R.anim.push_up_out);
                break;
            default:
                setExitScreenDrawableId(EMPTY_DRAWABLE);
                break;
        }
    }

    /**
     * Dropping mInstance means the next getInstance builds a fresh object with an empty stack.
     */
    private void cleanUpMemory() {
        isCustomAnimationBackPress = false;
        mInstance = null;
        enterScreenDrawableId = EMPTY_DRAWABLE;
        exitScreenDrawableId = EMPTY_DRAWABLE;
    }

    /**
     * Sets the interpolator which adds the effects of amplitude and frequency
     * for the animation's interpolations
     *
     * this class enables the Bounce effects
     * Adjust the amplitude and frequency to get different bounce effects
     */
    public class BounceEffectInterpolator implements Interpolator {
        double mAmplitude = 0.02;
        double mFrequency = 0.5;

        public BounceEffectInterpolator(double mAmplitude, double mFrequency) {
            this.mAmplitude = mAmplitude;
            this.mFrequency = mFrequency;
        }

        /**
         * Returns 1 − e^(−t/A)·cos(F·t), which is 0 at t = 0 and settles at 1 as t grows. A small
         * A settles fast, and F sets how quickly it oscillates. With A = 0.2, F = 20 and t = 0.1:
         * e^(−0.5) ≈ 0.607 and cos(2) ≈ −0.416, giving about 1.25, which overshoots the end value.
         */
        public float getInterpolation(float time) {

            return  (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }


    /*
        Inner class for setting the bundle, back stack and result options and starting the transition
     */
    public class IntentBundle {

        public IntentBundle setBundle(Bundle bundle){
            // Adds the extras to the intent created by the last Transitions step; build ignores
            // the intent in a custom back-press chain.
            intent.putExtras(bundle);
            return this;
        }

        public IntentBundle addToBackStack(boolean shouldAddToStack){
            AnimUtil.this.shouldAddToStack = shouldAddToStack;
            return this;
        }

        public IntentBundle startActivityForResult(boolean startActivityForResult){
            // Stays true after build until onBackPressed clears it, and while true it keeps that
            // back press from popping the stack.
            AnimUtil.this.activityResult = startActivityForResult;
            return this;
        }

        /**
         * Read by build only when startActivityForResult(true) was set.
         */
        public IntentBundle setRequestCode(int code){
            AnimUtil.this.activityRequestCode = code;
            return this;
        }

        public void build(){
            // In a custom back-press chain, finish the stored activity and play the chosen pair on
            // it.
            if (isCustomAnimationBackPress) {
                AnimUtil.this.activity.finish();
                AnimUtil.this.activity.overridePendingTransition(getEnterScreenDrawableId(), exitScreenDrawableId);
            } else {
                if (shouldAddToStack) {
                    // A new map for each push keeps earlier stack entries from being changed.
                    activityAnimationMap = new ArrayMap<>();
                    activityAnimationMap.put(activity, enterScreenDrawableId);
                    activityStack.push(activityAnimationMap);
                }

                if(activityResult) activity.startActivityForResult(intent,activityRequestCode);
                else AnimUtil.this.activity.startActivity(intent);

                // Applied after the start call so that it sets this launch's transition.
                AnimUtil.this.activity.overridePendingTransition(enterScreenDrawableId, exitScreenDrawableId);
            }
        }
    }

    /*
        Inner class for setting the custom exit animation
     */
    public class CustomExitScreenDrawable {
        /**
         * Completes the custom pair; both ids must be set before build uses them.
         */
        public IntentBundle setExitScreenAnimation(@AnimRes int exitScreenDrawableId) {
            AnimUtil.this.exitScreenDrawableId = exitScreenDrawableId;
            setAnimations(getEnterScreenDrawableId(), getExitScreenDrawableId());
            return new IntentBundle();
        }
    }

    /*
        Inner class for setting the custom enter animation
     */
    public class CustomEnterScreenDrawable {
        public CustomExitScreenDrawable setEnterScreenAnimation(@AnimRes int enterScreenDrawableId) {
            AnimUtil.this.enterScreenDrawableId = enterScreenDrawableId;
            return new CustomExitScreenDrawable();
        }
    }


    /*
        Inner class for choosing the transition to the target activity
     */
    public class Transitions {
        /**
         * Creates the intent but leaves both animations to the custom enter and exit steps that
         * follow.
         */
        public <T> CustomEnterScreenDrawable customDrawableTransition(Class<T> className) {
            intent = new Intent(activity, className);
            return new CustomEnterScreenDrawable();
        }

        public <T> IntentBundle enterActivityTransition(Class<T> className) {

            intent = new Intent(activity, className);
            // onBackPressed later reverses this pair, because slide_in_right maps to
            // slide_out_right.
            setAnimations(R.anim.slide_in_right, R.anim.stay);
            return new IntentBundle();
        }

        public <T> IntentBundle fadeInActivityTransition(Class<T> className) {
            intent = new Intent(activity, className);
            setAnimations(R.anim.fade_in, R.anim.stay);
            return new IntentBundle();
        }

        public <T> IntentBundle topRevealActivityTransition(Class<T> className) {
            intent = new Intent(activity, className);
            setAnimations(R.anim.slide_down, R.anim.stay);
            return new IntentBundle();
        }

        public <T> IntentBundle topFadeRevealActivityTransition(Class<T> className) {
            intent = new Intent(activity, className);
            setAnimations(R.anim.push_down_in, R.anim.stay);
            return new IntentBundle();
        }

        public <T> IntentBundle zoomInActivityTransition(Class<T> className) {
            intent = new Intent(activity, className);
            setAnimations(R.anim.slide_in_zoom, R.anim.stay);
            return new IntentBundle();
        }
    }
}
