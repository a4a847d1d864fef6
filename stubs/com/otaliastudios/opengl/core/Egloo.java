// Stand-in for Egloo's GL checks.
package com.otaliastudios.opengl.core;

public class Egloo {
    public static void checkGlProgramLocation(int location, String label) {
        if (location < 0) throw new RuntimeException("Unable to locate " + label + " in program");
    }

    /**
     * Never checks glGetError, unlike Egloo.
     */
    public static void checkGlError(String opName) {
    }
}
