package app.res;

/**
 * Holds 464 int fields, each named by a letter with an optional digit 0 to 7. Every field is
 * public, static and not final, so none is a compile-time constant. Other classes read the current
 * value at run time rather than a copy fixed when they were compiled. Any code may reassign a
 * field. No field can serve as a case label in a switch. Being abstract only stops direct
 * instantiation.
 */
public abstract class ResourceIds2
{

	/**
	 * Fields are listed by name, uppercase before lowercase, but the values rise in a different
	 * order: a to z, then A to Z, then the same letters with suffix 0, and so on up to suffix 7.
	 * So A (2131558461) is one above z (2131558460).
	 */
	public static int A = 2131558461;
	public static int A0 = 2131558572;
	public static int A1 = 2131558714;
	public static int A2 = 2131558790;
	public static int A3 = 2131558871;
	public static int A4 = 2131558933;
	public static int A5 = 2131558991;
	public static int A6 = 2131559048;
	public static int A7 = 2131559105;
	/**
	 * The values are not consecutive, so one id cannot be derived from another by adding an
	 * offset. For example, B minus A is 2131558467 minus 2131558461, which is 6.
	 */
	public static int B = 2131558467;
	public static int B0 = 2131558575;
	public static int B1 = 2131558715;
	public static int B2 = 2131558791;
	public static int B3 = 2131558872;
	public static int B4 = 2131558934;
	public static int B5 = 2131558992;
	public static int B6 = 2131559049;
	public static int B7 = 2131559106;
	public static int C = 2131558477;
	public static int C0 = 2131558576;
	public static int C1 = 2131558718;
	public static int C2 = 2131558792;
	public static int C3 = 2131558873;
	public static int C4 = 2131558935;
	public static int C5 = 2131558993;
	public static int C6 = 2131559050;
	public static int C7 = 2131559107;
	public static int D = 2131558478;
	public static int D0 = 2131558577;
	public static int D1 = 2131558719;
	public static int D2 = 2131558793;
	public static int D3 = 2131558874;
	public static int D4 = 2131558936;
	public static int D5 = 2131558994;
	public static int D6 = 2131559051;
	public static int D7 = 2131559108;
	public static int E = 2131558479;
	public static int E0 = 2131558578;
	public static int E1 = 2131558721;
	public static int E2 = 2131558794;
	public static int E3 = 2131558875;
	public static int E4 = 2131558937;
	public static int E5 = 2131558995;
	public static int E6 = 2131559052;
	public static int E7 = 2131559109;
	public static int F = 2131558480;
	public static int F0 = 2131558579;
	public static int F1 = 2131558723;
	public static int F2 = 2131558796;
	public static int F3 = 2131558876;
	public static int F4 = 2131558938;
	public static int F5 = 2131558996;
	public static int F6 = 2131559053;
	public static int F7 = 2131559110;
	public static int G = 2131558481;
	public static int G0 = 2131558580;
	public static int G1 = 2131558724;
	public static int G2 = 2131558797;
	public static int G3 = 2131558877;
	public static int G4 = 2131558939;
	public static int G5 = 2131558998;
	public static int G6 = 2131559054;
	public static int G7 = 2131559111;
	public static int H = 2131558482;
	public static int H0 = 2131558581;
	public static int H1 = 2131558725;
	public static int H2 = 2131558798;
	public static int H3 = 2131558878;
	public static int H4 = 2131558940;
	public static int H5 = 2131558999;
	public static int H6 = 2131559055;
	public static int H7 = 2131559112;
	public static int I = 2131558483;
	public static int I0 = 2131558582;
	public static int I1 = 2131558730;
	public static int I2 = 2131558799;
	public static int I3 = 2131558879;
	public static int I4 = 2131558941;
	public static int I5 = 2131559000;
	public static int I6 = 2131559056;
	public static int I7 = 2131559113;
	/**
	 * J jumps 17 above I, from 2131558483 to 2131558500.
	 */
	public static int J = 2131558500;
	public static int J0 = 2131558583;
	public static int J1 = 2131558731;
	public static int J2 = 2131558800;
	public static int J3 = 2131558880;
	public static int J4 = 2131558942;
	public static int J5 = 2131559001;
	public static int J6 = 2131559057;
	public static int J7 = 2131559114;
	public static int K = 2131558501;
	public static int K0 = 2131558584;
	public static int K1 = 2131558732;
	public static int K2 = 2131558802;
	public static int K3 = 2131558881;
	public static int K4 = 2131558943;
	public static int K5 = 2131559002;
	public static int K6 = 2131559058;
	public static int K7 = 2131559115;
	public static int L = 2131558502;
	public static int L0 = 2131558585;
	public static int L1 = 2131558733;
	public static int L2 = 2131558803;
	public static int L3 = 2131558882;
	public static int L4 = 2131558944;
	public static int L5 = 2131559003;
	public static int L6 = 2131559059;
	public static int L7 = 2131559116;
	public static int M = 2131558504;
	public static int M0 = 2131558591;
	public static int M1 = 2131558736;
	public static int M2 = 2131558806;
	public static int M3 = 2131558883;
	public static int M4 = 2131558945;
	public static int M5 = 2131559004;
	public static int M6 = 2131559060;
	public static int M7 = 2131559117;
	public static int N = 2131558505;
	public static int N0 = 2131558592;
	public static int N1 = 2131558737;
	public static int N2 = 2131558807;
	public static int N3 = 2131558884;
	public static int N4 = 2131558946;
	public static int N5 = 2131559005;
	public static int N6 = 2131559061;
	public static int N7 = 2131559118;
	public static int O = 2131558517;
	public static int O0 = 2131558593;
	public static int O1 = 2131558738;
	public static int O2 = 2131558808;
	public static int O3 = 2131558885;
	public static int O4 = 2131558947;
	public static int O5 = 2131559006;
	public static int O6 = 2131559062;
	public static int O7 = 2131559119;
	public static int P = 2131558518;
	public static int P0 = 2131558596;
	public static int P1 = 2131558739;
	public static int P2 = 2131558809;
	public static int P3 = 2131558886;
	public static int P4 = 2131558948;
	public static int P5 = 2131559007;
	public static int P6 = 2131559063;
	public static int P7 = 2131559120;
	public static int Q = 2131558519;
	public static int Q0 = 2131558597;
	public static int Q1 = 2131558740;
	public static int Q2 = 2131558810;
	public static int Q3 = 2131558887;
	public static int Q4 = 2131558949;
	public static int Q5 = 2131559008;
	public static int Q6 = 2131559064;
	public static int Q7 = 2131559121;
	public static int R = 2131558522;
	public static int R0 = 2131558612;
	public static int R1 = 2131558742;
	public static int R2 = 2131558811;
	public static int R3 = 2131558888;
	public static int R4 = 2131558950;
	public static int R5 = 2131559009;
	public static int R6 = 2131559065;
	public static int R7 = 2131559122;
	public static int S = 2131558523;
	public static int S0 = 2131558613;
	public static int S1 = 2131558743;
	public static int S2 = 2131558812;
	public static int S3 = 2131558889;
	public static int S4 = 2131558951;
	public static int S5 = 2131559010;
	public static int S6 = 2131559066;
	public static int S7 = 2131559123;
	public static int T = 2131558524;
	public static int T0 = 2131558614;
	public static int T1 = 2131558744;
	public static int T2 = 2131558813;
	public static int T3 = 2131558890;
	public static int T4 = 2131558952;
	public static int T5 = 2131559011;
	public static int T6 = 2131559067;
	public static int T7 = 2131559124;
	public static int U = 2131558525;
	public static int U0 = 2131558615;
	public static int U1 = 2131558745;
	public static int U2 = 2131558816;
	public static int U3 = 2131558891;
	public static int U4 = 2131558953;
	public static int U5 = 2131559012;
	public static int U6 = 2131559068;
	/**
	 * V7, at 2131559126, holds the largest value in the class. The 464 fields span 699 values from
	 * a upward, so 235 values in that range belong to no field here.
	 */
	public static int U7 = 2131559125;
	public static int V = 2131558526;
	/**
	 * V0 is 34 above U0, from 2131558615 to 2131558649. Neighbouring names can sit far apart in
	 * value.
	 */
	public static int V0 = 2131558649;
	public static int V1 = 2131558746;
	public static int V2 = 2131558818;
	public static int V3 = 2131558892;
	public static int V4 = 2131558954;
	public static int V5 = 2131559013;
	public static int V6 = 2131559069;
	public static int V7 = 2131559126;
	public static int W = 2131558527;
	public static int W0 = 2131558651;
	public static int W1 = 2131558747;
	public static int W2 = 2131558819;
	public static int W3 = 2131558893;
	public static int W4 = 2131558955;
	public static int W5 = 2131559014;
	/**
	 * The suffix 7 group stops at V7, so W7, X7, Y7 and Z7 do not exist. Names from W to Z end at
	 * suffix 6.
	 */
	public static int W6 = 2131559070;
	public static int X = 2131558528;
	public static int X0 = 2131558652;
	public static int X1 = 2131558748;
	public static int X2 = 2131558820;
	public static int X3 = 2131558894;
	public static int X4 = 2131558956;
	public static int X5 = 2131559015;
	public static int X6 = 2131559071;
	public static int Y = 2131558529;
	public static int Y0 = 2131558653;
	public static int Y1 = 2131558749;
	public static int Y2 = 2131558826;
	public static int Y3 = 2131558895;
	public static int Y4 = 2131558957;
	public static int Y5 = 2131559016;
	public static int Y6 = 2131559072;
	/**
	 * Z, at 2131558530, is the largest of the unsuffixed fields. a0 follows directly at
	 * 2131558531.
	 */
	public static int Z = 2131558530;
	public static int Z0 = 2131558672;
	public static int Z1 = 2131558752;
	public static int Z2 = 2131558828;
	public static int Z3 = 2131558898;
	public static int Z4 = 2131558958;
	public static int Z5 = 2131559017;
	public static int Z6 = 2131559073;
	/**
	 * a holds the smallest value in the class, 2131558428, and every other field here is larger.
	 */
	public static int a = 2131558428;
	/**
	 * a0 takes the value right after Z (2131558530 plus 1), so the unsuffixed and suffix 0 groups
	 * meet without a gap.
	 */
	public static int a0 = 2131558531;
	public static int a1 = 2131558673;
	public static int a2 = 2131558753;
	public static int a3 = 2131558829;
	/**
	 * a4 is 2 above Z3 (2131558898 to 2131558900), so this is the one group boundary that skips a
	 * value.
	 */
	public static int a4 = 2131558900;
	public static int a5 = 2131558959;
	public static int a6 = 2131559018;
	public static int a7 = 2131559074;
	/**
	 * From b to c the values skip two, going from 2131558429 to 2131558432. This is another gap
	 * that rules out arithmetic on neighbours.
	 */
	public static int b = 2131558429;
	public static int b0 = 2131558532;
	public static int b1 = 2131558677;
	public static int b2 = 2131558757;
	public static int b3 = 2131558831;
	public static int b4 = 2131558902;
	public static int b5 = 2131558961;
	public static int b6 = 2131559019;
	public static int b7 = 2131559075;
	public static int c = 2131558432;
	public static int c0 = 2131558533;
	public static int c1 = 2131558681;
	public static int c2 = 2131558759;
	public static int c3 = 2131558837;
	public static int c4 = 2131558903;
	public static int c5 = 2131558962;
	public static int c6 = 2131559020;
	public static int c7 = 2131559076;
	public static int d = 2131558433;
	public static int d0 = 2131558534;
	public static int d1 = 2131558682;
	public static int d2 = 2131558761;
	public static int d3 = 2131558839;
	public static int d4 = 2131558904;
	public static int d5 = 2131558963;
	public static int d6 = 2131559021;
	public static int d7 = 2131559077;
	public static int e = 2131558434;
	public static int e0 = 2131558535;
	public static int e1 = 2131558683;
	public static int e2 = 2131558762;
	public static int e3 = 2131558845;
	public static int e4 = 2131558905;
	public static int e5 = 2131558964;
	public static int e6 = 2131559022;
	public static int e7 = 2131559078;
	public static int f = 2131558435;
	public static int f0 = 2131558536;
	public static int f1 = 2131558684;
	public static int f2 = 2131558763;
	public static int f3 = 2131558846;
	public static int f4 = 2131558906;
	public static int f5 = 2131558968;
	public static int f6 = 2131559025;
	public static int f7 = 2131559079;
	public static int g = 2131558436;
	public static int g0 = 2131558538;
	public static int g1 = 2131558685;
	public static int g2 = 2131558764;
	public static int g3 = 2131558847;
	public static int g4 = 2131558907;
	public static int g5 = 2131558969;
	public static int g6 = 2131559026;
	public static int g7 = 2131559080;
	public static int h = 2131558437;
	public static int h0 = 2131558541;
	public static int h1 = 2131558686;
	public static int h2 = 2131558765;
	public static int h3 = 2131558849;
	public static int h4 = 2131558908;
	public static int h5 = 2131558970;
	public static int h6 = 2131559028;
	public static int h7 = 2131559081;
	public static int i = 2131558440;
	public static int i0 = 2131558542;
	public static int i1 = 2131558687;
	public static int i2 = 2131558766;
	public static int i3 = 2131558850;
	public static int i4 = 2131558909;
	public static int i5 = 2131558972;
	public static int i6 = 2131559029;
	public static int i7 = 2131559082;
	public static int j = 2131558442;
	public static int j0 = 2131558543;
	public static int j1 = 2131558688;
	public static int j2 = 2131558767;
	public static int j3 = 2131558851;
	public static int j4 = 2131558910;
	public static int j5 = 2131558973;
	public static int j6 = 2131559031;
	public static int j7 = 2131559083;
	public static int k = 2131558443;
	public static int k0 = 2131558544;
	public static int k1 = 2131558689;
	public static int k2 = 2131558768;
	public static int k3 = 2131558852;
	public static int k4 = 2131558911;
	public static int k5 = 2131558974;
	public static int k6 = 2131559032;
	public static int k7 = 2131559084;
	public static int l = 2131558444;
	public static int l0 = 2131558545;
	public static int l1 = 2131558690;
	public static int l2 = 2131558769;
	public static int l3 = 2131558853;
	public static int l4 = 2131558912;
	public static int l5 = 2131558975;
	public static int l6 = 2131559033;
	public static int l7 = 2131559085;
	public static int m = 2131558446;
	public static int m0 = 2131558546;
	public static int m1 = 2131558691;
	public static int m2 = 2131558770;
	public static int m3 = 2131558854;
	public static int m4 = 2131558913;
	public static int m5 = 2131558976;
	public static int m6 = 2131559034;
	public static int m7 = 2131559086;
	public static int n = 2131558447;
	public static int n0 = 2131558547;
	public static int n1 = 2131558692;
	public static int n2 = 2131558771;
	public static int n3 = 2131558855;
	public static int n4 = 2131558915;
	public static int n5 = 2131558977;
	public static int n6 = 2131559035;
	public static int n7 = 2131559087;
	public static int o = 2131558448;
	public static int o0 = 2131558548;
	public static int o1 = 2131558693;
	public static int o2 = 2131558772;
	public static int o3 = 2131558856;
	public static int o4 = 2131558916;
	public static int o5 = 2131558978;
	public static int o6 = 2131559036;
	public static int o7 = 2131559088;
	public static int p = 2131558449;
	public static int p0 = 2131558549;
	public static int p1 = 2131558694;
	public static int p2 = 2131558773;
	public static int p3 = 2131558858;
	public static int p4 = 2131558917;
	public static int p5 = 2131558979;
	public static int p6 = 2131559037;
	public static int p7 = 2131559089;
	public static int q = 2131558450;
	public static int q0 = 2131558550;
	public static int q1 = 2131558696;
	public static int q2 = 2131558774;
	public static int q3 = 2131558859;
	public static int q4 = 2131558918;
	public static int q5 = 2131558980;
	public static int q6 = 2131559038;
	public static int q7 = 2131559090;
	public static int r = 2131558451;
	public static int r0 = 2131558552;
	public static int r1 = 2131558701;
	public static int r2 = 2131558775;
	public static int r3 = 2131558860;
	public static int r4 = 2131558919;
	public static int r5 = 2131558981;
	public static int r6 = 2131559039;
	public static int r7 = 2131559091;
	public static int s = 2131558453;
	public static int s0 = 2131558553;
	public static int s1 = 2131558706;
	public static int s2 = 2131558776;
	public static int s3 = 2131558861;
	public static int s4 = 2131558920;
	public static int s5 = 2131558982;
	public static int s6 = 2131559040;
	public static int s7 = 2131559092;
	public static int t = 2131558454;
	public static int t0 = 2131558554;
	public static int t1 = 2131558707;
	public static int t2 = 2131558777;
	public static int t3 = 2131558862;
	public static int t4 = 2131558921;
	public static int t5 = 2131558984;
	public static int t6 = 2131559041;
	public static int t7 = 2131559093;
	public static int u = 2131558455;
	public static int u0 = 2131558555;
	public static int u1 = 2131558708;
	public static int u2 = 2131558778;
	public static int u3 = 2131558863;
	public static int u4 = 2131558922;
	public static int u5 = 2131558985;
	public static int u6 = 2131559042;
	public static int u7 = 2131559094;
	public static int v = 2131558456;
	public static int v0 = 2131558563;
	public static int v1 = 2131558709;
	public static int v2 = 2131558779;
	public static int v3 = 2131558864;
	public static int v4 = 2131558928;
	public static int v5 = 2131558986;
	public static int v6 = 2131559043;
	public static int v7 = 2131559100;
	public static int w = 2131558457;
	public static int w0 = 2131558564;
	public static int w1 = 2131558710;
	public static int w2 = 2131558783;
	public static int w3 = 2131558865;
	public static int w4 = 2131558929;
	public static int w5 = 2131558987;
	public static int w6 = 2131559044;
	public static int w7 = 2131559101;
	public static int x = 2131558458;
	public static int x0 = 2131558569;
	public static int x1 = 2131558711;
	public static int x2 = 2131558784;
	public static int x3 = 2131558866;
	public static int x4 = 2131558930;
	public static int x5 = 2131558988;
	public static int x6 = 2131559045;
	public static int x7 = 2131559102;
	public static int y = 2131558459;
	public static int y0 = 2131558570;
	public static int y1 = 2131558712;
	public static int y2 = 2131558786;
	public static int y3 = 2131558868;
	public static int y4 = 2131558931;
	public static int y5 = 2131558989;
	public static int y6 = 2131559046;
	public static int y7 = 2131559103;
	public static int z = 2131558460;
	public static int z0 = 2131558571;
	public static int z1 = 2131558713;
	public static int z2 = 2131558789;
	public static int z3 = 2131558869;
	public static int z4 = 2131558932;
	public static int z5 = 2131558990;
	public static int z6 = 2131559047;
	/**
	 * Writes to these fields from one thread are not guaranteed to be visible in another, because
	 * they are neither final nor volatile and no lock guards them.
	 */
	public static int z7 = 2131559104;

	/**
	 * Because the class is abstract, this constructor runs only as part of building a subclass. It
	 * sets no state, since every field is static and shared by all instances.
	 */
	public ResourceIds2()
	{
	}
}
