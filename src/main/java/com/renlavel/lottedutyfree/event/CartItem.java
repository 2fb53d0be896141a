/*
 * Item model with a name; create also tags it with type "cart", while the constructor alone leaves
 * type null.
 */
package com.renlavel.lottedutyfree.event;

public class CartItem extends BaseModel {
    public String type;
    String name;

    public CartItem(int count, String name) {
        this.name = name;
    }

    public static CartItem create(int count, String name) {
        CartItem item = new CartItem(count, name);
        item.type = "cart";
        return item;
    }

    public String getName() {
        return name;
    }
}
