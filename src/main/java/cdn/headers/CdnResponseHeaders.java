/*
 * Holds the CDN response headers to parse, in the order they were added, alongside a string
 * parameter map that keeps its keys in insertion order; both collections are public and mutable.
 */
package cdn.headers;

import com.npaw.youbora.lib6.comm.transform.resourceparse.cdn.CdnParsableResponseHeader;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class CdnResponseHeaders {

	/**
	 * Duplicates are kept, because addHeader appends without checking.
	 */
	@NotNull
	public final ArrayList<CdnParsableResponseHeader> headers = new ArrayList<CdnParsableResponseHeader>();

	@NotNull
	public final LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();

	public CdnResponseHeaders() {
	}

	/**
	 * @param header the response header to add
	 */
	public final void addHeader(@NotNull CdnParsableResponseHeader header) {
		headers.add(header);
	}

	// The argument is ignored.
	public CdnResponseHeaders(String name) {
		this();
	}
}
