/*
 * Renders one trip talk post as a list row and turns taps on it into EventBus events (menu, like,
 * comment, scroll, share, share dim) for the host screen to handle, rather than changing the post
 * itself. bindData fills every view from the post and installs the click handlers and the
 * attachment pager listener. The pager listener, the read-more span and the text cutting all read
 * and write rowStatus, so the pager page, expand flag, cut text and playing video carry over to
 * the next bind. setRequestManager, setStatusData and setBottomLineHidden feed state that bindData
 * reads, so they must run before it to take effect on that bind. setRecyclerView, or bindData on
 * the main screen, supplies the list that the share panel's scroll handling uses.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.ThrottledClickListener;
import com.renlavel.lottedutyfree.triptalk.TripTalkItemListener;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkListViewPagerAdapter;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkHashTagHelper;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkLinkMovementMethod;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkListStatusData;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkMenuEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkRecommEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkRippleEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkScrollEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkShareDimEvent;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkShareEvent;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.ui.detail.TripTalkDetailActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.view.ExoPlayerView;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One row of the trip talk list, bound to an EvtTripTalkBbList. Per-row UI state (expand flag,
 * pager page, cut text, active video) lives in rowStatus, which setStatusData can replace so the
 * state survives rebinding.
 */
public class TripTalkListViewHolder extends TriptalkBaseViewHolder {

    /**
     * Tag passed to Logger when a caught exception is logged.
     */
    private final String logTag = TripTalkListViewHolder.class.getSimpleName();

    /**
     * Replaced by bindData, setCommentCount and setLikeData. Click handlers and spans read this
     * field when they run, so they act on whichever post was set last.
     */
    EvtTripTalkBbList boardData = new EvtTripTalkBbList();

    @BindView(R.id.constraintLayout_root)
    ConstraintLayout constraintLayoutRoot;
    @BindView(R.id.ll_menu_layout)
    LinearLayout llMenuIcon;
    @BindView(R.id.imge_menu_icon)
    ImageView imgeMenuIcon;
    @BindView(R.id.view_pager)
    public UltraViewPager viewPager;
    @BindView(R.id.text_like_count)
    TextView textLikeCount;
    @BindView(R.id.text_ripple_count)
    TextView textRippleCount;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.ll_share_view)
    LinearLayout llShareView;
    @BindView(R.id.view_dim)
    LinearLayout viewDim;
    @BindView(R.id.ll_like_layout)
    LinearLayout llLikeLayout;
    @BindView(R.id.ll_ripple_layout)
    LinearLayout llRippleLayout;
    /**
     * Shows the one-based page and the attachment count, for example "2/3" on the second of three
     * pages.
     */
    @BindView(R.id.text_left)
    TextView textIndicatorPageCount;
    @BindView(R.id.icon_like)
    ImageView iconLike;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.image_ripple)
    ImageView imageRipple;
    @BindView(R.id.linearLayout_page_index)
    LinearLayout linearLayoutPageIndex;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.txt_bbc_no)
    TextView txtBbcNo;
    @BindView(R.id.text_id)
    TextView textID;
    @BindView(R.id.image_brand)
    ImageView imageBrand;
    @BindView(R.id.text_place_title)
    TextView textPlaceTitle;

    @BindView(R.id.ll_dim_approval)
    LinearLayout llDimApproval;
    @BindView(R.id.text_wait_approval)
    TextView textWaitApproval;

    @BindView(R.id.ll_dim_disapproved)
    LinearLayout llDimDisapproved;
    @BindView(R.id.text_disapproved)
    TextView textDisapproved;
    @BindView(R.id.text_disapproved_info)
    TextView textDisapprovedInfo;

    /**
     * Handed to the pager adapter in bindData and used to load the share bitmap, so it has to be
     * set through setRequestManager before the first bind.
     */
    protected GlideRequests requestManager;
    /**
     * Zero-based index of the last selected page. onPageSelected reads it to stop the previous
     * page's video before overwriting it.
     */
    protected int currentPage = 0;

    private TripTalkListViewPagerAdapter pagerAdapter;
    /**
     * Created anew each time the share panel opens. The first scroll-state change closes the
     * panel, and the listener then removes itself.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Set by setRecyclerView or, on the main screen, taken from the activity in bindData. The
     * share panel and the detail-screen layout check call it directly.
     */
    private BetterRecyclerView recyclerView;
    TripTalkListStatusData rowStatus = new TripTalkListStatusData();

    Context context;
    /**
     * Estimated characters per line, from the view width divided by the text size, for example 600
     * px / 30 px = 20.
     */
    private int charsPerLine;
    private View rootView;

    /**
     * Compared with the post's member number to decide whether the post is the user's own. It
     * stays empty without a session, and the isEmpty checks then make every comparison false.
     */
    private String loginMemberNo = "";

    /**
     * Read on each bind, so a change shows only after the next bindData.
     */
    private boolean bottomLineHidden = false;

    /**
     * Binds the views with ButterKnife and keeps the item view and its context for the handlers
     * set up in bindData.
     */
    public TripTalkListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        context = itemView.getContext();
        // Posted so the width is read after the first layout. Before layout getWidth() returns 0.
        textContent.post(new Runnable() {
            @Override
            public void run() {
                charsPerLine = textContent.getWidth() / (int) textContent.getTextSize();
            }
        });

        // Lets the ClickableSpans for hashtags and the read-more label receive taps inside the
        // text.
        textContent.setMovementMethod(TripTalkLinkMovementMethod.getInstance());
        textContent.setClickable(false);
        textContent.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View i) {
                Logger.debug("test", "textContent onSingleClick i :  ");
            }
        });
    }

    /**
     * Renders the text with hashtag spans and no read-more label, as used for expanded rows. The
     * number of tags in rkgnHashtagCont is passed along, and those tags come first because callers
     * prepend that text to the body.
     */
    private void applyHashtagContent(String cont) {
        ArrayList list = TripTalkHashTagHelper.findHashTags(cont, '#');
        SpannableString spannableString = new SpannableString(cont);
        ArrayList rkgnList = TripTalkHashTagHelper.findHashTags(boardData.getRkgnHashtagCont(), '#');
        TripTalkHashTagHelper.applyHashTagSpans(itemView.getContext(), spannableString, list, rkgnList.size());
        textContent.setText(spannableString);
    }

    /**
     * Applies hashtag spans like applyHashtagContent. If the read-more label occurs anywhere in
     * the text, it also makes the last btnStr.length() characters clickable, which matches the
     * label only when it sits at the end, as ellipsizeText places it. Example: 40 characters
     * ending in a 4-character label give a span over 36..40.
     */
    private void showContentWithReadMore(String content) {
        String btnStr = context.getString(R.string.triptalk_read_more);
        ArrayList list = TripTalkHashTagHelper.findHashTags(content, '#');
        ArrayList rkgnList = TripTalkHashTagHelper.findHashTags(boardData.getRkgnHashtagCont(), '#');
        SpannableString spannableString = new SpannableString(content);
        TripTalkHashTagHelper.applyHashTagSpans(itemView.getContext(), spannableString, list, rkgnList.size());
        if (content.contains(btnStr)) {
            // the trailing "read more" label expands the full content when tapped
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    if (textContent.getSelectionStart() == -1 && textContent.getSelectionEnd() == -1) {
                        Logger.e("#######3", "999999999999999999999999999999999999");
                    }
                    // Shows the raw body at once, then posts a re-render with spans on the next
                    // frame.
                    textContent.setText(boardData.getBbcCont());
                    textContent.post(new Runnable() {
                        @Override
                        public void run() {
                            // Marking the row expanded makes later binds take the
                            // applyHashtagContent branch instead of cutting the text again.
                            rowStatus.setIsExpand(true);
                            showContentWithReadMore(boardData.getRkgnHashtagCont() + boardData.getBbcCont());
                        }
                    });
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Colors only the label. Without an override, ClickableSpan's default drawing
                    // would also apply its own styling.
                    ds.setColor(ContextCompat.getColor(context, R.color.color_2979ff));
                }
            };
            spannableString.setSpan(clickableSpan, spannableString.length() - btnStr.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textContent.setText(spannableString);
    }

    private void createScrollListener() {
        // Any scroll-state change, whether drag, settle or idle, closes the share panel and dim,
        // the same way a tap on the dim does.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                llShareView.setVisibility(View.GONE);
                viewDim.setVisibility(View.GONE);
                EventBus.getDefault().post(new TripTalkShareDimEvent(true));
                // Self-removal keeps later scrolls from firing. onViewClicked creates and adds a
                // fresh listener on the next open.
                recyclerView.removeOnScrollListener(scrollListener);
            }
        };
    }

    /**
     * Inflates triptalk_list_item without attaching it, since RecyclerView attaches item views
     * itself.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_list_item, parent, false);
        return new TripTalkListViewHolder(view);
    }

    /**
     * Returns false on every path. It exits early without touching the views when data is not an
     * EvtTripTalkBbList. The member number is refreshed first because the menu and brand checks
     * below compare against it.
     */
    @Override
    public boolean bindData(Object data, int position) {
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        if (loginSession != null) {
            // With no session the previous value is kept.
            loginMemberNo = loginSession.getMbrNo();
        }
        // A one-shot layout listener. On the detail screen, when the list holds fewer than two
        // children, a row shorter than the list is stretched to MATCH_PARENT and a taller one is
        // set back to WRAP_CONTENT. This needs recyclerView set through setRecyclerView, because
        // the main-screen assignment below does not apply there.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if( context instanceof TripTalkDetailActivity) {
                    if(recyclerView.getChildCount() < 2) {
                        if(rootView.getHeight() < recyclerView.getHeight()) {
                            rootView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                            rootView.requestLayout();
                        } else {
                            rootView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            rootView.requestLayout();
                        }
                    }
                }
                // Removing the listener inside its own callback makes it run once per bind. Each
                // bind adds a new one.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
        // An exact class match, not instanceof. Detail rows always start expanded, so the
        // read-more cut is never applied there.
        if (context.getClass() == TripTalkDetailActivity.class) {
            rowStatus.setIsExpand(true);
        }
        if (!(data instanceof EvtTripTalkBbList)) return false;
        boardData = (EvtTripTalkBbList) data;
        int lineCharCount = textContent.getWidth() / (int) textContent.getTextSize();
        if (boardData == null) {
            itemView.setVisibility(View.GONE);
            return false;
        }
        // Lets code that only holds the item view get this holder back through getTag().
        rootView.setTag(this);

        if (boardData.getRecommYn() != null && boardData.getRecommYn().equals("Y")) {
            iconLike.setSelected(true);
        } else {
            iconLike.setSelected(false);
        }

        // A new adapter is built on every bind from this post's attachments and its sound-play
        // flag.
        pagerAdapter = new TripTalkListViewPagerAdapter(requestManager, boardData.getEvtTripTalkAppxFileList(), boardData.getSndPlayPrmsYn());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage still holds the previously selected page here
                try {
                    //비디오 정지
                    ExoPlayerView con = pagerAdapter.getExoplayer(currentPage);
                    // Stops the video on the page being left. currentPage still holds that page
                    // here.
                    if (con != null)
                        con.videoPlayStop();

                    //비디오 재생
                    con = pagerAdapter.getExoplayer(position);
                    if (con != null) {
                        con.videoPlayStart();
                        rowStatus.setExoPlayerView(con);
                    }
                } catch (Exception e) {
                    Logger.e(logTag, e.toString());
                }

                currentPage = position;
                Logger.debug("test", "onPageScrollStateChanged onPageSelected i :  " + position);
                // Saved so a rebind restores this page and the resume and pause methods act on it.
                rowStatus.setViewpagerPos(position);

                // The indicator shows only for more than one attachment. With three files and page
                // index 1 it reads "2/3".
                if (boardData != null && boardData.getEvtTripTalkAppxFileList() != null && boardData.getEvtTripTalkAppxFileList().size() > 1) {
                    linearLayoutPageIndex.setVisibility(View.VISIBLE);
                    textIndicatorPageCount.setText((currentPage + 1) + "/" + String.valueOf(boardData.getEvtTripTalkAppxFileList().size()));
                } else {
                    linearLayoutPageIndex.setVisibility(View.GONE);
                }
            }
        });
        // Restores the page saved in rowStatus when the row is rebound.
        viewPager.setCurrentItem(rowStatus.getViewpagerPos());
        // Set explicitly because setCurrentItem fires onPageSelected only when the page actually
        // changes. Without this line, currentPage could keep the value from an earlier post.
        currentPage = rowStatus.getViewpagerPos();
        // Same indicator rule as onPageSelected, applied to the restored page.
        if (boardData != null && boardData.getEvtTripTalkAppxFileList() != null && boardData.getEvtTripTalkAppxFileList().size() > 1) {
            linearLayoutPageIndex.setVisibility(View.VISIBLE);
            textIndicatorPageCount.setText((currentPage + 1) + "/" + String.valueOf(boardData.getEvtTripTalkAppxFileList().size()));
        } else {
            linearLayoutPageIndex.setVisibility(View.GONE);
        }
        if (boardData.getBbcCont() != null && !TextUtils.isEmpty(boardData.getBbcCont())) {
            try {
                // Expanded rows show the whole hashtag prefix and body with no label.
                if (rowStatus.getIsExpand()) {
                    applyHashtagContent(boardData.getRkgnHashtagCont() + boardData.getBbcCont());
                } else {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A cut string saved by an earlier ellipsizeText is reused, so the
                            // text is not measured again on rebind.
                            if (rowStatus.getStrExpandString() != null && !rowStatus.getStrExpandString().equals("")) {
                                showContentWithReadMore(rowStatus.getStrExpandString());
                            } else {
                                // First bind of a collapsed row: the text is measured and cut to
                                // two lines plus the label.
                                ellipsizeText(textContent, boardData.getRkgnHashtagCont() + boardData.getBbcCont(), 2);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // For example, a context that is not an Activity makes the cast throw. The error
                // is only logged, and the text view keeps its previous content.
                Logger.e(logTag, e.toString());
            }
        } else {
            textContent.setText("");
        }

        // Posts the comment event with the current adapter position. Taps are ignored while the
        // position is -1 (RecyclerView.NO_POSITION), as during removal or before layout.
        llRippleLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                int pos = getAdapterPosition();
                if (pos != -1) {
                    EventBus.getDefault().post(new TripTalkRippleEvent(boardData, pos));
                }
            }
        });

        if (!TextUtils.isEmpty(boardData.getBbMbrMaskId())) {
            textID.setText(boardData.getBbMbrMaskId());
        }

        // A global flag decides whether the post number is shown in parentheses, for example
        // "(123)".
        txtBbcNo.setVisibility(TripTalkConstants.isFirstMbrnoCheck ? View.VISIBLE : View.GONE);
        txtBbcNo.setText(TripTalkConstants.isFirstMbrnoCheck ? "(" + boardData.getBbcNo() + ")" : "");


        // Reset to the default style first, because a recycled view may still be bold at 15dp from
        // a previous post.
        textLikeCount.setTypeface(null, Typeface.NORMAL);
        textLikeCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textRippleCount.setTypeface(null, Typeface.NORMAL);
        textRippleCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

        // An empty count or "0" shows the label text in normal 13dp. Any other value is formatted
        // and shown bold at 15dp. The comment count below follows the same rule.
        if (TextUtils.isEmpty(boardData.getRecommCnt()) || boardData.getRecommCnt().equals("0")) {
            textLikeCount.setText(context.getString(R.string.triptalk_recommnt));
            textLikeCount.setTypeface(null, Typeface.NORMAL);
            textLikeCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            textLikeCount.setText(PrefUtil.formatCount(boardData.getRecommCnt()));
            textLikeCount.setTypeface(null, Typeface.BOLD);
            textLikeCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }

        if (TextUtils.isEmpty(boardData.getCmntCnt()) || boardData.getCmntCnt().equals("0")) {
            textRippleCount.setText(context.getString(R.string.triptalk_commnt));
            textRippleCount.setTypeface(null, Typeface.NORMAL);
            textRippleCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            textRippleCount.setText(PrefUtil.formatCount(boardData.getCmntCnt()));
            textRippleCount.setTypeface(null, Typeface.BOLD);
            textRippleCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        // Applies the flag last set by setBottomLineHidden.
        viewBottomLine.setVisibility(bottomLineHidden ? View.GONE : View.VISIBLE);

        // The time is filled only when a registration time exists. Otherwise the recycled view
        // keeps its previous text.
        if (boardData.getSysRegDtime() != null && !TextUtils.isEmpty(boardData.getSysRegDtime())) {
            setRegDateText();
        }
        // Only an explicit "N" hides the share icon. Null or any other value shows it.
        if (boardData.getSharePrmsYn() != null && boardData.getSharePrmsYn().equals("N")) {
            iconShare.setVisibility(View.GONE);
        } else {
            iconShare.setVisibility(View.VISIBLE);
        }
        // On the main screen the list comes from the activity, so setRecyclerView is not needed
        // there.
        if (context instanceof TripTalkMainActivity) {
            recyclerView = ((TripTalkMainActivity) context).mRecyclerView;
        }

        // Shows "detail / name" when location is flagged "Y", for example "Gate 3 / Terminal 1".
        if (!TextUtils.isEmpty(boardData.getLocationYn()) && boardData.getLocationYn().equals("Y")) {
            textPlaceTitle.setVisibility(View.VISIBLE);
            textPlaceTitle.setText(String.format("%s / %s", boardData.getTrtPlcNmDtl(), boardData.getTrtPlcNm()));
        } else {
            textPlaceTitle.setVisibility(View.GONE);
        }

        // Opens the collect screen in place mode, with the place name as both keyword and address.
        textPlaceTitle.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, TripTalkCollectActivity.class);
                intent.putExtra("search_keyword", boardData.getTrtPlcNm());
                intent.putExtra("search_address", boardData.getTrtPlcNm());
                intent.putExtra("search_type", TripTalkConstants.TYPE_PLACE);
                context.startActivity(intent);
            }
        });

        // Brand posts search by influencer name in board mode and add brandYn. Other posts search
        // by masked ID in item mode. The keyword put before the branch is overwritten in both
        // cases.
        textID.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(itemView.getContext(), TripTalkCollectActivity.class);
                intent.putExtra("mbrNo", boardData.getMbrNo());
                intent.putExtra("search_keyword", boardData.getBbMbrMaskId());
                if (!TextUtils.isEmpty(boardData.getBrndYn()) && boardData.getBrndYn().equals("Y")) {
                    intent.putExtra("search_keyword", boardData.getMastInflnrNm());
                    intent.putExtra("brandYn", true);
                    intent.putExtra("search_type", TripTalkConstants.TYPE_BOARD);
                } else {
                    intent.putExtra("search_keyword", boardData.getBbMbrMaskId());
                    intent.putExtra("search_type", TripTalkConstants.TYPE_ITEM);
                }
                context.startActivity(intent);
            }
        });

        // Posts the menu event with the anchor view and a vertical position for the popup,
        // computed when the tap happens.
        llMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = getAdapterPosition();
                if (pos != -1) {
                    // The default offset is the menu layout's top plus the row's top in the list,
                    // the icon's bottom and 3dp. The main screen uses the icon's own top, height
                    // and bottom plus 10dp, leaving out the row's position.
                    float posY = llMenuIcon.getTop() + itemView.getTop() + imgeMenuIcon.getBottom() + DisplayUtil.dpToPx(itemView.getContext(), 3.0f);
                    if (context instanceof TripTalkMainActivity) {
                        posY = imgeMenuIcon.getTop() + imgeMenuIcon.getHeight() + imgeMenuIcon.getBottom() + DisplayUtil.dpToPx(itemView.getContext(), 10.0f);
                    }
                    // True only when both member numbers are non-empty and equal. The host uses it
                    // as the own-post flag in the menu event.
                    boolean meDockYN = !TextUtils.isEmpty(loginMemberNo) && !TextUtils.isEmpty(boardData.getMbrNo()) && boardData.getMbrNo().equals(loginMemberNo) ? true : false;
                    EventBus.getDefault().post(new TripTalkMenuEvent(boardData, pos, true, llMenuIcon, meDockYN, posY));
                }
            }
        });

        // Status TAB_CODE_01 shows the waiting overlay, TAB_CODE_03 shows the disapproved overlay
        // with its status name and reason, and any other status or null hides both.
        if (boardData.getBbcApprStatCd() != null && boardData.getBbcApprStatCd().equals(TripTalkConstants.TAB_CODE_01)) {
            llDimApproval.setVisibility(View.VISIBLE);
            llDimDisapproved.setVisibility(View.GONE);
            textWaitApproval.setText(context.getString(R.string.triptalk_request_approval));
        } else if (boardData.getBbcApprStatCd() != null && boardData.getBbcApprStatCd().equals(TripTalkConstants.TAB_CODE_03)) {
            llDimApproval.setVisibility(View.GONE);
            llDimDisapproved.setVisibility(View.VISIBLE);
            textDisapproved.setText(boardData.getBbcApprStatNm());
            textDisapprovedInfo.setText(PrefUtil.toDisplayText(boardData.getApprGvbkCausCont()));
        } else {
            llDimApproval.setVisibility(View.GONE);
            llDimDisapproved.setVisibility(View.GONE);
        }
        // Runs after textID is filled, so a brand post's influencer name replaces the masked ID.
        updateBrandVisibility();
        return false;
    }

    @Override
    public void setStatusData(TripTalkListStatusData statusData) {
        rowStatus = statusData;
    }


    /**
     * Acts on the page saved in rowStatus. Nothing happens before the first bind or when that
     * page has no video controller.
     */
    public void resumeCurrentVideo() {
        // pagerAdapter is null until the first bind, so calls before binding do nothing.
        if (pagerAdapter != null && rowStatus != null) {
            ExoPlayerView con = pagerAdapter.getExoplayer(rowStatus.getViewpagerPos());
            if (con != null) {
                con.videoPlayStart();
                rowStatus.setExoPlayerView(con);
            }
        }
    }

    /**
     * Behaves like resumeCurrentVideo: the player looked up is the one on the page saved in
     * rowStatus.
     */
    public void resumeVideoAt(int position) {
        if (pagerAdapter != null && rowStatus != null) {
            ExoPlayerView con = pagerAdapter.getExoplayer(rowStatus.getViewpagerPos());
            if (con != null) {
                con.videoPlayStart();
                rowStatus.setExoPlayerView(con);
            }
        }
    }

    /**
     * Only stops playback. The player recorded in rowStatus stays recorded.
     */
    public void pauseCurrentVideo() {
        if (pagerAdapter != null && rowStatus != null) {
            ExoPlayerView con = pagerAdapter.getExoplayer(rowStatus.getViewpagerPos());
            if (con != null) {
                con.videoPlayStop();
            }
        }
    }

    /**
     * Replaces boardData, so later taps use this object. Unlike bindData, the count is shown
     * unformatted. Null data shows the comment label.
     */
    public void setCommentCount(EvtTripTalkBbList data) {
        boardData = data;
        if (data != null && !TextUtils.isEmpty(data.getCmntCnt()) && !data.getCmntCnt().equals("0")) {
            textRippleCount.setText(data.getCmntCnt());
            textRippleCount.setTypeface(null, Typeface.BOLD);
            textRippleCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else {
            textRippleCount.setText(context.getString(R.string.triptalk_commnt));
            textRippleCount.setTypeface(null, Typeface.NORMAL);
            textRippleCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
    }

    /**
     * Updates only the like icon. boardData is left unchanged.
     */
    public void setRecommendState(EvtTripTalkBbList data) {
        if (data != null && data.getRecommYn() != null && data.getRecommYn().equals("Y")) {
            iconLike.setSelected(true);
        } else {
            iconLike.setSelected(false);
        }
    }

    public void setPlayerListener(final TripTalkItemListener playerListener) {
    }

    /**
     * Safe to call when the panel was never opened, since both references are checked first.
     */
    public void removeScrollListener() {
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * Non-brand rows show the menu to everyone. Brand rows show the badge and the influencer name,
     * and show the menu only when the post's member number matches the logged-in one.
     */
    private void updateBrandVisibility() {
        if (TextUtils.isEmpty(boardData.getBrndYn()) || !boardData.getBrndYn().equals("Y")){
            imageBrand.setVisibility(View.GONE);
            llMenuIcon.setVisibility(View.VISIBLE);
        } else {
            imageBrand.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(boardData.getMastInflnrNm())) {
                textID.setText(boardData.getMastInflnrNm());
            }
            if (!TextUtils.isEmpty(loginMemberNo) && !TextUtils.isEmpty(boardData.getMbrNo()) && boardData.getMbrNo().equals(loginMemberNo)) {
                llMenuIcon.setVisibility(View.VISIBLE);
            } else {
                llMenuIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stored only. The line updates on the next bindData.
     */
    public void setBottomLineHidden(boolean hidden) {
        bottomLineHidden = hidden;
    }

    /**
     * Must be called before bindData, because the pager adapter is built with this manager.
     */
    public void setRequestManager(GlideRequests requestManager) {
        this.requestManager = requestManager;
    }

    // Shows at most maxLines lines of text and appends the "read more" label when it is longer
    private void ellipsizeText(final TextView textView, final String fullText, final int maxLines) {
        // The same label that showContentWithReadMore looks for when it adds the clickable span.
        final String btnStr = textView.getContext().getString(R.string.triptalk_read_more);
        if (textView.getTag() != null && textView.getTag().equals(fullText)) {
            return;
        }
        // The full text is set first so the layout reflects its real line count before cutting.
        textView.setText(fullText);

        // Posted so getLineCount and getLayout are read after the new text has been laid out.
        textView.post(new Runnable() {
            @Override
            public void run() {
                int lineCharCount = textView.getWidth() / (int) textView.getTextSize();

                // Text that fits in maxLines lines is shown whole with hashtag spans and no label.
                if (textView.getLineCount() > maxLines) {
                    try {
                        // end of the first line
                        int firstLineEnd = textView.getLayout().getLineVisibleEnd(0);
                        // end of the last visible line
                        int lastVisibleEnd = textView.getLayout().getLineVisibleEnd(maxLines - 1);
                        String str = textView.getText().toString();
                        String afterFirstLine = str.substring(firstLineEnd, lastVisibleEnd);
                        // When those lines plus the label exceed the per-line estimate, label
                        // length + 1 characters are dropped first to make room. Example:
                        // lastVisibleEnd 50 with a 4-character label keeps 45 characters, then
                        // appends the label for 49.
                        if (afterFirstLine.length() + btnStr.length() > lineCharCount) {
                            // truncation
                            String strCut = str.substring(0, lastVisibleEnd);
                            strCut = strCut.substring(0, lastVisibleEnd - (btnStr.length() + 1));

                            strCut += btnStr;
                            // Stored so later binds reuse the same cut without measuring again.
                            rowStatus.setStrExpandString(strCut);
                            showContentWithReadMore(strCut);
                        } else {
                            // There is room, so the label is appended directly after the last
                            // visible character.
                            String strCut = str.substring(0, lastVisibleEnd);
                            strCut += btnStr;
                            rowStatus.setStrExpandString(strCut);
                            showContentWithReadMore(strCut);
                        }
                    } catch (Exception e) {
                        // Covers a null layout or an out-of-range substring index. The full text
                        // is shown, and it gets no read-more span unless it already contains the
                        // label.
                        showContentWithReadMore(fullText);
                    }
                } else {
                    showContentWithReadMore(fullText);
                }

            }
        });
    }

    /**
     * Parses the registration time as "yyyy.MM.dd HH:mm:ss" in the default locale and time zone,
     * then asks PrefUtil for relative text.
     */
    private void setRegDateText() {
        String sysRegDate = boardData.getSysRegDtime();

        String res;
        Date date = null;
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        try {
            date = transFormat.parse(sysRegDate);
            res = PrefUtil.getRelativeTimeText(date, context);
        } catch (ParseException e) {
            Logger.e(logTag, e.toString());
            res = null;
        }

        // If relative text is null but parsing worked, the date alone is shown as "yyyy.MM.dd". A
        // parse failure leaves both null, and setText(null) shows an empty view.
        if (res == null && date != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String strDate = format.format(date);
            textTime.setText(strDate);
        } else {
            textTime.setText(res);
        }
    }

    @OnClick(R.id.ll_like_layout)
    public void onRecommClick() {
        int pos = getAdapterPosition();
        if (pos != -1) {
            if (!TextUtils.isEmpty(boardData.getRecommYn())) {
                if (boardData.getRecommYn().equals("Y")) {
                    EventBus.getDefault().post(new TripTalkRecommEvent(boardData, pos, false));
                } else {
                    EventBus.getDefault().post(new TripTalkRecommEvent(boardData, pos, true));
                }
            }
        }
    }


    @OnClick(R.id.view_dim)
    public void onShareDimClick() {
        recyclerView.removeOnScrollListener(scrollListener);
        viewDim.setVisibility(View.GONE);
        llShareView.setVisibility(View.GONE);
        EventBus.getDefault().post(new TripTalkShareDimEvent(true));
    }

    @OnClick(R.id.constraintLayout_share_view)
    public void onViewClicked() {
        if (llShareView.getVisibility() == View.VISIBLE) {
            removeScrollListener();
            llShareView.setVisibility(View.GONE);
            viewDim.setVisibility(View.GONE);
            EventBus.getDefault().post(new TripTalkShareDimEvent(true));
        } else {
            // A fresh listener per opening, so any scroll of the list closes the panel again.
            createScrollListener();
            recyclerView.addOnScrollListener(scrollListener);
            llShareView.setVisibility(View.VISIBLE);
            viewDim.setVisibility(View.VISIBLE);
            if (context instanceof TripTalkMainActivity) {
                llShareView.post(new Runnable() {
                    @Override
                    public void run() {
                        // scroll the item into view when the share panel is above the top edge
                        if ((llShareView.getTop() + rootView.getTop()) < 0) {
                            // Asks the host to scroll to this row when the panel's top is above
                            // the list's top edge after layout.
                            int pos = getAdapterPosition();
                            if (pos != -1) {
                                EventBus.getDefault().post(new TripTalkScrollEvent(pos));
                            }
                        }
                    }
                });
                EventBus.getDefault().post(new TripTalkShareDimEvent(false));
            } else {
                // Other screens scroll their list to the first item instead.
                if (recyclerView != null)
                    recyclerView.scrollToPosition(0);
            }
        }
    }

    @OnClick({R.id.ll_kakao, R.id.ll_line, R.id.ll_facebook, R.id.ll_twitter})
    public void onViewListClicked(final View view) {
        boolean bVideo = false;
        String url = null;
        if (boardData.getEvtTripTalkAppxFileList().get(0).getAppxFileTpSct().equals("2")) {
            bVideo = true;
            url = boardData.getEvtTripTalkAppxFileList().get(0).getThumbnailUrl() + "/dims/resize/980X980";
        } else {
            bVideo = false;
            url = boardData.getEvtTripTalkAppxFileList().get(0).getTrtAppxFileUrl() + "/dims/resize/980X980";
        }

        int kind;
        // ll_kakao maps to 1, ll_line to 2, ll_facebook to 3 and ll_twitter to 4. Any other id
        // gives 0.
        switch (view.getId()) {
            case R.id.ll_line:
                kind = 2;
                break;
            case R.id.ll_facebook:
                kind = 3;
                break;
            case R.id.ll_kakao:
                kind = 1;
                break;
            case R.id.ll_twitter:
                kind = 4;
                break;
            default:
                kind = 0;
                break;
        }

        // With kind 0, a video is posted as kind 5 with its file path and the flag set to true. An
        // image is first loaded as a bitmap. Other kinds post the URL without a bitmap.
        if (bVideo) {
            if (kind == 0) {
                kind = 5;
                String path = boardData.getEvtTripTalkAppxFileList().get(0).getAppxFilePathNm() + boardData.getEvtTripTalkAppxFileList().get(0).getAppxFileNm();
                EventBus.getDefault().post(new TripTalkShareEvent(null, path, boardData.getBbcNo(), true, kind));
            } else {
                EventBus.getDefault().post(new TripTalkShareEvent(null, url, boardData.getBbcNo(), false, kind));
            }
        } else {
            if (kind == 0) {
                final String finalUrl = url;
                final int finalKind = kind;
                // The load is asynchronous, and the event is posted only from onResourceReady. A
                // failed load posts nothing.
                requestManager.asBitmap()
                        .load(finalUrl)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                                EventBus.getDefault().post(new TripTalkShareEvent(resource, finalUrl, boardData.getBbcNo(), false, finalKind));
                            }
                        });
            } else {
                EventBus.getDefault().post(new TripTalkShareEvent(null, url, boardData.getBbcNo(), false, kind));
            }
        }
        // Hides the panel right after posting, without waiting for the bitmap load.
        llShareView.setVisibility(View.GONE);
    }

    public void setLikeData(EvtTripTalkBbList data) {
        // data must be non-null, because it is dereferenced below. It also replaces boardData for
        // later taps.
        boardData = data;
        if (data.getRecommYn() != null && boardData.getRecommYn().equals("Y")) {
            iconLike.setSelected(true);
        } else {
            iconLike.setSelected(false);
        }

        if (TextUtils.isEmpty(boardData.getRecommCnt()) || boardData.getRecommCnt().equals("0")) {
            textLikeCount.setText(context.getString(R.string.triptalk_recommnt));
            textLikeCount.setTypeface(null, Typeface.NORMAL);
            textLikeCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            textLikeCount.setText(PrefUtil.formatCount(boardData.getRecommCnt()));
            textLikeCount.setTypeface(null, Typeface.BOLD);
            textLikeCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
    }

    public void setRecyclerView(BetterRecyclerView recyclerView) {
        // Needed before the share panel opens on screens other than the main one, and for the
        // detail-screen layout check in bindData.
        this.recyclerView = recyclerView;
    }
}
