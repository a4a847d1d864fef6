/*
 * Carries an ad slot across a Parcel. CREATOR reads id, network and unit in the same order
 * writeToParcel writes them. A field added on one side but not the other shifts every later value
 * into the wrong field.
 */
package com.vfame.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/** An ad slot between pages: which network shows it and under which unit id. */
public class Advertisement implements Parcelable {
    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel in) {
            Advertisement a = new Advertisement();
            a.id = in.readInt();
            a.network = in.readString();
            a.unit = in.readString();
            return a;
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    public int id;
    public String network;
    public String unit;

    @Override
    public int describeContents() {
        // 0, since none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(network);
        dest.writeString(unit);
    }
}
