/*
 * Wraps a File model in a FileResource, accepting every model and ignoring the requested size and
 * options.
 */
package app.glide.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

import app.cache.options.d_2;
import app.cache.options.e_2;

public final class FileDecoder implements e_2 {

	@Override
	public boolean b(@NonNull Object model, @NonNull d_2 options) throws IOException {
		// Returns true for any model and options, without inspecting either.
		return true;
	}

	@Override
	public Resource a(@NonNull Object model, int width, int height, @NonNull d_2 options)
			throws IOException {
		// The model is cast to File, so a non-File model throws ClassCastException here.
		return new FileResource((File) model);
	}

}
