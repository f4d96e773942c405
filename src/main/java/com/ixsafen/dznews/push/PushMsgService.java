package com.ixsafen.dznews.push;

import com.igexin.sdk.GTIntentService;

/** The app's push-message service, registered with the push SDK. */
public class PushMsgService extends GTIntentService {
}
