/*
 * Points Fresco's disk cache at getCacheDir, which Android may clear when storage is low; the
 * other settings keep the builder's defaults.
 */
package mobile.xinhuamm.common.freso;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;

public class FresoHelper {

    /**
     * The image pipeline's disk cache, kept in the app's cache folder.
     */
    public static DiskCacheConfig getDisCacheConfig(Context context) {
        return DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(context.getCacheDir()).build();
    }
}
