/*
 * Holds a release's version name and code, whether it is published, its update level and whether
 * to notify the user, and prints each as one labelled line for debugging. The fields are
 * package-private, so other classes in this package set them directly.
 */
package com.bridatro.remote_configuration;

import android.os.Parcel;

import com.bridatro.data.core.Model;

public class LatestVersionInfo extends Model {

    String versionName;
    int versionCode;
    boolean published;
    int updateLevel;
    boolean notifyUser;

    @Override
    public int describeContents() {
        // Zero tells Parcelable that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final String toDebugString() {
        String result = "";

        result += "Latest version: " + versionName + "\n";
        result += "Latest version code: " + versionCode + "\n";
        result += "Is published: " + published + "\n";
        result += "Update level: " + updateLevel + "\n";
        result += "Notify user: " + notifyUser + "\n";

        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
