/*
 * Holds fixed build constants: the application id, an empty flavor, a release build with debugging
 * off, and version name 1.8 with code 9.
 */
package com.valrerel.tileshome;

public final class AppBuildConfig {

    public static final String APPLICATION_ID = "com.valrerel.tileshome";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.8";
    public static final int VERSION_CODE = 9;

}
