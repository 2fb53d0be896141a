/*
 * Name and value option model; the value goes through BaseModel's null-to-empty handling, and the
 * name-only constructor leaves value empty.
 */
package com.renlavel.lottedutyfree.event;

public class CartOption extends BaseModel {

    private String name;

    public CartOption(String name, String value) {
        super(value);
        this.name = name;
    }

    private CartOption() {
        // Prevent accidental init
    }

    public String getName() {
        return name;
    }


    public CartOption(String name) {
        this.name = name;
    }
}
