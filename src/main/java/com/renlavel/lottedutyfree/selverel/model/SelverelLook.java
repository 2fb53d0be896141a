/*
 * Builds one makeup look from a category code and a list of options. The constructor maps the code
 * to a product category and copies the options. makeLook then writes every option value into a
 * single product and attaches that product to the look as the layer for the category. The value of
 * the last HexColor option is also kept in color. Undefined and Cushion categories produce a look
 * that has only the base skin settings and no product layer.
 */
package com.renlavel.lottedutyfree.selverel.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selverel.mfemakeupkit.effects.MFEMakeupBlushLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupConcealerLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeLinerLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeshadowLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;
import com.selverel.mfemakeupkit.effects.MFEMakeupMascaraLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;
import com.selverel.mfemakeupkit.effects.MFEMakeupProductCategory;

import java.util.ArrayList;

public class SelverelLook {
    /**
     * Stays 0 unless a HexColor option is present, then holds the parsed color int of the last
     * such option.
     */
    public int color = 0;
    @Nullable
    public String prdOptNo;
    @NonNull
    public MFEMakeupLook look = new MFEMakeupLook();
    @NonNull
    public MFEMakeupProductCategory category;
    @NonNull
    public ArrayList<SelverelOption> options;

    public SelverelLook(@NonNull String categoryCode, @NonNull ArrayList<SelverelOption> options, @Nullable String prdOptNo) {
        this.prdOptNo = prdOptNo;
        // An empty or unknown code yields Undefined, and makeLook then adds no layer for it.
        category = getCategory(categoryCode);
        // This is a shallow copy, so later adds or removes on the caller's list do not reach it,
        // but the option objects are shared.
        this.options = new ArrayList<>(options);
        this.prdOptNo = prdOptNo;
        // Must run last, because makeLook reads both category and options.
        makeLook();
    }

    private void makeLook() {
        // These base skin settings are applied to every look, whatever its category.
        look.skinClearingAmount = 0.65f;
        look.skinWhiteningAmount = 0.65f;
        look.intensity = 0.5f;
        look.shouldApplySkinEffectsToBaseLook = true;
        // One product collects all option values, so a repeated option type overwrites the earlier
        // one and the last one wins.
        MFEMakeupProduct product = new MFEMakeupProduct();
        // Holds the mascara preset from the last MascaraType option. Other types leave it
        // unchanged.
        MFEMakeupMascaraLayer.Presets preset = null;
        for (SelverelOption option : options) {
            // Value options write their own field only and leave the mascara preset unchanged
            switch (option.getOptionType()) {
                case HexColor:
                    product.color = option.getValue();
                    color = option.getValue();
                    continue;
                case Intensity:
                    product.amount = option.getValue();
                    continue;
                case Gloss:
                    // Gloss is scaled by 5, so an option value of 2 sets product.gloss to 10.
                    product.gloss = option.getValue() * 5;
                    continue;
                case Sparkle: //정도
                    product.glitter = option.getValue();
                    continue;
                case LipWetness:
                    product.envMappingIntensity = option.getValue();
                    continue;
                case FoundationGlow: // 글로우
                    product.skinGlow = option.getValue();
                    continue;
                case FoundationSmoothing:
                    product.skinClearing = option.getValue();
                    continue;
                case FoundationMatteness://무광
                    // Matteness is stored negated as a contrast boost, so a value of 30 gives -30.
                    product.contrastBoost = -option.getValue();
                    continue;
                case MascaraType:
                    break;
                default:
                    continue;
            }
            // Reached only after MascaraType's break. It reads this option's value as a mascara
            // preset, which falls back to Natural for values it does not list.
            preset = option.getMascaraType();
        }

        // The category picks the layer that receives the product. Blush, contour, highlight,
        // eyeliner, eyeshadow and mascara are appended to layer lists, while brow, concealer,
        // foundation, lip and lip liner replace a single layer.
        switch (category) {
            case Mascara:
                // preset is still null here when the options held no MascaraType entry.
                setMascara(preset, product);
                break;
            case Brow:
                setBrow(product);
                break;
            case Blush:
                setBlush(product);
                break;
            case Contour:
                setContour(product);
                break;
            case Highlight:
                setHighlight(product);
                break;
            case Concealer:
                setConcealer(product);
                break;
            case EyeLiner:
                setEyeliner(product);
                break;
            case Lip:
                setLipstick(product);
                break;
            case LipLiner:
                setLipLiner(product);
                break;
            case Foundation:
                setFoundation(product);
                break;
            case EyeShadow:
                setEyeshadow(product);
                break;
            case Undefined:
            case Cushion:
                break;
        }
    }

    /**
     * Blush, contour and highlight all go into blushLayers and differ only by preset.
     */
    private void setBlush(MFEMakeupProduct product) {
        look.blushLayers.add(new MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.Blush, product));
    }

    private void setBrow(MFEMakeupProduct product) {
        // Brow, foundation, lip and lip liner use a plain layer with no preset.
        look.browLayer = new MFEMakeupLayer(product);
    }

    private void setConcealer(MFEMakeupProduct product) {
        look.concealerLayer = new MFEMakeupConcealerLayer(MFEMakeupConcealerLayer.Presets.Default, product);
    }

    private void setContour(MFEMakeupProduct product) {
        look.blushLayers.add(new MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.Contour, product));
    }

    private void setEyeliner(MFEMakeupProduct product) {
        look.eyeLinerLayers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.Natural, product));
    }

    private void setEyeshadow(MFEMakeupProduct product) {
        look.eyeShadowLayers.add(new MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.Lid, product));
    }

    private void setFoundation(MFEMakeupProduct product) {
        look.foundationLayer = new MFEMakeupLayer(product);
    }

    private void setHighlight(MFEMakeupProduct product) {
        look.blushLayers.add(new MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.Highlight, product));
    }

    private void setLipLiner(MFEMakeupProduct product) {
        look.lipLinerLayer = new MFEMakeupLayer(product);
    }

    private void setLipstick(MFEMakeupProduct product) {
        look.lipLayer = new MFEMakeupLayer(product);
    }

    private void setMascara(MFEMakeupMascaraLayer.Presets presets, MFEMakeupProduct product) {
        look.mascaraLayers.add(new MFEMakeupMascaraLayer(presets, product));
    }

    @Nullable
    public MFEMakeupProductCategory getCategory() {
        return category;
    }

    /**
     * Only replaces the category field. The look built in the constructor is not rebuilt, so its
     * layers keep the old category.
     */
    public void setCategory(String categoryCode) {
        category = getCategory(categoryCode);
    }

    /**
     * Codes must match exactly, so "1" or " 01" map to Undefined. Note that "07" is LipLiner and
     * "08" is Lip.
     */
    public static MFEMakeupProductCategory getCategory(String categoryCode) {
        if (TextUtils.isEmpty(categoryCode)) {
            return MFEMakeupProductCategory.Undefined;
        }
        switch (categoryCode) {
            case "01":// 블러쉬
                return MFEMakeupProductCategory.Blush;
            case "02":
                return MFEMakeupProductCategory.Brow;
            case "03":
                return MFEMakeupProductCategory.Contour;
            case "04":
                return MFEMakeupProductCategory.EyeLiner;
            case "05":
                return MFEMakeupProductCategory.EyeShadow;
            case "06":
                return MFEMakeupProductCategory.Highlight;
            case "08":
                return MFEMakeupProductCategory.Lip;
            case "07":
                return MFEMakeupProductCategory.LipLiner;
            case "09":
                return MFEMakeupProductCategory.Mascara;
            case "10":
                return MFEMakeupProductCategory.Concealer;
            case "11":
                return MFEMakeupProductCategory.Foundation;
            case "12":
                return MFEMakeupProductCategory.Cushion;
            default:
                return MFEMakeupProductCategory.Undefined;
        }
    }

    /**
     * Returns the same instance that makeLook filled, so changes made by the caller alter this
     * look.
     */
    @NonNull
    public MFEMakeupLook getLook() {
        return look;
    }
}
