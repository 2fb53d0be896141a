/*
 * Single process-wide instance that wraps a TimeRecorder for timing product detail loading. start
 * clears the isEnd flag and starts the recorder, end stops it and sets the flag, and the other
 * methods delegate to the recorder directly.
 */
package com.renlavel.lottedutyfree.productdetail;

import com.renlavel.lottedutyfree.common.TimeRecorder;

public class ProductDetailTimeReporter {
    private TimeRecorder recorder = new TimeRecorder();
    /**
     * True before the first start and after each end.
     */
    private boolean isEnd = true;

    public static final String PRICE_API = "가격 API";
    public static final String IMAGE_API = "이미지 API";
    public static final String IMG_PRC_API = "통합 API";

    /**
     * The instance is created on the first getInstance call, and class initialization makes that
     * creation thread-safe.
     */
    private static class LazyHolder {
        private static final ProductDetailTimeReporter INSTANCE = new ProductDetailTimeReporter();
    }

    public static ProductDetailTimeReporter getInstance() {
        return LazyHolder.INSTANCE;
    }

    public void clear() {
        recorder.clear();
    }

    public void end() {
        recorder.end();
        isEnd = true;
    }

    public long getElapsedStartTime(String key) {
        return recorder.getElapsedStartTime(key);
    }

    public void record(String placeName) {
        recorder.record(placeName);
    }

    public String report() {
        return recorder.report();
    }

    public void start() {
        isEnd = false;
        recorder.start();
    }

    public boolean isEnd() {
        return isEnd;
    }
}
