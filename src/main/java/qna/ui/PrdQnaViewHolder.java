/*
 * Renders the product Q&A section: a write button, a notice text, filter buttons for inquiry type
 * and up to two product options, an empty view, and a nested list driven by PrdQnaAdapter.
 * bindData is the entry point. The first bind, or any bind with payloads, stores the data manager,
 * reads product and Q&A header data, sets visibility and wires the filter buttons, then applies
 * one list payload such as append or replace. Later binds without payloads only refill the list.
 * Filter choices live in selectedOptions; each dialog updates it and posts an OptionSelection
 * event on EventBus, and no dialog touches the list itself.
 */
package qna.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PrdQnaSectionBinding;
import app.link.UrlEvent;
import app.productholder.BindingAnimHolder;
import app.res.ResourceIds3;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdInqTpList;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaHeaderResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrdQnaViewHolder extends BindingAnimHolder {
    private final String qnaButtonText = "Q&A 문의하기 버튼";

    /**
     * Read by the visibility setters; nothing in this class changes it from false.
     */
    boolean qnaVisible = false;



    /**
     * Current filter selection, shared by the three dialogs and sent inside each OptionSelection
     * event; bindData clears it on a reset_query payload.
     */
    private OptionSelection selectedOptions = new OptionSelection();


    /**
     * Set from the header's option count in bindData; this class never resets them when the option
     * check fails.
     */
    boolean hasOption1 = false;
    boolean hasOption2 = false;
    private boolean hasQna;
    private Prd prd;
    private PrdChocOpt chocOpt;
    private PrdQnaAdapter qnaAdapter;
    /**
     * Set by updateOption1Text. It stays true while no option 1 with an input value is chosen, and
     * bindData passes it to setInputListener to block or open the option 2 button.
     */
    private boolean inputRequired;
    private PrdQnaSectionBinding binding;
    private PrdDetailDataManager dataManager;

    /**
     * dataManager is still null here, so initAdapter only attaches an empty adapter and the first
     * data arrives through bindData. setQnaVisible(false, 0) starts with the empty view hidden.
     */
    public PrdQnaViewHolder(PrdQnaSectionBinding binding, int viewType) {
        super(binding);
        this.binding = binding;
        initAdapter();
        setupQnaButton(itemView);
        setQnaVisible(qnaVisible, 0);
        setupLinkText();

    }
    private void refreshQnas() {
        // Resubmits only when the manager has a non-empty list and the adapter shows fewer rows.
        // For example, 10 rows against 20 Q&As refills all 20, while an adapter with as many rows
        // or more is left alone.
        if (dataManager == null || dataManager.getQnaList() == null || dataManager.getQnaList().size() <= 0)
            return;

        if (qnaAdapter == null)
            return;

        if (qnaAdapter.getItemCount() < dataManager.getQnaList().size()) {
            qnaAdapter.setDataManager(dataManager);
            qnaAdapter.submitQnaList();
        }
    }
    /**
     * Shows the inquiry button only when the product has Q&As, and each option button only when
     * its option flag is also set; the empty view shows when displayCount is zero or less.
     */
    private void updateVisibility(int displayCount) {
        binding.inquiryTypeButton.setVisibility(hasQna ? View.VISIBLE : View.GONE);
        binding.option1Button.setVisibility(hasQna && hasOption1 ? View.VISIBLE : View.GONE);
        binding.option2Button.setVisibility(hasQna && hasOption2 ? View.VISIBLE : View.GONE);

        binding.emptyView.setVisibility((displayCount > 0) ? View.GONE : View.VISIBLE);
    }
    private void onOption2Clicked(View view) {
        showOption2Dialog();
    }
    /**
     * Returns true for every touch, so the blocker view swallows each touch it receives.
     */
    private static boolean consumeTouch(View v, MotionEvent event){
        return true;
    }
    public static RecyclerView.ViewHolder createViewHolder( ViewGroup parent, int viewType) {
            PrdQnaSectionBinding binding = PrdQnaSectionBinding.inflate(LayoutInflater.
                    from(parent.getContext()), parent, false);

            return new PrdQnaViewHolder(binding, viewType);


    }





    private void setupQnaButton(View parentView) {
        binding.writeQnaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap posts a login URL that returns to the product page, with a
                // request code for the result; a logged-in tap posts the registration page URL.
                if (!LotteApplication.getInstance().isLoggedInFlag()) {

                    String loginUrl = DefineUrl.getLoginUrlWithReturn(parentView.getContext(), buildDetailUrl(prd));

                    UrlEvent event = new UrlEvent(loginUrl);
                    event.setRequestCode(1003);
                    EventBus.getDefault().post(event);
                } else {
                    // prd is set in bindData, so this click relies on a bind having run. Empty
                    // option group names are sent as empty parameters, others URL-encoded.
                    String lRealUrl = DefineUrl.getBaseUrlNoLang(parentView.getContext(), true) + String.format(
                            "product/prdQnaReg?prdNo=%s&prdOptNo=%s&sortSeqSct=01&sortSeqTp=01&prdOptGrpCd=&prdOptItemCd=&addInptVal=&pagingInfo.curPageNo=&pagingInfo.cntPerPage=&prdChocOptCnt=%s&prdSimpleInfo.prdOptNo=%s&prdInqTpCd=&opt1nm=%s&opt2nm=%s&returnUrl=productNew/common/fragments/prdQnaReg"
                            + "",
                            prd.prdNo, prd.getPrdOptNo(), prd.prdChocOpt != null ? prd.prdChocOpt.prdChocOptCnt : "", prd.getPrdOptNo(), prd.prdChocOpt != null && !TextUtils.isEmpty(prd.prdChocOpt.prdOptGrpNm1) ? Uri.encode(prd.prdChocOpt.prdOptGrpNm1) : "", prd.prdChocOpt != null && !TextUtils.isEmpty(prd.prdChocOpt.prdOptGrpNm2) ? Uri.encode(prd.prdChocOpt.prdOptGrpNm2) : "");
                    UrlEvent event = new UrlEvent(lRealUrl);
                    EventBus.getDefault().post(event);

                }
                // Tracked after either branch, so logged-out taps are counted too.
                LotteApplication.getInstance().trackEvent("MO_상품상세", "Q&A 문의하기 버튼", qnaButtonText);

            }
        });
    }

    private void setupLinkText() {

        // Rewraps the notice text as a SpannableString and sets LinkMovementMethod so link spans
        // in it respond to taps; the transparent highlight color hides the tap highlight.
        SpannableString s = new SpannableString(binding.noticeText.getText());

        binding.noticeText.setText(s);
        binding.noticeText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.noticeText.setHighlightColor(Color.TRANSPARENT);
    }

    private void updateOption1Text( PrdChocOpt option, PrdChocOptItem item) {
        Context ctx=itemView.getContext();
        if (item != null) {
            // An item without an input value counts as no selection: the button shows the option
            // group label and input stays required.
            if (item.addInptVal.isEmpty()) {
                binding.option1Button.setText(ctx.getString(ResourceIds3.qnaOptionLabel,
                        option != null ? option.prdOptGrpNm1 : ""));
                inputRequired = true;
            }
            else {
                binding.option1Button.setText(item.prdChocOptNm);
                inputRequired = false;
            }
        } else {
            binding.option1Button.setText(ctx.getString(ResourceIds3.qnaOptionLabel,
                    option != null ? option.prdOptGrpNm1 : ""));
            inputRequired = true;
        }
    }
    private void setOption1Visible(boolean visible) {
        binding.option1Button.setVisibility(hasQna && hasOption1 && visible ?
                View.VISIBLE : View.GONE);
    }
    private void setQnaVisible(boolean visible, int displayCount) {

        binding.emptyView.setVisibility((visible && displayCount <= 0) ? View.VISIBLE : View.GONE);
    }
    private void initAdapter() {
        if (qnaAdapter == null) {
            qnaAdapter = new PrdQnaAdapter();

            // No item animator, so diff results apply without change animations.
            binding.qnaRecyclerView.setItemAnimator(null);
            binding.qnaRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    RecyclerView.VERTICAL, false));
            binding.qnaRecyclerView.setAdapter(qnaAdapter);

            if (dataManager != null && dataManager.getQnaList() != null)
                qnaAdapter.setDataManager(dataManager);
        }
    }

    private void updateOption2Text(PrdChocOpt option, PrdChocOptItem item) {

        Context ctx = itemView.getContext();
        if(item != null) {
            // Unlike option 1, this sets no inputRequired. The hint changes only in the
            // no-selection cases, so a chosen item leaves the earlier hint in place.
            if (item.addInptVal.isEmpty()) {
                binding.option2Button.setText(ctx.getString(ResourceIds3.qnaOptionLabel, option != null ? option.prdOptGrpNm2 : ""));
                binding.option2Hint.setText(ctx.getString(ResourceIds3.qnaOptionLabel, option != null ? option.prdOptGrpNm2 : ""));
            } else {
                binding.option2Button.setText(item.prdChocOptNm);
            }
        } else {
            binding.option2Button.setText(ctx.getString(ResourceIds3.qnaOptionLabel, option != null ? option.prdOptGrpNm2 : ""));
            binding.option2Hint.setText(ctx.getString(ResourceIds3.qnaOptionLabel, option != null ? option.prdOptGrpNm2 : ""));
        }
    }

    private void setOption2Visible(boolean visible) {
        binding.option2Button.setVisibility(hasQna && hasOption2 && visible ?
                View.VISIBLE : View.GONE);
    }
    private void setQnaCountVisible(boolean visible) {
        binding.inquiryTypeButton.setVisibility(hasQna && visible ?
                View.VISIBLE : View.GONE);
    }

    private void showOption1Dialog() {
        Context ctx = itemView.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());

        // Index 0 is the all-options entry, but it is labelled with the option group title instead
        // of its own name.
        final PrdChocOptItem TOTAL = PrdDetailDataManager.QNA_OPTION_ALL;

        final String TITLE = ctx.getString(ResourceIds3.qnaOptionLabel, chocOpt != null ? chocOpt.prdOptGrpNm1 : "");

        final List<PrdChocOptItem> options = new ArrayList<>();

        options.add(TOTAL);

        options.addAll(dataManager.getQnaHeaderResponse().prdOptInfoList1.prdChocOptList);

        final String[] nameList = new String[options.size()];
        nameList[0] = TITLE;
        for (int i = 1; i < options.size(); i++) {
            nameList[i] = options.get(i).prdChocOptNm;
        }

        // indexOf returns -1 when the current choice is not in the list, for example null after a
        // reset, and the dialog then preselects entry 0. With [ALL, A, B] and B chosen, entry 2 is
        // checked.
        final int selectedOption = options.indexOf(selectedOptions.firstOption);

        builder.setSingleChoiceItems(nameList, selectedOption == -1 ? 0 : selectedOption, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping the entry that is already checked only dismisses the dialog. A new
                // option 1 clears option 2 and the manager's option 2 list, resets the option 2
                // label, and posts OptionSelectionA.
                if (which != selectedOption) {
                    selectedOptions.firstOption = options.get(which);
                    selectedOptions.secondOption = null;
                    dataManager.setQnaPrdOpt2List(null);

                    updateOption1Text(chocOpt, selectedOptions.firstOption);
                    updateOption2Text(chocOpt, null);
                    EventBus.getDefault().post(new OptionSelectionA(selectedOptions));
                }
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private void showOption2Dialog() {
        Context ctx = itemView.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());

        final PrdChocOptItem TOTAL = PrdDetailDataManager.QNA_OPTION_ALL;

        final String TITLE = ctx.getString(ResourceIds3.qnaOptionLabel, chocOpt != null ? chocOpt.prdOptGrpNm2 : "");

        final List<PrdChocOptItem> options = new ArrayList<>();

        options.add(TOTAL);
        // showOption1Dialog sets the list to null on every option 1 change, until it is reloaded.
        if (dataManager.getQnaPrdOpt2List() != null) {
            options.addAll(dataManager.getQnaPrdOpt2List());
        }

        final String[] nameList = new String[options.size()];
        nameList[0] = TITLE;
        for (int i = 1; i < options.size(); i++) {
            nameList[i] = options.get(i).prdChocOptNm;
        }

        final int selectedOption = options.indexOf(selectedOptions.secondOption);

        builder.setSingleChoiceItems(nameList, selectedOption == -1 ? 0 : selectedOption, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new option 2 leaves option 1 and the inquiry type as they are and posts
                // OptionSelectionB.
                if (which != selectedOption) {
                    selectedOptions.secondOption = options.get(which);

                    updateOption2Text(chocOpt, selectedOptions.secondOption);
                    EventBus.getDefault().post(new OptionSelectionB(selectedOptions));
                }
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
    private void showInquiryTypeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());

        final PrdInqTpList TOTAL = PrdDetailDataManager.QNA_TYPE_ALL;

        // Writes the localized all-types label into the shared QNA_TYPE_ALL object each time the
        // dialog opens, so anything else reading that object sees this label.
        TOTAL.comCdTrns = itemView.getContext().getResources().getString(ResourceIds3.qnaTypeAll);
        final List<PrdInqTpList> options = new ArrayList<>();

        options.add(TOTAL);
        options.addAll(dataManager.getQnaHeaderResponse().prdInqTpList);

        final String[] nameList = new String[options.size()];
        // Unlike the option dialogs, every entry, including index 0, is named by its comCdTrns.
        for (int i = 0; i < options.size(); i++) {
            nameList[i] = options.get(i).comCdTrns;
        }

        final int selectedOption = options.indexOf(selectedOptions.inqType);

        builder.setSingleChoiceItems(nameList, selectedOption == -1 ? 0 : selectedOption, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != selectedOption) {
                    selectedOptions.inqType = options.get(which);
                    binding.inquiryTypeButton.setText(selectedOptions.inqType.comCdTrns);
                    EventBus.getDefault().post(new OptionSelectionC(selectedOptions));
                }
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * true shows the blocker and gives it a touch listener that consumes every touch; false hides
     * the blocker and lets a tap on option 2 open its dialog.
     */
    public void setInputListener(boolean enabled) {

        if (!enabled) {
            binding.option2Blocker.setVisibility(View.GONE);

            binding.option2Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrdQnaViewHolder.this.onOption2Clicked(v);
                }
            });
        }
        else {
            binding.option2Blocker.setVisibility(View.VISIBLE);
            binding.option2Blocker.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return consumeTouch(v, event);
                }
            });
        }
    }
    @Override
    public void bindData(PrdDetailDataManager dataManager, List resultPayloads) {

        // Once bound, a bind without payloads only tops up the list. bound is set before the
        // header check, so even a first bind that stops at a null header sends later payload-less
        // binds here.
        if (bound && resultPayloads.isEmpty()) {
                refreshQnas();
                return;
            }

            bound = true;
            this.dataManager = dataManager;

            // reset_query clears all three filters and the inquiry type label; when options apply,
            // the option labels are rewritten below from the now-null selections.
            if (resultPayloads.contains("reset_query")) {
                Logger.d("LDF_INFO", "payloads: " + resultPayloads, true);

                selectedOptions.inqType = null;
                binding.inquiryTypeButton.setText(itemView.getContext().getString(ResourceIds3.qnaTypeAll));
                selectedOptions.firstOption = null;
                selectedOptions.secondOption = null;
            }

            // prd is kept for the URLs that the write button builds.
            prd = dataManager.getPrdDetail().prd;
            this.chocOpt = prd.prdChocOpt;

            QnaHeaderResponse qnaHeader = dataManager.getQnaHeaderResponse();

            if (qnaHeader == null) {
                return;
            }

            // displayCount below is the smaller of the total and filtered counts: a total of 30
            // with 0 matching the filter gives 0 and shows the empty view.
            int totalQnaCount = dataManager.getTotalQnaCount();
            int displayCount = dataManager.getTotalFilterQnaCount();

            hasQna = (totalQnaCount > 0);

            setQnaVisible(qnaVisible, Math.min(totalQnaCount, displayCount));

            binding.inquiryTypeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrdQnaViewHolder.this.showInquiryTypeDialog();
                }
            });
            setQnaCountVisible(qnaVisible);

            // setDataManager already resubmits the full list; the count check then submits it
            // again only when the adapter still shows fewer rows.
            if (qnaAdapter != null) {
                qnaAdapter.setDataManager(this.dataManager);
                if (qnaAdapter.getItemCount() < dataManager.getQnaList().size())
                    qnaAdapter.submitQnaList();
            }
            // Option filters apply only when prdOptYnChk is Y in any case and prdTpSctCdChk is
            // exactly 01. A count of 1 enables option 1, and a count of 2 or more enables both.
            if ("Y".equalsIgnoreCase(qnaHeader.prdOptYnChk) && ("01".equals(qnaHeader.prdTpSctCdChk))) {
                int chocOptCnt = qnaHeader.prdChocOptCnt;
                hasOption1 = chocOptCnt >= 1;
                hasOption2 = chocOptCnt > 1;

                setOption1Visible(qnaVisible);
                setOption2Visible(qnaVisible);

                if (chocOptCnt >= 1) {
                    updateOption1Text(this.chocOpt, selectedOptions.firstOption);
                    binding.option1Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PrdQnaViewHolder.this.showOption1Dialog();
                        }
                    });
                }

                if (chocOptCnt > 1) {
                    updateOption2Text(this.chocOpt, selectedOptions.secondOption);
                    // inputRequired was just set by updateOption1Text above, so option 2 stays
                    // blocked until an option 1 with an input value is chosen.
                    setInputListener(inputRequired);
                }
            }
            // Runs after the setters above and overrides their button and empty-view visibility,
            // ignoring qnaVisible.
            updateVisibility(Math.min(totalQnaCount, displayCount));
            // Only the first matching list payload runs, checked in the order append, replace,
            // view less, clear. For example, [reset_query, replaceQnas] clears the filters, then
            // replaces the rows with getPrdQnaList.
            if (!resultPayloads.isEmpty() && qnaAdapter != null) {
                if(resultPayloads.contains("appendQnas")) {
                    Logger.d("LDF_INFO", "payloads: " + resultPayloads, true);
                    qnaAdapter.appendQnas(dataManager.getPrdQnaList());
                }
                else if(resultPayloads.contains("replaceQnas")) {
                    Logger.d("LDF_INFO", "payloads: " + resultPayloads, true);
                    qnaAdapter.replaceQnas(dataManager.getPrdQnaList());
                }
                else if(resultPayloads.contains("viewLessQnas")) {
                    Logger.d("LDF_INFO", "payloads: " + resultPayloads, true);
                    qnaAdapter.viewLessQnas();
                }
                else if(resultPayloads.contains("clearQnas")) {
                    Logger.d("LDF_INFO", "payloads: " + resultPayloads, true);
                    qnaAdapter.clearQnas();
                }
            }


    }
}
