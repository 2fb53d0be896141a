/*
 * Builds the tab strip of the product detail screen. On the first bind it works out which tabs to
 * show from the product's adult, review and Q&A flags, picks a two-, three- or four-tab layout to
 * match, sets the titles and attaches a selection listener. Later binds only refresh the titles
 * with the current counts. makeTabLayout sets prdTabs, tabNames, isShowReview and isShowQnA, and
 * later binds and the listener reuse them. Selecting a tab stores its index on the data manager,
 * posts PrdTabChange on the EventBus and sends an analytics event labelled with the tab title.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.FourTabLayout;
import com.renlavel.lottedutyfree.common.views.TabLayout;
import com.renlavel.lottedutyfree.common.views.ThreeTabLayout;
import com.renlavel.lottedutyfree.common.views.TwoTabLayout;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.event.PrdTabChange;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 2/3/4 탭 레이아웃을 지원하는 상품상세 탭 뷰홀더.
 */

@Deprecated
public class Prd10TabViewHolder extends PrdViewHolderBase {
    private static final String TAG = Prd10TabViewHolder.class.getSimpleName();

    /**
     * Set from R.id.tab_container by the binding class; the tab layout is added into it once, on
     * the first bind.
     */
    @BindView(R.id.tab_container)
    ViewGroup tabContainer;

    /**
     * Null until the first bind, so it also marks whether the tabs have been built yet.
     */
    TabLayout tabLayout;
    private boolean isShowReview, isShowQnA;

    /**
     * Index-aligned with prdTabs; setTabLayoutTitle fills it in place, and the listener reads it
     * for the analytics label.
     */
    String[] tabNames;
    /**
     * Replaced in makeTabLayout by the tabs the product actually shows; the listener reads this
     * field, so it sees the replaced array.
     */
    private PrdTab[] prdTabs =
            new PrdTab[]{PrdTab.INFO, PrdTab.REVIEW, PrdTab.QNA, PrdTab.GUIDE};

    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_tab, parent, false);
        return new Prd10TabViewHolder(view);
    }

    public Prd10TabViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> modelList) {
        // A recycled holder keeps its layout and tab set, so a rebind only rewrites the titles
        // with the product's current review and Q&A counts.
        if (tabLayout == null) {
            makeTabLayout(prdDetailDataManager);
        } else {
            Prd prd = prdDetailDataManager.getPrdDetail().prd;
            tabLayoutUtil.setTabLayoutTitle(tabNames, tabLayout, prdTabs, isShowReview, prd.getPrdAsCnt(), isShowQnA, prd.getPrdQnaCnt());
        }
        // Restores the index stored on the data manager, so the selected tab is kept across
        // rebinds.
        tabLayout.selectWithoutSelectNoti(prdDetailDataManager.selectedTabIndex);
    }

    /**
     * INFO always comes first and GUIDE last, with REVIEW and QNA between them, so there are 2 to
     * 4 tabs. For example, adltPrdYn "N", prdasYn "Y" and prdQnAYn "N" give [INFO, REVIEW, GUIDE]
     * and a ThreeTabLayout. An adult product gives only [INFO, GUIDE].
     */
    private void makeTabLayout(final PrdDetailDataManager prdDetailDataManager) {
        ArrayList<PrdTab> newTabs = new ArrayList<>();

        newTabs.add(PrdTab.INFO);

        Prd prd = prdDetailDataManager.getPrdDetail().prd;

        // Only an exact "N" (case-insensitive) counts as a normal product; any other value, null
        // included, hides both the review and Q&A tabs.
        boolean isNormalPrd = "N".equalsIgnoreCase(prd.adltPrdYn); // 성인 상품이 아닌지 여부
        isShowReview = "Y".equalsIgnoreCase(prd.prdasYn) && isNormalPrd; // 리뷰가 있으며, 성인 상품이 아닐때
        if (isShowReview) {
            newTabs.add(PrdTab.REVIEW);
        }
        isShowQnA = "Y".equalsIgnoreCase(prd.prdQnAYn) && isNormalPrd; // Q&A가 있으며, 성인 상품이 아닐때
        if (isShowQnA) {
            newTabs.add(PrdTab.QNA);
        }

        newTabs.add(PrdTab.GUIDE);

        prdTabs = newTabs.toArray(new PrdTab[0]);

        int tabCount = newTabs.size();

        // Created empty here and filled by setTabLayoutTitle below.
        tabNames = new String[tabCount];

        Context context = tabContainer.getContext();

        if (2 == tabCount) {
            tabLayout = new TwoTabLayout(context);
        } else if (3 == tabCount) {
            tabLayout = new ThreeTabLayout(context);
        } else if (4 == tabCount) {
            tabLayout = new FourTabLayout(context);
        }

        tabLayout.setRedTheme(true);
        tabLayout.setTextSize(14);

        // The container is left holding the strip, so this runs only once per holder, through the
        // null check in bindView.
        tabContainer.addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tabLayoutUtil.setTabLayoutTitle(tabNames, tabLayout, prdTabs, isShowReview, prd.getPrdAsCnt(), isShowQnA, prd.getPrdQnaCnt());

        tabLayout.setOnSelectListener(new TabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int index, TextView tv) {
                prdDetailDataManager.selectedTabIndex = index;

                // The position maps to a tab type through prdTabs. For example, with [INFO, QNA,
                // GUIDE], index 1 posts QNA, not REVIEW.
                EventBus.getDefault().post(new PrdTabChange(prdTabs[index]));
                LotteApplication.getInstance().sendGAEvent("MO_상품상세", "탭선택", tabNames[index]);
            }
        });
    }

    /**
     * Chooses a title provider by tab count and writes each title both to the layout and to the
     * tabNames array.
     */
    static class TabLayoutUtil {
        public interface TabStringGettable {
            /**
             * @param index 0~3
             */
            String get(Context context, int index);
        }

        TabStringGettable stringGettable;

        public void setTabLayoutTitle(String[] tabNames, TabLayout tabLayout, PrdTab[] prdTabs,
                                      boolean isShowReview, int prdAsCnt, boolean isShowQnA, int prdQnaCnt) {
            // tabNames and tabLayout need at least as many slots as prdTabs, because the loop
            // indexes all three with the same counter.
            int tabCount = prdTabs.length;

            switch (tabCount) {
                default:
                    break;
                case 2:
                    stringGettable = new TwoTabString(isShowReview, prdAsCnt, isShowQnA, prdQnaCnt);
                    break;
                case 3:
                    stringGettable = new ThreeTabString(isShowReview, prdAsCnt, isShowQnA, prdQnaCnt);
                    break;
                case 4:
                    stringGettable = new FourTabString(isShowReview, prdAsCnt, isShowQnA, prdQnaCnt);
                    break;
            }

            Context context = tabLayout.getContext();

            for (int index = 0; index < tabCount; ++index) {
                // The assignment stores the title in tabNames and passes it to setText in the same
                // step.
                tabLayout.setText(tabNames[index] = stringGettable.get(context, index), index);
            }
        }

        /**
         * 2탭일때 처리
         */
        class TwoTabString extends TabStringGenBase implements TabStringGettable {

            public TwoTabString(boolean isShowReview, int prdAsCnt, boolean isShowQnA, int prdQnaCnt) {
                super(isShowReview, prdAsCnt, isShowQnA, prdQnaCnt);
            }

            @Override
            public String get(Context context, int index) {
                // An index outside the cases keeps id 0, which getTabTitle turns into an empty
                // string.
                int id = 0;
                switch (index) {
                    case 0:
                        id = R.string.prd_detail_tab_detail_info;
                        break;

                    case 1:
                        id = R.string.prd_detail_tab_usage;
                        break;

                    default:
                        break;
                }
                return getTabTitle(context, id);
            }
        }

        /**
         * 3탭일때 처리
         */
        private class ThreeTabString extends TabStringGenBase implements TabStringGettable {
            public ThreeTabString(boolean isShowReview, int prdAsCnt, boolean isShowQnA, int prdQnaCnt) {
                super(isShowReview, prdAsCnt, isShowQnA, prdQnaCnt);
            }

            @Override
            public String get(Context context, int index) {
                int id = 0;

                switch (index) {
                    case 0:
                        id = R.string.prd_detail_tab_detail_info;
                        break;

                    // In makeTabLayout, three tabs means exactly one of review and Q&A is shown,
                    // so the middle tab is whichever one is on.
                    case 1:
                        // QnA 있는지 먼저 체크하다 보니 QnA 있으면 QnA Tab 추가되고,
                        // QnA 없으면서 리뷰 있으면 리뷰탭 추가된다고 보면 된다.
                        id = isShowQnA ? R.string.prd_detail_tab_qna_list : R.string.prd_detail_tab_review_list;
                        break;

                    case 2:
                        id = R.string.prd_detail_tab_usage;
                        break;
                    default:
                        break;
                }
                return getTabTitle(context, id);
            }
        }

        /**
         * 4탭인 경우는, 그냥 다표시.
         */
        private class FourTabString extends TabStringGenBase implements TabStringGettable {
            public FourTabString(boolean isShowReview, int prdAsCnt, boolean isShowQnA, int prdQnaCnt) {
                super(isShowReview, prdAsCnt, isShowQnA, prdQnaCnt);
            }

            @Override
            public String get(Context context, int index) {
                int id = 0;

                switch (index) {
                    case 0:
                        id = R.string.prd_detail_tab_detail_info;
                        break;

                    case 1:
                        id = R.string.prd_detail_tab_review_list;
                        break;

                    case 2:
                        id = R.string.prd_detail_tab_qna_list;
                        break;

                    case 3:
                        id = R.string.prd_detail_tab_usage;
                        break;

                    default:
                        break;
                }
                return getTabTitle(context, id);
            }
        }

        /**
         * 3개의 타입 2/3/4탭 에 대해서, 리뷰 및 Q&A 갯수가 붙는지, 그리고 타이틀별 텍스트 처리
         */
        class TabStringGenBase {
            /**
             * Counts are stored on every provider, but getTabTitle uses them only for the review
             * and Q&A titles.
             */
            protected boolean isShowReview, isShowQnA;
            protected int reviewCnt, qnaCnt; //as cnt, qna cnt

            public TabStringGenBase(boolean isShowReview, int prdAsCnt, boolean isShowQnA, int prdQnaCnt) {
                this.isShowReview = isShowReview;
                this.reviewCnt = prdAsCnt; //AS칸 == 리뷰
                this.isShowQnA = isShowQnA;
                this.qnaCnt = prdQnaCnt;
            }

            /**
             * The review and Q&A titles put the count, formatted by TextUtil.formatAmount, on a
             * second line inside parentheses. For example, reviewCnt 5 gives the review title,
             * then a newline, then the formatted 5 in parentheses. Other known ids return the
             * plain string, and unknown ids return "".
             */
            protected String getTabTitle(Context context, int id) {
                switch (id) {
                    default:
                        return "";

                    // 리뷰, Q&A 탭은 타이틀 뒤에 갯수 표시
                    case R.string.prd_detail_tab_review_list:
                        return context.getString(id) + "\n(" + TextUtil.formatAmount(BigDecimal.valueOf(reviewCnt)) + ")";

                    case R.string.prd_detail_tab_qna_list:
                        return context.getString(id) + "\n(" + TextUtil.formatAmount(BigDecimal.valueOf(qnaCnt)) + ")";

                    // 상세정보, 이용안내 탭은 타이틀만 표시
                    case R.string.prd_detail_tab_detail_info:
                    case R.string.prd_detail_tab_usage:
                        return context.getString(id);
                }
            }
        }
    }
}
