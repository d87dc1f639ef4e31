package app.support;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import settings.AppSettings;

public final class MimeTypes {

    public static String getMimeType2(String url) {
        String type = "application/octet-stream";
		try {
			if (TextUtils.isEmpty(url)) {
				return "application/octet-stream";
			}
			// The extension is taken after the last dot, e.g. "a.tar.gz" gives "gz".
			int lastDot = url.lastIndexOf('.');
			if (lastDot >= 0) {
				MimeTypeMap instance = MimeTypeMap.getSingleton();
				String extension = url.substring(lastDot + 1);
				String mime = instance.getMimeTypeFromExtension(extension);
				if (mime != null) {
					return mime;
				}
			}
		} catch (Exception e) {
			AppSettings.logTag("" + url, "getMimeType()");
		}
		// Reached when the map has no type; .opus and .7z get fixed types, anything else stays
		// octet-stream.
		if (url != null) {
			if (url.endsWith(".opus"))
				type = "audio/opus";
			else if (url.endsWith(".7z"))
				type = "application/7z";
		} else {
			type = null;
		}
        return type;
    }

}
