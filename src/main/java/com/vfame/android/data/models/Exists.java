/*
 * A one-field record whose exists flag answers a yes-or-no check.
 */
package com.vfame.android.data.models;

import java.io.Serializable;

public class Exists implements Serializable {
    public boolean exists;
}
