/*
 * Product detail model. Its longer constructors chain down to the three-argument one, then fill in
 * description, image URL and link on top.
 */
package com.renlavel.lottedutyfree.event;

public class ProductDetail2 extends BaseModel {
    private String description = "";
    private String imageUrl = "";
    private String link = "";
    /**
     * The only field without a default; every public constructor sets it from its first argument.
     */
    private String name;
    private String category = "";
    private boolean enabled = false;

    private ProductDetail2() {

    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ProductDetail2(String name) {
        this.name = name;
    }


    /**
     * Unlike the longer forms, this one stores a null category as null.
     */
    public ProductDetail2(String name, String category) {
        this.name = name;
        this.category = category;
    }

    public ProductDetail2(String name, String category, boolean enabled) {
        this.name = name;

        if (category == null) {
            this.category = "";
        } else {
            this.category = category;
        }

        this.enabled = enabled;
    }


    public ProductDetail2(String name, String category, boolean enabled, String value) {
        this(name, category, enabled);
        // Assigned directly, bypassing BaseModel's normalization, so a null value stays null here.
        this.value = value;
    }


    public ProductDetail2(String name, String category, boolean enabled, String value, String description, String imageUrl, String link) {
        this(name, category, enabled, value);

        // A null description, imageUrl or link keeps its empty-string default; name has no default
        // and may be null.
        if (null != description) {
            this.description = description;
        }

        if (null != imageUrl) {
            this.imageUrl = imageUrl;
        }

        if (null != link) {
            this.link = link;
        }
    }
}
