/*
 * Holds three rows of T items as public mutable fields, all set together by the constructor.
 */
package com.renlavel.lottedutyfree.productdetail.grid;

public class ProductPage<T> {

    public ProductRow<T> row0;
    public ProductRow<T> row1;
    public ProductRow<T> row2;

    public ProductPage(ProductRow<T> row0, ProductRow<T> row1, ProductRow<T> row2){
        this.row0 = row0;
        this.row1 = row1;
        this.row2 = row2;
    }
}
