// Stand-in for the Facebook SDK's LoginClient: the login request code, Request and Result codes.
package com.facebook.login;

import android.os.*;

import com.facebook.internal.d_2.b;

import java.io.Serializable;
import java.util.Set;

public class LoginClient {
    public static int i() {
        return b.Login.toRequestCode();
    }

    public static class Request implements Parcelable, Serializable {
        public final h_2 a_4;
        public final Set<String> b;
        public final a c;
        public final String j;
        public boolean k;

        public Request(h_2 loginBehavior, Set<String> permissions, a defaultAudience, String authType, String applicationId, String authId) {
            this.a_4 = loginBehavior;
            this.b = permissions;
            this.c = defaultAudience;
            this.j = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this);
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                return (Request) in.readSerializable();
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }

    public static class Result {
        public enum b {
            ERROR
        }
    }
}
