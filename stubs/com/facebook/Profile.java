// Stand-in for the Facebook SDK's Profile.
package com.facebook;

public class Profile {
    /**
     * The profile is dropped here. The library keeps it as the current one.
     */
    public static void setCurrentProfile(Profile profile) {
    }
}
