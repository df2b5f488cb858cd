/*
 * Glide library module, found through the @GlideModule annotation, that lets Glide load SVG
 * images. A decoder turns an InputStream into an SVG, and a transcoder then converts that SVG into
 * a PictureDrawable.
 */
package com.selvoro.architecture.extension

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.LibraryGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

@GlideModule
class SvgModule : LibraryGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // A request made with as(PictureDrawable) goes from stream to SVG to PictureDrawable
        // through these two components.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgStreamDecoder())
    }
}
