/*
 * Sample home module row that, on its first bind, shows a fixed greeting line and two timings read
 * from static fields of LotteApplication.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import java.util.Locale;

/**
 * Example ViewHolder
 * tvOneLine
 * tvMessage
 */
public class Home01SampleViewHolder extends HomeModuleViewHolder {

    @BindView(R.id.tvOneLine)
    TextView tvOneLine;

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    /**
     * Inflates home_module_01_sample without attaching it to parent, leaving attachment to the
     * RecyclerView.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_01_sample, parent, false);
        return new Home01SampleViewHolder(v);
    }

    public Home01SampleViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(HomeInfo homeInfo) {
        // isLoaded makes later binds return at once, so the timings are taken once per holder;
        // homeInfo is not read.
        if (isLoaded) return;
        isLoaded = true;
        tvOneLine.setText("홍길동님을 위한 맞춤 상품");
        LotteApplication.pauseTime = System.currentTimeMillis();
        // The first span runs from startTime to the pauseTime just stored, the second from
        // renderTime to resumeTime; milliseconds become seconds, e.g. 1500 ms gives 1.5, shown as
        // 1.50.
        long time = LotteApplication.pauseTime - LotteApplication.startTime;
        long time2 = LotteApplication.resumeTime - LotteApplication.renderTime;
        float sec = time / 1000f;
        float sec2 = time2 / 1000f;
        tvMessage.setText(String.format(Locale.US, "홈 실행 시간 : %.2f초\nAPI 실행시간 : %.2f초", sec, sec2));
    }
}
