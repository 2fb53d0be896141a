package com.renlavel.lottedutyfree.network.api;

import com.renlavel.lottedutyfree.home.data.noti.NotiAndSplashInfo;

import k.q.f_2;
import k.q.r;

/**
 * Both methods request the same file path and take a timestamp argument.
 */
public interface SplashApi {
    @f_2("app/dfsIntroTimeCheck.txt")
    k.b_2<NotiAndSplashInfo> fetchIntroTime(@r("timestamp") long ts);

    @f_2("app/dfsIntroTimeCheck.txt")
    k.b_2<NotiAndSplashInfo> fetchIntroTimeSecondary(@r("timestamp") long ts);
}
