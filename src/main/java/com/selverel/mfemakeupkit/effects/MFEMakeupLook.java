package com.selverel.mfemakeupkit.effects;

import java.util.ArrayList;

/**
 * A whole makeup look: the skin settings and the layers of each face region. Regions that take
 * several layers keep them in order; an empty region draws nothing.
 */
public class MFEMakeupLook {

    public float intensity = 1.0f;
    public float skinClearingAmount = 0;
    public float skinWhiteningAmount = 0;
    public boolean shouldApplySkinEffectsToBaseLook = false;

    public MFEMakeupLayer foundationLayer;
    public MFEMakeupConcealerLayer concealerLayer;
    public MFEMakeupLayer browLayer;
    public MFEMakeupLayer lipLayer;
    public MFEMakeupLayer lipLinerLayer;
    public ArrayList<MFEMakeupBlushLayer> blushLayers = new ArrayList<>();
    public ArrayList<MFEMakeupEyeLinerLayer> eyeLinerLayers = new ArrayList<>();
    public ArrayList<MFEMakeupEyeshadowLayer> eyeShadowLayers = new ArrayList<>();
    public ArrayList<MFEMakeupMascaraLayer> mascaraLayers = new ArrayList<>();

    public MFEMakeupLook() {
    }
}
