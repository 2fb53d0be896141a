/*
 * Lists the makeup product categories; Gson writes and reads each constant by the prefixed string
 * in its SerializedName annotation, not by the Java constant name.
 */
package com.selverel.mfemakeupkit.effects;

import com.google.gson.annotations.SerializedName;

public enum MFEMakeupProductCategory {
    /**
     * Undefined is only a named category here, so a JSON string matching no annotation does not
     * map to it.
     */
    @SerializedName("MFEMakeupProductCategoryUndefined")
    Undefined,
    @SerializedName("MFEMakeupProductCategoryLip")
    Lip,
    @SerializedName("MFEMakeupProductCategoryLipLiner")
    LipLiner,
    @SerializedName("MFEMakeupProductCategoryBlush")
    Blush,
    @SerializedName("MFEMakeupProductCategoryHighlight")
    Highlight,
    @SerializedName("MFEMakeupProductCategoryContour")
    Contour,
    @SerializedName("MFEMakeupProductCategoryConcealer")
    Concealer,
    @SerializedName("MFEMakeupProductCategoryEyeLiner")
    EyeLiner,
    @SerializedName("MFEMakeupProductCategoryMascara")
    Mascara,
    @SerializedName("MFEMakeupProductCategoryEyeShadow")
    EyeShadow,
    @SerializedName("MFEMakeupProductCategoryFoundation")
    Foundation,
    @SerializedName("MFEMakeupProductCategoryCushion")
    Cushion,
    /**
     * Renaming a constant keeps its JSON form unchanged, since only the annotation string is
     * serialized.
     */
    @SerializedName("MFEMakeupProductCategoryBrow")
    Brow
}
