/*
 * Subclasses the Firebase messaging service so the platform can deliver incoming push messages and
 * refreshed registration tokens to the app through its two callbacks.
 */
package com.talrerel.tvindo1;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public void onNewToken(String token) {
    }


}
