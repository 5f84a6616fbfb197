/*
 * Stand-in for Firebase Auth, which is not served in a form this code can use: the app signs in
 * with Google directly, so there is no Firebase session to end.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * Does nothing here. The library's signOut ends the signed-in Firebase user.
     */
    public void signOut() {
    }
}
