/*
 * Carries a new-version check result as public fields.
 */
package com.valrerel.tileshome.response;

public class CheckNewVersionResponse {

    public String versionName;
    public int versionCode;
    public String versionContent;
    public String url;
    public int type;
    public int isForced;
    public double size;

}
