/*
 * Turns a Uri into a cache key string, using the context in RequestOptions to read the current
 * resource configuration.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

public final class UriCacheKeyFactory implements StringFormatter {
    @Override
    public final String format(Object obj, RequestOptions formUtils) {
        Uri uri = (Uri) obj;
        if (Objects2.areEqual(uri.getScheme(), "android.resource")) {
            // For example, an android.resource URI on a device in night mode gets -32 appended
            // (UI_MODE_NIGHT_YES), so day and night variants of one resource get distinct keys;
            // any other scheme uses the plain URI string.
            String uriString = String.valueOf(uri);
            Resources resources = formUtils.context.getResources();
            Configuration configuration = resources.getConfiguration();

            Bitmap.Config[] configs = BitmapConfigs.CONFIGS;

            // Resource URIs are keyed together with the night-mode bits of the configuration.
            return uriString + "-" + (configuration.uiMode & 48);
        }
        return uri.toString();
    }
}
