package com.renlavel.lottedutyfree.network.api;

import d.d.c.x.a_2;
import d.d.c.x.c_2;

/**
 * The numbered fields come in fixed groups: five screen-status counts (01 to 05), two
 * gender-sector counts, and five age-group counts (00 to 04). Each key string must match exactly
 * as written.
 */
public class GroupStatistics {
    @c_2("totCnt")
    @a_2
    public int totalCount;
    @c_2("avgScr")
    @a_2
    public float averageScore;
    @c_2("prdasScrSts01")
    @a_2
    public int prdasScreenStatus01;
    @c_2("prdasScrSts02")
    @a_2
    public int prdasScreenStatus02;
    @c_2("prdasScrSts03")
    @a_2
    public int prdasScreenStatus03;
    @c_2("prdasScrSts04")
    @a_2
    public int prdasScreenStatus04;
    @c_2("prdasScrSts05")
    @a_2
    public int prdasScreenStatus05;
    @c_2("genSctSts01")
    @a_2
    public int genderSectorStatus01;
    @c_2("genSctSts02")
    @a_2
    public int genderSectorStatus02;
    @c_2("ageGrpSts00")
    @a_2
    public int ageGroupStatus00;
    @c_2("ageGrpSts01")
    @a_2
    public int ageGroupStatus01;
    @c_2("ageGrpSts02")
    @a_2
    public int ageGroupStatus02;
    @c_2("ageGrpSts03")
    @a_2
    public int ageGroupStatus03;
    @c_2("ageGrpSts04")
    @a_2
    public int ageGroupStatus04;


}
