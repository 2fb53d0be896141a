/*
 * Static helpers that each assign one loader into a non-private field of a PanCommonFragment,
 * overwriting any earlier value and accepting null. Field names don't follow the parameter types:
 * for example, benefitHelper takes an EbtqIntroLoader and cartRequest takes a PanRefreshLoader, so
 * wire them by type rather than by name.
 */
package com.renlavel.lottedutyfree.main.pancommon;

import app.meldania.EbtqIntroLoader;
import app.meldania.EventBenefitLoader;
import app.meldania.EventLoader;
import app.meldania.HomeLoader;
import app.meldania.LnbUrlLoader;
import app.meldania.PanRefreshLoader;
import app.meldania.RankingLoader;

public abstract class FieldInjector {

    public static void injectBenefitHelper(PanCommonFragment frag, EbtqIntroLoader v) {
        frag.benefitHelper = v;
    }

    public static void injectBenefitPanUseCase(PanCommonFragment frag, EventBenefitLoader v) {
        frag.benefitPanUseCase = v;
    }

    public static void injectBenefitQueryHandler(PanCommonFragment frag, HomeLoader v) {
        frag.benefitQueryHandler = v;
    }

    public static void injectRankingHelper(PanCommonFragment frag, RankingLoader v) {
        frag.rankingHelper = v;
    }

    /**
     * eventHelper2 receives an EventLoader, and eventRequest, set below, receives an LnbUrlLoader.
     */
    public static void injectEventHelper2(PanCommonFragment frag, EventLoader v) {
        frag.eventHelper2 = v;
    }

    public static void injectCartRequest(PanCommonFragment frag, PanRefreshLoader v) {
        frag.cartRequest = v;
    }

    public static void injectEventRequest(PanCommonFragment frag, LnbUrlLoader v) {
        frag.eventRequest = v;
    }

}
