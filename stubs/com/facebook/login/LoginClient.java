// Stand-in for the Facebook SDK's LoginClient: the login request code, Request and Result codes.
package com.facebook.login;

import android.os.*;

import com.facebook.internal.CallbackManagerImpl;

import java.io.Serializable;
import java.util.Set;

public class LoginClient {
    public static int getLoginRequestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    public static class Request implements Parcelable, Serializable {
        public final LoginBehavior loginBehavior;
        public final Set<String> permissions;
        public final DefaultAudience defaultAudience;
        public final String authId;
        public boolean isRerequest;

        /**
         * authType and applicationId are dropped here, unlike the SDK's Request, which keeps both.
         */
        public Request(LoginBehavior loginBehavior, Set<String> permissions, DefaultAudience defaultAudience, String authType, String applicationId, String authId) {
            this.loginBehavior = loginBehavior;
            this.permissions = permissions;
            this.defaultAudience = defaultAudience;
            this.authId = authId;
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
        /**
         * Only ERROR exists here; the SDK's Result.Code also has SUCCESS and CANCEL.
         */
        public enum Code {
            ERROR
        }
    }
}
