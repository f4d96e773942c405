/*
 * Replaces SoLoader.init in JVM tests: the context and flags are ignored and only setInTestMode is
 * called, so Fresco's initialization can run.
 */
package com.ixsafen.dznews;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: Robolectric has no native-library folder, so SoLoader runs in test mode. */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
