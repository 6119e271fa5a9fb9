/*
 * Reacts to a Firebase instance ID token refresh by fetching the current token and logging only
 * whether one came back, never the token text.
 */
package com.brinera.ipl2018;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class AppFirebaseInstanceIdService extends FirebaseInstanceIdService {



    @Override
    public void onTokenRefresh() {

        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();

            // The token itself is kept out of the log
            Log.d("NOTIFICATION","Refreshed token: " + (refreshedToken != null ? "received" : "null"));
            Log.e("NOTIFICATION","From: " + (refreshedToken != null ? "received" : "null"));

        }catch (Exception e){
            // Any failure while fetching the token is printed and logged rather than rethrown, so
            // the callback returns normally.
            e.printStackTrace();
            Log.e("NOTIFICATION"," EXC: "+e.toString());
        }
    }

}
