package com.vfame.android.data.models;

import java.io.Serializable;

/** A gift-shop item; price is in coins, minimum is how many a receiver needs before redeeming. */
public class Item implements Serializable {
    public int id;
    public String name;
    public String image;
    public int price;
    public int minimum;
    /** What one received item is worth to its receiver, in coins. */
    public int value;

    /** One line of a checkout: the item id and how many. */
    public static class CartItem implements Serializable {
        /**
         * The id of the Item being bought, not a cart line id; quantity counts units of that item.
         */
        public int id;
        public int quantity;

        public CartItem() {
        }
    }
}
