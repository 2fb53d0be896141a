package com.selverel.mfemakeupkit.effects;

import serialization.JsonFieldName;

public enum MFEMakeupProductCategory {
    @JsonFieldName("MFEMakeupProductCategoryUndefined")
    Undefined,
    @JsonFieldName("MFEMakeupProductCategoryLip")
    Lip,
    @JsonFieldName("MFEMakeupProductCategoryLipLiner")
    LipLiner,
    @JsonFieldName("MFEMakeupProductCategoryBlush")
    Blush,
    @JsonFieldName("MFEMakeupProductCategoryHighlight")
    Highlight,
    @JsonFieldName("MFEMakeupProductCategoryContour")
    Contour,
    @JsonFieldName("MFEMakeupProductCategoryConcealer")
    Concealer,
    @JsonFieldName("MFEMakeupProductCategoryEyeLiner")
    EyeLiner,
    @JsonFieldName("MFEMakeupProductCategoryMascara")
    Mascara,
    @JsonFieldName("MFEMakeupProductCategoryEyeShadow")
    EyeShadow,
    @JsonFieldName("MFEMakeupProductCategoryFoundation")
    Foundation,
    @JsonFieldName("MFEMakeupProductCategoryCushion")
    Cushion,
    @JsonFieldName("MFEMakeupProductCategoryBrow")
    Brow
}
