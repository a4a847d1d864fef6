package com.vfame.android.data.models;

import java.io.Serializable;

/** A claim of received gifts, paid out by the redemption mode of the profile. */
public class Redemption implements Serializable {
    public int id;
    public Item item;
    /**
     * How many of item are claimed. mode and address are copies taken when the claim was made, so
     * later profile edits do not change them.
     */
    public int quantity;
    public int amount;
    public String status;
    /** Where it is paid: the profile's redemption mode and address when claimed. */
    public String mode;
    public String address;
    public long createdAt;
}
