package com.vfame.android.data.models;

import java.io.Serializable;

/** Gifts of one item received by the signed-in user: how many (balance) and what they are worth. */
public class Gift implements Serializable {
    public Item item;
    /**
     * How many of this item were received, not a coin amount.
     */
    public int balance;
    public String value;
}
