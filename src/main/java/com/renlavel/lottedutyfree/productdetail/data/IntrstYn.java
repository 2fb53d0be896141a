/*
 * Wraps the single intrstYn string from a JSON reply. The value is null if the key is absent.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntrstYn {

    @SerializedName("intrstYn")
    @Expose
    public String intrstYn;
}
