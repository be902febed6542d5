/*
 * Creates a NativeAdLoader for a context, ad unit id and listener.
 */
package unnamed;

import android.content.Context;

public interface NativeAdLoaderFactory {
    NativeAdLoader createLoader(Context context, String adUnitId, NativeAdListener listener);
}
