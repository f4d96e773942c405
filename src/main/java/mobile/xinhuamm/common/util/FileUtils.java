/*
 * Returns the app-specific folder on external storage, which Android deletes on uninstall; with
 * create false it is returned whether or not it exists.
 */
package mobile.xinhuamm.common.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's root folder on external storage; it is made when create is true and it is missing.
     */
    public static File getAppSDRoot(Context context, boolean create) {
        File root = context.getExternalFilesDir(null);
        if (create && !root.exists()) {
            root.mkdirs();
        }
        return root;
    }
}
