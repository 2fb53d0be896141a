package com.renlavel.lottedutyfree.search.popup.baiduspeech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params JSON of an "asr.partial" or "asr.finish" event: the result type, the recognized
 * candidates, the error codes and the JSON itself (which the dialog parses again for the words).
 */
public class BaiduRecogResult {
    private static final String TYPE_PARTIAL = "partial_result";
    private static final String TYPE_FINAL = "final_result";
    private static final String TYPE_NLU = "nlu_result";

    private String originJson;
    private String[] resultsRecognition;
    private String resultType;
    private String desc;
    private int error = -1;
    private int subError = -1;

    /**
     * Missing keys keep their defaults (no candidates, error -1); malformed JSON leaves every field
     * but originJson unset.
     */
    public static BaiduRecogResult parseJson(String jsonStr) {
        BaiduRecogResult result = new BaiduRecogResult();
        result.originJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.error = json.optInt("error", -1);
            result.subError = json.optInt("sub_error", -1);
            result.desc = json.optString("desc", null);
            result.resultType = json.optString("result_type", null);
            JSONArray words = json.optJSONArray("results_recognition");
            if (words != null) {
                String[] candidates = new String[words.length()];
                for (int i = 0; i < words.length(); i++) {
                    candidates[i] = words.getString(i);
                }
                result.resultsRecognition = candidates;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** Any error code other than 0 (a missing code counts as no error). */
    public boolean hasError() {
        return error != 0 && error != -1;
    }

    public boolean isFinalResult() {
        return TYPE_FINAL.equals(resultType);
    }

    public boolean isPartialResult() {
        return TYPE_PARTIAL.equals(resultType);
    }

    public boolean isNluResult() {
        return TYPE_NLU.equals(resultType);
    }

    public String getOriginJson() {
        return originJson;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public String getDesc() {
        return desc;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }
}
