/*
 * Static helpers that apply one setting (visibility, alpha, text color, image or clickability) to
 * many views at once. Others schedule focus and soft-keyboard changes on a view's message queue,
 * render HTML into a text view, and commit a fragment replacement that avoids stacking a second
 * entry of the same class. Only setClickableViews skips null views; the other varargs loops
 * dereference every entry.
 */
package br.com.ralratro.cartolafc.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ViewsUtils {

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void setVisibleViews(View... view) {
        for (View v : view) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void setInvisibleViews(View... view) {
        for (View v : view) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static void setImageViewsAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha,
                                          ImageView... view) {
        for (ImageView v : view) {
            // Maps 0.0–1.0 onto the 0–255 image alpha by truncation, so 0.5 gives 127 and 1.0
            // gives 255.
            v.setImageAlpha((int) (alpha * 255));
        }
    }

    public static void setViewsAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha, View... view) {
        for (View v : view) {
            v.setAlpha(alpha);
        }
    }

    public static void setColor(@ColorInt int color, AppCompatTextView... textViews) {
        for (AppCompatTextView textView : textViews) {
            textView.setTextColor(color);
        }
    }

    public static void setDrawable(@DrawableRes int drawable, AppCompatImageView... imageViews) {
        for (AppCompatImageView textView : imageViews) {
            textView.setImageResource(drawable);
        }
    }

    public static void setGoneViews(View... view) {
        for (View v : view) {
            v.setVisibility(View.GONE);
        }
    }

    public static void setClickableViews(boolean isClickable, View... view) {
        for (View v : view) {
            if (v != null) {
                v.setClickable(isClickable);
            }
        }
    }

    public static void hideSoftKeyboard(@Nullable InputMethodManager imm, final View view) {
        // Posted so that focus and hiding run on the view's message queue after pending work.
        // Flags of 0 hide the keyboard whether it was opened implicitly or explicitly.
        view.post(() -> {
            // In touch mode requestFocus fails for a view that is not focusable in touch mode, so
            // this is set first.
            view.setFocusableInTouchMode(true);
            view.requestFocus();

            // With a null manager only the focus moves.
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        0);
            }
        });
    }

    public static void showSoftKeyboard(@Nullable InputMethodManager imm, @NonNull final View view) {
        // Waits 300 ms before focusing and asking for the keyboard; the overload below takes the
        // delay in milliseconds from the caller.
        view.postDelayed(() -> {
            view.setFocusableInTouchMode(true);
            view.requestFocus();

            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    public static void showSoftKeyboard(@Nullable InputMethodManager imm, @NonNull final View view,
                                        int delay) {
        view.postDelayed(() -> {
            view.setFocusableInTouchMode(true);
            view.requestFocus();

            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delay);
    }

    public static void requestViewFocus(final View view) {
        view.post(() -> {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        });
    }

    public static boolean isSoftKeyboardOpenned(@NonNull Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // False when the input method service is unavailable; otherwise whatever isAcceptingText
        // reports.
        return imm != null && imm.isAcceptingText();
    }

    public static void htmlText(@NonNull String text, AppCompatTextView view) {
        // API 24 and later use the compact mode flag; older versions fall back to the
        // single-argument fromHtml.
        view.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(text));
    }

    /**
     * Uses the fragment's simple class name as both tag and back-stack name. If an entry with that
     * name is on the back stack, popping to it (flags 0 keeps that entry) restores it and nothing
     * new is added. The same happens when a fragment with that tag already exists. Otherwise the
     * fragment replaces the container's content and is pushed under that name.
     */
    public static void commitTransaction(FragmentManager fragmentManager,
                                         Fragment fragment,
                                         @IdRes int containerViewId) {
        try {
            String fragmentClassName = fragment.getClass().getSimpleName();
            boolean fragmentPopped = fragmentManager.popBackStackImmediate(fragmentClassName, 0);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (!fragmentPopped && fragmentManager
                    .findFragmentByTag(fragmentClassName) == null) {

                fragmentTransaction.addToBackStack(fragmentClassName);
                // commitAllowingStateLoss avoids the exception a plain commit throws once state is
                // saved; popBackStackImmediate can still throw IllegalStateException then, which
                // the catch only prints.
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .replace(containerViewId, fragment, fragmentClassName)
                        .commitAllowingStateLoss();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
