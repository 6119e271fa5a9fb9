// Stand-in for Firebase Instance ID's FirebaseInstanceIdService, which no reachable registry
// serves. A plain stand-in of the push service: a bound-less Service whose onTokenRefresh the host
// calls when the token changes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
