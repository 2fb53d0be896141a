/*
 * Model holding a product name; the private constructor means callers must supply one, and value
 * stays empty.
 */
package com.renlavel.lottedutyfree.event;

public class NamedProduct extends BaseModel {
    private String name;

    private NamedProduct() {
        // prevent init
    }

    public String getName() {
        return name;
    }

    public NamedProduct(String name) {
        this.name = name;
    }
}
