package com.vfame.android.data.models;

import java.io.Serializable;

/** The session token the server hands out at login; existing is false for a new account. */
public class Token implements Serializable {
    public String token;
    public boolean existing;
}
