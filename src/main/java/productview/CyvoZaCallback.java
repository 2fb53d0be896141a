/*
 * Single-method callback that hands an implementer a download request body and a raw List.
 */
package productview;

import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaDownPostApiBody;

import java.util.List;

public interface CyvoZaCallback {
    /**
     * 이벤트 및 혜택
     * 다운로드 콜백
     */
    void onCyvoZaSubmit(CyvoZaDownPostApiBody requestBody, List borDownList);
}
