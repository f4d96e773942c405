/*
 * A service that can only be started, not bound: onBind always returns null.
 */
package com.ixsafen.dznews.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's push service, which the push SDK runs. */
public class DZPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
