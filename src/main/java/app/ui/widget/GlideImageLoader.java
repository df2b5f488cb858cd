package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.bumptech.glide.load.resource.bitmap.o_2;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.util.Preconditions;

import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Static helpers that clear or start Glide image loads for a view.
 */
public final class GlideImageLoader {

    @JvmStatic
    public static final void clearImage(@NotNull AppCompatImageView imageView) {
        // A failure from Glide.with is printed and swallowed, so this view's pending load is not
        // cleared.
        try {
            RequestManager instance = Glide.with(imageView.getContext());
            instance.clear(new RequestManager.ClearTarget(imageView));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * In this overload, mask bits 8, 16 and 64 force centerInside, fitCenter and transform to
     * false, and overrideSize is always true. For example, mask 24 turns off both centerInside and
     * fitCenter.
     */
    public static void loadImage(
            String url,
            Drawable drawable,
            ImageView imageView,
            boolean centerInside,
            boolean fitCenter,
            boolean transform,
            int mask) {
        loadImage(
                url,
                drawable,
                imageView,
                (mask & 8) != 0 ? false : centerInside,
                (mask & 16) != 0 ? false : fitCenter,
                true,
                (mask & 64) != 0 ? false : transform);
    }

    /**
     * Picks the request manager whose lifecycle owns the view, then builds and starts the load
     * into the view.
     */
    @JvmStatic
    public static final void loadImage(
            String url,
            Drawable drawable,
            @NotNull ImageView imageView,
            boolean centerInside,
            boolean fitCenter,
            boolean overrideSize,
            boolean transform) {
        Context context = imageView.getContext();
        // The view must already have a context, or the load is rejected here.
        Preconditions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManagerRetriever retriever = Glide.get(context).requestManagerRetriever;

        // Off the main thread the application's request manager is used; otherwise the one of the
        // fragment hosting the view, else of its activity, else of the application.
        RequestManager requestManager;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.get(imageView.getContext().getApplicationContext());
        } else {
            Preconditions.checkNotNull(imageView.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = RequestManagerRetriever.findActivity(imageView.getContext());
            if (activity == null) {
                requestManager = retriever.get(imageView.getContext().getApplicationContext());
            } else if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                ArrayMap<View, Fragment> viewToFragment = retriever.tempViewToSupportFragment;
                // This map is shared by the retriever. It is cleared before use to drop earlier
                // entries, and again afterwards so it holds no views.
                viewToFragment.clear();
                RequestManagerRetriever.findAllSupportFragmentsWithViews(
                        (List) fragmentActivity.getSupportFragmentManager().c.f(), viewToFragment);
                View contentView = fragmentActivity.findViewById(android.R.id.content);
                Fragment fragment = null;
                // Walks up from the image view until it reaches the content view, a view owned by
                // a fragment, or a parent that is not a View. The nearest enclosing fragment wins.
                for (View current = imageView; !current.equals(contentView); current = (View) current.getParent()) {
                    fragment = viewToFragment.getOrDefault(current, null);
                    if (fragment != null || !(current.getParent() instanceof View)) {
                        break;
                    }
                }
                viewToFragment.clear();
                if (fragment != null) {
                    requestManager = retriever.get(fragment);
                } else {
                    requestManager = retriever.get(fragmentActivity);
                }
            } else {
                requestManager = retriever.get(imageView.getContext().getApplicationContext());
            }
        }

        // An empty url is treated the same as null.
        String source = url == null || url.length() == 0 ? null : url;
        Context requestContext = requestManager.context;
        Glide glide = requestManager.glide;
        BaseRequestOptions request = new RequestBuilder<>(glide, requestManager, Drawable.class, requestContext)
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.a);
        if (drawable != null) {
            request = ((RequestBuilder) request).l(drawable);
            // The size override applies only when a drawable is given, and uses that drawable's
            // intrinsic size.
            if (overrideSize) {
                request = ((RequestBuilder) request)
                        .override(
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
            }
        }
        if (centerInside) {
            request = ((RequestBuilder) request).u(DownsampleStrategy.b, new o_2());
        }
        if (fitCenter) {
            request = ((RequestBuilder) request).u(DownsampleStrategy.c, new m_2());
        }
        if (transform) {
            request = ((RequestBuilder) request).o(DownsampleStrategy.b, new n_2(), true);
        }
        ((RequestBuilder) request).into(imageView);
    }
}
