/*
 * Holds integer resource identifiers as public static fields of an abstract class, so callers read
 * them by class name and never need an instance. The first block is plain ints set from literals,
 * grouped by an uppercase or lowercase letter plus an optional digit suffix. The second block is
 * final ints, each copied from the same-named entry of the generated R.string class. No method
 * reads or writes these fields here, so a reader simply gets whatever value a field holds at that
 * moment. For the first block, any code may have changed that value.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource identifiers.
public abstract class ResourceIds3
{
    /**
     * These fields are not final, so any code can reassign them and every later reader sees the
     * new value. For the same reason they are not constant expressions and cannot serve as switch
     * case labels or annotation values. Each literal is positive and below Integer.MAX_VALUE
     * (2147483647), so it fits an int. A sum such as idUpperA plus 16000000 already passes that
     * limit (2147951684) and wraps to a negative number.
     */
    public static int idUpperA = 2131951684;
    /**
     * Within the A group the value grows with the suffix, from 2131951684 for the bare name
     * through 2131951806 for A0 up to 2131952802 for A8. The steps are uneven, 122 from A to A0
     * but 313 from A0 to A1, so no member can be computed from a neighbour by a fixed offset.
     */
    public static int idUpperA0 = 2131951806;
    public static int idUpperA1 = 2131952119;
    public static int idUpperA2 = 2131952193;
    public static int idUpperA3 = 2131952353;
    public static int idUpperA4 = 2131952445;
    public static int idUpperA5 = 2131952588;
    public static int idUpperA6 = 2131952647;
    public static int idUpperA7 = 2131952731;
    public static int idUpperA8 = 2131952802;

    /**
     * The bare uppercase values rise in alphabetical order, and B is exactly one above A. Suffixed
     * members of adjacent letters differ irregularly, though: A1 and B1 are one apart (2131952119
     * and 2131952120), while A2 and B2 are three apart (2131952193 and 2131952196).
     */
    public static int idUpperB = 2131951685;
    public static int idUpperB0 = 2131951807;
    public static int idUpperB1 = 2131952120;
    public static int idUpperB2 = 2131952196;
    public static int idUpperB3 = 2131952354;
    public static int idUpperB4 = 2131952446;
    public static int idUpperB5 = 2131952589;
    public static int idUpperB6 = 2131952649;
    public static int idUpperB7 = 2131952732;
    public static int idUpperB8 = 2131952803;

    public static int idUpperC = 2131951686;
    public static int idUpperC0 = 2131951808;
    public static int idUpperC1 = 2131952123;
    public static int idUpperC2 = 2131952210;
    public static int idUpperC3 = 2131952355;
    public static int idUpperC4 = 2131952447;
    public static int idUpperC5 = 2131952590;
    public static int idUpperC6 = 2131952650;
    public static int idUpperC7 = 2131952733;
    public static int idUpperC8 = 2131952806;

    /**
     * No field in this class holds 2131951687, the number between idUpperC (2131951686) and
     * idUpperD (2131951688). Code that walks these ids by adding one would therefore reach a value
     * declared nowhere here.
     */
    public static int idUpperD = 2131951688;
    public static int idUpperD0 = 2131951809;
    public static int idUpperD1 = 2131952126;
    public static int idUpperD2 = 2131952211;
    public static int idUpperD3 = 2131952356;
    public static int idUpperD4 = 2131952448;
    public static int idUpperD5 = 2131952591;
    public static int idUpperD6 = 2131952651;
    public static int idUpperD7 = 2131952734;
    public static int idUpperD8 = 2131952807;

    /**
     * idUpperE is 35 above idUpperD (2131951723 against 2131951688), another gap inside the run of
     * bare uppercase values.
     */
    public static int idUpperE = 2131951723;
    public static int idUpperE0 = 2131951810;
    public static int idUpperE1 = 2131952127;
    public static int idUpperE2 = 2131952212;
    public static int idUpperE3 = 2131952359;
    public static int idUpperE4 = 2131952451;
    public static int idUpperE5 = 2131952592;
    public static int idUpperE6 = 2131952652;
    public static int idUpperE7 = 2131952735;
    public static int idUpperE8 = 2131952810;

    public static int idUpperF = 2131951724;
    public static int idUpperF0 = 2131951811;
    public static int idUpperF1 = 2131952128;
    public static int idUpperF2 = 2131952213;
    public static int idUpperF3 = 2131952360;
    public static int idUpperF4 = 2131952452;
    public static int idUpperF5 = 2131952593;
    public static int idUpperF6 = 2131952657;
    public static int idUpperF7 = 2131952736;
    public static int idUpperF8 = 2131952811;

    public static int idUpperG = 2131951726;
    public static int idUpperG0 = 2131951813;
    public static int idUpperG1 = 2131952129;
    public static int idUpperG2 = 2131952238;
    public static int idUpperG3 = 2131952364;
    public static int idUpperG4 = 2131952456;
    public static int idUpperG5 = 2131952594;
    public static int idUpperG6 = 2131952659;
    public static int idUpperG7 = 2131952737;
    public static int idUpperG8 = 2131952812;

    public static int idUpperH = 2131951727;
    public static int idUpperH0 = 2131951814;
    public static int idUpperH1 = 2131952130;
    public static int idUpperH2 = 2131952261;
    public static int idUpperH3 = 2131952372;
    public static int idUpperH4 = 2131952457;
    public static int idUpperH5 = 2131952595;
    public static int idUpperH6 = 2131952660;
    public static int idUpperH7 = 2131952738;
    public static int idUpperH8 = 2131952813;

    public static int idUpperI = 2131951728;
    public static int idUpperI0 = 2131951817;
    public static int idUpperI1 = 2131952131;
    public static int idUpperI2 = 2131952262;
    public static int idUpperI3 = 2131952375;
    public static int idUpperI4 = 2131952458;
    public static int idUpperI5 = 2131952596;
    public static int idUpperI6 = 2131952661;
    public static int idUpperI7 = 2131952739;
    public static int idUpperI8 = 2131952814;

    public static int idUpperJ = 2131951730;
    public static int idUpperJ0 = 2131951818;
    public static int idUpperJ1 = 2131952132;
    public static int idUpperJ2 = 2131952265;
    public static int idUpperJ3 = 2131952379;
    public static int idUpperJ4 = 2131952459;
    public static int idUpperJ5 = 2131952597;
    public static int idUpperJ6 = 2131952663;
    public static int idUpperJ7 = 2131952740;
    public static int idUpperJ8 = 2131952816;

    public static int idUpperK = 2131951731;
    /**
     * idUpperK0 is 11 above idUpperJ0 (2131951829 against 2131951818), while idUpperJ0 is only one
     * above idUpperI0. The distance between same-suffix neighbours varies from letter to letter.
     */
    public static int idUpperK0 = 2131951829;
    public static int idUpperK1 = 2131952133;
    public static int idUpperK2 = 2131952276;
    public static int idUpperK3 = 2131952380;
    public static int idUpperK4 = 2131952460;
    public static int idUpperK5 = 2131952598;
    public static int idUpperK6 = 2131952664;
    public static int idUpperK7 = 2131952741;
    public static int idUpperK8 = 2131952817;

    public static int idUpperL = 2131951733;
    public static int idUpperL0 = 2131951830;
    public static int idUpperL1 = 2131952139;
    public static int idUpperL2 = 2131952277;
    public static int idUpperL3 = 2131952381;
    public static int idUpperL4 = 2131952461;
    public static int idUpperL5 = 2131952599;
    public static int idUpperL6 = 2131952665;
    public static int idUpperL7 = 2131952743;
    public static int idUpperL8 = 2131952821;

    public static int idUpperM = 2131951734;
    public static int idUpperM0 = 2131951831;
    public static int idUpperM1 = 2131952141;
    public static int idUpperM2 = 2131952280;
    public static int idUpperM3 = 2131952382;
    public static int idUpperM4 = 2131952462;
    public static int idUpperM5 = 2131952600;
    public static int idUpperM6 = 2131952666;
    public static int idUpperM7 = 2131952744;
    public static int idUpperM8 = 2131952823;

    public static int idUpperN = 2131951735;
    public static int idUpperN0 = 2131951860;
    public static int idUpperN1 = 2131952142;
    public static int idUpperN2 = 2131952282;
    public static int idUpperN3 = 2131952383;
    public static int idUpperN4 = 2131952463;
    public static int idUpperN5 = 2131952601;
    public static int idUpperN6 = 2131952667;
    public static int idUpperN7 = 2131952745;
    public static int idUpperN8 = 2131952824;

    public static int idUpperO = 2131951736;
    public static int idUpperO0 = 2131951861;
    public static int idUpperO1 = 2131952143;
    public static int idUpperO2 = 2131952283;
    public static int idUpperO3 = 2131952384;
    public static int idUpperO4 = 2131952465;
    public static int idUpperO5 = 2131952602;
    public static int idUpperO6 = 2131952668;
    public static int idUpperO7 = 2131952746;
    public static int idUpperO8 = 2131952825;

    public static int idUpperP = 2131951737;
    public static int idUpperP0 = 2131951873;
    public static int idUpperP1 = 2131952144;
    public static int idUpperP2 = 2131952284;
    public static int idUpperP3 = 2131952385;
    public static int idUpperP4 = 2131952466;
    public static int idUpperP5 = 2131952603;
    public static int idUpperP6 = 2131952671;
    public static int idUpperP7 = 2131952747;
    public static int idUpperP8 = 2131952827;

    public static int idUpperQ = 2131951738;
    public static int idUpperQ0 = 2131951874;
    public static int idUpperQ1 = 2131952145;
    public static int idUpperQ2 = 2131952286;
    public static int idUpperQ3 = 2131952386;
    public static int idUpperQ4 = 2131952467;
    public static int idUpperQ5 = 2131952604;
    public static int idUpperQ6 = 2131952672;
    public static int idUpperQ7 = 2131952748;
    public static int idUpperQ8 = 2131952828;

    public static int idUpperR = 2131951739;
    public static int idUpperR0 = 2131951880;
    public static int idUpperR1 = 2131952146;
    public static int idUpperR2 = 2131952287;
    public static int idUpperR3 = 2131952387;
    /**
     * idUpperR4 is 65 above idUpperQ4 (2131952532 against 2131952467), while idUpperQ4 itself is
     * only one above idUpperP4 (2131952466).
     */
    public static int idUpperR4 = 2131952532;
    public static int idUpperR5 = 2131952605;
    public static int idUpperR6 = 2131952674;
    public static int idUpperR7 = 2131952749;
    public static int idUpperR8 = 2131952829;

    public static int idUpperS = 2131951744;
    public static int idUpperS0 = 2131951889;
    public static int idUpperS1 = 2131952147;
    public static int idUpperS2 = 2131952289;
    public static int idUpperS3 = 2131952390;
    public static int idUpperS4 = 2131952533;
    public static int idUpperS5 = 2131952606;
    public static int idUpperS6 = 2131952677;
    public static int idUpperS7 = 2131952752;
    public static int idUpperS8 = 2131952830;

    public static int idUpperT = 2131951745;
    public static int idUpperT0 = 2131951934;
    public static int idUpperT1 = 2131952150;
    public static int idUpperT2 = 2131952290;
    public static int idUpperT3 = 2131952391;
    public static int idUpperT4 = 2131952537;
    public static int idUpperT5 = 2131952607;
    public static int idUpperT6 = 2131952678;
    public static int idUpperT7 = 2131952754;
    public static int idUpperT8 = 2131952831;

    public static int idUpperU = 2131951746;
    public static int idUpperU0 = 2131951935;
    public static int idUpperU1 = 2131952151;
    public static int idUpperU2 = 2131952292;
    public static int idUpperU3 = 2131952392;
    public static int idUpperU4 = 2131952538;
    public static int idUpperU5 = 2131952608;
    public static int idUpperU6 = 2131952680;
    public static int idUpperU7 = 2131952756;
    public static int idUpperU8 = 2131952832;

    public static int idUpperV = 2131951747;
    public static int idUpperV0 = 2131951936;
    public static int idUpperV1 = 2131952152;
    public static int idUpperV2 = 2131952298;
    public static int idUpperV3 = 2131952394;
    public static int idUpperV4 = 2131952539;
    public static int idUpperV5 = 2131952609;
    public static int idUpperV6 = 2131952681;
    public static int idUpperV7 = 2131952759;
    public static int idUpperV8 = 2131952833;

    public static int idUpperW = 2131951748;
    public static int idUpperW0 = 2131951944;
    public static int idUpperW1 = 2131952153;
    public static int idUpperW2 = 2131952299;
    public static int idUpperW3 = 2131952396;
    public static int idUpperW4 = 2131952540;
    public static int idUpperW5 = 2131952610;
    public static int idUpperW6 = 2131952683;
    public static int idUpperW7 = 2131952761;
    public static int idUpperW8 = 2131952834;

    public static int idUpperX = 2131951749;
    public static int idUpperX0 = 2131951946;
    public static int idUpperX1 = 2131952154;
    public static int idUpperX2 = 2131952302;
    public static int idUpperX3 = 2131952397;
    public static int idUpperX4 = 2131952541;
    public static int idUpperX5 = 2131952611;
    public static int idUpperX6 = 2131952685;
    public static int idUpperX7 = 2131952762;
    public static int idUpperX8 = 2131952835;

    public static int idUpperY = 2131951750;
    public static int idUpperY0 = 2131951948;
    public static int idUpperY1 = 2131952155;
    public static int idUpperY2 = 2131952303;
    public static int idUpperY3 = 2131952398;
    public static int idUpperY4 = 2131952542;
    public static int idUpperY5 = 2131952612;
    public static int idUpperY6 = 2131952687;
    public static int idUpperY7 = 2131952763;
    public static int idUpperY8 = 2131952836;

    /**
     * idUpperZ closes the bare uppercase run at 2131951751, exactly one below idLowerA0
     * (2131951752). The uppercase bare values are therefore followed directly by the lowercase
     * suffix-0 values.
     */
    public static int idUpperZ = 2131951751;
    public static int idUpperZ0 = 2131951949;
    public static int idUpperZ1 = 2131952156;
    public static int idUpperZ2 = 2131952317;
    public static int idUpperZ3 = 2131952399;
    public static int idUpperZ4 = 2131952543;
    public static int idUpperZ5 = 2131952613;
    public static int idUpperZ6 = 2131952688;
    public static int idUpperZ7 = 2131952764;
    public static int idUpperZ8 = 2131952837;

    /**
     * Lowercase groups carry suffixes 0 to 9, one more than the uppercase groups, except Y and Z,
     * which stop at 8. By value the two families interleave. Every bare lowercase member lies
     * below every bare uppercase one. Lowercase suffix 0 lies below uppercase suffix 0, which lies
     * below lowercase suffix 1, and so on. For instance, idUpperZ0 is 2131951949 and idLowerA1 is
     * 2131951955.
     */
    public static int idLowerA = 2131951616;
    /**
     * idLowerA, at 2131951616, is the smallest value in the class.
     */
    public static int idLowerA0 = 2131951752;
    public static int idLowerA1 = 2131951955;
    public static int idLowerA2 = 2131952158;
    public static int idLowerA3 = 2131952319;
    public static int idLowerA4 = 2131952400;
    public static int idLowerA5 = 2131952544;
    public static int idLowerA6 = 2131952614;
    public static int idLowerA7 = 2131952689;
    public static int idLowerA8 = 2131952765;
    /**
     * Suffix 9 appears only in lowercase groups, and only from A through X. The largest value in
     * the class, 2131952893, belongs to idLowerX9.
     */
    public static int idLowerA9 = 2131952838;

    public static int idLowerB = 2131951618;
    public static int idLowerB0 = 2131951753;
    public static int idLowerB1 = 2131951958;
    public static int idLowerB2 = 2131952159;
    public static int idLowerB3 = 2131952325;
    public static int idLowerB4 = 2131952408;
    public static int idLowerB5 = 2131952551;
    public static int idLowerB6 = 2131952615;
    public static int idLowerB7 = 2131952690;
    public static int idLowerB8 = 2131952766;
    public static int idLowerB9 = 2131952840;

    public static int idLowerC = 2131951619;
    public static int idLowerC0 = 2131951754;
    public static int idLowerC1 = 2131951959;
    public static int idLowerC2 = 2131952160;
    public static int idLowerC3 = 2131952326;
    public static int idLowerC4 = 2131952410;
    public static int idLowerC5 = 2131952552;
    public static int idLowerC6 = 2131952616;
    public static int idLowerC7 = 2131952691;
    public static int idLowerC8 = 2131952767;
    public static int idLowerC9 = 2131952841;

    public static int idLowerD = 2131951621;
    public static int idLowerD0 = 2131951755;
    public static int idLowerD1 = 2131951960;
    public static int idLowerD2 = 2131952161;
    public static int idLowerD3 = 2131952327;
    public static int idLowerD4 = 2131952411;
    public static int idLowerD5 = 2131952553;
    public static int idLowerD6 = 2131952617;
    public static int idLowerD7 = 2131952693;
    public static int idLowerD8 = 2131952769;
    public static int idLowerD9 = 2131952843;

    public static int idLowerE = 2131951625;
    public static int idLowerE0 = 2131951756;
    public static int idLowerE1 = 2131951961;
    public static int idLowerE2 = 2131952162;
    public static int idLowerE3 = 2131952328;
    public static int idLowerE4 = 2131952413;
    public static int idLowerE5 = 2131952554;
    public static int idLowerE6 = 2131952618;
    public static int idLowerE7 = 2131952699;
    public static int idLowerE8 = 2131952774;
    public static int idLowerE9 = 2131952844;

    public static int idLowerF = 2131951631;
    public static int idLowerF0 = 2131951757;
    public static int idLowerF1 = 2131951962;
    public static int idLowerF2 = 2131952163;
    public static int idLowerF3 = 2131952329;
    public static int idLowerF4 = 2131952416;
    public static int idLowerF5 = 2131952555;
    public static int idLowerF6 = 2131952619;
    public static int idLowerF7 = 2131952700;
    public static int idLowerF8 = 2131952776;
    public static int idLowerF9 = 2131952845;

    public static int idLowerG = 2131951653;
    public static int idLowerG0 = 2131951758;
    public static int idLowerG1 = 2131951965;
    public static int idLowerG2 = 2131952164;
    public static int idLowerG3 = 2131952330;
    public static int idLowerG4 = 2131952417;
    public static int idLowerG5 = 2131952556;
    public static int idLowerG6 = 2131952620;
    public static int idLowerG7 = 2131952701;
    public static int idLowerG8 = 2131952778;
    public static int idLowerG9 = 2131952847;

    public static int idLowerH = 2131951654;
    public static int idLowerH0 = 2131951759;
    public static int idLowerH1 = 2131951967;
    public static int idLowerH2 = 2131952165;
    public static int idLowerH3 = 2131952331;
    public static int idLowerH4 = 2131952419;
    public static int idLowerH5 = 2131952557;
    public static int idLowerH6 = 2131952621;
    public static int idLowerH7 = 2131952702;
    public static int idLowerH8 = 2131952779;
    public static int idLowerH9 = 2131952848;

    public static int idLowerI = 2131951655;
    public static int idLowerI0 = 2131951760;
    /**
     * idLowerI1 is 70 above idLowerH1 (2131952037 against 2131951967), the widest step among the
     * lowercase suffix-1 members. Most of its neighbours at suffix 1 sit between one and a few
     * apart.
     */
    public static int idLowerI1 = 2131952037;
    public static int idLowerI2 = 2131952166;
    public static int idLowerI3 = 2131952332;
    public static int idLowerI4 = 2131952420;
    public static int idLowerI5 = 2131952558;
    public static int idLowerI6 = 2131952622;
    public static int idLowerI7 = 2131952704;
    public static int idLowerI8 = 2131952780;
    public static int idLowerI9 = 2131952849;

    public static int idLowerJ = 2131951656;
    public static int idLowerJ0 = 2131951761;
    public static int idLowerJ1 = 2131952066;
    public static int idLowerJ2 = 2131952167;
    public static int idLowerJ3 = 2131952333;
    public static int idLowerJ4 = 2131952421;
    public static int idLowerJ5 = 2131952559;
    public static int idLowerJ6 = 2131952623;
    public static int idLowerJ7 = 2131952707;
    public static int idLowerJ8 = 2131952781;
    public static int idLowerJ9 = 2131952850;

    public static int idLowerK = 2131951657;
    public static int idLowerK0 = 2131951762;
    public static int idLowerK1 = 2131952074;
    public static int idLowerK2 = 2131952168;
    public static int idLowerK3 = 2131952334;
    public static int idLowerK4 = 2131952427;
    public static int idLowerK5 = 2131952560;
    public static int idLowerK6 = 2131952624;
    public static int idLowerK7 = 2131952708;
    public static int idLowerK8 = 2131952782;
    public static int idLowerK9 = 2131952853;

    public static int idLowerL = 2131951658;
    public static int idLowerL0 = 2131951771;
    public static int idLowerL1 = 2131952078;
    public static int idLowerL2 = 2131952170;
    public static int idLowerL3 = 2131952335;
    public static int idLowerL4 = 2131952428;
    public static int idLowerL5 = 2131952561;
    public static int idLowerL6 = 2131952625;
    public static int idLowerL7 = 2131952712;
    public static int idLowerL8 = 2131952783;
    public static int idLowerL9 = 2131952860;

    public static int idLowerM = 2131951659;
    public static int idLowerM0 = 2131951782;
    public static int idLowerM1 = 2131952084;
    public static int idLowerM2 = 2131952171;
    public static int idLowerM3 = 2131952336;
    public static int idLowerM4 = 2131952429;
    public static int idLowerM5 = 2131952562;
    public static int idLowerM6 = 2131952626;
    public static int idLowerM7 = 2131952713;
    public static int idLowerM8 = 2131952784;
    public static int idLowerM9 = 2131952861;

    public static int idLowerN = 2131951660;
    public static int idLowerN0 = 2131951784;
    public static int idLowerN1 = 2131952085;
    public static int idLowerN2 = 2131952172;
    public static int idLowerN3 = 2131952338;
    public static int idLowerN4 = 2131952430;
    public static int idLowerN5 = 2131952563;
    public static int idLowerN6 = 2131952627;
    public static int idLowerN7 = 2131952714;
    public static int idLowerN8 = 2131952785;
    public static int idLowerN9 = 2131952862;

    public static int idLowerO = 2131951666;
    public static int idLowerO0 = 2131951789;
    public static int idLowerO1 = 2131952086;
    public static int idLowerO2 = 2131952173;
    public static int idLowerO3 = 2131952339;
    public static int idLowerO4 = 2131952431;
    public static int idLowerO5 = 2131952564;
    public static int idLowerO6 = 2131952628;
    public static int idLowerO7 = 2131952716;
    public static int idLowerO8 = 2131952786;
    public static int idLowerO9 = 2131952863;

    public static int idLowerP = 2131951667;
    public static int idLowerP0 = 2131951790;
    public static int idLowerP1 = 2131952088;
    public static int idLowerP2 = 2131952174;
    public static int idLowerP3 = 2131952340;
    public static int idLowerP4 = 2131952432;
    public static int idLowerP5 = 2131952565;
    public static int idLowerP6 = 2131952629;
    public static int idLowerP7 = 2131952717;
    public static int idLowerP8 = 2131952787;
    public static int idLowerP9 = 2131952864;

    public static int idLowerQ = 2131951668;
    public static int idLowerQ0 = 2131951793;
    public static int idLowerQ1 = 2131952094;
    public static int idLowerQ2 = 2131952175;
    public static int idLowerQ3 = 2131952341;
    public static int idLowerQ4 = 2131952435;
    public static int idLowerQ5 = 2131952566;
    public static int idLowerQ6 = 2131952630;
    public static int idLowerQ7 = 2131952718;
    public static int idLowerQ8 = 2131952788;
    public static int idLowerQ9 = 2131952865;

    public static int idLowerR = 2131951669;
    public static int idLowerR0 = 2131951794;
    public static int idLowerR1 = 2131952097;
    public static int idLowerR2 = 2131952176;
    public static int idLowerR3 = 2131952342;
    public static int idLowerR4 = 2131952436;
    public static int idLowerR5 = 2131952567;
    /**
     * idLowerR6 is 7 above idLowerQ6 (2131952637 against 2131952630), although idLowerQ6 is one
     * above idLowerP6.
     */
    public static int idLowerR6 = 2131952637;
    public static int idLowerR7 = 2131952720;
    public static int idLowerR8 = 2131952789;
    public static int idLowerR9 = 2131952866;

    public static int idLowerS = 2131951671;
    public static int idLowerS0 = 2131951795;
    public static int idLowerS1 = 2131952098;
    public static int idLowerS2 = 2131952177;
    public static int idLowerS3 = 2131952343;
    public static int idLowerS4 = 2131952437;
    public static int idLowerS5 = 2131952568;
    public static int idLowerS6 = 2131952638;
    public static int idLowerS7 = 2131952722;
    public static int idLowerS8 = 2131952791;
    public static int idLowerS9 = 2131952867;

    public static int idLowerT = 2131951672;
    public static int idLowerT0 = 2131951796;
    public static int idLowerT1 = 2131952099;
    public static int idLowerT2 = 2131952178;
    public static int idLowerT3 = 2131952344;
    public static int idLowerT4 = 2131952438;
    /**
     * idLowerT5 is 10 above idLowerS5 (2131952578 against 2131952568), another uneven step inside
     * an otherwise tight run.
     */
    public static int idLowerT5 = 2131952578;
    public static int idLowerT6 = 2131952639;
    public static int idLowerT7 = 2131952723;
    public static int idLowerT8 = 2131952792;
    public static int idLowerT9 = 2131952875;

    public static int idLowerU = 2131951673;
    public static int idLowerU0 = 2131951797;
    public static int idLowerU1 = 2131952100;
    public static int idLowerU2 = 2131952179;
    public static int idLowerU3 = 2131952345;
    public static int idLowerU4 = 2131952439;
    public static int idLowerU5 = 2131952579;
    public static int idLowerU6 = 2131952640;
    public static int idLowerU7 = 2131952724;
    public static int idLowerU8 = 2131952793;
    public static int idLowerU9 = 2131952877;

    public static int idLowerV = 2131951674;
    public static int idLowerV0 = 2131951798;
    public static int idLowerV1 = 2131952101;
    public static int idLowerV2 = 2131952180;
    public static int idLowerV3 = 2131952347;
    public static int idLowerV4 = 2131952440;
    public static int idLowerV5 = 2131952580;
    public static int idLowerV6 = 2131952641;
    public static int idLowerV7 = 2131952725;
    public static int idLowerV8 = 2131952794;
    public static int idLowerV9 = 2131952880;

    public static int idLowerW = 2131951676;
    public static int idLowerW0 = 2131951799;
    public static int idLowerW1 = 2131952115;
    public static int idLowerW2 = 2131952183;
    public static int idLowerW3 = 2131952348;
    public static int idLowerW4 = 2131952441;
    public static int idLowerW5 = 2131952583;
    public static int idLowerW6 = 2131952642;
    public static int idLowerW7 = 2131952726;
    public static int idLowerW8 = 2131952795;
    public static int idLowerW9 = 2131952885;

    public static int idLowerX = 2131951678;
    public static int idLowerX0 = 2131951802;
    public static int idLowerX1 = 2131952116;
    public static int idLowerX2 = 2131952185;
    public static int idLowerX3 = 2131952349;
    public static int idLowerX4 = 2131952442;
    public static int idLowerX5 = 2131952585;
    public static int idLowerX6 = 2131952643;
    public static int idLowerX7 = 2131952728;
    public static int idLowerX8 = 2131952797;
    public static int idLowerX9 = 2131952893;

    /**
     * The Y group has no idLowerY9, so code following the pattern of the groups before it must not
     * expect one. A reference to that name fails to compile.
     */
    public static int idLowerY = 2131951679;
    public static int idLowerY0 = 2131951803;
    public static int idLowerY1 = 2131952117;
    public static int idLowerY2 = 2131952189;
    public static int idLowerY3 = 2131952351;
    public static int idLowerY4 = 2131952443;
    public static int idLowerY5 = 2131952586;
    public static int idLowerY6 = 2131952644;
    public static int idLowerY7 = 2131952729;
    public static int idLowerY8 = 2131952798;

    /**
     * idLowerZ, at 2131951683, is one below idUpperA. The bare lowercase values end exactly where
     * the bare uppercase values begin.
     */
    public static int idLowerZ = 2131951683;
    public static int idLowerZ0 = 2131951805;
    public static int idLowerZ1 = 2131952118;
    public static int idLowerZ2 = 2131952192;
    public static int idLowerZ3 = 2131952352;
    public static int idLowerZ4 = 2131952444;
    public static int idLowerZ5 = 2131952587;
    public static int idLowerZ6 = 2131952646;
    public static int idLowerZ7 = 2131952730;
    public static int idLowerZ8 = 2131952801;

    /**
     * From here on each field is final and takes its value from the same-named entry of R.string.
     * Renaming or removing a string resource therefore breaks compilation here rather than at run
     * time. Unlike the block above, these fields cannot be reassigned after the class initializes.
     */
    public static final int CURRENCY_LIST_TITLE = R.string.CURRENCY_LIST_TITLE;
    /**
     * The list is ordered by the character codes of the names. Uppercase names such as G4 and
     * TOTAL_COUNT_FORMAT come before every lowercase one. An underscore sorts after uppercase
     * letters but before lowercase ones, which puts bestReviewTitle before best_off and
     * s_lotte_custom before saturday. Placing a new entry by the same rule keeps the list easy to
     * scan.
     */
    public static final int G4 = R.string.G4;
    public static final int H4 = R.string.H4;
    public static final int I4 = R.string.I4;
    public static final int J4 = R.string.J4;
    public static final int K4 = R.string.K4;
    public static final int L4 = R.string.L4;
    public static final int LANGUAGE_LIST_TITLE = R.string.LANGUAGE_LIST_TITLE;
    public static final int M4 = R.string.M4;
    public static final int N4 = R.string.N4;
    public static final int S_glt_search_input_abc = R.string.S_glt_search_input_abc;
    public static final int S_txt_search_input_guide_text = R.string.S_txt_search_input_guide_text;
    /**
     * TOTAL_COUNT_FORMAT and the later totalCountFormat point at two different R.string entries.
     * Editing the text of one leaves the other unchanged.
     */
    public static final int TOTAL_COUNT_FORMAT = R.string.TOTAL_COUNT_FORMAT;
    public static final int adultCheckMessage = R.string.adultCheckMessage;
    public static final int agreeMsgPrefix = R.string.agreeMsgPrefix;
    public static final int agreeMsgSuffixDefault = R.string.agreeMsgSuffixDefault;
    public static final int agreeMsgSuffixForY = R.string.agreeMsgSuffixForY;
    public static final int answerCompleted = R.string.answerCompleted;
    public static final int answerWaiting = R.string.answerWaiting;
    public static final int averagePurchaseSubtitle = R.string.averagePurchaseSubtitle;
    public static final int avgOrderText = R.string.avgOrderText;
    public static final int bannerCollectTitle = R.string.bannerCollectTitle;
    public static final int beaconNotificationTitle = R.string.beaconNotificationTitle;
    public static final int before_3_hours = R.string.before_3_hours;
    public static final int benefitSearchLimitMessage = R.string.benefitSearchLimitMessage;
    public static final int benefitSectionTitle = R.string.benefitSectionTitle;
    public static final int bestReviewSubtitle = R.string.bestReviewSubtitle;
    public static final int bestReviewTitle = R.string.bestReviewTitle;
    public static final int best_off = R.string.best_off;
    public static final int best_off_dis = R.string.best_off_dis;
    public static final int brandEtcEng = R.string.brandEtcEng;
    public static final int brandEtcGlobal = R.string.brandEtcGlobal;
    /**
     * btn_confirm, confirm, confirmButton, confirmButtonText, ok and common_ok are each a separate
     * resource. A caller that switches from one to another may get different text in each locale.
     */
    public static final int btn_confirm = R.string.btn_confirm;
    public static final int buy_now_label = R.string.buy_now_label;
    /**
     * cancel and cancelButton are separate resources, so changing one string does not affect
     * screens that use the other.
     */
    public static final int cancel = R.string.cancel;
    public static final int cancelButton = R.string.cancelButton;
    public static final int cartErrorDefault = R.string.cartErrorDefault;
    public static final int colorLensNotAllowed = R.string.colorLensNotAllowed;
    public static final int colorLensRestricted = R.string.colorLensRestricted;
    public static final int common_ok = R.string.common_ok;
    public static final int confirm = R.string.confirm;
    public static final int confirmButton = R.string.confirmButton;
    public static final int confirmButtonText = R.string.confirmButtonText;
    public static final int customized_favorite_setting_link = R.string.customized_favorite_setting_link;
    public static final int customized_setting_dialog_message = R.string.customized_setting_dialog_message;
    public static final int customized_setting_dialog_negative = R.string.customized_setting_dialog_negative;
    public static final int customized_setting_dialog_positive = R.string.customized_setting_dialog_positive;
    public static final int customized_setting_link = R.string.customized_setting_link;
    /**
     * dateMonth and dateYear, and the later monthSuffix and yearSuffix, are four independent
     * resources. Each must be kept in step by hand if they are meant to read alike.
     */
    public static final int dateMonth = R.string.dateMonth;
    public static final int dateYear = R.string.dateYear;
    public static final int defaultAlertMessage = R.string.defaultAlertMessage;
    public static final int defaultCategoryName = R.string.defaultCategoryName;
    public static final int defaultErrorMessage = R.string.defaultErrorMessage;
    public static final int default_string = R.string.default_string;
    public static final int deleteAllMessage = R.string.deleteAllMessage;
    public static final int deleteAllNegative = R.string.deleteAllNegative;
    public static final int deleteAllPositive = R.string.deleteAllPositive;
    public static final int detail_view = R.string.detail_view;
    public static final int discountAll = R.string.discountAll;
    public static final int discountRateFormat = R.string.discountRateFormat;
    public static final int dream_money = R.string.dream_money;
    public static final int e_label_speak01 = R.string.e_label_speak01;
    public static final int e_label_speak02 = R.string.e_label_speak02;
    public static final int emptyKeywordMessage = R.string.emptyKeywordMessage;
    public static final int emptyListMessage = R.string.emptyListMessage;
    public static final int emptyProductList = R.string.emptyProductList;
    public static final int emptySelectionMessage = R.string.emptySelectionMessage;
    public static final int errorDialogButton = R.string.errorDialogButton;
    public static final int errorDialogText = R.string.errorDialogText;
    public static final int event_brand_search_text = R.string.event_brand_search_text;
    public static final int familyOnlyMessage = R.string.familyOnlyMessage;
    public static final int favoriteCategoryName = R.string.favoriteCategoryName;
    public static final int filterTitleDefault = R.string.filterTitleDefault;
    public static final int filterTitleType01 = R.string.filterTitleType01;
    public static final int filterTitleType02 = R.string.filterTitleType02;
    public static final int filter_all_option = R.string.filter_all_option;
    /**
     * The name ordering scatters the weekday constants rather than grouping them. friday comes
     * here, and monday, saturday, sunday, thursday, tuesday and wednesday appear further down.
     */
    public static final int friday = R.string.friday;
    public static final int gift = R.string.gift;
    public static final int hide = R.string.hide;
    public static final int historyCount = R.string.historyCount;
    public static final int initialTitleDefault = R.string.initialTitleDefault;
    public static final int initialTitleEkor = R.string.initialTitleEkor;
    public static final int keywordLimitMessage = R.string.keywordLimitMessage;
    public static final int l_install_profile = R.string.l_install_profile;
    public static final int linkCopiedMessage = R.string.linkCopiedMessage;
    public static final int m_custom_info = R.string.m_custom_info;
    public static final int m_default_profile_install_call = R.string.m_default_profile_install_call;
    public static final int m_lotte_custom_info_call = R.string.m_lotte_custom_info_call;
    public static final int main_data_10_4 = R.string.main_data_10_4;
    public static final int main_data_32_4 = R.string.main_data_32_4;
    public static final int main_data_34_4 = R.string.main_data_34_4;
    public static final int main_data_56_4 = R.string.main_data_56_4;
    public static final int mallBrandName = R.string.mallBrandName;
    public static final int marketingAgreeDatePrefix = R.string.marketingAgreeDatePrefix;
    public static final int marketingAgreedSuffix = R.string.marketingAgreedSuffix;
    public static final int marketingDisagreedSuffix = R.string.marketingDisagreedSuffix;
    public static final int maxQtyExceededMessage = R.string.maxQtyExceededMessage;
    public static final int minBuyQtyMessage = R.string.minBuyQtyMessage;
    public static final int monday = R.string.monday;
    public static final int monthSuffix = R.string.monthSuffix;
    public static final int noRecommendData = R.string.noRecommendData;
    public static final int noResultSearch2 = R.string.noResultSearch2;
    public static final int notificationLabel = R.string.notificationLabel;
    public static final int offer_candy_unit = R.string.offer_candy_unit;
    public static final int offer_card_min_buy = R.string.offer_card_min_buy;
    public static final int offer_free_return = R.string.offer_free_return;
    public static final int offer_gift_vip_min_buy = R.string.offer_gift_vip_min_buy;
    public static final int offer_ldf_pay_unit = R.string.offer_ldf_pay_unit;
    public static final int offer_lpoint_unit = R.string.offer_lpoint_unit;
    public static final int offer_min_buy = R.string.offer_min_buy;
    public static final int offer_percent_max_discount = R.string.offer_percent_max_discount;
    public static final int offer_plaza_min_buy = R.string.offer_plaza_min_buy;
    public static final int offer_term_days = R.string.offer_term_days;
    public static final int offer_term_hours = R.string.offer_term_hours;
    public static final int offer_term_months = R.string.offer_term_months;
    public static final int offer_term_one_day = R.string.offer_term_one_day;
    public static final int offer_term_rounds = R.string.offer_term_rounds;
    public static final int offlineExclusiveCartNotice = R.string.offlineExclusiveCartNotice;
    public static final int offlineExclusiveReserveNotice = R.string.offlineExclusiveReserveNotice;
    public static final int offlineExclusiveRestockNotice = R.string.offlineExclusiveRestockNotice;
    public static final int offlineMaxQtyMsg = R.string.offlineMaxQtyMsg;
    public static final int offlineSoldOutMsg = R.string.offlineSoldOutMsg;
    public static final int offline_only_package = R.string.offline_only_package;
    public static final int offline_only_product = R.string.offline_only_product;
    public static final int ok = R.string.ok;
    public static final int onOffConversionNotice = R.string.onOffConversionNotice;
    public static final int openSettingsButton = R.string.openSettingsButton;
    public static final int orderTypeNotice = R.string.orderTypeNotice;
    public static final int orderableNotice = R.string.orderableNotice;
    public static final int ospcEventExpired = R.string.ospcEventExpired;
    public static final int packageBrandName = R.string.packageBrandName;
    public static final int packageProductLabel = R.string.packageProductLabel;
    public static final int percentFormat = R.string.percentFormat;
    public static final int pre_order = R.string.pre_order;
    /**
     * The five priceFormat entries are separate resources. Nothing in this class maps a code to
     * one of them, so the choice is left to the caller.
     */
    public static final int priceFormatCny = R.string.priceFormatCny;
    public static final int priceFormatHkd = R.string.priceFormatHkd;
    public static final int priceFormatJpy = R.string.priceFormatJpy;
    public static final int priceFormatKrw = R.string.priceFormatKrw;
    public static final int priceFormatTwd = R.string.priceFormatTwd;
    public static final int productNotFound = R.string.productNotFound;
    public static final int pushAuthAlertMessage = R.string.pushAuthAlertMessage;
    public static final int pushAuthAndDeviceAuthMessage = R.string.pushAuthAndDeviceAuthMessage;
    public static final int pushSettingFailMessage = R.string.pushSettingFailMessage;
    public static final int push_alert_setting_message = R.string.push_alert_setting_message;
    public static final int qnaDeleteConfirm = R.string.qnaDeleteConfirm;
    public static final int qnaDeleteFailed = R.string.qnaDeleteFailed;
    public static final int qnaDeleteSuccess = R.string.qnaDeleteSuccess;
    public static final int qnaOptionLabel = R.string.qnaOptionLabel;
    public static final int qnaTypeAll = R.string.qnaTypeAll;
    public static final int qna_option_only_online_goods = R.string.qna_option_only_online_goods;
    public static final int qna_option_soldout = R.string.qna_option_soldout;
    public static final int rankedBrandNameType02 = R.string.rankedBrandNameType02;
    public static final int rankedGlblBrandLabel = R.string.rankedGlblBrandLabel;
    public static final int removeRecentProduct2 = R.string.removeRecentProduct2;
    public static final int removeRecentProduct3 = R.string.removeRecentProduct3;
    public static final int requestFailed = R.string.requestFailed;
    public static final int reserve_now_on_sale = R.string.reserve_now_on_sale;
    public static final int reviewAllWritten = R.string.reviewAllWritten;
    public static final int reviewAlreadyWritten = R.string.reviewAlreadyWritten;
    public static final int reviewBuyersOnly = R.string.reviewBuyersOnly;
    public static final int reviewCountFormat = R.string.reviewCountFormat;
    public static final int reviewDeleteCancel = R.string.reviewDeleteCancel;
    public static final int reviewDeleteConfirm = R.string.reviewDeleteConfirm;
    public static final int reviewDeleteError = R.string.reviewDeleteError;
    public static final int reviewDeleteMessage = R.string.reviewDeleteMessage;
    public static final int reviewDeleteSuccess = R.string.reviewDeleteSuccess;
    public static final int reviewLimitExceeded = R.string.reviewLimitExceeded;
    public static final int reviewLimitReached = R.string.reviewLimitReached;
    public static final int reviewRecommendError = R.string.reviewRecommendError;
    public static final int reviewRecommendSelf = R.string.reviewRecommendSelf;
    public static final int reviewSeeOriginal = R.string.reviewSeeOriginal;
    public static final int reviewSeeTranslation = R.string.reviewSeeTranslation;
    public static final int reviewWriteNotAllowed = R.string.reviewWriteNotAllowed;
    public static final int s_lotte_custom = R.string.s_lotte_custom;
    public static final int saturday = R.string.saturday;
    public static final int searchFailKeyword = R.string.searchFailKeyword;
    public static final int searchKeywordEmpty = R.string.searchKeywordEmpty;
    public static final int searchLengthExceeded = R.string.searchLengthExceeded;
    public static final int searchMaxBytesMessage = R.string.searchMaxBytesMessage;
    public static final int searchTimeFormat = R.string.searchTimeFormat;
    public static final int serviceSectionTitle = R.string.serviceSectionTitle;
    public static final int settingAppVersion = R.string.settingAppVersion;
    public static final int settingDeparture = R.string.settingDeparture;
    public static final int settingLanguageCurrency = R.string.settingLanguageCurrency;
    public static final int settingLocationTerms = R.string.settingLocationTerms;
    public static final int settingPush = R.string.settingPush;
    public static final int settingSmartTransfer = R.string.settingSmartTransfer;
    public static final int setting_btn_no = R.string.setting_btn_no;
    public static final int setting_tag_language = R.string.setting_tag_language;
    public static final int setting_tag_notice = R.string.setting_tag_notice;
    public static final int setting_tag_open_source_license = R.string.setting_tag_open_source_license;
    public static final int setting_tag_sns = R.string.setting_tag_sns;
    public static final int setting_toggle_ad_push = R.string.setting_toggle_ad_push;
    public static final int setting_toggle_ad_sms = R.string.setting_toggle_ad_sms;
    public static final int setting_toggle_alert_ad_push = R.string.setting_toggle_alert_ad_push;
    public static final int setting_toggle_beacon = R.string.setting_toggle_beacon;
    public static final int setting_toggle_delete = R.string.setting_toggle_delete;
    public static final int setting_toggle_fastlogin = R.string.setting_toggle_fastlogin;
    public static final int setting_toggle_location_access = R.string.setting_toggle_location_access;
    public static final int setting_toggle_slash = R.string.setting_toggle_slash;
    /**
     * siblingprdfilter_0000001 and siblingprdfilter_0000002 differ only in their last digit but
     * are distinct resource ids.
     */
    public static final int siblingprdfilter_0000001 = R.string.siblingprdfilter_0000001;
    public static final int siblingprdfilter_0000002 = R.string.siblingprdfilter_0000002;
    public static final int simpleTimedMessageText = R.string.simpleTimedMessageText;
    public static final int sold_out = R.string.sold_out;
    public static final int sortOptionTitle01 = R.string.sortOptionTitle01;
    public static final int sortOptionTitle02 = R.string.sortOptionTitle02;
    public static final int sort_date = R.string.sort_date;
    public static final int sort_discount = R.string.sort_discount;
    public static final int sort_high_price = R.string.sort_high_price;
    public static final int sort_hot_selling = R.string.sort_hot_selling;
    public static final int sort_low_price = R.string.sort_low_price;
    public static final int sort_new_content = R.string.sort_new_content;
    public static final int sort_proceeding_event = R.string.sort_proceeding_event;
    public static final int sort_satisfaction = R.string.sort_satisfaction;
    public static final int specialColorLabel = R.string.specialColorLabel;
    public static final int stockAvailable = R.string.stockAvailable;
    public static final int stockLow = R.string.stockLow;
    public static final int stockPrefixLabel = R.string.stockPrefixLabel;
    public static final int stockUnavailable = R.string.stockUnavailable;
    public static final int str_add_prd = R.string.str_add_prd;
    public static final int str_brnd_best_prd = R.string.str_brnd_best_prd;
    public static final int str_customer_footer_eu = R.string.str_customer_footer_eu;
    public static final int str_detail_ceo_label = R.string.str_detail_ceo_label;
    public static final int str_email_customercenter = R.string.str_email_customercenter;
    public static final int str_number_callmsd = R.string.str_number_callmsd;
    public static final int str_number_concierge = R.string.str_number_concierge;
    public static final int str_number_customercenter_m = R.string.str_number_customercenter_m;
    public static final int str_number_customercenter_n = R.string.str_number_customercenter_n;
    public static final int str_ranked_prd = R.string.str_ranked_prd;
    public static final int str_search_limit_warning = R.string.str_search_limit_warning;
    public static final int str_smlr_prd = R.string.str_smlr_prd;
    public static final int sunday = R.string.sunday;
    public static final int thursday = R.string.thursday;
    public static final int timedMessageText = R.string.timedMessageText;
    /**
     * total, totalCategoryLabel, totalCategoryName, totalCategoryTitle, totalCountFormat and
     * total_option each mirror their own R.string entry. Sharing a prefix does not make them share
     * text.
     */
    public static final int total = R.string.total;
    public static final int totalCategoryLabel = R.string.totalCategoryLabel;
    public static final int totalCategoryName = R.string.totalCategoryName;
    public static final int totalCategoryTitle = R.string.totalCategoryTitle;
    public static final int totalCountFormat = R.string.totalCountFormat;
    public static final int total_option = R.string.total_option;
    public static final int toto = R.string.toto;
    public static final int tuesday = R.string.tuesday;
    public static final int upper_e = R.string.upper_e;
    public static final int upper_f = R.string.upper_f;
    public static final int user_fp_unsupport_device_msg = R.string.user_fp_unsupport_device_msg;
    public static final int wednesday = R.string.wednesday;
    public static final int writeReview = R.string.writeReview;
    public static final int yearSuffix = R.string.yearSuffix;
} // endclass ResourceIds3
