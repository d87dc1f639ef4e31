/*
 * Maps a file name to a MIME type through MimeTypeMap, using the text after the last dot. It falls
 * back to fixed types for .opus and .7z, or to a generic binary type.
 */
package app.support;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import settings.AppSettings;

public final class MimeTypes {

    /**
     * Empty or null names return early. A lookup failure is logged and then falls through to the
     * fallbacks. "archive.tar.gz" is looked up as "gz".
     */
    public static String getMimeType(String fileName) {
        String type = "application/octet-stream";
		try {
			if (TextUtils.isEmpty(fileName)) {
				return "application/octet-stream";
			}
			int lastDot = fileName.lastIndexOf('.');
			if (lastDot >= 0) {
				MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
				String extension = fileName.substring(lastDot + 1);
				String mime = mimeTypeMap.getMimeTypeFromExtension(extension);
				if (mime != null) {
					return mime;
				}
			}
		} catch (Exception e) {
			AppSettings.logTag("" + fileName, "getMimeType()");
		}
		if (fileName != null) {
			if (fileName.endsWith(".opus"))
				type = "audio/opus";
			else if (fileName.endsWith(".7z"))
				type = "application/7z";
		} else {
			type = null;
		}
        return type;
    }

}
