// Stand-in for the Facebook SDK's Profile: only the current profile.
package com.facebook;

public class Profile {
    private static Profile current;

    /** setCurrentProfile */
    public static void b(Profile profile) {
        current = profile;
    }
}
