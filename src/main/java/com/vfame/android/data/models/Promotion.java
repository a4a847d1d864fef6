/*
 * Carries a promotion's id, title, description, image and url across a Parcel. writeToParcel and
 * createFromParcel use one fixed order: the int first, then the four strings. Changing one side
 * without the other puts every later string into the wrong field.
 */
package com.vfame.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Promotion implements Parcelable {
    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            Promotion p = new Promotion();
            p.id = in.readInt();
            p.title = in.readString();
            p.description = in.readString();
            p.image = in.readString();
            p.url = in.readString();
            return p;
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    public int id;
    public String title;
    public String description;
    public String image;
    public String url;

    @Override
    public int describeContents() {
        // 0, since none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(url);
    }
}
