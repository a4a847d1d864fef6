package com.vfame.android.data.models;

import java.io.Serializable;

/** The signed-in user's wallet: coins to spend on gifts. */
public class Balance implements Serializable {
    /**
     * Coins available to spend at Item.price per item.
     */
    public int balance;
}
