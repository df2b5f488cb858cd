/*
 * Holds one File as a resource with a fixed size of 1 and no cleanup on recycle.
 */
package app.glide.file;

import G2.l_2;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileResource implements Resource {
	public final Object file;

	public FileResource(File file) {
		l_2.c(file, "Argument must not be null");
		this.file = file;
	}

	@Override
	public Class<File> getResourceClass() {
		// Returns the runtime class of the stored object, so a File subclass reports that
		// subclass.
		return (Class<File>) file.getClass();
	}

	@Override
	public Object get() {
		return file;
	}

	@Override
	public int getSize() {
		// The size is always 1, whatever the file's length on disk.
		return 1;
	}

	@Override
	public void recycle() {
		// Do nothing.
	}
}
