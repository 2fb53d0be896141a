/*
 * Gives home modules a shared title header that shows either an image title or a text title,
 * chosen by a title type code in the corner data. bindDispConrInfo reads display corner info and
 * bindOneDaySaleInfo reads one-day-sale corner info. Both send code "01" to loadTitleImage and
 * code "02" to setTitleText, which toggle the image and the text container so that only one of
 * them is visible. The constructor wires the optional button container to onButtonClick, which
 * subclasses override.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.TitImgInfo;
import com.renlavel.lottedutyfree.home.data.TodaySpecial;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.FileLogger;

public abstract class HomeTitleViewHolderBase extends HomeModuleViewHolder {

    private final String logTag2 = HomeTitleViewHolderBase.class.getSimpleName();

    @BindView(R.id.ivTitle)
    ImageView ivTitle;

    @BindView(R.id.rlTitleOneLine)
    View vTextContainer;

    @BindView(R.id.tvOneLine)
    TextView tvOneLine;

    @BindView(R.id.buttonContainer)
    View buttonContainer;

    /**
     * buttonContainer is read right after super(itemView), so it is non-null here only when the
     * superclass constructor has already bound the views and the layout contains the button
     * container.
     */
    public HomeTitleViewHolderBase(View itemView) {
        super(itemView);
        if (buttonContainer != null) {
            buttonContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A true result from AppUtils.checkNetworkAndNotify drops the click before
                    // onButtonClick runs.
                    boolean checkNetwork = AppUtils.checkNetworkAndNotify(itemView.getContext());
                    if (checkNetwork) {
                        return;
                    }
                    onButtonClick(v);
                }
            });
        }
    }

    /**
     * The default only logs the clicked view; subclasses override it with their action.
     */
    protected void onButtonClick(View v) {
        FileLogger.logDebug(logTag2, "onButtonClick " + v);
    }

    /**
     * Null result info, null corner info, or a code other than "01" or "02" leaves the title
     * unchanged. A missing image info or a missing name has the same effect for its own code.
     */
    protected void bindDispConrInfo(String dispImgBaseUrl, DispConrInfoRsltListItem dispConrRsltInfo) {
        DispConrInfo dispConrInfo = null;

        if (dispConrRsltInfo != null) {
            dispConrInfo = dispConrRsltInfo.dispConrInfo;
        }
        if (dispConrInfo != null) {
            if ("01".equals(dispConrInfo.titExpTpCd)) { //타이틀
                TitImgInfo titImgInfo = dispConrInfo.titImgInfo;
                if (titImgInfo != null)
                    loadTitleImage(dispImgBaseUrl, titImgInfo);
            } else if ("02".equals(dispConrInfo.titExpTpCd)) {
                String dispConrNm = dispConrInfo.dispConrNm;
                if (dispConrNm != null) {
                    setTitleText(dispConrNm);
                }
            }
        }
    }

    protected void bindOneDaySaleInfo(String dispImgBaseUrl, TodaySpecial.OneDaySaleConrInfo oneDaySaleConrInfo) {
        TodaySpecial.OneDaySaleConrInfo mOneDaySaleConrInfo = null;

        if (oneDaySaleConrInfo != null) {
            mOneDaySaleConrInfo = oneDaySaleConrInfo;
        }
        if (mOneDaySaleConrInfo != null) {
            if ("01".equals(mOneDaySaleConrInfo.getTitExpTpCd())) { //타이틀
                if (oneDaySaleConrInfo.getTitImgInfo() != null)
                    loadTitleImage(dispImgBaseUrl, mOneDaySaleConrInfo.getTitImgInfo());
            } else if ("02".equals(mOneDaySaleConrInfo.getTitExpTpCd())) {
                if (mOneDaySaleConrInfo.getDispConrNm() != null) {
                    setTitleText(mOneDaySaleConrInfo.getDispConrNm());
                }
            }
        }
    }

    /**
     * The URL is a plain concatenation of base, path and system file name with no separators
     * added, so the parts must already include any slashes.
     */
    protected void loadTitleImage(String dispImgBaseUrl, TitImgInfo i) {
        String url = dispImgBaseUrl + i.imgPath + i.imgSysFileNm;
        imageLoader.load(url).into(ivTitle);
        ivTitle.setVisibility(View.VISIBLE);
        vTextContainer.setVisibility(View.GONE);
    }

    protected void setTitleText(String text) {
        tvOneLine.setText(text);
        vTextContainer.setVisibility(View.VISIBLE);
        ivTitle.setVisibility(View.GONE);
    }
}
