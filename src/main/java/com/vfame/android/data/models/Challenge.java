/*
 * Carries a challenge's id, hashtag and image across a Parcel. createFromParcel reads the fields
 * back in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.vfame.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A discover banner inviting clips under a hashtag. */
public class Challenge implements Parcelable {
    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            Challenge c = new Challenge();
            c.id = in.readInt();
            c.hashtag = in.readString();
            c.image = in.readString();
            return c;
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };

    public int id;
    public String hashtag;
    public String image;

    @Override
    public int describeContents() {
        // 0, since no field here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(hashtag);
        dest.writeString(image);
    }
}
