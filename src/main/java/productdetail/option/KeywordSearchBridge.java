package productdetail.option;

import android.content.Context;

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.common.app.LotteApplication;
import com.renlavel.lottedutyfree.productdetail.data.KeywordObject;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.ArrayList;
import java.util.List;

import app.web2.HiddenWebView;

/**
 * nativeSearchAutoKeyWord 함수를 네이티브에서 호출할 수 있도록 처리한다.
 **/
public class KeywordSearchBridge implements HiddenWebView.OptionFoundListener {

	/**
	 * Each request overwrites this, so only the listener of the latest request receives results.
	 */
	HiddenWebView.OptionFoundListener listener;
	HiddenWebView webView;

    /**
     * If the application has no web view, requests are silently dropped and no result ever
     * arrives.
     */
    public KeywordSearchBridge(Context context) {
        webView = LotteApplication.getInstance().getWebView();
        if (webView != null) {
            webView.setOnOptionFoundListener(this);
        }

	}

    /**
     * 키와드 찾기 요청 -> 응답 : onOptionFound
     * @param prdChocOptItems
     * @param productNo
     * @param listener
     */
    public void requestKeywordSearch(List<PrdChocOptItem> prdChocOptItems, String productNo, HiddenWebView.OptionFoundListener listener) {
        List<KeywordObject.Keyword> keywordList = new ArrayList(prdChocOptItems.size());
        for (int i = 0; i < prdChocOptItems.size(); i++) {
            PrdChocOptItem item = prdChocOptItems.get(i);
            KeywordObject.Keyword keywordItem = new KeywordObject.Keyword(item.prdChocOptNm, item.prdOptNo);
            keywordList.add(keywordItem);
        }
        Gson gson = new Gson();
        // 스크립트 문자열 안에 들어가므로 역슬래시와 따옴표를 이스케이프한다
        String safeProductNo = productNo == null ? null : productNo.replace("\\", "\\\\").replace("\"", "\\\"");
        // Example: product number a"b becomes "a\"b" inside the call. The serialized keyword list
        // is inserted as the first argument.
        String queryObject = String.format("javascript:nativeSearchAutoKeyWord(%s, \"%s\")", gson.toJson(keywordList), safeProductNo);

        this.listener = listener;
        if (webView != null) {
            webView.loadUrl(queryObject);
        }
    }

	/**
	 * Web 에서 전달받은 데이터를 Listener 로 그대로 전달해 준다.
	 *
	 * @param keywordObject
	 */
	@Override
	public void onOptionFound(KeywordObject keywordObject) {

		// 넘어온 키워드 전달
		if (listener != null) {
			// The web result is forwarded unchanged.
			listener.onOptionFound(keywordObject);
		}
	}
}
