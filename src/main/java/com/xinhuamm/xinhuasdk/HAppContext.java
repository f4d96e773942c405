/*
 * An abstract Application with no bodies: subclasses supply the open flag, the manifest-metadata
 * lookup and the package info.
 */
package com.xinhuamm.xinhuasdk;

import android.app.Application;
import android.content.pm.PackageInfo;

public abstract class HAppContext extends Application {

    public abstract boolean isHasOpenApp();

    public abstract void setHasOpenApp(boolean hasOpenApp);

    public abstract String getMetaData(String key);

    public abstract PackageInfo getPackageInfo();
}
