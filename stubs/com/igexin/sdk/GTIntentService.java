/* Stand-in for the Getui push SDK (not served): a push server. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The real class declares abstract callbacks for the client id and messages; this stub declares
 * none.
 */
public abstract class GTIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
