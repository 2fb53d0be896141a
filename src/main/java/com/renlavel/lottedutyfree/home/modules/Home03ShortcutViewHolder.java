/*
 * Renders the home screen's shortcut menu from one display corner of the HomeInfo data, as
 * icon-and-label tiles in one or two rows. bind runs once per holder. It counts the groups that
 * carry an image entry, caps that count by app language, picks the row layout and shows the toggle
 * only for two rows. It then waits for the first layout pass, when the main row's width is known.
 * addShortcutViews inflates one tile per item at that width, bindShortcutItem fills each tile, and
 * each tile's ItemClickListener posts a link event on the EventBus and sends an analytics event;
 * the toggle button shows or hides the second row.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.FileLogger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

public class Home03ShortcutViewHolder extends HomeModuleViewHolder {
    private static final String TAG = Home03ShortcutViewHolder.class.getSimpleName();

    @BindView(R.id.shortcutContainerMainContents)
    LinearLayout shortcutMainContents;
    @BindView(R.id.shortcutContainerSub)
    LinearLayout shortcutSub;
    @BindView(R.id.shortcutContainerSubContents)
    LinearLayout shortcutSubContents;
    @BindView(R.id.shortcutToggleBtn)
    ImageView shortcutToggle;

    /**
     * Label of the last clicked tile. It stays the empty string until a clicked item has a text
     * entry with a name, and all tiles of this holder share it.
     */
    private String selectedTitle = "";
    /**
     * Groups from the shortcut corner, kept after bind so the later tile-building pass can index
     * them by position.
     */
    private List<DispConrGrpInfoLstItem> shortcutItems;

    /**
     * Layout numbers set in bind before the layout listener fires. rowCount is 1 or 2, itemsPerRow
     * is half of maxItems (4 or 3), and itemCount is the number of groups with an image entry,
     * capped at maxItems. itemCount is only ever incremented, so it relies on bind running once.
     */
    private int rowCount;
    private int itemsPerRow;
    private int itemCount;
    private int maxItems;

    /**
     * Prefix that bindShortcutItem joins with each image's path and file name; set in bind.
     */
    private String imageBaseUrl;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Corner key used to look up this module's data in HomeInfo, taken from the application's
     * corner info at construction.
     */
    protected final String shortcutCornerNo;

    public Home03ShortcutViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        inflater = LayoutInflater.from(context);
        // Starts collapsed. shortcutToggle must already be non-null here, so the view binding has
        // to have run during super(itemView).
        shortcutToggle.setSelected(false);

        shortcutCornerNo = LotteApplication.getInstance().getCornerInfo().getShortcutCornerNo();

        // Only on the production server, a corner number that differs from the bundled string
        // resource is reported to the crash logger as an AssertionError. Nothing is thrown, so the
        // holder still uses the configured value.
        if (LotteApplication.isProductionServer() && !shortcutCornerNo.equals(context.getString(R.string.shortcut_corner_no))) {
            CrashLogger.logError(new AssertionError());
        }
    }

    /**
     * Inflates the module layout without attaching it to parent, as RecyclerView requires, and
     * wraps it in a new holder.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_03_shortcut, parent, false);
        return new Home03ShortcutViewHolder(view);
    }

    @OnClick(R.id.shortcutToggleBtn)
    public void shortcutToggle() {
        // isShown is true only when the second-row container and all its ancestors are visible, so
        // a hidden ancestor sends control to the expanding branch.
        if (shortcutSub.isShown()) {
            shortcutSub.setVisibility(View.GONE);
            shortcutToggle.setSelected(false);
        } else {
            shortcutSub.setVisibility(View.VISIBLE);
            shortcutToggle.setSelected(true);
        }
        // Expanding and collapsing both send the same analytics action and label.
        trackEvent("더보기", "더보기");
    }

    /**
     * Every event of this module uses one fixed category; only the action and label vary.
     */
    private void trackEvent(String action, String label) {
        LotteApplication.getInstance().sendGaEvent("MO_메인_숏컷메뉴", action, label);
    }

    /**
     * Click handler for one tile. position is the item's index in shortcutItems, which becomes the
     * 1-based slot number in the analytics action.
     */
    public class ItemClickListener implements View.OnClickListener {
        private DispConrGrpInfoLstItem item;
        private int position;

        public ItemClickListener(DispConrGrpInfoLstItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            FileLogger.logDebug(TAG, "onClick ShortCut");
            // -1 means no usable entry of that kind. The scan keeps overwriting, so when several
            // entries match, the last one wins.
            int jsonImgPath = -1;
            int jsonTxtPath = -1;
            for (int j = 0; j < item.dispConrContInfoLst.size(); j++) {
                // image 위치 indexing (07)
                if (item.dispConrContInfoLst.get(j).contsTpCd.equalsIgnoreCase("07")) {
                    List<DispConrContImgInfoItem> imgInfo = item.dispConrContInfoLst.get(j).dispConrContImgInfoList;
                    if (imgInfo != null && imgInfo.size() > 0) {
                        jsonImgPath = j;
                    }
                }
                // txt 위치 indexing (05)
                if (item.dispConrContInfoLst.get(j).contsTpCd.equalsIgnoreCase("05")) {
                    List<? extends DispConrContTxtInfoItem> txtInfo = item.dispConrContInfoLst.get(j).dispConrContTxtInfoList;
                    if (txtInfo != null && txtInfo.size() > 0) {
                        jsonTxtPath = j;
                    }
                }
            }
            // 링크 이동 이벤트
            if (jsonImgPath > -1) {
                // Only the first image record drives navigation. Its link and its screen-open code
                // must both be non-empty, or nothing is posted, though the click may still be
                // tracked below.
                String link = item.dispConrContInfoLst.get(jsonImgPath).dispConrContImgInfoList.get(0).contsLnkUrl;
                String closeTpCd = item.dispConrContInfoLst.get(jsonImgPath).dispConrContImgInfoList.get(0).scrnOpenTpCd;
                if(!TextUtils.isEmpty(closeTpCd) && !TextUtils.isEmpty(link)) {
                    // Code "01" posts a QueryParam with the link alone; any other non-empty code
                    // posts it with the extra true flag. What then happens is up to whatever
                    // subscribes to QueryParam on the default EventBus.
                    if ("01".equalsIgnoreCase(closeTpCd)) {
                        EventBus.getDefault().post(new QueryParam(link));
                    } else {
                        EventBus.getDefault().post(new QueryParam(link, true));
                    }
                }
            }
            // tracking
            if (jsonTxtPath > -1) {
                // The label comes from the first text record's name. The action number is position
                // + 1, zero-padded with Locale.US so the digits stay ASCII: position 0 gives
                // suffix 01 and position 9 gives 10.
                selectedTitle = item.dispConrContInfoLst.get(jsonTxtPath).dispConrContTxtInfoList.get(0).contsNm;
                if (!TextUtils.isEmpty(selectedTitle)) {
                    trackEvent("숏컷메뉴_" + String.format(Locale.US, "%02d", (position + 1)), selectedTitle);
                }
            }
        }
    }

    @Override
    public void bind(HomeInfo info) {
        // Runs only once per holder. A rebind after isLoaded is set leaves the existing tiles
        // alone, which also keeps itemCount from being counted twice.
        if (isLoaded) return;
        isLoaded = true;

        imageBaseUrl = info.getDispImgBaseUrl();
        // A missing corner or an empty group list hides the whole module.
        DispConrInfoRsltListItem dispConrInfoRsltItem = info.getDispConrInfoRsltListItem(shortcutCornerNo);

        if (dispConrInfoRsltItem != null) {
            shortcutItems = dispConrInfoRsltItem.dispConrInfo.dispConrGrpInfoLst;

            if (shortcutItems == null || shortcutItems.size() <= 0) {
                hideModule("03 숏컷");
                return;
            }

            // 딱맞게  li를 생성하기 위한 아이템 갯수 체크
            for (int i = 0; i < shortcutItems.size(); i++) {
                // A group counts if it has at least one 07 entry with a non-empty image list. The
                // break stops at the first match, so each group counts once; null groups and
                // groups with no entries are not counted.
                DispConrGrpInfoLstItem item = shortcutItems.get(i);

                if (item != null && item.dispConrContInfoLst != null && item.dispConrContInfoLst.size() > 0) {
                    for (int j = 0; j < item.dispConrContInfoLst.size(); j++) {

                        List<DispConrContInfoItem> dispConrContInfoLst = item.dispConrContInfoLst;
                        if (dispConrContInfoLst != null && dispConrContInfoLst.get(j).contsTpCd.equalsIgnoreCase("07")) {
                            List<DispConrContImgInfoItem> imgInfo = item.dispConrContInfoLst.get(j).dispConrContImgInfoList;

                            if (imgInfo != null && imgInfo.size() > 0) {
                                itemCount++;
                                break;
                            }
                        }
                    }
                }
            }

            // 언어별 노출 데이터 수 지정 : ko, zh, tw-8개/한줄 4개, en, ja, vi-6개/한줄 3개, 그외-8개/한줄 4개
            String lang = LotteApplication.language;
            if (lang.equalsIgnoreCase("ko") || lang.equalsIgnoreCase("zh") || lang.equalsIgnoreCase("tw")) {
                maxItems = 8;
            } else if (lang.equalsIgnoreCase("en") || lang.equalsIgnoreCase("ja") || lang.equalsIgnoreCase("vi")) {
                maxItems = 6;
            } else {
                maxItems = 8; // 그외는 한국기준으로 셋팅
            }
            // Example: under en with 5 counted items, maxItems is 6, itemsPerRow is 3 and rowCount
            // is 2, giving 3 tiles in the main row and 2 in the hidden row. Under ko with 9 items,
            // itemCount is capped to 8 and both rows hold 4.
            if (itemCount > maxItems) itemCount = maxItems;

            itemsPerRow = maxItems / 2;
            // An itemCount equal to itemsPerRow still fits on one row, e.g. 4 items under ko.
            rowCount = (itemCount <= itemsPerRow) ? 1 : 2;

            // 두 줄일 때만 더보기 버튼 노출
            switch (rowCount) {
                case 1:
                    shortcutToggle.setVisibility(View.GONE);
                    break;
                case 2:
                    shortcutToggle.setVisibility(View.VISIBLE);
                    break;
            }

            // Tile width depends on the container's measured width, which is 0 before layout, so
            // building waits for the first global layout. The listener removes itself first so
            // tiles are added once, even though adding views triggers more layout passes.
            shortcutMainContents.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            shortcutMainContents.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int w = shortcutMainContents.getWidth();
                            // Integer division: a 1080 px container with 4 per row gives 270 px
                            // tiles. The second row reuses the same width.
                            w = w / itemsPerRow;

                            addShortcutViews(w);
                        }
                    });

        } else {
            hideModule("03 숏컷");
        }
    }

    /**
     * Builds tiles from shortcutItems by index, from 0 up to itemCount - 1, in list order.
     */
    private void addShortcutViews(int width) {

        // One params object is shared by every tile; each tile gets the computed width and fills
        // the row height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

        int i = 0;
        // 2줄: 첫 줄 Shortcut 생성
        if (rowCount > 1) {
            // Two rows: the first itemsPerRow items fill the main row, and here itemCount is
            // greater than itemsPerRow.
            for (i = 0; i < itemsPerRow; i++) {
                // Inflated with no parent, so the tile's size comes only from setLayoutParams
                // below.
                LinearLayout holder = (LinearLayout) inflater.inflate(R.layout.home_module_03_shortcut_item, null);
                holder.setLayoutParams(params);
                final TextView textGubun = holder.findViewById(R.id.shortcut_txt_item);
                final ImageView imgBgGubun = holder.findViewById(R.id.shortcut_img_item);
                DispConrGrpInfoLstItem item = shortcutItems.get(i);
                bindShortcutItem(item, textGubun, imgBgGubun);
                holder.setOnClickListener(new Home03ShortcutViewHolder.ItemClickListener(item, i));
                shortcutMainContents.addView(holder);
            }

            // shortcutSub에 둘째 줄 item 생성
            for (i = 0; i < itemCount - itemsPerRow; i++) {
                // Second-row tiles continue the index after the first row. With 3 per row and 5
                // items, i runs 0..1 and itemIdx is 3..4, so the tracking numbers continue as 04
                // and 05.
                int itemIdx = i + itemsPerRow;
                LinearLayout holder = (LinearLayout) inflater.inflate(R.layout.home_module_03_shortcut_item, null);
                holder.setLayoutParams(params);
                final TextView textGubun = holder.findViewById(R.id.shortcut_txt_item);
                final ImageView imgBgGubun = holder.findViewById(R.id.shortcut_img_item);
                DispConrGrpInfoLstItem item = shortcutItems.get(itemIdx);
                bindShortcutItem(item, textGubun, imgBgGubun);
                holder.setOnClickListener(new Home03ShortcutViewHolder.ItemClickListener(item, itemIdx));
                shortcutSubContents.addView(holder);
            }

        } else {
            // shotCutItems 생성
            for (i = 0; i < itemCount; i++) {
                LinearLayout holder = (LinearLayout) inflater.inflate(R.layout.home_module_03_shortcut_item, null);
                holder.setLayoutParams(params);
                final TextView textGubun = holder.findViewById(R.id.shortcut_txt_item);
                final ImageView imgBgGubun = holder.findViewById(R.id.shortcut_img_item);
                DispConrGrpInfoLstItem item = shortcutItems.get(i);
                bindShortcutItem(item, textGubun, imgBgGubun);
                holder.setOnClickListener(new Home03ShortcutViewHolder.ItemClickListener(item, i));
                shortcutMainContents.addView(holder);
            }
        }
    }

    // 텍스트(05)와 이미지(07)를 뷰에 설정
    private void bindShortcutItem(DispConrGrpInfoLstItem item, TextView textGubun, ImageView imgBgGubun) {
        // Every 05 entry with text sets the label and every 07 entry with images starts an image
        // load, so the last matching entry of each kind is what stays shown. If either view is
        // missing, the method returns with nothing set.
        if (item != null && item.dispConrContInfoLst != null) {
            if (textGubun == null) return;
            if (imgBgGubun == null) return;

            for (int j = 0; j < item.dispConrContInfoLst.size(); j++) {
                //텍스트 경로를 먼저 돌려서 확인.(05)
                if ((item.dispConrContInfoLst != null) && item.dispConrContInfoLst.get(j).contsTpCd.equalsIgnoreCase("05")) {
                    if (item.dispConrContInfoLst.get(j).dispConrContTxtInfoList != null && item.dispConrContInfoLst.get(j).dispConrContTxtInfoList.size() > 0) {
                        List<? extends DispConrContTxtInfoItem> text = item.dispConrContInfoLst.get(j).dispConrContTxtInfoList;
                        textGubun.setText(text.get(0).contsNm);
                    }
                } else if ((item.dispConrContInfoLst != null) && item.dispConrContInfoLst.get(j).contsTpCd.equalsIgnoreCase("07")) {
                    if (item.dispConrContInfoLst.get(j).dispConrContImgInfoList != null && item.dispConrContInfoLst.get(j).dispConrContImgInfoList.size() > 0) {
                        List<DispConrContImgInfoItem> img = item.dispConrContInfoLst.get(j).dispConrContImgInfoList;
                        // The URL is base + file path + system file name joined with no separator,
                        // so any slash must already be part of those parts.
                        String textGubunImgUrl = imageBaseUrl + img.get(0).contsImgFilePathNm + img.get(0).contsImgSysFileNm;
                        ImageRequestBuilder<Drawable> builder = imageLoader.load(textGubunImgUrl);
                        // applyNoImage01 is applied before the load is sent into a
                        // DrawableImageViewTarget wrapping the tile's ImageView.
                        builder.applyNoImage01();
                        builder.into(new DrawableImageViewTarget(imgBgGubun));
                    }
                }
            }
        }
    }
}
