/*
 * Holds integer resource references as static fields, so other code can name a view, layout or
 * string through a field instead of a bare number. The first block keeps raw numbers in fields
 * that can be reassigned, each named after the number it starts with. The second block copies
 * entries of the generated R classes into final fields, mostly from R.id, with a few from R.string
 * and R.layout. There are no methods and no instance state: callers read the statics directly. The
 * class is abstract, so it cannot be created with new, but nothing else limits its use.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// View ids; each field is named after the resource id value it holds.
public abstract class ResourceIds {

    /**
     * Each field in this first block is public, static and not final, so any code can assign it a
     * new value and every later reader sees that value; the literal here is only the starting
     * value. Because these are not constant variables, they cannot be used as case labels in a
     * switch statement. Reading any of them makes the JVM initialize this class, which runs every
     * initializer in the body once.
     */
    public static int id_2131361795 = 2131361795;

    /**
     * These numbers are literals and are not read from R.id, so they stay the same whatever the
     * generated R.id values are. A comparison between a view's id and one of these fields matches
     * only while the two happen to agree. From id_2131361795 to this field the value jumps by 47,
     * so neighbouring fields are not consecutive numbers.
     */
    public static int id_2131361842 = 2131361842;

    public static int id_2131361844 = 2131361844;

    public static int id_2131361864 = 2131361864;

    public static int id_2131361871 = 2131361871;

    public static int id_2131361872 = 2131361872;

    public static int id_2131361873 = 2131361873;

    public static int id_2131361874 = 2131361874;

    public static int id_2131361875 = 2131361875;

    public static int id_2131361876 = 2131361876;

    public static int id_2131361877 = 2131361877;

    public static int id_2131361878 = 2131361878;

    public static int id_2131361879 = 2131361879;

    public static int id_2131361885 = 2131361885;

    public static int id_2131361891 = 2131361891;

    public static int id_2131361892 = 2131361892;

    public static int id_2131361893 = 2131361893;

    public static int id_2131361894 = 2131361894;

    public static int id_2131361895 = 2131361895;

    public static int id_2131361899 = 2131361899;

    public static int id_2131361901 = 2131361901;

    public static int id_2131361902 = 2131361902;

    public static int id_2131361904 = 2131361904;

    public static int id_2131361906 = 2131361906;

    public static int id_2131361907 = 2131361907;

    public static int id_2131361916 = 2131361916;

    public static int id_2131361917 = 2131361917;

    public static int id_2131361918 = 2131361918;

    public static int id_2131361920 = 2131361920;

    public static int id_2131361921 = 2131361921;

    public static int id_2131361923 = 2131361923;

    public static int id_2131361924 = 2131361924;

    public static int id_2131361925 = 2131361925;

    public static int id_2131361926 = 2131361926;

    public static int id_2131361927 = 2131361927;

    public static int id_2131361928 = 2131361928;

    public static int id_2131361929 = 2131361929;

    public static int id_2131361930 = 2131361930;

    public static int id_2131361931 = 2131361931;

    public static int id_2131361932 = 2131361932;

    public static int id_2131361933 = 2131361933;

    public static int id_2131361934 = 2131361934;

    public static int id_2131361935 = 2131361935;

    public static int id_2131361936 = 2131361936;

    public static int id_2131361937 = 2131361937;

    public static int id_2131361938 = 2131361938;

    public static int id_2131361939 = 2131361939;

    public static int id_2131361940 = 2131361940;

    public static int id_2131361941 = 2131361941;

    public static int id_2131361942 = 2131361942;

    public static int id_2131361943 = 2131361943;

    public static int id_2131361944 = 2131361944;

    public static int id_2131361945 = 2131361945;

    public static int id_2131361946 = 2131361946;

    public static int id_2131361947 = 2131361947;

    public static int id_2131361952 = 2131361952;

    public static int id_2131361953 = 2131361953;

    public static int id_2131361954 = 2131361954;

    public static int id_2131361959 = 2131361959;

    public static int id_2131361960 = 2131361960;

    public static int id_2131361961 = 2131361961;

    public static int id_2131361962 = 2131361962;

    public static int id_2131361963 = 2131361963;

    public static int id_2131361964 = 2131361964;

    public static int id_2131361965 = 2131361965;

    public static int id_2131361966 = 2131361966;

    public static int id_2131361969 = 2131361969;

    public static int id_2131361970 = 2131361970;

    public static int id_2131361971 = 2131361971;

    public static int id_2131361972 = 2131361972;

    public static int id_2131361974 = 2131361974;

    public static int id_2131361975 = 2131361975;

    public static int id_2131361976 = 2131361976;

    public static int id_2131361977 = 2131361977;

    public static int id_2131361978 = 2131361978;

    public static int id_2131361979 = 2131361979;

    public static int id_2131361980 = 2131361980;

    public static int id_2131361981 = 2131361981;

    public static int id_2131361982 = 2131361982;

    public static int id_2131361983 = 2131361983;

    public static int id_2131361984 = 2131361984;

    public static int id_2131361986 = 2131361986;

    public static int id_2131361988 = 2131361988;

    public static int id_2131361989 = 2131361989;

    public static int id_2131361991 = 2131361991;

    public static int id_2131361992 = 2131361992;

    public static int id_2131361994 = 2131361994;

    public static int id_2131361996 = 2131361996;

    public static int id_2131361997 = 2131361997;

    public static int id_2131361998 = 2131361998;

    public static int id_2131361999 = 2131361999;

    public static int id_2131362000 = 2131362000;

    public static int id_2131362001 = 2131362001;

    public static int id_2131362002 = 2131362002;

    public static int id_2131362006 = 2131362006;

    public static int id_2131362007 = 2131362007;

    public static int id_2131362008 = 2131362008;

    public static int id_2131362014 = 2131362014;

    public static int id_2131362015 = 2131362015;

    public static int id_2131362016 = 2131362016;

    public static int id_2131362017 = 2131362017;

    public static int id_2131362018 = 2131362018;

    public static int id_2131362019 = 2131362019;

    public static int id_2131362020 = 2131362020;

    public static int id_2131362021 = 2131362021;

    public static int id_2131362022 = 2131362022;

    public static int id_2131362023 = 2131362023;

    public static int id_2131362024 = 2131362024;

    public static int id_2131362025 = 2131362025;

    public static int id_2131362026 = 2131362026;

    public static int id_2131362027 = 2131362027;

    public static int id_2131362029 = 2131362029;

    public static int id_2131362030 = 2131362030;

    public static int id_2131362032 = 2131362032;

    public static int id_2131362035 = 2131362035;

    public static int id_2131362037 = 2131362037;

    /**
     * Values in this block rise from one entry to the next but skip numbers. id_2131362037 is
     * followed here by id_2131362080, a step of 43, so code that walks ids by adding 1 would reach
     * numbers that have no field in this class.
     */
    public static int id_2131362080 = 2131362080;

    public static int id_2131362081 = 2131362081;

    public static int id_2131362082 = 2131362082;

    public static int id_2131362083 = 2131362083;

    public static int id_2131362084 = 2131362084;

    public static int id_2131362085 = 2131362085;

    public static int id_2131362086 = 2131362086;

    public static int id_2131362087 = 2131362087;

    public static int id_2131362088 = 2131362088;

    public static int id_2131362089 = 2131362089;

    public static int id_2131362090 = 2131362090;

    public static int id_2131362091 = 2131362091;

    public static int id_2131362092 = 2131362092;

    public static int id_2131362093 = 2131362093;

    public static int id_2131362094 = 2131362094;

    public static int id_2131362095 = 2131362095;

    public static int id_2131362096 = 2131362096;

    public static int id_2131362097 = 2131362097;

    public static int id_2131362098 = 2131362098;

    public static int id_2131362099 = 2131362099;

    public static int id_2131362100 = 2131362100;

    public static int id_2131362101 = 2131362101;

    public static int id_2131362102 = 2131362102;

    public static int id_2131362103 = 2131362103;

    public static int id_2131362104 = 2131362104;

    public static int id_2131362105 = 2131362105;

    public static int id_2131362106 = 2131362106;

    public static int id_2131362108 = 2131362108;

    public static int id_2131362112 = 2131362112;

    public static int id_2131362113 = 2131362113;

    public static int id_2131362114 = 2131362114;

    public static int id_2131362115 = 2131362115;

    public static int id_2131362116 = 2131362116;

    public static int id_2131362117 = 2131362117;

    public static int id_2131362118 = 2131362118;

    public static int id_2131362119 = 2131362119;

    public static int id_2131362120 = 2131362120;

    public static int id_2131362123 = 2131362123;

    public static int id_2131362124 = 2131362124;

    public static int id_2131362125 = 2131362125;

    public static int id_2131362126 = 2131362126;

    public static int id_2131362127 = 2131362127;

    public static int id_2131362128 = 2131362128;

    public static int id_2131362129 = 2131362129;

    public static int id_2131362131 = 2131362131;

    public static int id_2131362133 = 2131362133;

    public static int id_2131362136 = 2131362136;

    public static int id_2131362137 = 2131362137;

    public static int id_2131362141 = 2131362141;

    public static int id_2131362142 = 2131362142;

    public static int id_2131362149 = 2131362149;

    public static int id_2131362150 = 2131362150;

    public static int id_2131362153 = 2131362153;

    public static int id_2131362156 = 2131362156;

    public static int id_2131362157 = 2131362157;

    public static int id_2131362158 = 2131362158;

    public static int id_2131362163 = 2131362163;

    public static int id_2131362164 = 2131362164;

    public static int id_2131362165 = 2131362165;

    public static int id_2131362166 = 2131362166;

    public static int id_2131362167 = 2131362167;

    public static int id_2131362168 = 2131362168;

    public static int id_2131362169 = 2131362169;

    public static int id_2131362170 = 2131362170;

    public static int id_2131362172 = 2131362172;

    public static int id_2131362173 = 2131362173;

    public static int id_2131362174 = 2131362174;

    public static int id_2131362175 = 2131362175;

    public static int id_2131362176 = 2131362176;

    public static int id_2131362178 = 2131362178;

    public static int id_2131362179 = 2131362179;

    public static int id_2131362180 = 2131362180;

    public static int id_2131362181 = 2131362181;

    public static int id_2131362182 = 2131362182;

    public static int id_2131362184 = 2131362184;

    public static int id_2131362185 = 2131362185;

    public static int id_2131362186 = 2131362186;

    public static int id_2131362187 = 2131362187;

    public static int id_2131362188 = 2131362188;

    public static int id_2131362189 = 2131362189;

    public static int id_2131362190 = 2131362190;

    public static int id_2131362191 = 2131362191;

    public static int id_2131362192 = 2131362192;

    public static int id_2131362193 = 2131362193;

    public static int id_2131362194 = 2131362194;

    public static int id_2131362195 = 2131362195;

    public static int id_2131362196 = 2131362196;

    public static int id_2131362199 = 2131362199;

    public static int id_2131362201 = 2131362201;

    public static int id_2131362203 = 2131362203;

    public static int id_2131362209 = 2131362209;

    public static int id_2131362210 = 2131362210;

    public static int id_2131362211 = 2131362211;

    public static int id_2131362212 = 2131362212;

    public static int id_2131362213 = 2131362213;

    public static int id_2131362214 = 2131362214;

    public static int id_2131362217 = 2131362217;

    public static int id_2131362218 = 2131362218;

    public static int id_2131362219 = 2131362219;

    public static int id_2131362220 = 2131362220;

    public static int id_2131362221 = 2131362221;

    public static int id_2131362222 = 2131362222;

    public static int id_2131362223 = 2131362223;

    public static int id_2131362224 = 2131362224;

    public static int id_2131362225 = 2131362225;

    public static int id_2131362226 = 2131362226;

    public static int id_2131362229 = 2131362229;

    public static int id_2131362230 = 2131362230;

    public static int id_2131362231 = 2131362231;

    public static int id_2131362232 = 2131362232;

    public static int id_2131362233 = 2131362233;

    public static int id_2131362234 = 2131362234;

    public static int id_2131362235 = 2131362235;

    public static int id_2131362236 = 2131362236;

    public static int id_2131362237 = 2131362237;

    public static int id_2131362238 = 2131362238;

    public static int id_2131362239 = 2131362239;

    public static int id_2131362240 = 2131362240;

    public static int id_2131362241 = 2131362241;

    public static int id_2131362242 = 2131362242;

    public static int id_2131362243 = 2131362243;

    public static int id_2131362244 = 2131362244;

    public static int id_2131362246 = 2131362246;

    public static int id_2131362247 = 2131362247;

    public static int id_2131362248 = 2131362248;

    public static int id_2131362249 = 2131362249;

    public static int id_2131362250 = 2131362250;

    public static int id_2131362252 = 2131362252;

    public static int id_2131362253 = 2131362253;

    public static int id_2131362254 = 2131362254;

    public static int id_2131362255 = 2131362255;

    public static int id_2131362256 = 2131362256;

    public static int id_2131362257 = 2131362257;

    public static int id_2131362258 = 2131362258;

    public static int id_2131362259 = 2131362259;

    public static int id_2131362260 = 2131362260;

    public static int id_2131362262 = 2131362262;

    public static int id_2131362263 = 2131362263;

    public static int id_2131362264 = 2131362264;

    public static int id_2131362265 = 2131362265;

    public static int id_2131362266 = 2131362266;

    public static int id_2131362267 = 2131362267;

    public static int id_2131362268 = 2131362268;

    public static int id_2131362269 = 2131362269;

    public static int id_2131362270 = 2131362270;

    public static int id_2131362272 = 2131362272;

    public static int id_2131362273 = 2131362273;

    public static int id_2131362274 = 2131362274;

    public static int id_2131362275 = 2131362275;

    public static int id_2131362276 = 2131362276;

    public static int id_2131362277 = 2131362277;

    public static int id_2131362278 = 2131362278;

    public static int id_2131362279 = 2131362279;

    public static int id_2131362280 = 2131362280;

    public static int id_2131362281 = 2131362281;

    public static int id_2131362282 = 2131362282;

    public static int id_2131362283 = 2131362283;

    public static int id_2131362284 = 2131362284;

    public static int id_2131362285 = 2131362285;

    public static int id_2131362286 = 2131362286;

    public static int id_2131362287 = 2131362287;

    public static int id_2131362288 = 2131362288;

    public static int id_2131362289 = 2131362289;

    public static int id_2131362290 = 2131362290;

    public static int id_2131362291 = 2131362291;

    public static int id_2131362292 = 2131362292;

    public static int id_2131362293 = 2131362293;

    public static int id_2131362294 = 2131362294;

    public static int id_2131362295 = 2131362295;

    public static int id_2131362296 = 2131362296;

    public static int id_2131362297 = 2131362297;

    public static int id_2131362298 = 2131362298;

    public static int id_2131362299 = 2131362299;

    public static int id_2131362300 = 2131362300;

    public static int id_2131362301 = 2131362301;

    public static int id_2131362302 = 2131362302;

    public static int id_2131362303 = 2131362303;

    public static int id_2131362304 = 2131362304;

    public static int id_2131362306 = 2131362306;

    public static int id_2131362307 = 2131362307;

    public static int id_2131362308 = 2131362308;

    public static int id_2131362309 = 2131362309;

    public static int id_2131362310 = 2131362310;

    public static int id_2131362311 = 2131362311;

    public static int id_2131362312 = 2131362312;

    public static int id_2131362313 = 2131362313;

    public static int id_2131362314 = 2131362314;

    public static int id_2131362315 = 2131362315;

    public static int id_2131362317 = 2131362317;

    public static int id_2131362318 = 2131362318;

    public static int id_2131362319 = 2131362319;

    public static int id_2131362320 = 2131362320;

    public static int id_2131362321 = 2131362321;

    public static int id_2131362322 = 2131362322;

    public static int id_2131362323 = 2131362323;

    public static int id_2131362324 = 2131362324;

    public static int id_2131362325 = 2131362325;

    public static int id_2131362326 = 2131362326;

    public static int id_2131362327 = 2131362327;

    public static int id_2131362328 = 2131362328;

    public static int id_2131362329 = 2131362329;

    public static int id_2131362330 = 2131362330;

    public static int id_2131362331 = 2131362331;

    public static int id_2131362332 = 2131362332;

    public static int id_2131362333 = 2131362333;

    public static int id_2131362334 = 2131362334;

    public static int id_2131362335 = 2131362335;

    public static int id_2131362336 = 2131362336;

    public static int id_2131362337 = 2131362337;

    public static int id_2131362338 = 2131362338;

    public static int id_2131362339 = 2131362339;

    public static int id_2131362340 = 2131362340;

    public static int id_2131362341 = 2131362341;

    public static int id_2131362342 = 2131362342;

    public static int id_2131362343 = 2131362343;

    public static int id_2131362344 = 2131362344;

    public static int id_2131362345 = 2131362345;

    public static int id_2131362346 = 2131362346;

    public static int id_2131362347 = 2131362347;

    public static int id_2131362348 = 2131362348;

    public static int id_2131362349 = 2131362349;

    public static int id_2131362350 = 2131362350;

    public static int id_2131362351 = 2131362351;

    public static int id_2131362352 = 2131362352;

    public static int id_2131362353 = 2131362353;

    public static int id_2131362354 = 2131362354;

    public static int id_2131362355 = 2131362355;

    public static int id_2131362356 = 2131362356;

    public static int id_2131362357 = 2131362357;

    public static int id_2131362358 = 2131362358;

    public static int id_2131362359 = 2131362359;

    public static int id_2131362360 = 2131362360;

    public static int id_2131362361 = 2131362361;

    public static int id_2131362362 = 2131362362;

    public static int id_2131362363 = 2131362363;

    public static int id_2131362364 = 2131362364;

    public static int id_2131362365 = 2131362365;

    public static int id_2131362366 = 2131362366;

    public static int id_2131362367 = 2131362367;

    public static int id_2131362368 = 2131362368;

    public static int id_2131362369 = 2131362369;

    public static int id_2131362370 = 2131362370;

    public static int id_2131362371 = 2131362371;

    public static int id_2131362372 = 2131362372;

    public static int id_2131362375 = 2131362375;

    public static int id_2131362376 = 2131362376;

    public static int id_2131362377 = 2131362377;

    public static int id_2131362378 = 2131362378;

    public static int id_2131362379 = 2131362379;

    public static int id_2131362380 = 2131362380;

    public static int id_2131362381 = 2131362381;

    public static int id_2131362382 = 2131362382;

    public static int id_2131362383 = 2131362383;

    public static int id_2131362384 = 2131362384;

    public static int id_2131362385 = 2131362385;

    public static int id_2131362386 = 2131362386;

    public static int id_2131362387 = 2131362387;

    public static int id_2131362388 = 2131362388;

    public static int id_2131362389 = 2131362389;

    public static int id_2131362390 = 2131362390;

    public static int id_2131362391 = 2131362391;

    public static int id_2131362392 = 2131362392;

    public static int id_2131362393 = 2131362393;

    public static int id_2131362394 = 2131362394;

    public static int id_2131362395 = 2131362395;

    public static int id_2131362396 = 2131362396;

    public static int id_2131362397 = 2131362397;

    public static int id_2131362398 = 2131362398;

    public static int id_2131362399 = 2131362399;

    public static int id_2131362400 = 2131362400;

    public static int id_2131362401 = 2131362401;

    public static int id_2131362402 = 2131362402;

    public static int id_2131362403 = 2131362403;

    public static int id_2131362405 = 2131362405;

    public static int id_2131362406 = 2131362406;

    public static int id_2131362407 = 2131362407;

    public static int id_2131362408 = 2131362408;

    public static int id_2131362410 = 2131362410;

    public static int id_2131362411 = 2131362411;

    public static int id_2131362412 = 2131362412;

    public static int id_2131362413 = 2131362413;

    public static int id_2131362414 = 2131362414;

    public static int id_2131362415 = 2131362415;

    public static int id_2131362416 = 2131362416;

    public static int id_2131362417 = 2131362417;

    public static int id_2131362418 = 2131362418;

    public static int id_2131362419 = 2131362419;

    public static int id_2131362420 = 2131362420;

    public static int id_2131362421 = 2131362421;

    public static int id_2131362422 = 2131362422;

    public static int id_2131362423 = 2131362423;

    public static int id_2131362424 = 2131362424;

    public static int id_2131362425 = 2131362425;

    public static int id_2131362427 = 2131362427;

    public static int id_2131362428 = 2131362428;

    public static int id_2131362429 = 2131362429;

    public static int id_2131362430 = 2131362430;

    public static int id_2131362431 = 2131362431;

    public static int id_2131362432 = 2131362432;

    public static int id_2131362433 = 2131362433;

    public static int id_2131362435 = 2131362435;

    public static int id_2131362436 = 2131362436;

    public static int id_2131362437 = 2131362437;

    public static int id_2131362438 = 2131362438;

    public static int id_2131362439 = 2131362439;

    public static int id_2131362440 = 2131362440;

    public static int id_2131362441 = 2131362441;

    public static int id_2131362442 = 2131362442;

    public static int id_2131362444 = 2131362444;

    public static int id_2131362447 = 2131362447;

    public static int id_2131362448 = 2131362448;

    public static int id_2131362449 = 2131362449;

    public static int id_2131362451 = 2131362451;

    public static int id_2131362453 = 2131362453;

    public static int id_2131362454 = 2131362454;

    public static int id_2131362455 = 2131362455;

    public static int id_2131362456 = 2131362456;

    public static int id_2131362457 = 2131362457;

    public static int id_2131362458 = 2131362458;

    public static int id_2131362459 = 2131362459;

    public static int id_2131362460 = 2131362460;

    public static int id_2131362461 = 2131362461;

    public static int id_2131362462 = 2131362462;

    public static int id_2131362463 = 2131362463;

    public static int id_2131362464 = 2131362464;

    public static int id_2131362465 = 2131362465;

    public static int id_2131362466 = 2131362466;

    public static int id_2131362467 = 2131362467;

    public static int id_2131362468 = 2131362468;

    public static int id_2131362469 = 2131362469;

    public static int id_2131362470 = 2131362470;

    public static int id_2131362471 = 2131362471;

    public static int id_2131362475 = 2131362475;

    public static int id_2131362479 = 2131362479;

    public static int id_2131362480 = 2131362480;

    public static int id_2131362481 = 2131362481;

    public static int id_2131362482 = 2131362482;

    public static int id_2131362484 = 2131362484;

    public static int id_2131362487 = 2131362487;

    public static int id_2131362488 = 2131362488;

    public static int id_2131362489 = 2131362489;

    public static int id_2131362490 = 2131362490;

    /**
     * Another skip: 2131362490 is followed by 2131362503, 13 higher. The fields in between are
     * absent, not zero-valued, so any lookup by number has to test for a missing field.
     */
    public static int id_2131362503 = 2131362503;

    public static int id_2131362504 = 2131362504;

    public static int id_2131362505 = 2131362505;

    public static int id_2131362507 = 2131362507;

    public static int id_2131362508 = 2131362508;

    public static int id_2131362509 = 2131362509;

    public static int id_2131362510 = 2131362510;

    public static int id_2131362511 = 2131362511;

    public static int id_2131362512 = 2131362512;

    public static int id_2131362513 = 2131362513;

    public static int id_2131362514 = 2131362514;

    public static int id_2131362515 = 2131362515;

    public static int id_2131362516 = 2131362516;

    public static int id_2131362517 = 2131362517;

    public static int id_2131362518 = 2131362518;

    public static int id_2131362519 = 2131362519;

    public static int id_2131362522 = 2131362522;

    public static int id_2131362523 = 2131362523;

    public static int id_2131362526 = 2131362526;

    public static int id_2131362528 = 2131362528;

    public static int id_2131362529 = 2131362529;

    public static int id_2131362530 = 2131362530;

    public static int id_2131362531 = 2131362531;

    public static int id_2131362532 = 2131362532;

    public static int id_2131362533 = 2131362533;

    public static int id_2131362534 = 2131362534;

    public static int id_2131362536 = 2131362536;

    public static int id_2131362537 = 2131362537;

    public static int id_2131362539 = 2131362539;

    public static int id_2131362541 = 2131362541;

    public static int id_2131362543 = 2131362543;

    public static int id_2131362544 = 2131362544;

    public static int id_2131362545 = 2131362545;

    public static int id_2131362548 = 2131362548;

    public static int id_2131362549 = 2131362549;

    public static int id_2131362550 = 2131362550;

    public static int id_2131362551 = 2131362551;

    public static int id_2131362553 = 2131362553;

    public static int id_2131362554 = 2131362554;

    public static int id_2131362557 = 2131362557;

    public static int id_2131362558 = 2131362558;

    public static int id_2131362563 = 2131362563;

    public static int id_2131362564 = 2131362564;

    public static int id_2131362565 = 2131362565;

    public static int id_2131362566 = 2131362566;

    public static int id_2131362567 = 2131362567;

    public static int id_2131362568 = 2131362568;

    public static int id_2131362569 = 2131362569;

    public static int id_2131362570 = 2131362570;

    public static int id_2131362572 = 2131362572;

    public static int id_2131362573 = 2131362573;

    public static int id_2131362575 = 2131362575;

    public static int id_2131362576 = 2131362576;

    public static int id_2131362577 = 2131362577;

    public static int id_2131362578 = 2131362578;

    public static int id_2131362579 = 2131362579;

    public static int id_2131362580 = 2131362580;

    public static int id_2131362585 = 2131362585;

    public static int id_2131362587 = 2131362587;

    public static int id_2131362589 = 2131362589;

    public static int id_2131362594 = 2131362594;

    public static int id_2131362595 = 2131362595;

    public static int id_2131362596 = 2131362596;

    public static int id_2131362597 = 2131362597;

    public static int id_2131362599 = 2131362599;

    public static int id_2131362600 = 2131362600;

    public static int id_2131362602 = 2131362602;

    public static int id_2131362604 = 2131362604;

    public static int id_2131362605 = 2131362605;

    public static int id_2131362606 = 2131362606;

    public static int id_2131362616 = 2131362616;

    public static int id_2131362617 = 2131362617;

    public static int id_2131362620 = 2131362620;

    public static int id_2131362621 = 2131362621;

    public static int id_2131362629 = 2131362629;

    public static int id_2131362630 = 2131362630;

    public static int id_2131362631 = 2131362631;

    public static int id_2131362632 = 2131362632;

    public static int id_2131362633 = 2131362633;

    public static int id_2131362636 = 2131362636;

    public static int id_2131362637 = 2131362637;

    public static int id_2131362638 = 2131362638;

    public static int id_2131362639 = 2131362639;

    public static int id_2131362647 = 2131362647;

    public static int id_2131362648 = 2131362648;

    public static int id_2131362649 = 2131362649;

    public static int id_2131362656 = 2131362656;

    public static int id_2131362657 = 2131362657;

    public static int id_2131362658 = 2131362658;

    public static int id_2131362659 = 2131362659;

    public static int id_2131362660 = 2131362660;

    public static int id_2131362661 = 2131362661;

    public static int id_2131362663 = 2131362663;

    public static int id_2131362664 = 2131362664;

    public static int id_2131362665 = 2131362665;

    public static int id_2131362666 = 2131362666;

    public static int id_2131362668 = 2131362668;

    public static int id_2131362669 = 2131362669;

    public static int id_2131362670 = 2131362670;

    public static int id_2131362680 = 2131362680;

    public static int id_2131362681 = 2131362681;

    public static int id_2131362682 = 2131362682;

    public static int id_2131362683 = 2131362683;

    public static int id_2131362684 = 2131362684;

    public static int id_2131362688 = 2131362688;

    public static int id_2131362689 = 2131362689;

    public static int id_2131362690 = 2131362690;

    public static int id_2131362691 = 2131362691;

    public static int id_2131362692 = 2131362692;

    public static int id_2131362693 = 2131362693;

    public static int id_2131362698 = 2131362698;

    public static int id_2131362699 = 2131362699;

    public static int id_2131362709 = 2131362709;

    public static int id_2131362710 = 2131362710;

    public static int id_2131362711 = 2131362711;

    public static int id_2131362712 = 2131362712;

    public static int id_2131362713 = 2131362713;

    public static int id_2131362714 = 2131362714;

    public static int id_2131362715 = 2131362715;

    public static int id_2131362716 = 2131362716;

    public static int id_2131362717 = 2131362717;

    public static int id_2131362718 = 2131362718;

    public static int id_2131362719 = 2131362719;

    public static int id_2131362720 = 2131362720;

    public static int id_2131362722 = 2131362722;

    public static int id_2131362728 = 2131362728;

    public static int id_2131362729 = 2131362729;

    public static int id_2131362732 = 2131362732;

    public static int id_2131362733 = 2131362733;

    public static int id_2131362734 = 2131362734;

    public static int id_2131362735 = 2131362735;

    public static int id_2131362736 = 2131362736;

    public static int id_2131362737 = 2131362737;

    public static int id_2131362738 = 2131362738;

    public static int id_2131362739 = 2131362739;

    public static int id_2131362740 = 2131362740;

    public static int id_2131362742 = 2131362742;

    public static int id_2131362743 = 2131362743;

    public static int id_2131362744 = 2131362744;

    public static int id_2131362745 = 2131362745;

    public static int id_2131362746 = 2131362746;

    public static int id_2131362748 = 2131362748;

    public static int id_2131362749 = 2131362749;

    public static int id_2131362750 = 2131362750;

    public static int id_2131362751 = 2131362751;

    public static int id_2131362752 = 2131362752;

    public static int id_2131362753 = 2131362753;

    public static int id_2131362754 = 2131362754;

    public static int id_2131362755 = 2131362755;

    public static int id_2131362757 = 2131362757;

    public static int id_2131362758 = 2131362758;

    public static int id_2131362759 = 2131362759;

    public static int id_2131362760 = 2131362760;

    public static int id_2131362761 = 2131362761;

    public static int id_2131362762 = 2131362762;

    public static int id_2131362763 = 2131362763;

    public static int id_2131362764 = 2131362764;

    public static int id_2131362765 = 2131362765;

    public static int id_2131362766 = 2131362766;

    public static int id_2131362767 = 2131362767;

    public static int id_2131362768 = 2131362768;

    public static int id_2131362769 = 2131362769;

    public static int id_2131362770 = 2131362770;

    public static int id_2131362771 = 2131362771;

    public static int id_2131362772 = 2131362772;

    public static int id_2131362775 = 2131362775;

    /**
     * The largest step so far: 2131362775 to 2131362829 is a jump of 54. No field holds any of the
     * 53 values in between.
     */
    public static int id_2131362829 = 2131362829;

    public static int id_2131362830 = 2131362830;

    public static int id_2131362831 = 2131362831;

    public static int id_2131362833 = 2131362833;

    public static int id_2131362834 = 2131362834;

    public static int id_2131362843 = 2131362843;

    public static int id_2131362844 = 2131362844;

    public static int id_2131362845 = 2131362845;

    public static int id_2131362846 = 2131362846;

    public static int id_2131362847 = 2131362847;

    public static int id_2131362848 = 2131362848;

    public static int id_2131362849 = 2131362849;

    public static int id_2131362850 = 2131362850;

    public static int id_2131362851 = 2131362851;

    public static int id_2131362852 = 2131362852;

    public static int id_2131362853 = 2131362853;

    public static int id_2131362854 = 2131362854;

    public static int id_2131362855 = 2131362855;

    public static int id_2131362859 = 2131362859;

    public static int id_2131362861 = 2131362861;

    public static int id_2131362862 = 2131362862;

    public static int id_2131362870 = 2131362870;

    public static int id_2131362872 = 2131362872;

    public static int id_2131362874 = 2131362874;

    public static int id_2131362875 = 2131362875;

    public static int id_2131362876 = 2131362876;

    public static int id_2131362877 = 2131362877;

    public static int id_2131362878 = 2131362878;

    public static int id_2131362879 = 2131362879;

    public static int id_2131362880 = 2131362880;

    public static int id_2131362881 = 2131362881;

    public static int id_2131362882 = 2131362882;

    public static int id_2131362883 = 2131362883;

    public static int id_2131362884 = 2131362884;

    public static int id_2131362885 = 2131362885;

    public static int id_2131362887 = 2131362887;

    public static int id_2131362894 = 2131362894;

    public static int id_2131362895 = 2131362895;

    public static int id_2131362896 = 2131362896;

    public static int id_2131362897 = 2131362897;

    public static int id_2131362903 = 2131362903;

    public static int id_2131362904 = 2131362904;

    public static int id_2131362908 = 2131362908;

    public static int id_2131362910 = 2131362910;

    public static int id_2131362916 = 2131362916;

    public static int id_2131362917 = 2131362917;

    public static int id_2131362918 = 2131362918;

    public static int id_2131362919 = 2131362919;

    public static int id_2131362921 = 2131362921;

    public static int id_2131362923 = 2131362923;

    public static int id_2131362924 = 2131362924;

    public static int id_2131362925 = 2131362925;

    public static int id_2131362929 = 2131362929;

    public static int id_2131362930 = 2131362930;

    public static int id_2131362931 = 2131362931;

    public static int id_2131362932 = 2131362932;

    public static int id_2131362935 = 2131362935;

    public static int id_2131362936 = 2131362936;

    public static int id_2131362937 = 2131362937;

    public static int id_2131362944 = 2131362944;

    public static int id_2131362945 = 2131362945;

    public static int id_2131362946 = 2131362946;

    public static int id_2131362947 = 2131362947;

    public static int id_2131362949 = 2131362949;

    public static int id_2131362950 = 2131362950;

    public static int id_2131362951 = 2131362951;

    public static int id_2131362952 = 2131362952;

    public static int id_2131362954 = 2131362954;

    public static int id_2131362957 = 2131362957;

    public static int id_2131362961 = 2131362961;

    public static int id_2131362962 = 2131362962;

    public static int id_2131362966 = 2131362966;

    public static int id_2131362967 = 2131362967;

    public static int id_2131362968 = 2131362968;

    public static int id_2131362969 = 2131362969;

    public static int id_2131362970 = 2131362970;

    public static int id_2131362971 = 2131362971;

    public static int id_2131362972 = 2131362972;

    public static int id_2131362973 = 2131362973;

    public static int id_2131362974 = 2131362974;

    public static int id_2131362975 = 2131362975;

    public static int id_2131362976 = 2131362976;

    public static int id_2131362977 = 2131362977;

    public static int id_2131362978 = 2131362978;

    public static int id_2131362979 = 2131362979;

    public static int id_2131362980 = 2131362980;

    public static int id_2131362981 = 2131362981;

    public static int id_2131362982 = 2131362982;

    public static int id_2131362983 = 2131362983;

    public static int id_2131362984 = 2131362984;

    public static int id_2131362985 = 2131362985;

    public static int id_2131362986 = 2131362986;

    public static int id_2131362987 = 2131362987;

    public static int id_2131362988 = 2131362988;

    public static int id_2131362989 = 2131362989;

    public static int id_2131362990 = 2131362990;

    public static int id_2131362993 = 2131362993;

    public static int id_2131362994 = 2131362994;

    public static int id_2131362995 = 2131362995;

    public static int id_2131362997 = 2131362997;

    public static int id_2131362998 = 2131362998;

    public static int id_2131362999 = 2131362999;

    /**
     * The number in each name and the literal it holds are separate in Java. Changing the
     * initializer of id_2131363000 to another value would leave its name unchanged, so the name
     * only reports the starting value, not the current one.
     */
    public static int id_2131363000 = 2131363000;

    public static int id_2131363001 = 2131363001;

    public static int id_2131363002 = 2131363002;

    public static int id_2131363003 = 2131363003;

    public static int id_2131363004 = 2131363004;

    public static int id_2131363005 = 2131363005;

    public static int id_2131363006 = 2131363006;

    public static int id_2131363007 = 2131363007;

    public static int id_2131363008 = 2131363008;

    public static int id_2131363009 = 2131363009;

    public static int id_2131363010 = 2131363010;

    public static int id_2131363011 = 2131363011;

    public static int id_2131363012 = 2131363012;

    public static int id_2131363013 = 2131363013;

    public static int id_2131363016 = 2131363016;

    public static int id_2131363020 = 2131363020;

    public static int id_2131363021 = 2131363021;

    public static int id_2131363022 = 2131363022;

    public static int id_2131363023 = 2131363023;

    public static int id_2131363024 = 2131363024;

    public static int id_2131363025 = 2131363025;

    public static int id_2131363026 = 2131363026;

    public static int id_2131363027 = 2131363027;

    public static int id_2131363028 = 2131363028;

    public static int id_2131363029 = 2131363029;

    public static int id_2131363030 = 2131363030;

    public static int id_2131363031 = 2131363031;

    public static int id_2131363032 = 2131363032;

    public static int id_2131363033 = 2131363033;

    public static int id_2131363034 = 2131363034;

    public static int id_2131363035 = 2131363035;

    public static int id_2131363036 = 2131363036;

    public static int id_2131363037 = 2131363037;

    public static int id_2131363038 = 2131363038;

    public static int id_2131363039 = 2131363039;

    public static int id_2131363040 = 2131363040;

    public static int id_2131363041 = 2131363041;

    public static int id_2131363042 = 2131363042;

    public static int id_2131363043 = 2131363043;

    public static int id_2131363044 = 2131363044;

    public static int id_2131363045 = 2131363045;

    public static int id_2131363046 = 2131363046;

    public static int id_2131363047 = 2131363047;

    public static int id_2131363048 = 2131363048;

    public static int id_2131363049 = 2131363049;

    public static int id_2131363050 = 2131363050;

    public static int id_2131363051 = 2131363051;

    public static int id_2131363052 = 2131363052;

    public static int id_2131363053 = 2131363053;

    public static int id_2131363054 = 2131363054;

    public static int id_2131363055 = 2131363055;

    public static int id_2131363056 = 2131363056;

    public static int id_2131363057 = 2131363057;

    public static int id_2131363058 = 2131363058;

    public static int id_2131363059 = 2131363059;

    public static int id_2131363060 = 2131363060;

    public static int id_2131363061 = 2131363061;

    public static int id_2131363062 = 2131363062;

    public static int id_2131363063 = 2131363063;

    public static int id_2131363064 = 2131363064;

    public static int id_2131363065 = 2131363065;

    public static int id_2131363066 = 2131363066;

    public static int id_2131363067 = 2131363067;

    public static int id_2131363068 = 2131363068;

    public static int id_2131363069 = 2131363069;

    public static int id_2131363070 = 2131363070;

    public static int id_2131363071 = 2131363071;

    public static int id_2131363072 = 2131363072;

    public static int id_2131363073 = 2131363073;

    public static int id_2131363074 = 2131363074;

    public static int id_2131363075 = 2131363075;

    public static int id_2131363076 = 2131363076;

    public static int id_2131363078 = 2131363078;

    public static int id_2131363079 = 2131363079;

    public static int id_2131363080 = 2131363080;

    public static int id_2131363081 = 2131363081;

    public static int id_2131363082 = 2131363082;

    public static int id_2131363083 = 2131363083;

    public static int id_2131363084 = 2131363084;

    public static int id_2131363085 = 2131363085;

    public static int id_2131363088 = 2131363088;

    public static int id_2131363089 = 2131363089;

    public static int id_2131363090 = 2131363090;

    public static int id_2131363091 = 2131363091;

    public static int id_2131363092 = 2131363092;

    public static int id_2131363093 = 2131363093;

    public static int id_2131363095 = 2131363095;

    public static int id_2131363096 = 2131363096;

    public static int id_2131363097 = 2131363097;

    public static int id_2131363098 = 2131363098;

    public static int id_2131363100 = 2131363100;

    public static int id_2131363101 = 2131363101;

    public static int id_2131363102 = 2131363102;

    public static int id_2131363103 = 2131363103;

    public static int id_2131363104 = 2131363104;

    public static int id_2131363105 = 2131363105;

    public static int id_2131363114 = 2131363114;

    public static int id_2131363115 = 2131363115;

    public static int id_2131363116 = 2131363116;

    public static int id_2131363117 = 2131363117;

    public static int id_2131363118 = 2131363118;

    public static int id_2131363119 = 2131363119;

    public static int id_2131363120 = 2131363120;

    public static int id_2131363123 = 2131363123;

    public static int id_2131363124 = 2131363124;

    public static int id_2131363125 = 2131363125;

    public static int id_2131363126 = 2131363126;

    public static int id_2131363133 = 2131363133;

    public static int id_2131363134 = 2131363134;

    public static int id_2131363135 = 2131363135;

    public static int id_2131363136 = 2131363136;

    public static int id_2131363137 = 2131363137;

    public static int id_2131363138 = 2131363138;

    public static int id_2131363139 = 2131363139;

    public static int id_2131363140 = 2131363140;

    public static int id_2131363141 = 2131363141;

    public static int id_2131363142 = 2131363142;

    public static int id_2131363143 = 2131363143;

    public static int id_2131363144 = 2131363144;

    public static int id_2131363145 = 2131363145;

    public static int id_2131363146 = 2131363146;

    public static int id_2131363148 = 2131363148;

    public static int id_2131363149 = 2131363149;

    public static int id_2131363150 = 2131363150;

    public static int id_2131363151 = 2131363151;

    public static int id_2131363152 = 2131363152;

    public static int id_2131363153 = 2131363153;

    public static int id_2131363154 = 2131363154;

    public static int id_2131363155 = 2131363155;

    public static int id_2131363156 = 2131363156;

    public static int id_2131363157 = 2131363157;

    public static int id_2131363158 = 2131363158;

    public static int id_2131363159 = 2131363159;

    public static int id_2131363160 = 2131363160;

    public static int id_2131363161 = 2131363161;

    public static int id_2131363162 = 2131363162;

    public static int id_2131363163 = 2131363163;

    public static int id_2131363164 = 2131363164;

    public static int id_2131363165 = 2131363165;

    public static int id_2131363166 = 2131363166;

    public static int id_2131363167 = 2131363167;

    public static int id_2131363168 = 2131363168;

    public static int id_2131363169 = 2131363169;

    public static int id_2131363170 = 2131363170;

    public static int id_2131363171 = 2131363171;

    public static int id_2131363172 = 2131363172;

    public static int id_2131363173 = 2131363173;

    public static int id_2131363174 = 2131363174;

    public static int id_2131363175 = 2131363175;

    public static int id_2131363176 = 2131363176;

    public static int id_2131363177 = 2131363177;

    public static int id_2131363178 = 2131363178;

    public static int id_2131363179 = 2131363179;

    public static int id_2131363180 = 2131363180;

    public static int id_2131363181 = 2131363181;

    public static int id_2131363182 = 2131363182;

    public static int id_2131363183 = 2131363183;

    public static int id_2131363184 = 2131363184;

    public static int id_2131363185 = 2131363185;

    public static int id_2131363186 = 2131363186;

    public static int id_2131363187 = 2131363187;

    public static int id_2131363188 = 2131363188;

    public static int id_2131363189 = 2131363189;

    public static int id_2131363191 = 2131363191;

    public static int id_2131363192 = 2131363192;

    public static int id_2131363193 = 2131363193;

    public static int id_2131363194 = 2131363194;

    public static int id_2131363195 = 2131363195;

    public static int id_2131363196 = 2131363196;

    public static int id_2131363197 = 2131363197;

    public static int id_2131363198 = 2131363198;

    public static int id_2131363199 = 2131363199;

    public static int id_2131363201 = 2131363201;

    public static int id_2131363204 = 2131363204;

    public static int id_2131363205 = 2131363205;

    public static int id_2131363206 = 2131363206;

    public static int id_2131363207 = 2131363207;

    public static int id_2131363208 = 2131363208;

    public static int id_2131363209 = 2131363209;

    public static int id_2131363210 = 2131363210;

    public static int id_2131363211 = 2131363211;

    public static int id_2131363212 = 2131363212;

    public static int id_2131363213 = 2131363213;

    public static int id_2131363215 = 2131363215;

    public static int id_2131363217 = 2131363217;

    public static int id_2131363218 = 2131363218;

    public static int id_2131363219 = 2131363219;

    public static int id_2131363220 = 2131363220;

    public static int id_2131363221 = 2131363221;

    public static int id_2131363222 = 2131363222;

    public static int id_2131363226 = 2131363226;

    public static int id_2131363227 = 2131363227;

    public static int id_2131363228 = 2131363228;

    public static int id_2131363229 = 2131363229;

    public static int id_2131363230 = 2131363230;

    public static int id_2131363231 = 2131363231;

    public static int id_2131363236 = 2131363236;

    public static int id_2131363238 = 2131363238;

    public static int id_2131363239 = 2131363239;

    public static int id_2131363241 = 2131363241;

    public static int id_2131363243 = 2131363243;

    public static int id_2131363244 = 2131363244;

    public static int id_2131363245 = 2131363245;

    public static int id_2131363246 = 2131363246;

    public static int id_2131363247 = 2131363247;

    public static int id_2131363249 = 2131363249;

    public static int id_2131363250 = 2131363250;

    public static int id_2131363251 = 2131363251;

    public static int id_2131363253 = 2131363253;

    public static int id_2131363254 = 2131363254;

    public static int id_2131363255 = 2131363255;

    public static int id_2131363256 = 2131363256;

    public static int id_2131363257 = 2131363257;

    public static int id_2131363258 = 2131363258;

    public static int id_2131363259 = 2131363259;

    public static int id_2131363260 = 2131363260;

    public static int id_2131363261 = 2131363261;

    public static int id_2131363262 = 2131363262;

    public static int id_2131363263 = 2131363263;

    public static int id_2131363264 = 2131363264;

    public static int id_2131363265 = 2131363265;

    public static int id_2131363266 = 2131363266;

    public static int id_2131363267 = 2131363267;

    public static int id_2131363269 = 2131363269;

    public static int id_2131363270 = 2131363270;

    public static int id_2131363271 = 2131363271;

    public static int id_2131363272 = 2131363272;

    public static int id_2131363273 = 2131363273;

    public static int id_2131363276 = 2131363276;

    public static int id_2131363277 = 2131363277;

    public static int id_2131363278 = 2131363278;

    public static int id_2131363279 = 2131363279;

    public static int id_2131363280 = 2131363280;

    public static int id_2131363282 = 2131363282;

    public static int id_2131363283 = 2131363283;

    public static int id_2131363284 = 2131363284;

    public static int id_2131363286 = 2131363286;

    public static int id_2131363287 = 2131363287;

    public static int id_2131363288 = 2131363288;

    public static int id_2131363289 = 2131363289;

    public static int id_2131363290 = 2131363290;

    public static int id_2131363292 = 2131363292;

    public static int id_2131363293 = 2131363293;

    public static int id_2131363294 = 2131363294;

    public static int id_2131363295 = 2131363295;

    public static int id_2131363296 = 2131363296;

    public static int id_2131363297 = 2131363297;

    public static int id_2131363298 = 2131363298;

    public static int id_2131363299 = 2131363299;

    public static int id_2131363300 = 2131363300;

    public static int id_2131363301 = 2131363301;

    public static int id_2131363302 = 2131363302;

    public static int id_2131363304 = 2131363304;

    public static int id_2131363306 = 2131363306;

    public static int id_2131363307 = 2131363307;

    public static int id_2131363308 = 2131363308;

    public static int id_2131363310 = 2131363310;

    public static int id_2131363311 = 2131363311;

    public static int id_2131363314 = 2131363314;

    public static int id_2131363315 = 2131363315;

    public static int id_2131363316 = 2131363316;

    public static int id_2131363317 = 2131363317;

    public static int id_2131363318 = 2131363318;

    public static int id_2131363319 = 2131363319;

    public static int id_2131363320 = 2131363320;

    public static int id_2131363321 = 2131363321;

    public static int id_2131363322 = 2131363322;

    public static int id_2131363325 = 2131363325;

    public static int id_2131363328 = 2131363328;

    public static int id_2131363329 = 2131363329;

    public static int id_2131363332 = 2131363332;

    public static int id_2131363333 = 2131363333;

    public static int id_2131363336 = 2131363336;

    public static int id_2131363337 = 2131363337;

    public static int id_2131363338 = 2131363338;

    public static int id_2131363339 = 2131363339;

    public static int id_2131363340 = 2131363340;

    public static int id_2131363341 = 2131363341;

    public static int id_2131363342 = 2131363342;

    public static int id_2131363343 = 2131363343;

    public static int id_2131363344 = 2131363344;

    public static int id_2131363345 = 2131363345;

    public static int id_2131363346 = 2131363346;

    public static int id_2131363347 = 2131363347;

    public static int id_2131363348 = 2131363348;

    public static int id_2131363349 = 2131363349;

    public static int id_2131363350 = 2131363350;

    public static int id_2131363351 = 2131363351;

    public static int id_2131363352 = 2131363352;

    public static int id_2131363353 = 2131363353;

    public static int id_2131363354 = 2131363354;

    public static int id_2131363355 = 2131363355;

    public static int id_2131363356 = 2131363356;

    public static int id_2131363357 = 2131363357;

    public static int id_2131363358 = 2131363358;

    public static int id_2131363359 = 2131363359;

    public static int id_2131363360 = 2131363360;

    public static int id_2131363361 = 2131363361;

    public static int id_2131363362 = 2131363362;

    public static int id_2131363363 = 2131363363;

    public static int id_2131363364 = 2131363364;

    public static int id_2131363365 = 2131363365;

    public static int id_2131363366 = 2131363366;

    public static int id_2131363367 = 2131363367;

    public static int id_2131363368 = 2131363368;

    public static int id_2131363370 = 2131363370;

    public static int id_2131363372 = 2131363372;

    public static int id_2131363373 = 2131363373;

    public static int id_2131363375 = 2131363375;

    public static int id_2131363377 = 2131363377;

    public static int id_2131363378 = 2131363378;

    public static int id_2131363381 = 2131363381;

    public static int id_2131363382 = 2131363382;

    public static int id_2131363383 = 2131363383;

    public static int id_2131363384 = 2131363384;

    public static int id_2131363385 = 2131363385;

    public static int id_2131363386 = 2131363386;

    public static int id_2131363387 = 2131363387;

    public static int id_2131363388 = 2131363388;

    public static int id_2131363389 = 2131363389;

    public static int id_2131363392 = 2131363392;

    public static int id_2131363393 = 2131363393;

    public static int id_2131363394 = 2131363394;

    public static int id_2131363395 = 2131363395;

    public static int id_2131363396 = 2131363396;

    public static int id_2131363397 = 2131363397;

    public static int id_2131363398 = 2131363398;

    public static int id_2131363399 = 2131363399;

    public static int id_2131363400 = 2131363400;

    public static int id_2131363401 = 2131363401;

    public static int id_2131363402 = 2131363402;

    public static int id_2131363403 = 2131363403;

    public static int id_2131363404 = 2131363404;

    public static int id_2131363405 = 2131363405;

    public static int id_2131363406 = 2131363406;

    public static int id_2131363407 = 2131363407;

    public static int id_2131363408 = 2131363408;

    public static int id_2131363409 = 2131363409;

    public static int id_2131363411 = 2131363411;

    public static int id_2131363414 = 2131363414;

    public static int id_2131363415 = 2131363415;

    public static int id_2131363416 = 2131363416;

    public static int id_2131363417 = 2131363417;

    public static int id_2131363419 = 2131363419;

    public static int id_2131363420 = 2131363420;

    public static int id_2131363421 = 2131363421;

    public static int id_2131363422 = 2131363422;

    public static int id_2131363423 = 2131363423;

    public static int id_2131363424 = 2131363424;

    public static int id_2131363425 = 2131363425;

    public static int id_2131363426 = 2131363426;

    public static int id_2131363427 = 2131363427;

    public static int id_2131363429 = 2131363429;

    public static int id_2131363430 = 2131363430;

    public static int id_2131363431 = 2131363431;

    public static int id_2131363432 = 2131363432;

    public static int id_2131363435 = 2131363435;

    public static int id_2131363436 = 2131363436;

    public static int id_2131363437 = 2131363437;

    /**
     * 2131363437 is followed by 2131363463, a step of 26, and the next gap after this is
     * 2131363492 to 2131363519, a step of 27.
     */
    public static int id_2131363463 = 2131363463;

    public static int id_2131363464 = 2131363464;

    public static int id_2131363465 = 2131363465;

    public static int id_2131363466 = 2131363466;

    public static int id_2131363470 = 2131363470;

    public static int id_2131363472 = 2131363472;

    public static int id_2131363473 = 2131363473;

    public static int id_2131363474 = 2131363474;

    public static int id_2131363475 = 2131363475;

    public static int id_2131363476 = 2131363476;

    public static int id_2131363477 = 2131363477;

    public static int id_2131363478 = 2131363478;

    public static int id_2131363480 = 2131363480;

    public static int id_2131363487 = 2131363487;

    public static int id_2131363488 = 2131363488;

    public static int id_2131363489 = 2131363489;

    public static int id_2131363490 = 2131363490;

    public static int id_2131363492 = 2131363492;

    public static int id_2131363519 = 2131363519;

    public static int id_2131363520 = 2131363520;

    public static int id_2131363521 = 2131363521;

    public static int id_2131363522 = 2131363522;

    public static int id_2131363523 = 2131363523;

    public static int id_2131363538 = 2131363538;

    public static int id_2131363540 = 2131363540;

    public static int id_2131363541 = 2131363541;

    public static int id_2131363543 = 2131363543;

    public static int id_2131363544 = 2131363544;

    public static int id_2131363545 = 2131363545;

    public static int id_2131363546 = 2131363546;

    public static int id_2131363547 = 2131363547;

    public static int id_2131363548 = 2131363548;

    public static int id_2131363549 = 2131363549;

    public static int id_2131363550 = 2131363550;

    public static int id_2131363551 = 2131363551;

    public static int id_2131363552 = 2131363552;

    public static int id_2131363553 = 2131363553;

    public static int id_2131363554 = 2131363554;

    public static int id_2131363555 = 2131363555;

    public static int id_2131363556 = 2131363556;

    public static int id_2131363557 = 2131363557;

    public static int id_2131363558 = 2131363558;

    public static int id_2131363559 = 2131363559;

    public static int id_2131363560 = 2131363560;

    public static int id_2131363561 = 2131363561;

    public static int id_2131363562 = 2131363562;

    public static int id_2131363563 = 2131363563;

    public static int id_2131363564 = 2131363564;

    public static int id_2131363565 = 2131363565;

    public static int id_2131363568 = 2131363568;

    public static int id_2131363569 = 2131363569;

    public static int id_2131363570 = 2131363570;

    public static int id_2131363571 = 2131363571;

    public static int id_2131363572 = 2131363572;

    public static int id_2131363575 = 2131363575;

    public static int id_2131363577 = 2131363577;

    public static int id_2131363583 = 2131363583;

    public static int id_2131363584 = 2131363584;

    public static int id_2131363587 = 2131363587;

    public static int id_2131363588 = 2131363588;

    public static int id_2131363590 = 2131363590;

    public static int id_2131363591 = 2131363591;

    public static int id_2131363592 = 2131363592;

    public static int id_2131363593 = 2131363593;

    public static int id_2131363595 = 2131363595;

    public static int id_2131363597 = 2131363597;

    public static int id_2131363598 = 2131363598;

    public static int id_2131363599 = 2131363599;

    public static int id_2131363602 = 2131363602;

    public static int id_2131363604 = 2131363604;

    public static int id_2131363605 = 2131363605;

    public static int id_2131363606 = 2131363606;

    public static int id_2131363607 = 2131363607;

    public static int id_2131363608 = 2131363608;

    public static int id_2131363609 = 2131363609;

    public static int id_2131363610 = 2131363610;

    public static int id_2131363611 = 2131363611;

    public static int id_2131363612 = 2131363612;

    public static int id_2131363613 = 2131363613;

    public static int id_2131363614 = 2131363614;

    public static int id_2131363615 = 2131363615;

    public static int id_2131363616 = 2131363616;

    public static int id_2131363617 = 2131363617;

    public static int id_2131363618 = 2131363618;

    public static int id_2131363619 = 2131363619;

    public static int id_2131363620 = 2131363620;

    public static int id_2131363621 = 2131363621;

    public static int id_2131363623 = 2131363623;

    public static int id_2131363624 = 2131363624;

    public static int id_2131363625 = 2131363625;

    public static int id_2131363626 = 2131363626;

    public static int id_2131363627 = 2131363627;

    public static int id_2131363628 = 2131363628;

    public static int id_2131363629 = 2131363629;

    public static int id_2131363630 = 2131363630;

    public static int id_2131363631 = 2131363631;

    public static int id_2131363632 = 2131363632;

    public static int id_2131363633 = 2131363633;

    public static int id_2131363634 = 2131363634;

    public static int id_2131363635 = 2131363635;

    public static int id_2131363636 = 2131363636;

    public static int id_2131363637 = 2131363637;

    public static int id_2131363638 = 2131363638;

    public static int id_2131363639 = 2131363639;

    public static int id_2131363640 = 2131363640;

    public static int id_2131363641 = 2131363641;

    public static int id_2131363642 = 2131363642;

    public static int id_2131363643 = 2131363643;

    public static int id_2131363644 = 2131363644;

    public static int id_2131363645 = 2131363645;

    public static int id_2131363646 = 2131363646;

    public static int id_2131363647 = 2131363647;

    public static int id_2131363649 = 2131363649;

    public static int id_2131363651 = 2131363651;

    public static int id_2131363652 = 2131363652;

    public static int id_2131363653 = 2131363653;

    public static int id_2131363654 = 2131363654;

    public static int id_2131363655 = 2131363655;

    public static int id_2131363656 = 2131363656;

    public static int id_2131363657 = 2131363657;

    public static int id_2131363658 = 2131363658;

    public static int id_2131363659 = 2131363659;

    public static int id_2131363660 = 2131363660;

    public static int id_2131363661 = 2131363661;

    public static int id_2131363665 = 2131363665;

    public static int id_2131363666 = 2131363666;

    public static int id_2131363670 = 2131363670;

    public static int id_2131363676 = 2131363676;

    public static int id_2131363677 = 2131363677;

    public static int id_2131363684 = 2131363684;

    public static int id_2131363685 = 2131363685;

    public static int id_2131363686 = 2131363686;

    public static int id_2131363687 = 2131363687;

    public static int id_2131363688 = 2131363688;

    public static int id_2131363689 = 2131363689;

    public static int id_2131363690 = 2131363690;

    public static int id_2131363695 = 2131363695;

    public static int id_2131363701 = 2131363701;

    public static int id_2131363705 = 2131363705;

    public static int id_2131363706 = 2131363706;

    public static int id_2131363707 = 2131363707;

    public static int id_2131363708 = 2131363708;

    public static int id_2131363711 = 2131363711;

    public static int id_2131363712 = 2131363712;

    public static int id_2131363713 = 2131363713;

    public static int id_2131363714 = 2131363714;

    public static int id_2131363715 = 2131363715;

    public static int id_2131363716 = 2131363716;

    public static int id_2131363717 = 2131363717;

    public static int id_2131363718 = 2131363718;

    public static int id_2131363719 = 2131363719;

    public static int id_2131363720 = 2131363720;

    public static int id_2131363721 = 2131363721;

    public static int id_2131363723 = 2131363723;

    public static int id_2131363724 = 2131363724;

    public static int id_2131363725 = 2131363725;

    public static int id_2131363728 = 2131363728;

    public static int id_2131363731 = 2131363731;

    public static int id_2131363734 = 2131363734;

    public static int id_2131363738 = 2131363738;

    public static int id_2131363739 = 2131363739;

    public static int id_2131363740 = 2131363740;

    public static int id_2131363741 = 2131363741;

    public static int id_2131363745 = 2131363745;

    public static int id_2131363749 = 2131363749;

    public static int id_2131363750 = 2131363750;

    public static int id_2131363751 = 2131363751;

    public static int id_2131363752 = 2131363752;

    public static int id_2131363753 = 2131363753;

    public static int id_2131363754 = 2131363754;

    public static int id_2131363755 = 2131363755;

    public static int id_2131363758 = 2131363758;

    public static int id_2131363759 = 2131363759;

    public static int id_2131363760 = 2131363760;

    public static int id_2131363761 = 2131363761;

    public static int id_2131363765 = 2131363765;

    public static int id_2131363766 = 2131363766;

    public static int id_2131363767 = 2131363767;

    public static int id_2131363770 = 2131363770;

    public static int id_2131363771 = 2131363771;

    public static int id_2131363772 = 2131363772;

    public static int id_2131363773 = 2131363773;

    public static int id_2131363775 = 2131363775;

    public static int id_2131363776 = 2131363776;

    public static int id_2131363777 = 2131363777;

    public static int id_2131363778 = 2131363778;

    public static int id_2131363779 = 2131363779;

    public static int id_2131363780 = 2131363780;

    public static int id_2131363781 = 2131363781;

    public static int id_2131363782 = 2131363782;

    public static int id_2131363783 = 2131363783;

    public static int id_2131363784 = 2131363784;

    public static int id_2131363785 = 2131363785;

    public static int id_2131363786 = 2131363786;

    public static int id_2131363787 = 2131363787;

    public static int id_2131363788 = 2131363788;

    public static int id_2131363789 = 2131363789;

    public static int id_2131363790 = 2131363790;

    public static int id_2131363791 = 2131363791;

    public static int id_2131363792 = 2131363792;

    public static int id_2131363793 = 2131363793;

    public static int id_2131363796 = 2131363796;

    public static int id_2131363797 = 2131363797;

    public static int id_2131363798 = 2131363798;

    public static int id_2131363800 = 2131363800;

    public static int id_2131363801 = 2131363801;

    public static int id_2131363802 = 2131363802;

    public static int id_2131363803 = 2131363803;

    public static int id_2131363804 = 2131363804;

    public static int id_2131363807 = 2131363807;

    public static int id_2131363808 = 2131363808;

    public static int id_2131363809 = 2131363809;

    public static int id_2131363810 = 2131363810;

    public static int id_2131363811 = 2131363811;

    public static int id_2131363812 = 2131363812;

    public static int id_2131363813 = 2131363813;

    public static int id_2131363814 = 2131363814;

    public static int id_2131363815 = 2131363815;

    public static int id_2131363816 = 2131363816;

    public static int id_2131363817 = 2131363817;

    public static int id_2131363818 = 2131363818;

    public static int id_2131363819 = 2131363819;

    public static int id_2131363821 = 2131363821;

    public static int id_2131363822 = 2131363822;

    public static int id_2131363823 = 2131363823;

    public static int id_2131363824 = 2131363824;

    public static int id_2131363825 = 2131363825;

    public static int id_2131363826 = 2131363826;

    public static int id_2131363827 = 2131363827;

    public static int id_2131363830 = 2131363830;

    public static int id_2131363831 = 2131363831;

    public static int id_2131363832 = 2131363832;

    public static int id_2131363833 = 2131363833;

    public static int id_2131363834 = 2131363834;

    public static int id_2131363835 = 2131363835;

    public static int id_2131363836 = 2131363836;

    public static int id_2131363837 = 2131363837;

    public static int id_2131363838 = 2131363838;

    /**
     * A gap of 11 opens here: 2131363838 is followed by 2131363849.
     */
    public static int id_2131363849 = 2131363849;

    public static int id_2131363850 = 2131363850;

    public static int id_2131363851 = 2131363851;

    public static int id_2131363852 = 2131363852;

    public static int id_2131363853 = 2131363853;

    public static int id_2131363854 = 2131363854;

    public static int id_2131363855 = 2131363855;

    public static int id_2131363856 = 2131363856;

    public static int id_2131363857 = 2131363857;

    public static int id_2131363859 = 2131363859;

    public static int id_2131363860 = 2131363860;

    public static int id_2131363861 = 2131363861;

    public static int id_2131363862 = 2131363862;

    public static int id_2131363864 = 2131363864;

    public static int id_2131363865 = 2131363865;

    public static int id_2131363868 = 2131363868;

    public static int id_2131363869 = 2131363869;

    public static int id_2131363870 = 2131363870;

    public static int id_2131363871 = 2131363871;

    public static int id_2131363872 = 2131363872;

    public static int id_2131363873 = 2131363873;

    public static int id_2131363874 = 2131363874;

    public static int id_2131363875 = 2131363875;

    public static int id_2131363876 = 2131363876;

    public static int id_2131363877 = 2131363877;

    public static int id_2131363878 = 2131363878;

    public static int id_2131363879 = 2131363879;

    public static int id_2131363880 = 2131363880;

    public static int id_2131363881 = 2131363881;

    public static int id_2131363882 = 2131363882;

    public static int id_2131363884 = 2131363884;

    public static int id_2131363887 = 2131363887;

    public static int id_2131363888 = 2131363888;

    public static int id_2131363895 = 2131363895;

    public static int id_2131363896 = 2131363896;

    public static int id_2131363897 = 2131363897;

    public static int id_2131363898 = 2131363898;

    public static int id_2131363899 = 2131363899;

    public static int id_2131363900 = 2131363900;

    public static int id_2131363901 = 2131363901;

    public static int id_2131363902 = 2131363902;

    public static int id_2131363903 = 2131363903;

    public static int id_2131363904 = 2131363904;

    public static int id_2131363905 = 2131363905;

    public static int id_2131363906 = 2131363906;

    public static int id_2131363907 = 2131363907;

    public static int id_2131363908 = 2131363908;

    public static int id_2131363909 = 2131363909;

    public static int id_2131363910 = 2131363910;

    public static int id_2131363911 = 2131363911;

    public static int id_2131363912 = 2131363912;

    public static int id_2131363913 = 2131363913;

    public static int id_2131363914 = 2131363914;

    public static int id_2131363915 = 2131363915;

    public static int id_2131363916 = 2131363916;

    public static int id_2131363917 = 2131363917;

    public static int id_2131363918 = 2131363918;

    public static int id_2131363919 = 2131363919;

    public static int id_2131363920 = 2131363920;

    public static int id_2131363921 = 2131363921;

    public static int id_2131363922 = 2131363922;

    public static int id_2131363923 = 2131363923;

    public static int id_2131363924 = 2131363924;

    public static int id_2131363925 = 2131363925;

    public static int id_2131363926 = 2131363926;

    public static int id_2131363927 = 2131363927;

    public static int id_2131363928 = 2131363928;

    public static int id_2131363929 = 2131363929;

    public static int id_2131363930 = 2131363930;

    public static int id_2131363931 = 2131363931;

    public static int id_2131363932 = 2131363932;

    public static int id_2131363933 = 2131363933;

    public static int id_2131363934 = 2131363934;

    public static int id_2131363935 = 2131363935;

    public static int id_2131363936 = 2131363936;

    public static int id_2131363937 = 2131363937;

    public static int id_2131363938 = 2131363938;

    public static int id_2131363939 = 2131363939;

    public static int id_2131363940 = 2131363940;

    public static int id_2131363941 = 2131363941;

    public static int id_2131363942 = 2131363942;

    public static int id_2131363946 = 2131363946;

    public static int id_2131363956 = 2131363956;

    public static int id_2131363958 = 2131363958;

    public static int id_2131363959 = 2131363959;

    public static int id_2131363960 = 2131363960;

    public static int id_2131363961 = 2131363961;

    public static int id_2131363962 = 2131363962;

    public static int id_2131363963 = 2131363963;

    public static int id_2131363964 = 2131363964;

    public static int id_2131363966 = 2131363966;

    public static int id_2131363967 = 2131363967;

    public static int id_2131363968 = 2131363968;

    public static int id_2131363969 = 2131363969;

    public static int id_2131363970 = 2131363970;

    public static int id_2131363971 = 2131363971;

    public static int id_2131363972 = 2131363972;

    public static int id_2131363973 = 2131363973;

    public static int id_2131363974 = 2131363974;

    public static int id_2131363975 = 2131363975;

    public static int id_2131363977 = 2131363977;

    public static int id_2131363978 = 2131363978;

    public static int id_2131363979 = 2131363979;

    public static int id_2131363981 = 2131363981;

    public static int id_2131363982 = 2131363982;

    public static int id_2131363983 = 2131363983;

    public static int id_2131363988 = 2131363988;

    public static int id_2131363989 = 2131363989;

    public static int id_2131363990 = 2131363990;

    public static int id_2131363991 = 2131363991;

    public static int id_2131363992 = 2131363992;

    /**
     * Two gaps in a row around here: 2131363992 is followed by 2131364002, a step of 10, and the
     * following field jumps another 15 to 2131364017.
     */
    public static int id_2131364002 = 2131364002;

    public static int id_2131364017 = 2131364017;

    public static int id_2131364018 = 2131364018;

    public static int id_2131364019 = 2131364019;

    public static int id_2131364020 = 2131364020;

    public static int id_2131364022 = 2131364022;

    public static int id_2131364024 = 2131364024;

    public static int id_2131364025 = 2131364025;

    public static int id_2131364029 = 2131364029;

    public static int id_2131364031 = 2131364031;

    public static int id_2131364032 = 2131364032;

    public static int id_2131364033 = 2131364033;

    public static int id_2131364049 = 2131364049;

    public static int id_2131364051 = 2131364051;

    public static int id_2131364052 = 2131364052;

    public static int id_2131364053 = 2131364053;

    public static int id_2131364054 = 2131364054;

    public static int id_2131364055 = 2131364055;

    public static int id_2131364056 = 2131364056;

    public static int id_2131364059 = 2131364059;

    public static int id_2131364060 = 2131364060;

    public static int id_2131364061 = 2131364061;

    public static int id_2131364062 = 2131364062;

    public static int id_2131364063 = 2131364063;

    public static int id_2131364064 = 2131364064;

    public static int id_2131364072 = 2131364072;

    public static int id_2131364073 = 2131364073;

    public static int id_2131364074 = 2131364074;

    public static int id_2131364075 = 2131364075;

    public static int id_2131364076 = 2131364076;

    public static int id_2131364077 = 2131364077;

    public static int id_2131364087 = 2131364087;

    public static int id_2131364089 = 2131364089;

    public static int id_2131364090 = 2131364090;

    public static int id_2131364098 = 2131364098;

    public static int id_2131364099 = 2131364099;

    public static int id_2131364100 = 2131364100;

    public static int id_2131364102 = 2131364102;

    public static int id_2131364103 = 2131364103;

    public static int id_2131364105 = 2131364105;

    public static int id_2131364106 = 2131364106;

    public static int id_2131364107 = 2131364107;

    public static int id_2131364108 = 2131364108;

    public static int id_2131364109 = 2131364109;

    public static int id_2131364110 = 2131364110;

    public static int id_2131364111 = 2131364111;

    public static int id_2131364115 = 2131364115;

    public static int id_2131364116 = 2131364116;

    public static int id_2131364117 = 2131364117;

    public static int id_2131364118 = 2131364118;

    public static int id_2131364121 = 2131364121;

    public static int id_2131364123 = 2131364123;

    public static int id_2131364124 = 2131364124;

    public static int id_2131364125 = 2131364125;

    public static int id_2131364126 = 2131364126;

    public static int id_2131364127 = 2131364127;

    public static int id_2131364131 = 2131364131;

    public static int id_2131364132 = 2131364132;

    public static int id_2131364147 = 2131364147;

    public static int id_2131364148 = 2131364148;

    public static int id_2131364150 = 2131364150;

    public static int id_2131364151 = 2131364151;

    public static int id_2131364152 = 2131364152;

    public static int id_2131364153 = 2131364153;

    public static int id_2131364155 = 2131364155;

    public static int id_2131364156 = 2131364156;

    public static int id_2131364159 = 2131364159;

    public static int id_2131364160 = 2131364160;

    public static int id_2131364161 = 2131364161;

    public static int id_2131364162 = 2131364162;

    public static int id_2131364163 = 2131364163;

    public static int id_2131364164 = 2131364164;

    public static int id_2131364165 = 2131364165;

    public static int id_2131364166 = 2131364166;

    public static int id_2131364167 = 2131364167;

    public static int id_2131364168 = 2131364168;

    public static int id_2131364169 = 2131364169;

    public static int id_2131364171 = 2131364171;

    public static int id_2131364172 = 2131364172;

    public static int id_2131364177 = 2131364177;

    public static int id_2131364178 = 2131364178;

    public static int id_2131364179 = 2131364179;

    public static int id_2131364180 = 2131364180;

    public static int id_2131364181 = 2131364181;

    public static int id_2131364182 = 2131364182;

    public static int id_2131364183 = 2131364183;

    public static int id_2131364184 = 2131364184;

    public static int id_2131364185 = 2131364185;

    public static int id_2131364186 = 2131364186;

    public static int id_2131364190 = 2131364190;

    public static int id_2131364191 = 2131364191;

    public static int id_2131364192 = 2131364192;

    public static int id_2131364193 = 2131364193;

    public static int id_2131364194 = 2131364194;

    public static int id_2131364195 = 2131364195;

    public static int id_2131364196 = 2131364196;

    public static int id_2131364197 = 2131364197;

    public static int id_2131364198 = 2131364198;

    public static int id_2131364199 = 2131364199;

    public static int id_2131364200 = 2131364200;

    public static int id_2131364201 = 2131364201;

    public static int id_2131364202 = 2131364202;

    public static int id_2131364203 = 2131364203;

    public static int id_2131364204 = 2131364204;

    public static int id_2131364205 = 2131364205;

    public static int id_2131364206 = 2131364206;

    public static int id_2131364207 = 2131364207;

    public static int id_2131364208 = 2131364208;

    public static int id_2131364210 = 2131364210;

    public static int id_2131364211 = 2131364211;

    public static int id_2131364212 = 2131364212;

    public static int id_2131364213 = 2131364213;

    public static int id_2131364214 = 2131364214;

    public static int id_2131364218 = 2131364218;

    public static int id_2131364219 = 2131364219;

    public static int id_2131364227 = 2131364227;

    public static int id_2131364228 = 2131364228;

    public static int id_2131364229 = 2131364229;

    public static int id_2131364232 = 2131364232;

    public static int id_2131364233 = 2131364233;

    public static int id_2131364235 = 2131364235;

    public static int id_2131364236 = 2131364236;

    public static int id_2131364237 = 2131364237;

    public static int id_2131364238 = 2131364238;

    public static int id_2131364240 = 2131364240;

    public static int id_2131364241 = 2131364241;

    public static int id_2131364243 = 2131364243;

    public static int id_2131364244 = 2131364244;

    public static int id_2131364245 = 2131364245;

    public static int id_2131364246 = 2131364246;

    public static int id_2131364248 = 2131364248;

    public static int id_2131364254 = 2131364254;

    public static int id_2131364255 = 2131364255;

    public static int id_2131364256 = 2131364256;

    public static int id_2131364258 = 2131364258;

    public static int id_2131364260 = 2131364260;

    public static int id_2131364261 = 2131364261;

    public static int id_2131364262 = 2131364262;

    public static int id_2131364263 = 2131364263;

    public static int id_2131364264 = 2131364264;

    public static int id_2131364266 = 2131364266;

    public static int id_2131364267 = 2131364267;

    public static int id_2131364268 = 2131364268;

    public static int id_2131364269 = 2131364269;

    public static int id_2131364270 = 2131364270;

    public static int id_2131364271 = 2131364271;

    public static int id_2131364272 = 2131364272;

    public static int id_2131364273 = 2131364273;

    public static int id_2131364274 = 2131364274;

    public static int id_2131364275 = 2131364275;

    public static int id_2131364276 = 2131364276;

    public static int id_2131364277 = 2131364277;

    public static int id_2131364279 = 2131364279;

    public static int id_2131364280 = 2131364280;

    public static int id_2131364282 = 2131364282;

    public static int id_2131364283 = 2131364283;

    public static int id_2131364284 = 2131364284;

    /**
     * 2131364284 is followed by 2131364293, so nine numbers in between have no field.
     */
    public static int id_2131364293 = 2131364293;

    public static int id_2131364294 = 2131364294;

    public static int id_2131364296 = 2131364296;

    public static int id_2131364297 = 2131364297;

    public static int id_2131364298 = 2131364298;

    public static int id_2131364299 = 2131364299;

    public static int id_2131364300 = 2131364300;

    public static int id_2131364301 = 2131364301;

    public static int id_2131364302 = 2131364302;

    public static int id_2131364303 = 2131364303;

    public static int id_2131364304 = 2131364304;

    public static int id_2131364305 = 2131364305;

    public static int id_2131364306 = 2131364306;

    public static int id_2131364307 = 2131364307;

    public static int id_2131364308 = 2131364308;

    public static int id_2131364309 = 2131364309;

    public static int id_2131364310 = 2131364310;

    public static int id_2131364311 = 2131364311;

    public static int id_2131364312 = 2131364312;

    public static int id_2131364313 = 2131364313;

    public static int id_2131364314 = 2131364314;

    public static int id_2131364315 = 2131364315;

    public static int id_2131364316 = 2131364316;

    public static int id_2131364317 = 2131364317;

    public static int id_2131364318 = 2131364318;

    public static int id_2131364319 = 2131364319;

    public static int id_2131364320 = 2131364320;

    public static int id_2131364321 = 2131364321;

    public static int id_2131364322 = 2131364322;

    public static int id_2131364323 = 2131364323;

    public static int id_2131364324 = 2131364324;

    public static int id_2131364325 = 2131364325;

    public static int id_2131364326 = 2131364326;

    public static int id_2131364327 = 2131364327;

    public static int id_2131364328 = 2131364328;

    public static int id_2131364329 = 2131364329;

    public static int id_2131364330 = 2131364330;

    public static int id_2131364331 = 2131364331;

    public static int id_2131364332 = 2131364332;

    public static int id_2131364333 = 2131364333;

    public static int id_2131364334 = 2131364334;

    public static int id_2131364335 = 2131364335;

    public static int id_2131364336 = 2131364336;

    public static int id_2131364337 = 2131364337;

    public static int id_2131364338 = 2131364338;

    public static int id_2131364339 = 2131364339;

    public static int id_2131364340 = 2131364340;

    public static int id_2131364341 = 2131364341;

    public static int id_2131364342 = 2131364342;

    public static int id_2131364343 = 2131364343;

    public static int id_2131364344 = 2131364344;

    public static int id_2131364345 = 2131364345;

    public static int id_2131364346 = 2131364346;

    public static int id_2131364347 = 2131364347;

    public static int id_2131364348 = 2131364348;

    public static int id_2131364349 = 2131364349;

    public static int id_2131364350 = 2131364350;

    public static int id_2131364351 = 2131364351;

    public static int id_2131364352 = 2131364352;

    public static int id_2131364353 = 2131364353;

    public static int id_2131364354 = 2131364354;

    public static int id_2131364355 = 2131364355;

    public static int id_2131364356 = 2131364356;

    public static int id_2131364357 = 2131364357;

    public static int id_2131364358 = 2131364358;

    public static int id_2131364359 = 2131364359;

    public static int id_2131364360 = 2131364360;

    public static int id_2131364361 = 2131364361;

    public static int id_2131364362 = 2131364362;

    public static int id_2131364363 = 2131364363;

    public static int id_2131364364 = 2131364364;

    public static int id_2131364365 = 2131364365;

    public static int id_2131364366 = 2131364366;

    public static int id_2131364367 = 2131364367;

    public static int id_2131364368 = 2131364368;

    public static int id_2131364369 = 2131364369;

    public static int id_2131364370 = 2131364370;

    public static int id_2131364371 = 2131364371;

    public static int id_2131364372 = 2131364372;

    public static int id_2131364373 = 2131364373;

    public static int id_2131364374 = 2131364374;

    public static int id_2131364375 = 2131364375;

    public static int id_2131364376 = 2131364376;

    public static int id_2131364377 = 2131364377;

    public static int id_2131364378 = 2131364378;

    public static int id_2131364379 = 2131364379;

    public static int id_2131364380 = 2131364380;

    public static int id_2131364381 = 2131364381;

    public static int id_2131364382 = 2131364382;

    public static int id_2131364383 = 2131364383;

    public static int id_2131364384 = 2131364384;

    public static int id_2131364385 = 2131364385;

    public static int id_2131364386 = 2131364386;

    public static int id_2131364387 = 2131364387;

    public static int id_2131364388 = 2131364388;

    public static int id_2131364389 = 2131364389;

    public static int id_2131364390 = 2131364390;

    public static int id_2131364391 = 2131364391;

    public static int id_2131364392 = 2131364392;

    public static int id_2131364393 = 2131364393;

    public static int id_2131364394 = 2131364394;

    public static int id_2131364395 = 2131364395;

    public static int id_2131364396 = 2131364396;

    public static int id_2131364397 = 2131364397;

    public static int id_2131364398 = 2131364398;

    public static int id_2131364399 = 2131364399;

    public static int id_2131364400 = 2131364400;

    public static int id_2131364401 = 2131364401;

    public static int id_2131364402 = 2131364402;

    public static int id_2131364403 = 2131364403;

    public static int id_2131364404 = 2131364404;

    public static int id_2131364405 = 2131364405;

    public static int id_2131364406 = 2131364406;

    public static int id_2131364407 = 2131364407;

    public static int id_2131364408 = 2131364408;

    public static int id_2131364409 = 2131364409;

    public static int id_2131364410 = 2131364410;

    public static int id_2131364411 = 2131364411;

    public static int id_2131364412 = 2131364412;

    public static int id_2131364413 = 2131364413;

    public static int id_2131364414 = 2131364414;

    public static int id_2131364415 = 2131364415;

    public static int id_2131364416 = 2131364416;

    public static int id_2131364417 = 2131364417;

    public static int id_2131364418 = 2131364418;

    public static int id_2131364419 = 2131364419;

    public static int id_2131364420 = 2131364420;

    public static int id_2131364421 = 2131364421;

    public static int id_2131364422 = 2131364422;

    public static int id_2131364423 = 2131364423;

    public static int id_2131364424 = 2131364424;

    public static int id_2131364425 = 2131364425;

    public static int id_2131364426 = 2131364426;

    public static int id_2131364427 = 2131364427;

    public static int id_2131364428 = 2131364428;

    public static int id_2131364429 = 2131364429;

    public static int id_2131364430 = 2131364430;

    public static int id_2131364431 = 2131364431;

    public static int id_2131364432 = 2131364432;

    public static int id_2131364433 = 2131364433;

    public static int id_2131364434 = 2131364434;

    public static int id_2131364435 = 2131364435;

    public static int id_2131364436 = 2131364436;

    public static int id_2131364437 = 2131364437;

    public static int id_2131364438 = 2131364438;

    public static int id_2131364439 = 2131364439;

    public static int id_2131364440 = 2131364440;

    public static int id_2131364441 = 2131364441;

    public static int id_2131364442 = 2131364442;

    public static int id_2131364443 = 2131364443;

    public static int id_2131364444 = 2131364444;

    public static int id_2131364445 = 2131364445;

    public static int id_2131364446 = 2131364446;

    public static int id_2131364447 = 2131364447;

    public static int id_2131364448 = 2131364448;

    public static int id_2131364449 = 2131364449;

    public static int id_2131364450 = 2131364450;

    public static int id_2131364451 = 2131364451;

    public static int id_2131364452 = 2131364452;

    public static int id_2131364453 = 2131364453;

    public static int id_2131364454 = 2131364454;

    public static int id_2131364455 = 2131364455;

    public static int id_2131364456 = 2131364456;

    public static int id_2131364457 = 2131364457;

    public static int id_2131364458 = 2131364458;

    public static int id_2131364459 = 2131364459;

    public static int id_2131364460 = 2131364460;

    public static int id_2131364461 = 2131364461;

    public static int id_2131364462 = 2131364462;

    public static int id_2131364463 = 2131364463;

    public static int id_2131364464 = 2131364464;

    public static int id_2131364465 = 2131364465;

    public static int id_2131364466 = 2131364466;

    public static int id_2131364467 = 2131364467;

    public static int id_2131364468 = 2131364468;

    public static int id_2131364469 = 2131364469;

    public static int id_2131364470 = 2131364470;

    public static int id_2131364471 = 2131364471;

    public static int id_2131364472 = 2131364472;

    public static int id_2131364473 = 2131364473;

    public static int id_2131364474 = 2131364474;

    public static int id_2131364475 = 2131364475;

    public static int id_2131364476 = 2131364476;

    public static int id_2131364477 = 2131364477;

    public static int id_2131364478 = 2131364478;

    public static int id_2131364479 = 2131364479;

    public static int id_2131364480 = 2131364480;

    public static int id_2131364481 = 2131364481;

    public static int id_2131364482 = 2131364482;

    public static int id_2131364483 = 2131364483;

    public static int id_2131364484 = 2131364484;

    public static int id_2131364485 = 2131364485;

    public static int id_2131364486 = 2131364486;

    public static int id_2131364487 = 2131364487;

    public static int id_2131364488 = 2131364488;

    public static int id_2131364489 = 2131364489;

    public static int id_2131364490 = 2131364490;

    public static int id_2131364491 = 2131364491;

    public static int id_2131364492 = 2131364492;

    public static int id_2131364493 = 2131364493;

    public static int id_2131364494 = 2131364494;

    public static int id_2131364495 = 2131364495;

    public static int id_2131364496 = 2131364496;

    public static int id_2131364497 = 2131364497;

    public static int id_2131364498 = 2131364498;

    public static int id_2131364499 = 2131364499;

    public static int id_2131364500 = 2131364500;

    public static int id_2131364501 = 2131364501;

    public static int id_2131364503 = 2131364503;

    public static int id_2131364504 = 2131364504;

    /**
     * A step of 6 here: 2131364504 is followed by 2131364510.
     */
    public static int id_2131364510 = 2131364510;

    public static int id_2131364511 = 2131364511;

    public static int id_2131364512 = 2131364512;

    public static int id_2131364513 = 2131364513;

    public static int id_2131364514 = 2131364514;

    public static int id_2131364515 = 2131364515;

    public static int id_2131364516 = 2131364516;

    public static int id_2131364518 = 2131364518;

    public static int id_2131364519 = 2131364519;

    public static int id_2131364520 = 2131364520;

    public static int id_2131364521 = 2131364521;

    public static int id_2131364522 = 2131364522;

    public static int id_2131364523 = 2131364523;

    public static int id_2131364524 = 2131364524;

    public static int id_2131364525 = 2131364525;

    public static int id_2131364526 = 2131364526;

    public static int id_2131364527 = 2131364527;

    public static int id_2131364528 = 2131364528;

    public static int id_2131364529 = 2131364529;

    public static int id_2131364530 = 2131364530;

    public static int id_2131364531 = 2131364531;

    public static int id_2131364532 = 2131364532;

    public static int id_2131364533 = 2131364533;

    public static int id_2131364534 = 2131364534;

    public static int id_2131364535 = 2131364535;

    public static int id_2131364536 = 2131364536;

    public static int id_2131364537 = 2131364537;

    public static int id_2131364538 = 2131364538;

    public static int id_2131364541 = 2131364541;

    public static int id_2131364542 = 2131364542;

    public static int id_2131364543 = 2131364543;

    public static int id_2131364544 = 2131364544;

    public static int id_2131364545 = 2131364545;

    public static int id_2131364547 = 2131364547;

    public static int id_2131364548 = 2131364548;

    public static int id_2131364549 = 2131364549;

    public static int id_2131364550 = 2131364550;

    public static int id_2131364551 = 2131364551;

    public static int id_2131364552 = 2131364552;

    public static int id_2131364554 = 2131364554;

    public static int id_2131364555 = 2131364555;

    public static int id_2131364556 = 2131364556;

    public static int id_2131364557 = 2131364557;

    public static int id_2131364558 = 2131364558;

    public static int id_2131364560 = 2131364560;

    public static int id_2131364561 = 2131364561;

    public static int id_2131364562 = 2131364562;

    public static int id_2131364563 = 2131364563;

    public static int id_2131364564 = 2131364564;

    public static int id_2131364566 = 2131364566;

    public static int id_2131364567 = 2131364567;

    public static int id_2131364569 = 2131364569;

    public static int id_2131364570 = 2131364570;

    public static int id_2131364571 = 2131364571;

    public static int id_2131364574 = 2131364574;

    public static int id_2131364575 = 2131364575;

    public static int id_2131364576 = 2131364576;

    public static int id_2131364577 = 2131364577;

    public static int id_2131364578 = 2131364578;

    public static int id_2131364579 = 2131364579;

    public static int id_2131364580 = 2131364580;

    public static int id_2131364581 = 2131364581;

    public static int id_2131364582 = 2131364582;

    public static int id_2131364583 = 2131364583;

    public static int id_2131364584 = 2131364584;

    public static int id_2131364585 = 2131364585;

    public static int id_2131364586 = 2131364586;

    public static int id_2131364587 = 2131364587;

    public static int id_2131364588 = 2131364588;

    public static int id_2131364589 = 2131364589;

    public static int id_2131364590 = 2131364590;

    public static int id_2131364591 = 2131364591;

    public static int id_2131364592 = 2131364592;

    public static int id_2131364593 = 2131364593;

    public static int id_2131364594 = 2131364594;

    public static int id_2131364595 = 2131364595;

    public static int id_2131364596 = 2131364596;

    public static int id_2131364597 = 2131364597;

    public static int id_2131364598 = 2131364598;

    public static int id_2131364599 = 2131364599;

    public static int id_2131364600 = 2131364600;

    public static int id_2131364601 = 2131364601;

    public static int id_2131364603 = 2131364603;

    public static int id_2131364604 = 2131364604;

    public static int id_2131364605 = 2131364605;

    public static int id_2131364609 = 2131364609;

    public static int id_2131364613 = 2131364613;

    public static int id_2131364614 = 2131364614;

    public static int id_2131364615 = 2131364615;

    public static int id_2131364622 = 2131364622;

    public static int id_2131364623 = 2131364623;

    public static int id_2131364624 = 2131364624;

    public static int id_2131364625 = 2131364625;

    public static int id_2131364626 = 2131364626;

    public static int id_2131364627 = 2131364627;

    public static int id_2131364629 = 2131364629;

    public static int id_2131364630 = 2131364630;

    public static int id_2131364635 = 2131364635;

    public static int id_2131364636 = 2131364636;

    public static int id_2131364637 = 2131364637;

    public static int id_2131364639 = 2131364639;

    public static int id_2131364640 = 2131364640;

    public static int id_2131364641 = 2131364641;

    public static int id_2131364642 = 2131364642;

    public static int id_2131364644 = 2131364644;

    public static int id_2131364654 = 2131364654;

    public static int id_2131364655 = 2131364655;

    public static int id_2131364656 = 2131364656;

    public static int id_2131364657 = 2131364657;

    public static int id_2131364658 = 2131364658;

    public static int id_2131364659 = 2131364659;

    public static int id_2131364660 = 2131364660;

    public static int id_2131364662 = 2131364662;

    public static int id_2131364663 = 2131364663;

    public static int id_2131364664 = 2131364664;

    public static int id_2131364665 = 2131364665;

    public static int id_2131364666 = 2131364666;

    public static int id_2131364667 = 2131364667;

    public static int id_2131364668 = 2131364668;

    public static int id_2131364669 = 2131364669;

    public static int id_2131364670 = 2131364670;

    public static int id_2131364671 = 2131364671;

    public static int id_2131364672 = 2131364672;

    public static int id_2131364673 = 2131364673;

    public static int id_2131364674 = 2131364674;

    public static int id_2131364675 = 2131364675;

    public static int id_2131364676 = 2131364676;

    public static int id_2131364677 = 2131364677;

    public static int id_2131364680 = 2131364680;

    public static int id_2131364681 = 2131364681;

    public static int id_2131364683 = 2131364683;

    public static int id_2131364686 = 2131364686;

    public static int id_2131364687 = 2131364687;

    public static int id_2131364689 = 2131364689;

    public static int id_2131364690 = 2131364690;

    public static int id_2131364691 = 2131364691;

    public static int id_2131364692 = 2131364692;

    public static int id_2131364693 = 2131364693;

    public static int id_2131364694 = 2131364694;

    public static int id_2131364695 = 2131364695;

    /**
     * 2131364695 is followed by 2131364708, a step of 13.
     */
    public static int id_2131364708 = 2131364708;

    public static int id_2131364709 = 2131364709;

    public static int id_2131364710 = 2131364710;

    public static int id_2131364711 = 2131364711;

    public static int id_2131364712 = 2131364712;

    public static int id_2131364713 = 2131364713;

    public static int id_2131364714 = 2131364714;

    public static int id_2131364715 = 2131364715;

    public static int id_2131364716 = 2131364716;

    public static int id_2131364717 = 2131364717;

    public static int id_2131364718 = 2131364718;

    public static int id_2131364721 = 2131364721;

    public static int id_2131364722 = 2131364722;

    public static int id_2131364723 = 2131364723;

    public static int id_2131364724 = 2131364724;

    public static int id_2131364725 = 2131364725;

    public static int id_2131364726 = 2131364726;

    public static int id_2131364727 = 2131364727;

    public static int id_2131364728 = 2131364728;

    public static int id_2131364729 = 2131364729;

    public static int id_2131364730 = 2131364730;

    public static int id_2131364731 = 2131364731;

    public static int id_2131364732 = 2131364732;

    public static int id_2131364733 = 2131364733;

    public static int id_2131364734 = 2131364734;

    public static int id_2131364735 = 2131364735;

    public static int id_2131364737 = 2131364737;

    public static int id_2131364738 = 2131364738;

    public static int id_2131364739 = 2131364739;

    public static int id_2131364740 = 2131364740;

    public static int id_2131364741 = 2131364741;

    public static int id_2131364744 = 2131364744;

    public static int id_2131364746 = 2131364746;

    public static int id_2131364747 = 2131364747;

    public static int id_2131364748 = 2131364748;

    public static int id_2131364755 = 2131364755;

    public static int id_2131364758 = 2131364758;

    public static int id_2131364759 = 2131364759;

    public static int id_2131364762 = 2131364762;

    public static int id_2131364763 = 2131364763;

    public static int id_2131364766 = 2131364766;

    public static int id_2131364767 = 2131364767;

    /**
     * The numeric block ends at 2131364768. From 2131361795 up to here the range covers 2974
     * numbers, of which 1984 have a field, leaving 990 numbers with no entry.
     */
    public static int id_2131364768 = 2131364768;
    /**
     * From here on each field is final and is set from the entry of the same name in the generated
     * R class, so it cannot be reassigned. If R.id.Bd is itself a constant variable, javac copies
     * its value into this field and into any callers at compile time; otherwise the value is read
     * when this class is initialized. Short names such as Bd are kept exactly as they are spelled
     * in R.id.
     */
    public static final int Bd = R.id.Bd;
    public static final int Gy = R.id.Gy;
    public static final int Hb = R.id.Hb;
    public static final int Ib = R.id.Ib;
    public static final int Jr = R.id.Jr;
    public static final int No = R.id.No;
    public static final int O1 = R.id.O1;
    public static final int Pd = R.id.Pd;
    public static final int Q7 = R.id.Q7;
    public static final int R7 = R.id.R7;
    public static final int Ro = R.id.Ro;
    public static final int Rq = R.id.Rq;
    public static final int Sq = R.id.Sq;
    public static final int Tw = R.id.Tw;
    public static final int U7 = R.id.U7;
    public static final int Uq = R.id.Uq;
    public static final int Uu = R.id.Uu;
    public static final int V7 = R.id.V7;
    public static final int V8 = R.id.V8;
    public static final int Ws = R.id.Ws;
    public static final int X6 = R.id.X6;
    public static final int X7 = R.id.X7;
    public static final int Xj = R.id.Xj;
    public static final int Y2 = R.id.Y2;
    public static final int Z2 = R.id.Z2;
    /**
     * Names in this block are in ASCII order, which puts every upper-case start before any
     * lower-case one. Z2 therefore sorts ahead of a3, because 'Z' is 90 and 'a' is 97.
     */
    public static final int a3 = R.id.a3;
    public static final int a8 = R.id.a8;
    public static final int accentBar = R.id.accentBar;
    /**
     * actionBar, action_bar and actionbar are three separate fields that read three separate R.id
     * entries. Picking one by its spelling picks a different id, so the field has to match the id
     * the layout declares.
     */
    public static final int actionBar = R.id.actionBar;
    public static final int actionBarImage = R.id.actionBarImage;
    public static final int actionBarRecyclerView = R.id.actionBarRecyclerView;
    public static final int actionButton = R.id.actionButton;
    public static final int actionGroup = R.id.actionGroup;
    public static final int actionLayout = R.id.actionLayout;
    public static final int actionRow = R.id.actionRow;
    public static final int actionText = R.id.actionText;
    public static final int actionView = R.id.actionView;
    /**
     * action_bar comes after actionView because 'V' is 86 and '_' is 95 in ASCII, so camel-case
     * names sort before underscore names that share the same prefix.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_layout = R.id.action_layout;
    public static final int action_panel_button_container = R.id.action_panel_button_container;
    public static final int action_panel_content_layout = R.id.action_panel_content_layout;
    public static final int action_panel_first_prompt_button = R.id.action_panel_first_prompt_button;
    public static final int action_panel_footer_button = R.id.action_panel_footer_button;
    public static final int action_panel_footer_layout = R.id.action_panel_footer_layout;
    public static final int action_panel_message_text = R.id.action_panel_message_text;
    public static final int action_panel_primary_button = R.id.action_panel_primary_button;
    public static final int action_panel_prompt_text = R.id.action_panel_prompt_text;
    public static final int action_panel_second_prompt_button = R.id.action_panel_second_prompt_button;
    public static final int action_panel_secondary_button = R.id.action_panel_secondary_button;
    public static final int action_panel_title_text = R.id.action_panel_title_text;
    public static final int action_panel_web_view = R.id.action_panel_web_view;
    /**
     * actionbar sorts after every action_ name because 'b' is 98, which is higher than '_' at 95.
     */
    public static final int actionbar = R.id.actionbar;
    public static final int actions = R.id.actions;
    public static final int actions_layout = R.id.actions_layout;
    public static final int actions_panel = R.id.actions_panel;
    public static final int address_text = R.id.address_text;
    public static final int alertConfirmText = R.id.alertConfirmText;
    public static final int amount_text = R.id.amount_text;
    public static final int animationHost = R.id.animationHost;
    public static final int animationView = R.id.animationView;
    public static final int app_bar = R.id.app_bar;
    public static final int arrow = R.id.arrow;
    public static final int arrow_icon = R.id.arrow_icon;
    public static final int attachment_image = R.id.attachment_image;
    public static final int avatar = R.id.avatar;
    public static final int avatarBadgeImage = R.id.avatarBadgeImage;
    public static final int avatarCaptionText = R.id.avatarCaptionText;
    public static final int avatarDescriptionText = R.id.avatarDescriptionText;
    public static final int avatarImage = R.id.avatarImage;
    public static final int avatarLabel = R.id.avatarLabel;
    public static final int avatarStatusLayout = R.id.avatarStatusLayout;
    public static final int avatarSubtitleText = R.id.avatarSubtitleText;
    public static final int avatarTitleText = R.id.avatarTitleText;
    public static final int avatar_card_eight = R.id.avatar_card_eight;
    public static final int avatar_card_five = R.id.avatar_card_five;
    public static final int avatar_card_four = R.id.avatar_card_four;
    public static final int avatar_card_nine = R.id.avatar_card_nine;
    public static final int avatar_card_one = R.id.avatar_card_one;
    public static final int avatar_card_seven = R.id.avatar_card_seven;
    public static final int avatar_card_six = R.id.avatar_card_six;
    public static final int avatar_card_ten = R.id.avatar_card_ten;
    public static final int avatar_card_three = R.id.avatar_card_three;
    public static final int avatar_card_two = R.id.avatar_card_two;
    public static final int avatar_image = R.id.avatar_image;
    public static final int avatar_layout = R.id.avatar_layout;
    public static final int b3 = R.id.b3;
    public static final int b8 = R.id.b8;
    public static final int backgroundImage = R.id.backgroundImage;
    public static final int backgroundView = R.id.backgroundView;
    public static final int badge = R.id.badge;
    public static final int badgeArrow = R.id.badgeArrow;
    public static final int badgeContainer = R.id.badgeContainer;
    public static final int badgeDivider = R.id.badgeDivider;
    public static final int badgeIcon = R.id.badgeIcon;
    public static final int badgeImage = R.id.badgeImage;
    public static final int badgeLabel = R.id.badgeLabel;
    public static final int badgeLayout = R.id.badgeLayout;
    public static final int badgePanel = R.id.badgePanel;
    public static final int badgeTextId = R.id.badgeTextId;
    public static final int badgeThumbnail = R.id.badgeThumbnail;
    public static final int badge_email = R.id.badge_email;
    public static final int badge_frame = R.id.badge_frame;
    public static final int badge_image = R.id.badge_image;
    public static final int badge_layout = R.id.badge_layout;
    public static final int badge_name = R.id.badge_name;
    /**
     * badge_panel and badgePanel, listed a few entries earlier, read different R.id entries. Two
     * names that differ only in underscore or case style never share a value through this class.
     */
    public static final int badge_panel = R.id.badge_panel;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int bannerFirstFrame = R.id.bannerFirstFrame;
    public static final int bannerFirstLinearLayout = R.id.bannerFirstLinearLayout;
    public static final int bannerFrame = R.id.bannerFrame;
    public static final int bannerIcon = R.id.bannerIcon;
    public static final int bannerImage = R.id.bannerImage;
    public static final int bannerLayerImage = R.id.bannerLayerImage;
    public static final int bannerLayout = R.id.bannerLayout;
    public static final int bannerPanel = R.id.bannerPanel;
    public static final int bannerRecyclerView = R.id.bannerRecyclerView;
    public static final int bannerRelativeLayout = R.id.bannerRelativeLayout;
    public static final int bannerRow = R.id.bannerRow;
    public static final int bannerSecondFrame = R.id.bannerSecondFrame;
    public static final int bannerSecondLinearLayout = R.id.bannerSecondLinearLayout;
    public static final int bannerSubtitle = R.id.bannerSubtitle;
    public static final int bannerText = R.id.bannerText;
    public static final int bannerTitle = R.id.bannerTitle;
    public static final int bannerView = R.id.bannerView;
    public static final int banner_body = R.id.banner_body;
    public static final int banner_icon = R.id.banner_icon;
    public static final int banner_item_list = R.id.banner_item_list;
    public static final int banner_label_text = R.id.banner_label_text;
    public static final int banner_layout = R.id.banner_layout;
    public static final int barcodeViewId = R.id.barcodeViewId;
    public static final int bc = R.id.bc;
    public static final int bestReviewContentText = R.id.bestReviewContentText;
    public static final int bestReviewCountText = R.id.bestReviewCountText;
    public static final int bestReviewDateText = R.id.bestReviewDateText;
    public static final int bestReviewIdText = R.id.bestReviewIdText;
    public static final int bestReviewImageLayout = R.id.bestReviewImageLayout;
    public static final int bestReviewLayout = R.id.bestReviewLayout;
    public static final int bestReviewOptionText = R.id.bestReviewOptionText;
    public static final int bestReviewRatingBar = R.id.bestReviewRatingBar;
    public static final int bestReviewThumbnail = R.id.bestReviewThumbnail;
    public static final int bestReviewVideoLayout = R.id.bestReviewVideoLayout;
    public static final int body = R.id.body;
    public static final int bodyLayout = R.id.bodyLayout;
    /**
     * bodyLayoutId is its own R.id entry, separate from bodyLayout. The Id suffix is part of the
     * resource name, not a marker that this field holds a different kind of value.
     */
    public static final int bodyLayoutId = R.id.bodyLayoutId;
    public static final int bodyText = R.id.bodyText;
    public static final int body_layout = R.id.body_layout;
    public static final int borderView = R.id.borderView;
    public static final int bottomBadgeIcon = R.id.bottomBadgeIcon;
    public static final int bottomBadgeText = R.id.bottomBadgeText;
    public static final int bottomBar = R.id.bottomBar;
    public static final int bottomDivider = R.id.bottomDivider;
    public static final int bottomDividerId = R.id.bottomDividerId;
    public static final int bottomFrame = R.id.bottomFrame;
    public static final int bottomGroup = R.id.bottomGroup;
    public static final int bottomGuideline = R.id.bottomGuideline;
    public static final int bottomGuidelineId = R.id.bottomGuidelineId;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int bottomLayoutId = R.id.bottomLayoutId;
    public static final int bottomPanel = R.id.bottomPanel;
    public static final int bottomRow = R.id.bottomRow;
    public static final int bottomSection = R.id.bottomSection;
    public static final int bottomSpacer = R.id.bottomSpacer;
    public static final int bottom_bar = R.id.bottom_bar;
    public static final int bottom_divider = R.id.bottom_divider;
    public static final int bottom_guide = R.id.bottom_guide;
    public static final int bottom_layout = R.id.bottom_layout;
    public static final int bottom_list = R.id.bottom_list;
    public static final int bottom_panel = R.id.bottom_panel;
    public static final int bottom_text = R.id.bottom_text;
    public static final int bottom_view = R.id.bottom_view;
    public static final int brandText = R.id.brandText;
    public static final int brand_text = R.id.brand_text;
    public static final int btens = R.id.btens;
    public static final int btnAddProduct = R.id.btnAddProduct;
    public static final int btnClose = R.id.btnClose;
    public static final int btnConfirm = R.id.btnConfirm;
    public static final int btnMore = R.id.btnMore;
    public static final int btnOptionBoxClose = R.id.btnOptionBoxClose;
    public static final int btnOptionSelect = R.id.btnOptionSelect;
    public static final int btn_close = R.id.btn_close;
    public static final int buttonArea = R.id.buttonArea;
    public static final int buttonContainer = R.id.buttonContainer;
    public static final int buttonDivider = R.id.buttonDivider;
    public static final int buttonLayout = R.id.buttonLayout;
    public static final int buttonRow = R.id.buttonRow;
    public static final int buttonText = R.id.buttonText;
    public static final int button_bar = R.id.button_bar;
    public static final int button_grid_action_button = R.id.button_grid_action_button;
    public static final int button_grid_eighth_item_layout = R.id.button_grid_eighth_item_layout;
    public static final int button_grid_fifth_item_layout = R.id.button_grid_fifth_item_layout;
    public static final int button_grid_first_divider = R.id.button_grid_first_divider;
    public static final int button_grid_first_item_image = R.id.button_grid_first_item_image;
    public static final int button_grid_first_item_layout = R.id.button_grid_first_item_layout;
    public static final int button_grid_first_item_text = R.id.button_grid_first_item_text;
    public static final int button_grid_fourth_item_layout = R.id.button_grid_fourth_item_layout;
    public static final int button_grid_fourth_item_text = R.id.button_grid_fourth_item_text;
    public static final int button_grid_header_image = R.id.button_grid_header_image;
    public static final int button_grid_second_divider = R.id.button_grid_second_divider;
    public static final int button_grid_second_item_image = R.id.button_grid_second_item_image;
    public static final int button_grid_second_item_layout = R.id.button_grid_second_item_layout;
    public static final int button_grid_second_item_text = R.id.button_grid_second_item_text;
    public static final int button_grid_seventh_item_layout = R.id.button_grid_seventh_item_layout;
    public static final int button_grid_sixth_item_layout = R.id.button_grid_sixth_item_layout;
    public static final int button_grid_third_item_image = R.id.button_grid_third_item_image;
    public static final int button_grid_third_item_layout = R.id.button_grid_third_item_layout;
    public static final int button_grid_third_item_text = R.id.button_grid_third_item_text;
    public static final int button_grid_title_text = R.id.button_grid_title_text;
    public static final int button_pair_divider = R.id.button_pair_divider;
    public static final int button_pair_subtitle = R.id.button_pair_subtitle;
    public static final int button_pair_title = R.id.button_pair_title;
    public static final int c3 = R.id.c3;
    public static final int c4 = R.id.c4;
    /**
     * cB sits between c4 and caption: '4' is 52, 'B' is 66 and 'a' is 97, so under ASCII order a
     * capital letter falls after digits and before lower-case letters.
     */
    public static final int cB = R.id.cB;
    public static final int caption = R.id.caption;
    public static final int caption1 = R.id.caption1;
    public static final int caption2 = R.id.caption2;
    public static final int caption3 = R.id.caption3;
    public static final int caption4 = R.id.caption4;
    public static final int caption5 = R.id.caption5;
    public static final int caption6 = R.id.caption6;
    public static final int captionText = R.id.captionText;
    public static final int captionTextId = R.id.captionTextId;
    public static final int captionView = R.id.captionView;
    /**
     * caption_text and captionText, three entries apart, are distinct fields backed by distinct
     * R.id entries. Code that finds a view by one of them will not find a view that declares the
     * other.
     */
    public static final int caption_text = R.id.caption_text;
    public static final int card = R.id.card;
    public static final int cardActionPanel = R.id.cardActionPanel;
    public static final int cardAdContainer = R.id.cardAdContainer;
    public static final int cardArrowImage = R.id.cardArrowImage;
    public static final int cardBadgeImage = R.id.cardBadgeImage;
    public static final int cardButtonRow = R.id.cardButtonRow;
    public static final int cardCaptionText = R.id.cardCaptionText;
    public static final int cardContainer = R.id.cardContainer;
    public static final int cardContentLayout = R.id.cardContentLayout;
    public static final int cardContentPanel = R.id.cardContentPanel;
    public static final int cardCoverShade = R.id.cardCoverShade;
    public static final int cardDateText = R.id.cardDateText;
    public static final int cardDividerLine = R.id.cardDividerLine;
    public static final int cardFirstImage = R.id.cardFirstImage;
    public static final int cardFooterPanel = R.id.cardFooterPanel;
    public static final int cardIconImage = R.id.cardIconImage;
    public static final int cardImage = R.id.cardImage;
    public static final int cardImagePager = R.id.cardImagePager;
    public static final int cardInfoPanel = R.id.cardInfoPanel;
    public static final int cardLabelText = R.id.cardLabelText;
    public static final int cardLayout = R.id.cardLayout;
    public static final int cardNameText = R.id.cardNameText;
    public static final int cardOverlay = R.id.cardOverlay;
    public static final int cardPriceText = R.id.cardPriceText;
    public static final int cardRatingCard = R.id.cardRatingCard;
    public static final int cardSecondImage = R.id.cardSecondImage;
    public static final int cardSectionFour = R.id.cardSectionFour;
    public static final int cardSectionOne = R.id.cardSectionOne;
    public static final int cardSectionThree = R.id.cardSectionThree;
    public static final int cardSectionTwo = R.id.cardSectionTwo;
    public static final int cardSplitGuide = R.id.cardSplitGuide;
    public static final int cardStatusText = R.id.cardStatusText;
    public static final int cardSubtitleText = R.id.cardSubtitleText;
    public static final int cardText = R.id.cardText;
    public static final int cardThirdImage = R.id.cardThirdImage;
    public static final int cardTitle = R.id.cardTitle;
    public static final int cardTitleText = R.id.cardTitleText;
    public static final int cardTitleTextId = R.id.cardTitleTextId;
    public static final int cardView = R.id.cardView;
    public static final int card_caption_text = R.id.card_caption_text;
    public static final int card_one = R.id.card_one;
    public static final int card_subtitle_text = R.id.card_subtitle_text;
    public static final int card_title_text = R.id.card_title_text;
    public static final int card_two = R.id.card_two;
    public static final int card_view = R.id.card_view;
    public static final int cartButton = R.id.cartButton;
    public static final int cartGroup = R.id.cartGroup;
    public static final int cartIcon = R.id.cartIcon;
    public static final int cartLayout = R.id.cartLayout;
    public static final int cartText = R.id.cartText;
    public static final int categoryRecycler = R.id.categoryRecycler;
    public static final int cc = R.id.cc;
    public static final int celebrationAnimation = R.id.celebrationAnimation;
    public static final int center_panel = R.id.center_panel;
    public static final int checkIcon = R.id.checkIcon;
    public static final int chevron = R.id.chevron;
    public static final int chips_panel = R.id.chips_panel;
    public static final int cl_grade = R.id.cl_grade;
    public static final int cl_product_info = R.id.cl_product_info;
    public static final int cl_text = R.id.cl_text;
    public static final int cl_thumb_layout = R.id.cl_thumb_layout;
    public static final int cl_title_layout = R.id.cl_title_layout;
    public static final int cl_vip_btn = R.id.cl_vip_btn;
    public static final int cl_write_btn = R.id.cl_write_btn;
    public static final int closeButton = R.id.closeButton;
    public static final int closeIcon = R.id.closeIcon;
    public static final int closeImage = R.id.closeImage;
    public static final int code_text = R.id.code_text;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int colorDivider = R.id.colorDivider;
    public static final int colorGroup = R.id.colorGroup;
    public static final int colorSpinner = R.id.colorSpinner;
    public static final int commonBrandExplain = R.id.commonBrandExplain;
    public static final int commonBrandNm = R.id.commonBrandNm;
    public static final int commonImg = R.id.commonImg;
    public static final int commonLevelPrice = R.id.commonLevelPrice;
    public static final int commonLocalPrice = R.id.commonLocalPrice;
    public static final int commonNormalPrice = R.id.commonNormalPrice;
    public static final int compact_content_layout = R.id.compact_content_layout;
    public static final int compact_icon_first = R.id.compact_icon_first;
    public static final int compact_icon_second = R.id.compact_icon_second;
    public static final int compact_left = R.id.compact_left;
    public static final int compact_subtitle_text = R.id.compact_subtitle_text;
    public static final int compact_tab_layout = R.id.compact_tab_layout;
    public static final int compact_title_text = R.id.compact_title_text;
    public static final int compatLayout = R.id.compatLayout;
    public static final int compatPanel = R.id.compatPanel;
    public static final int confirmButton = R.id.confirmButton;
    public static final int confirmMessage = R.id.confirmMessage;
    public static final int confirmNegativeButton = R.id.confirmNegativeButton;
    public static final int confirmPositiveButton = R.id.confirmPositiveButton;
    public static final int confirmTitle = R.id.confirmTitle;
    public static final int container = R.id.container;
    /**
     * containerId and container each read their own R.id entry. A layout that declares only one of
     * them makes the other unusable for finding that view.
     */
    public static final int containerId = R.id.containerId;
    public static final int containerTitle = R.id.containerTitle;
    public static final int container_layout = R.id.container_layout;
    public static final int content = R.id.content;
    public static final int contentColumn = R.id.contentColumn;
    public static final int contentContainer = R.id.contentContainer;
    public static final int contentFrame = R.id.contentFrame;
    public static final int contentHeader = R.id.contentHeader;
    public static final int contentId = R.id.contentId;
    public static final int contentLayout = R.id.contentLayout;
    public static final int contentLayoutId = R.id.contentLayoutId;
    public static final int contentPanel = R.id.contentPanel;
    public static final int contentRecycler = R.id.contentRecycler;
    public static final int contentRow = R.id.contentRow;
    public static final int content_container = R.id.content_container;
    public static final int content_layout = R.id.content_layout;
    public static final int content_pager = R.id.content_pager;
    public static final int content_panel = R.id.content_panel;
    public static final int continue_settings_layout = R.id.continue_settings_layout;
    public static final int coordinator = R.id.coordinator;
    public static final int countText = R.id.countText;
    public static final int count_text = R.id.count_text;
    public static final int counter = R.id.counter;
    public static final int counterTitleText = R.id.counterTitleText;
    public static final int couponGroup = R.id.couponGroup;
    public static final int couponLayout = R.id.couponLayout;
    public static final int coupon_icon = R.id.coupon_icon;
    public static final int coupon_row = R.id.coupon_row;
    public static final int coupon_text = R.id.coupon_text;
    public static final int cover = R.id.cover;
    public static final int creator_follow_count = R.id.creator_follow_count;
    public static final int creator_following_count = R.id.creator_following_count;
    public static final int creator_footer = R.id.creator_footer;
    public static final int creator_footer_layout = R.id.creator_footer_layout;
    public static final int creator_post_count = R.id.creator_post_count;
    public static final int creator_rating_count = R.id.creator_rating_count;
    public static final int d4 = R.id.d4;
    public static final int dateText = R.id.dateText;
    public static final int date_text = R.id.date_text;
    public static final int deliveryGroup = R.id.deliveryGroup;
    public static final int deliveryLayout = R.id.deliveryLayout;
    public static final int deliveryText = R.id.deliveryText;
    public static final int deliveryView = R.id.deliveryView;
    public static final int delivery_text = R.id.delivery_text;
    public static final int desc_text = R.id.desc_text;
    public static final int description = R.id.description;
    public static final int descriptionDivider = R.id.descriptionDivider;
    public static final int descriptionHtml = R.id.descriptionHtml;
    public static final int descriptionText = R.id.descriptionText;
    public static final int descriptionView = R.id.descriptionView;
    public static final int description_text = R.id.description_text;
    public static final int detail = R.id.detail;
    public static final int detailActionGroup = R.id.detailActionGroup;
    public static final int detailBadge = R.id.detailBadge;
    public static final int detailBodyLayout = R.id.detailBodyLayout;
    public static final int detailBottomBar = R.id.detailBottomBar;
    public static final int detailBottomLayout = R.id.detailBottomLayout;
    public static final int detailContainer = R.id.detailContainer;
    public static final int detailContentFrame = R.id.detailContentFrame;
    public static final int detailCoverImage = R.id.detailCoverImage;
    public static final int detailDivider = R.id.detailDivider;
    /**
     * Ordinal names sort by their letters, not by their meaning. detailEighthLayout comes before
     * detailFirstLayout, and detailTwelfthText comes last among them, so a sequence like first,
     * second and third has to be looked up by name, not by position in the list.
     */
    public static final int detailEighthLayout = R.id.detailEighthLayout;
    public static final int detailEighthText = R.id.detailEighthText;
    public static final int detailEleventhLayout = R.id.detailEleventhLayout;
    public static final int detailEleventhText = R.id.detailEleventhText;
    public static final int detailEndGuideline = R.id.detailEndGuideline;
    public static final int detailExtraLayout = R.id.detailExtraLayout;
    public static final int detailFifthLayout = R.id.detailFifthLayout;
    public static final int detailFifthText = R.id.detailFifthText;
    public static final int detailFirstGroup = R.id.detailFirstGroup;
    public static final int detailFirstImage = R.id.detailFirstImage;
    public static final int detailFirstLayout = R.id.detailFirstLayout;
    public static final int detailFirstRelativeLayout = R.id.detailFirstRelativeLayout;
    public static final int detailFirstRow = R.id.detailFirstRow;
    public static final int detailFirstText = R.id.detailFirstText;
    public static final int detailFirstView = R.id.detailFirstView;
    public static final int detailFooter = R.id.detailFooter;
    public static final int detailFooterLayout = R.id.detailFooterLayout;
    public static final int detailFourthLayout = R.id.detailFourthLayout;
    public static final int detailFourthRelativeLayout = R.id.detailFourthRelativeLayout;
    public static final int detailFourthText = R.id.detailFourthText;
    public static final int detailGroup = R.id.detailGroup;
    public static final int detailHeaderLayout = R.id.detailHeaderLayout;
    public static final int detailHtml = R.id.detailHtml;
    public static final int detailHtmlText = R.id.detailHtmlText;
    public static final int detailIcon = R.id.detailIcon;
    public static final int detailId = R.id.detailId;
    public static final int detailIncludeRow = R.id.detailIncludeRow;
    public static final int detailInfoLayout = R.id.detailInfoLayout;
    public static final int detailLabel = R.id.detailLabel;
    public static final int detailLabelFive = R.id.detailLabelFive;
    public static final int detailLabelFour = R.id.detailLabelFour;
    public static final int detailLabelOne = R.id.detailLabelOne;
    public static final int detailLabelSix = R.id.detailLabelSix;
    public static final int detailLabelThree = R.id.detailLabelThree;
    public static final int detailLabelTwo = R.id.detailLabelTwo;
    public static final int detailLayout = R.id.detailLayout;
    public static final int detailLeftHandle = R.id.detailLeftHandle;
    public static final int detailLeftIcon = R.id.detailLeftIcon;
    public static final int detailLeftPanel = R.id.detailLeftPanel;
    public static final int detailLinearContainer = R.id.detailLinearContainer;
    public static final int detailLinearPanel = R.id.detailLinearPanel;
    public static final int detailList = R.id.detailList;
    public static final int detailListLayout = R.id.detailListLayout;
    public static final int detailMiddlePanel = R.id.detailMiddlePanel;
    public static final int detailNinthLayout = R.id.detailNinthLayout;
    public static final int detailNinthText = R.id.detailNinthText;
    public static final int detailOptionContainer = R.id.detailOptionContainer;
    public static final int detailOptionDivider = R.id.detailOptionDivider;
    public static final int detailOverlay = R.id.detailOverlay;
    public static final int detailOverlayFrame = R.id.detailOverlayFrame;
    public static final int detailPanel = R.id.detailPanel;
    public static final int detailRatingBar = R.id.detailRatingBar;
    public static final int detailRecyclerView = R.id.detailRecyclerView;
    public static final int detailRelativePanel = R.id.detailRelativePanel;
    public static final int detailRightHandle = R.id.detailRightHandle;
    public static final int detailRightIcon = R.id.detailRightIcon;
    public static final int detailRightPanel = R.id.detailRightPanel;
    public static final int detailScrollView = R.id.detailScrollView;
    public static final int detailSecondGroup = R.id.detailSecondGroup;
    public static final int detailSecondImage = R.id.detailSecondImage;
    public static final int detailSecondLayout = R.id.detailSecondLayout;
    public static final int detailSecondRelativeLayout = R.id.detailSecondRelativeLayout;
    public static final int detailSecondRow = R.id.detailSecondRow;
    public static final int detailSecondText = R.id.detailSecondText;
    public static final int detailSecondView = R.id.detailSecondView;
    public static final int detailSection = R.id.detailSection;
    public static final int detailSeparator = R.id.detailSeparator;
    public static final int detailSeventhLayout = R.id.detailSeventhLayout;
    public static final int detailSeventhText = R.id.detailSeventhText;
    public static final int detailSixthLayout = R.id.detailSixthLayout;
    public static final int detailSixthText = R.id.detailSixthText;
    public static final int detailSpacer = R.id.detailSpacer;
    public static final int detailStartGuideline = R.id.detailStartGuideline;
    public static final int detailSubDivider = R.id.detailSubDivider;
    public static final int detailSubText = R.id.detailSubText;
    public static final int detailTenthLayout = R.id.detailTenthLayout;
    public static final int detailTenthText = R.id.detailTenthText;
    public static final int detailText = R.id.detailText;
    public static final int detailThirdGroup = R.id.detailThirdGroup;
    public static final int detailThirdImage = R.id.detailThirdImage;
    public static final int detailThirdLayout = R.id.detailThirdLayout;
    public static final int detailThirdRelativeLayout = R.id.detailThirdRelativeLayout;
    public static final int detailThirdText = R.id.detailThirdText;
    public static final int detailThirdView = R.id.detailThirdView;
    public static final int detailTitle = R.id.detailTitle;
    public static final int detailTitleDivider = R.id.detailTitleDivider;
    public static final int detailTitleText = R.id.detailTitleText;
    public static final int detailTwelfthText = R.id.detailTwelfthText;
    public static final int detail_bottom_divider = R.id.detail_bottom_divider;
    public static final int detail_first_guideline = R.id.detail_first_guideline;
    public static final int detail_first_layout = R.id.detail_first_layout;
    public static final int detail_group = R.id.detail_group;
    public static final int detail_host_panel = R.id.detail_host_panel;
    public static final int detail_image = R.id.detail_image;
    public static final int detail_layout = R.id.detail_layout;
    public static final int detail_second_guideline = R.id.detail_second_guideline;
    public static final int detail_second_image = R.id.detail_second_image;
    public static final int detail_second_layout = R.id.detail_second_layout;
    public static final int detail_text = R.id.detail_text;
    public static final int detail_top_divider = R.id.detail_top_divider;
    public static final int details_panel = R.id.details_panel;
    public static final int dialog_content_layout = R.id.dialog_content_layout;
    public static final int dialog_divider = R.id.dialog_divider;
    public static final int dialog_footer_text = R.id.dialog_footer_text;
    public static final int dialog_message_text = R.id.dialog_message_text;
    public static final int dialog_negative_button = R.id.dialog_negative_button;
    public static final int dialog_positive_button = R.id.dialog_positive_button;
    public static final int dialog_title_text = R.id.dialog_title_text;
    public static final int discount = R.id.discount;
    public static final int discountDiscription = R.id.discountDiscription;
    public static final int discountRate = R.id.discountRate;
    public static final int discountView = R.id.discountView;
    public static final int discount_benefit = R.id.discount_benefit;
    public static final int discount_text = R.id.discount_text;
    public static final int divider = R.id.divider;
    public static final int divider2 = R.id.divider2;
    public static final int dividerBottom = R.id.dividerBottom;
    public static final int dividerFirstView = R.id.dividerFirstView;
    public static final int dividerId = R.id.dividerId;
    public static final int dividerLabel = R.id.dividerLabel;
    public static final int dividerMiddle = R.id.dividerMiddle;
    public static final int dividerSecondView = R.id.dividerSecondView;
    public static final int dividerTitleText = R.id.dividerTitleText;
    public static final int dividerTop = R.id.dividerTop;
    public static final int dividerView = R.id.dividerView;
    public static final int dividerViewId = R.id.dividerViewId;
    public static final int divider_bottom = R.id.divider_bottom;
    public static final int divider_top = R.id.divider_top;
    public static final int divider_view = R.id.divider_view;
    public static final int duration = R.id.duration;
    public static final int email_text = R.id.email_text;
    public static final int emptyLayoutId = R.id.emptyLayoutId;
    public static final int emptyText = R.id.emptyText;
    public static final int empty_text = R.id.empty_text;
    public static final int endGuide = R.id.endGuide;
    public static final int endGuideId = R.id.endGuideId;
    public static final int endGuideline = R.id.endGuideline;
    public static final int end_guide = R.id.end_guide;
    public static final int end_guideline = R.id.end_guideline;
    public static final int exoplayer = R.id.exoplayer;
    public static final int extraGroup = R.id.extraGroup;
    public static final int extra_row = R.id.extra_row;
    public static final int fifthMenuLayout = R.id.fifthMenuLayout;
    public static final int fifthSection = R.id.fifthSection;
    public static final int fifthText = R.id.fifthText;
    public static final int filterFlowLayout = R.id.filterFlowLayout;
    public static final int filterPanelBackButton = R.id.filterPanelBackButton;
    public static final int filterPanelDimmedLayer = R.id.filterPanelDimmedLayer;
    public static final int filterPanelEmptyLayout = R.id.filterPanelEmptyLayout;
    public static final int filterPanelFilter = R.id.filterPanelFilter;
    public static final int filterPanelFooterInfo = R.id.filterPanelFooterInfo;
    public static final int filterPanelGrid = R.id.filterPanelGrid;
    public static final int filterPanelImage = R.id.filterPanelImage;
    public static final int filterPanelLayoutFilter = R.id.filterPanelLayoutFilter;
    public static final int filterPanelLayoutPrice = R.id.filterPanelLayoutPrice;
    public static final int filterPanelLayoutSort = R.id.filterPanelLayoutSort;
    public static final int filterPanelList = R.id.filterPanelList;
    public static final int filterPanelRelativeLayout = R.id.filterPanelRelativeLayout;
    public static final int filterPanelSearchButton = R.id.filterPanelSearchButton;
    public static final int filterPanelSearchInput = R.id.filterPanelSearchInput;
    public static final int filterPanelSubTitle = R.id.filterPanelSubTitle;
    public static final int filterPanelTitle = R.id.filterPanelTitle;
    public static final int filterPanelView2 = R.id.filterPanelView2;
    public static final int filterPanelView3 = R.id.filterPanelView3;
    public static final int filter_panel = R.id.filter_panel;
    public static final int firstCompatText = R.id.firstCompatText;
    public static final int firstDetailView = R.id.firstDetailView;
    public static final int firstGuideline = R.id.firstGuideline;
    public static final int firstIcon = R.id.firstIcon;
    public static final int firstImage = R.id.firstImage;
    public static final int firstImageContainer = R.id.firstImageContainer;
    public static final int firstLabel = R.id.firstLabel;
    public static final int firstLabelId = R.id.firstLabelId;
    public static final int firstMenuLayout = R.id.firstMenuLayout;
    public static final int firstPanel = R.id.firstPanel;
    public static final int firstPanelText = R.id.firstPanelText;
    public static final int firstRow = R.id.firstRow;
    public static final int firstRowId = R.id.firstRowId;
    public static final int firstSection = R.id.firstSection;
    public static final int firstText = R.id.firstText;
    public static final int first_button = R.id.first_button;
    public static final int first_guideline = R.id.first_guideline;
    public static final int first_image = R.id.first_image;
    public static final int first_item = R.id.first_item;
    public static final int first_label = R.id.first_label;
    public static final int first_list = R.id.first_list;
    public static final int first_row = R.id.first_row;
    public static final int fl_container = R.id.fl_container;
    public static final int fl_header_layout = R.id.fl_header_layout;
    public static final int flagContainer = R.id.flagContainer;
    public static final int flashButtonId = R.id.flashButtonId;
    public static final int flowLayoutId = R.id.flowLayoutId;
    public static final int follow_layout = R.id.follow_layout;
    public static final int footer = R.id.footer;
    public static final int footerFrameLayout = R.id.footerFrameLayout;
    public static final int footerHtmlText = R.id.footerHtmlText;
    public static final int footerId = R.id.footerId;
    public static final int footerImageView = R.id.footerImageView;
    public static final int footerItemHeader = R.id.footerItemHeader;
    public static final int footerItemId = R.id.footerItemId;
    public static final int footerLayout = R.id.footerLayout;
    /**
     * footerLayout1 through footerLayout5 have one-digit suffixes, so their ASCII order matches
     * their numeric order. footerTextView1 to footerTextView8 below follow the same pattern.
     */
    public static final int footerLayout1 = R.id.footerLayout1;
    public static final int footerLayout2 = R.id.footerLayout2;
    public static final int footerLayout3 = R.id.footerLayout3;
    public static final int footerLayout4 = R.id.footerLayout4;
    public static final int footerLayout5 = R.id.footerLayout5;
    public static final int footerLayoutId = R.id.footerLayoutId;
    public static final int footerLinearLayout1 = R.id.footerLinearLayout1;
    public static final int footerLinearLayout2 = R.id.footerLinearLayout2;
    public static final int footerText = R.id.footerText;
    public static final int footerTextView1 = R.id.footerTextView1;
    public static final int footerTextView2 = R.id.footerTextView2;
    public static final int footerTextView3 = R.id.footerTextView3;
    public static final int footerTextView4 = R.id.footerTextView4;
    public static final int footerTextView5 = R.id.footerTextView5;
    public static final int footerTextView6 = R.id.footerTextView6;
    public static final int footerTextView7 = R.id.footerTextView7;
    public static final int footerTextView8 = R.id.footerTextView8;
    public static final int footerViewId = R.id.footerViewId;
    public static final int footer_divider = R.id.footer_divider;
    public static final int footer_icon = R.id.footer_icon;
    public static final int footer_layout = R.id.footer_layout;
    public static final int footer_text = R.id.footer_text;
    public static final int footnote = R.id.footnote;
    public static final int form_center_guideline = R.id.form_center_guideline;
    public static final int form_divider = R.id.form_divider;
    public static final int form_end_guideline = R.id.form_end_guideline;
    public static final int form_image = R.id.form_image;
    public static final int form_start_guideline = R.id.form_start_guideline;
    public static final int form_subtitle_text = R.id.form_subtitle_text;
    public static final int form_title_text = R.id.form_title_text;
    public static final int form_value_text = R.id.form_value_text;
    public static final int fourthMenuLayout = R.id.fourthMenuLayout;
    public static final int fourthSection = R.id.fourthSection;
    public static final int fourthText = R.id.fourthText;
    public static final int fourth_row = R.id.fourth_row;
    public static final int frame = R.id.frame;
    public static final int frameContainer = R.id.frameContainer;
    public static final int frameDivider = R.id.frameDivider;
    public static final int frameEnd = R.id.frameEnd;
    public static final int frameIcon = R.id.frameIcon;
    public static final int frameImage = R.id.frameImage;
    public static final int frameLabel = R.id.frameLabel;
    public static final int frameStart = R.id.frameStart;
    public static final int frame_container = R.id.frame_container;
    public static final int frame_layout = R.id.frame_layout;
    public static final int frame_text = R.id.frame_text;
    public static final int g8 = R.id.g8;
    public static final int gestureDetectView = R.id.gestureDetectView;
    public static final int goSettingButton = R.id.goSettingButton;
    public static final int gridIconFour = R.id.gridIconFour;
    public static final int gridIconOne = R.id.gridIconOne;
    public static final int gridIconThree = R.id.gridIconThree;
    public static final int gridIconTwo = R.id.gridIconTwo;
    public static final int gridLayoutFive = R.id.gridLayoutFive;
    public static final int gridLayoutFour = R.id.gridLayoutFour;
    public static final int gridLayoutOne = R.id.gridLayoutOne;
    public static final int gridLayoutThree = R.id.gridLayoutThree;
    public static final int gridLayoutTwo = R.id.gridLayoutTwo;
    public static final int gridTextOne = R.id.gridTextOne;
    public static final int gridTextTwo = R.id.gridTextTwo;
    public static final int grid_badge_layout = R.id.grid_badge_layout;
    public static final int grid_bottom_layout = R.id.grid_bottom_layout;
    public static final int grid_icon_center = R.id.grid_icon_center;
    public static final int grid_icon_left = R.id.grid_icon_left;
    public static final int grid_icon_right = R.id.grid_icon_right;
    public static final int grid_middle_layout = R.id.grid_middle_layout;
    public static final int grid_product_image = R.id.grid_product_image;
    public static final int grid_subtitle_text = R.id.grid_subtitle_text;
    public static final int grid_title_text = R.id.grid_title_text;
    public static final int grid_top_layout = R.id.grid_top_layout;
    public static final int group = R.id.group;
    public static final int groupExtra = R.id.groupExtra;
    public static final int groupNotice = R.id.groupNotice;
    public static final int groupOptions = R.id.groupOptions;
    public static final int groupSecond = R.id.groupSecond;
    public static final int groupSpinner = R.id.groupSpinner;
    public static final int groupTitle = R.id.groupTitle;
    public static final int guide = R.id.guide;
    public static final int guideStart = R.id.guideStart;
    public static final int guideTop = R.id.guideTop;
    public static final int guide_end = R.id.guide_end;
    public static final int guide_start = R.id.guide_start;
    public static final int guidedImage = R.id.guidedImage;
    public static final int guidedImageFirstGuideline = R.id.guidedImageFirstGuideline;
    public static final int guidedImageFirstLayout = R.id.guidedImageFirstLayout;
    public static final int guidedImageFirstText = R.id.guidedImageFirstText;
    public static final int guidedImageImage = R.id.guidedImageImage;
    public static final int guidedImageSecondGuideline = R.id.guidedImageSecondGuideline;
    public static final int guidedImageSecondLayout = R.id.guidedImageSecondLayout;
    public static final int guidedImageSecondText = R.id.guidedImageSecondText;
    public static final int guidedImageThirdLayout = R.id.guidedImageThirdLayout;
    public static final int guidedImageView = R.id.guidedImageView;
    public static final int guided_arrow_icon = R.id.guided_arrow_icon;
    public static final int guided_end_guide = R.id.guided_end_guide;
    public static final int guided_label_first = R.id.guided_label_first;
    public static final int guided_label_second = R.id.guided_label_second;
    public static final int guided_start_guide = R.id.guided_start_guide;
    public static final int guided_value_text = R.id.guided_value_text;
    public static final int guidelineContent = R.id.guidelineContent;
    public static final int guidelineDescription = R.id.guidelineDescription;
    public static final int guidelineEnd = R.id.guidelineEnd;
    public static final int guidelineEndId = R.id.guidelineEndId;
    public static final int guidelineListRecyclerView = R.id.guidelineListRecyclerView;
    public static final int guidelineStart = R.id.guidelineStart;
    public static final int guidelineStartId = R.id.guidelineStartId;
    public static final int guidelineSubtitle = R.id.guidelineSubtitle;
    public static final int guidelineTitle = R.id.guidelineTitle;
    public static final int guideline_divider = R.id.guideline_divider;
    public static final int guideline_end = R.id.guideline_end;
    public static final int guideline_label = R.id.guideline_label;
    public static final int guideline_left = R.id.guideline_left;
    public static final int guideline_right = R.id.guideline_right;
    public static final int guideline_start = R.id.guideline_start;
    public static final int guidelinesList = R.id.guidelinesList;
    public static final int header = R.id.header;
    public static final int headerDivider = R.id.headerDivider;
    public static final int headerEndGuideline = R.id.headerEndGuideline;
    public static final int headerFirstText = R.id.headerFirstText;
    public static final int headerFooter = R.id.headerFooter;
    public static final int headerId = R.id.headerId;
    public static final int headerItemId = R.id.headerItemId;
    public static final int headerLayout = R.id.headerLayout;
    public static final int headerLayoutId = R.id.headerLayoutId;
    public static final int headerListRecycler = R.id.headerListRecycler;
    public static final int headerRecyclerView = R.id.headerRecyclerView;
    public static final int headerSecondText = R.id.headerSecondText;
    public static final int headerStartGuideline = R.id.headerStartGuideline;
    public static final int headerSubtitleText = R.id.headerSubtitleText;
    public static final int headerText = R.id.headerText;
    public static final int headerThirdText = R.id.headerThirdText;
    public static final int headerThumbnailImage = R.id.headerThumbnailImage;
    public static final int headerTitleText = R.id.headerTitleText;
    public static final int headerToolBar = R.id.headerToolBar;
    public static final int header_container = R.id.header_container;
    public static final int header_divider = R.id.header_divider;
    public static final int header_image = R.id.header_image;
    public static final int header_items_list = R.id.header_items_list;
    public static final int header_label = R.id.header_label;
    public static final int header_layout = R.id.header_layout;
    public static final int header_panel = R.id.header_panel;
    public static final int headlineText = R.id.headlineText;
    public static final int hiddenGroup = R.id.hiddenGroup;
    public static final int hintText = R.id.hintText;
    public static final int hintTextId = R.id.hintTextId;
    public static final int hint_text = R.id.hint_text;
    public static final int home_action_bar = R.id.home_action_bar;
    public static final int home_banner_caption_text = R.id.home_banner_caption_text;
    public static final int home_banner_container = R.id.home_banner_container;
    public static final int home_banner_content_layout = R.id.home_banner_content_layout;
    public static final int home_banner_image = R.id.home_banner_image;
    public static final int home_banner_left_button = R.id.home_banner_left_button;
    public static final int home_banner_linear_layout = R.id.home_banner_linear_layout;
    public static final int home_banner_recycler_view = R.id.home_banner_recycler_view;
    public static final int home_banner_right_button = R.id.home_banner_right_button;
    public static final int home_banner_subtitle_text = R.id.home_banner_subtitle_text;
    public static final int home_banner_summary_text = R.id.home_banner_summary_text;
    public static final int home_banner_tab_layout = R.id.home_banner_tab_layout;
    public static final int home_banner_tab_title_text = R.id.home_banner_tab_title_text;
    public static final int home_banner_title_text = R.id.home_banner_title_text;
    public static final int home_coordinator = R.id.home_coordinator;
    public static final int home_fifth_layout = R.id.home_fifth_layout;
    public static final int home_first_layout = R.id.home_first_layout;
    public static final int home_fourth_layout = R.id.home_fourth_layout;
    public static final int home_image = R.id.home_image;
    public static final int home_recycler = R.id.home_recycler;
    public static final int home_second_layout = R.id.home_second_layout;
    public static final int home_text = R.id.home_text;
    public static final int home_third_layout = R.id.home_third_layout;
    public static final int htmlFrame = R.id.htmlFrame;
    public static final int htmlText = R.id.htmlText;
    public static final int html_desc_1 = R.id.html_desc_1;
    public static final int html_desc_2 = R.id.html_desc_2;
    public static final int html_desc_3 = R.id.html_desc_3;
    public static final int html_desc_4 = R.id.html_desc_4;
    public static final int html_desc_5 = R.id.html_desc_5;
    public static final int html_desc_6 = R.id.html_desc_6;
    public static final int html_item_badge = R.id.html_item_badge;
    public static final int html_item_divider = R.id.html_item_divider;
    public static final int html_item_html_text = R.id.html_item_html_text;
    public static final int html_item_image = R.id.html_item_image;
    public static final int html_item_price = R.id.html_item_price;
    public static final int html_item_title = R.id.html_item_title;
    public static final int icon = R.id.icon;
    public static final int icon1 = R.id.icon1;
    public static final int icon2 = R.id.icon2;
    public static final int icon3 = R.id.icon3;
    public static final int icon4 = R.id.icon4;
    public static final int iconFirst = R.id.iconFirst;
    public static final int iconId = R.id.iconId;
    public static final int iconImage = R.id.iconImage;
    public static final int iconImageId = R.id.iconImageId;
    public static final int iconLayout = R.id.iconLayout;
    public static final int iconLeft = R.id.iconLeft;
    public static final int iconRight = R.id.iconRight;
    public static final int iconSecond = R.id.iconSecond;
    public static final int icon_first_image = R.id.icon_first_image;
    public static final int icon_first_layout = R.id.icon_first_layout;
    public static final int icon_first_text = R.id.icon_first_text;
    public static final int icon_fourth_image = R.id.icon_fourth_image;
    public static final int icon_fourth_layout = R.id.icon_fourth_layout;
    public static final int icon_image = R.id.icon_image;
    public static final int icon_linear_layout = R.id.icon_linear_layout;
    public static final int icon_second_image = R.id.icon_second_image;
    public static final int icon_second_layout = R.id.icon_second_layout;
    public static final int icon_second_text = R.id.icon_second_text;
    public static final int icon_third_image = R.id.icon_third_image;
    public static final int icon_third_layout = R.id.icon_third_layout;
    public static final int image = R.id.image;
    public static final int imageBadge = R.id.imageBadge;
    public static final int imageButton = R.id.imageButton;
    public static final int imageCaptionFirstLinearLayout = R.id.imageCaptionFirstLinearLayout;
    public static final int imageCaptionImage = R.id.imageCaptionImage;
    public static final int imageCaptionSecondLinearLayout = R.id.imageCaptionSecondLinearLayout;
    public static final int imageCaptionText = R.id.imageCaptionText;
    public static final int imageDivider = R.id.imageDivider;
    public static final int imageEnd = R.id.imageEnd;
    public static final int imageId = R.id.imageId;
    public static final int imageList = R.id.imageList;
    public static final int imageListCount = R.id.imageListCount;
    public static final int imageListEmpty = R.id.imageListEmpty;
    public static final int imageListFooter = R.id.imageListFooter;
    public static final int imageListId = R.id.imageListId;
    public static final int imageListLeftIcon = R.id.imageListLeftIcon;
    public static final int imageListRightIcon = R.id.imageListRightIcon;
    public static final int imageMain = R.id.imageMain;
    public static final int imageOnly = R.id.imageOnly;
    public static final int imageStart = R.id.imageStart;
    public static final int imageText = R.id.imageText;
    public static final int imageTextIcon = R.id.imageTextIcon;
    public static final int imageTextLabel = R.id.imageTextLabel;
    public static final int imageThumb = R.id.imageThumb;
    public static final int imageView1Id = R.id.imageView1Id;
    public static final int imageView2Id = R.id.imageView2Id;
    public static final int imageView3Id = R.id.imageView3Id;
    public static final int image_four = R.id.image_four;
    public static final int image_one = R.id.image_one;
    public static final int image_only_image = R.id.image_only_image;
    public static final int image_three = R.id.image_three;
    public static final int image_two = R.id.image_two;
    public static final int image_view = R.id.image_view;
    public static final int imgAdult = R.id.imgAdult;
    public static final int imgPlaceHolder = R.id.imgPlaceHolder;
    public static final int includeToggleArea = R.id.includeToggleArea;
    public static final int includeToggleButton = R.id.includeToggleButton;
    public static final int include_info = R.id.include_info;
    public static final int included_toggle_panel = R.id.included_toggle_panel;
    public static final int indicator = R.id.indicator;
    public static final int infinitePager = R.id.infinitePager;
    public static final int infinite_banner_container = R.id.infinite_banner_container;
    public static final int infinite_banner_image = R.id.infinite_banner_image;
    public static final int infinite_banner_list = R.id.infinite_banner_list;
    public static final int infinite_banner_pager = R.id.infinite_banner_pager;
    public static final int infinite_banner_section = R.id.infinite_banner_section;
    public static final int infinite_banner_text = R.id.infinite_banner_text;
    public static final int info1 = R.id.info1;
    public static final int info1Textview = R.id.info1Textview;
    public static final int info1Textview2 = R.id.info1Textview2;
    public static final int info2 = R.id.info2;
    public static final int info2Textview = R.id.info2Textview;
    public static final int info2Textview2 = R.id.info2Textview2;
    public static final int info3 = R.id.info3;
    public static final int info3Textview = R.id.info3Textview;
    public static final int info3Textview2 = R.id.info3Textview2;
    public static final int info4 = R.id.info4;
    public static final int info4Textview = R.id.info4Textview;
    public static final int info4Textview2 = R.id.info4Textview2;
    public static final int info5 = R.id.info5;
    public static final int info5Textview = R.id.info5Textview;
    public static final int info5Textview2 = R.id.info5Textview2;
    public static final int info6 = R.id.info6;
    public static final int info6Textview = R.id.info6Textview;
    public static final int info6Textview2 = R.id.info6Textview2;
    public static final int info7 = R.id.info7;
    public static final int info7Textview = R.id.info7Textview;
    public static final int info7Textview2 = R.id.info7Textview2;
    public static final int infoActionBar = R.id.infoActionBar;
    public static final int infoBadge = R.id.infoBadge;
    public static final int infoBodyLayout = R.id.infoBodyLayout;
    public static final int infoButton = R.id.infoButton;
    public static final int infoCaptionText = R.id.infoCaptionText;
    public static final int infoDiscount = R.id.infoDiscount;
    public static final int infoEmptyStateLayout = R.id.infoEmptyStateLayout;
    public static final int infoFirstLabel = R.id.infoFirstLabel;
    public static final int infoFooterText = R.id.infoFooterText;
    public static final int infoHeaderLayout = R.id.infoHeaderLayout;
    public static final int infoHeaderText = R.id.infoHeaderText;
    public static final int infoIcon = R.id.infoIcon;
    public static final int infoLayout = R.id.infoLayout;
    public static final int infoPrice = R.id.infoPrice;
    public static final int infoPrimaryList = R.id.infoPrimaryList;
    public static final int infoRow = R.id.infoRow;
    public static final int infoSecondLabel = R.id.infoSecondLabel;
    public static final int infoSecondaryList = R.id.infoSecondaryList;
    public static final int infoSeparatorBottom = R.id.infoSeparatorBottom;
    public static final int infoSeparatorTop = R.id.infoSeparatorTop;
    public static final int infoTertiaryList = R.id.infoTertiaryList;
    public static final int infoText = R.id.infoText;
    public static final int infoView = R.id.infoView;
    public static final int info_icon = R.id.info_icon;
    public static final int info_layout = R.id.info_layout;
    public static final int info_title = R.id.info_title;
    public static final int innerCompatLayout = R.id.innerCompatLayout;
    public static final int inner_panel = R.id.inner_panel;
    public static final int input_field = R.id.input_field;
    public static final int itemColumn = R.id.itemColumn;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemInfoId = R.id.itemInfoId;
    public static final int itemList = R.id.itemList;
    public static final int itemListId = R.id.itemListId;
    public static final int itemListView = R.id.itemListView;
    public static final int itemOne = R.id.itemOne;
    public static final int itemRecyclerViewId = R.id.itemRecyclerViewId;
    public static final int itemThree = R.id.itemThree;
    public static final int itemTwo = R.id.itemTwo;
    public static final int item_badge = R.id.item_badge;
    public static final int item_body = R.id.item_body;
    public static final int item_divider = R.id.item_divider;
    public static final int item_footer = R.id.item_footer;
    public static final int item_header = R.id.item_header;
    public static final int item_icon = R.id.item_icon;
    public static final int item_image = R.id.item_image;
    public static final int item_label = R.id.item_label;
    public static final int item_list = R.id.item_list;
    public static final int item_price = R.id.item_price;
    public static final int item_row = R.id.item_row;
    public static final int item_status = R.id.item_status;
    public static final int item_subtitle = R.id.item_subtitle;
    public static final int item_subtitle_text = R.id.item_subtitle_text;
    public static final int item_title = R.id.item_title;
    public static final int item_title_text = R.id.item_title_text;
    public static final int item_value = R.id.item_value;
    public static final int item_value_text = R.id.item_value_text;
    public static final int itemsRecycler = R.id.itemsRecycler;
    public static final int items_list = R.id.items_list;
    public static final int iv = R.id.iv;
    public static final int ivArrow = R.id.ivArrow;
    public static final int ivBanner = R.id.ivBanner;
    public static final int iv_badge = R.id.iv_badge;
    public static final int iv_center_title = R.id.iv_center_title;
    public static final int iv_first = R.id.iv_first;
    public static final int iv_icon = R.id.iv_icon;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_option_menu = R.id.iv_option_menu;
    public static final int iv_review_member_thumb_img = R.id.iv_review_member_thumb_img;
    public static final int iv_root = R.id.iv_root;
    public static final int iv_second = R.id.iv_second;
    public static final int iv_third = R.id.iv_third;
    public static final int iv_thumb_img = R.id.iv_thumb_img;
    public static final int iv_white_label_img = R.id.iv_white_label_img;
    public static final int jo = R.id.jo;
    public static final int label = R.id.label;
    public static final int label1 = R.id.label1;
    public static final int label2 = R.id.label2;
    public static final int labelFive = R.id.labelFive;
    public static final int labelFour = R.id.labelFour;
    public static final int labelIcon = R.id.labelIcon;
    public static final int labelIconContainer = R.id.labelIconContainer;
    public static final int labelId = R.id.labelId;
    public static final int labelImage = R.id.labelImage;
    public static final int labelOne = R.id.labelOne;
    public static final int labelSubText = R.id.labelSubText;
    public static final int labelText = R.id.labelText;
    public static final int labelTextId = R.id.labelTextId;
    public static final int labelThree = R.id.labelThree;
    public static final int labelTwo = R.id.labelTwo;
    public static final int labelView = R.id.labelView;
    public static final int label_container = R.id.label_container;
    public static final int label_four = R.id.label_four;
    public static final int label_frame = R.id.label_frame;
    public static final int label_one = R.id.label_one;
    public static final int label_text = R.id.label_text;
    public static final int label_three = R.id.label_three;
    public static final int label_two = R.id.label_two;
    public static final int layoutActions = R.id.layoutActions;
    public static final int layoutBrand = R.id.layoutBrand;
    public static final int layoutCancel = R.id.layoutCancel;
    public static final int layoutClose = R.id.layoutClose;
    public static final int layoutContent = R.id.layoutContent;
    public static final int layoutDetails = R.id.layoutDetails;
    public static final int layoutExtra = R.id.layoutExtra;
    public static final int layoutFooter = R.id.layoutFooter;
    public static final int layoutHeader = R.id.layoutHeader;
    public static final int layoutId = R.id.layoutId;
    public static final int layoutInfo = R.id.layoutInfo;
    public static final int layoutMedia = R.id.layoutMedia;
    public static final int layoutOptions = R.id.layoutOptions;
    public static final int layoutOverlay = R.id.layoutOverlay;
    public static final int layoutQuantity = R.id.layoutQuantity;
    public static final int layoutRating = R.id.layoutRating;
    public static final int layoutSelect = R.id.layoutSelect;
    public static final int layoutSubmit = R.id.layoutSubmit;
    public static final int layoutSummary = R.id.layoutSummary;
    public static final int layoutTags = R.id.layoutTags;
    public static final int leadingView = R.id.leadingView;
    public static final int left = R.id.left;
    public static final int leftGroup = R.id.leftGroup;
    public static final int leftGuideline = R.id.leftGuideline;
    public static final int leftImage = R.id.leftImage;
    public static final int leftPanel = R.id.leftPanel;
    public static final int left_layout = R.id.left_layout;
    public static final int left_pane = R.id.left_pane;
    public static final int left_panel = R.id.left_panel;
    public static final int line_view = R.id.line_view;
    public static final int linearListFirstLayout = R.id.linearListFirstLayout;
    public static final int linearListLabel = R.id.linearListLabel;
    public static final int linearListSecondLayout = R.id.linearListSecondLayout;
    public static final int linearText = R.id.linearText;
    public static final int linear_title_text = R.id.linear_title_text;
    public static final int list = R.id.list;
    public static final int listBottomContainer = R.id.listBottomContainer;
    public static final int listBottomGroup = R.id.listBottomGroup;
    public static final int listBottomPanel = R.id.listBottomPanel;
    public static final int listCardContainer = R.id.listCardContainer;
    public static final int listCardList = R.id.listCardList;
    public static final int listCardOverlay = R.id.listCardOverlay;
    public static final int listCardTitle = R.id.listCardTitle;
    public static final int listContainerRecycler = R.id.listContainerRecycler;
    public static final int listContentGroup = R.id.listContentGroup;
    public static final int listEmptyContainer = R.id.listEmptyContainer;
    public static final int listFooterText = R.id.listFooterText;
    public static final int listGridContainer = R.id.listGridContainer;
    public static final int listGridList = R.id.listGridList;
    public static final int listHeaderIcon = R.id.listHeaderIcon;
    public static final int listHeaderText = R.id.listHeaderText;
    public static final int listHintText = R.id.listHintText;
    public static final int listImage = R.id.listImage;
    public static final int listIncludedBlock = R.id.listIncludedBlock;
    public static final int listLayout = R.id.listLayout;
    public static final int listLeftContainer = R.id.listLeftContainer;
    public static final int listLikeToggle = R.id.listLikeToggle;
    public static final int listMiddlePanel = R.id.listMiddlePanel;
    public static final int listPriceLabel = R.id.listPriceLabel;
    public static final int listPriceValue = R.id.listPriceValue;
    public static final int listRecyclerView = R.id.listRecyclerView;
    public static final int listRightContainer = R.id.listRightContainer;
    public static final int listSeparator = R.id.listSeparator;
    public static final int listShareToggle = R.id.listShareToggle;
    public static final int listSubtitleText = R.id.listSubtitleText;
    public static final int listTitleText = R.id.listTitleText;
    public static final int listView = R.id.listView;
    public static final int list_content_layout = R.id.list_content_layout;
    public static final int list_divider = R.id.list_divider;
    public static final int list_item_action = R.id.list_item_action;
    public static final int list_item_content = R.id.list_item_content;
    public static final int list_item_icon = R.id.list_item_icon;
    public static final int list_item_separator = R.id.list_item_separator;
    public static final int list_item_subtitle = R.id.list_item_subtitle;
    public static final int list_item_title = R.id.list_item_title;
    public static final int list_panel = R.id.list_panel;
    public static final int list_popup_panel = R.id.list_popup_panel;
    public static final int list_recycler_view = R.id.list_recycler_view;
    public static final int list_view = R.id.list_view;
    public static final int liveCommerceHeader = R.id.liveCommerceHeader;
    public static final int liveCommerceList = R.id.liveCommerceList;
    public static final int liveCommerceWebView = R.id.liveCommerceWebView;
    public static final int ll_container = R.id.ll_container;
    public static final int ll_header = R.id.ll_header;
    public static final int ll_left = R.id.ll_left;
    public static final int ll_right = R.id.ll_right;
    public static final int ll_stage_title = R.id.ll_stage_title;
    public static final int lm = R.id.lm;
    public static final int ln = R.id.ln;
    public static final int lnb_tab_layout = R.id.lnb_tab_layout;
    public static final int loadingAnimation = R.id.loadingAnimation;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int loading_animation = R.id.loading_animation;
    public static final int loading_animation_view = R.id.loading_animation_view;
    public static final int loading_button_text = R.id.loading_button_text;
    public static final int loading_container = R.id.loading_container;
    public static final int loading_content_layout = R.id.loading_content_layout;
    public static final int loading_icon = R.id.loading_icon;
    public static final int loading_layout_bottom = R.id.loading_layout_bottom;
    public static final int loading_layout_middle = R.id.loading_layout_middle;
    public static final int loading_layout_top = R.id.loading_layout_top;
    public static final int loading_message_text = R.id.loading_message_text;
    public static final int loading_progress_bar = R.id.loading_progress_bar;
    public static final int loading_subtitle_text = R.id.loading_subtitle_text;
    public static final int loading_title_text = R.id.loading_title_text;
    public static final int logo = R.id.logo;
    public static final int logoImage = R.id.logoImage;
    public static final int logoPanel = R.id.logoPanel;
    public static final int lottie = R.id.lottie;
    public static final int lottie_animation = R.id.lottie_animation;
    public static final int lottie_footer = R.id.lottie_footer;
    public static final int lottie_placeholder = R.id.lottie_placeholder;
    public static final int lottie_section = R.id.lottie_section;
    public static final int lower_guide = R.id.lower_guide;
    public static final int mainButton = R.id.mainButton;
    public static final int mainImage = R.id.mainImage;
    public static final int mainTitle = R.id.mainTitle;
    public static final int mediaCaption = R.id.mediaCaption;
    public static final int mediaContentLayout = R.id.mediaContentLayout;
    public static final int mediaIcon = R.id.mediaIcon;
    public static final int mediaImage = R.id.mediaImage;
    public static final int mediaPanel = R.id.mediaPanel;
    public static final int mediaSubtitle = R.id.mediaSubtitle;
    public static final int media_badge = R.id.media_badge;
    public static final int media_compact_row = R.id.media_compact_row;
    public static final int media_frame = R.id.media_frame;
    public static final int media_image = R.id.media_image;
    public static final int media_layout = R.id.media_layout;
    public static final int media_text = R.id.media_text;
    public static final int media_video_row = R.id.media_video_row;
    public static final int menuRow = R.id.menuRow;
    public static final int menuText = R.id.menuText;
    public static final int message = R.id.message;
    public static final int messageText = R.id.messageText;
    public static final int messageTextId = R.id.messageTextId;
    public static final int message_text = R.id.message_text;
    public static final int metricText = R.id.metricText;
    public static final int mid_divider = R.id.mid_divider;
    public static final int mid_guide = R.id.mid_guide;
    public static final int middleLayoutId = R.id.middleLayoutId;
    public static final int middle_layout = R.id.middle_layout;
    public static final int mileageLayout = R.id.mileageLayout;
    public static final int mm = R.id.mm;
    public static final int mn = R.id.mn;
    public static final int myPageButton = R.id.myPageButton;
    public static final int myPageIcon = R.id.myPageIcon;
    public static final int myPageText = R.id.myPageText;
    public static final int nameSpacer = R.id.nameSpacer;
    public static final int nameText = R.id.nameText;
    public static final int nameView = R.id.nameView;
    public static final int name_label = R.id.name_label;
    public static final int name_text = R.id.name_text;
    public static final int nav_host_fragment = R.id.nav_host_fragment;
    /**
     * This entry reads R.string, not R.id, so its value names a string resource even though it
     * sits among view ids. It belongs with string lookups such as Resources.getString, not with
     * finding a view.
     */
    public static final int notAdultMessage = R.string.notAdultMessage;
    public static final int note_text = R.id.note_text;
    public static final int noticeText = R.id.noticeText;
    public static final int noticeView = R.id.noticeView;
    public static final int notify_text = R.id.notify_text;
    public static final int numberText = R.id.numberText;
    /**
     * Also read from R.string. It sorts after numberText because 'n' comes before 'o', and before
     * old_price_text because 'f' (102) comes before 'l' (108).
     */
    public static final int offlineExclusiveProductMessage = R.string.offlineExclusiveProductMessage;
    public static final int old_price_text = R.id.old_price_text;
    public static final int onceShowText = R.id.onceShowText;
    public static final int optionBottomLayoutId = R.id.optionBottomLayoutId;
    public static final int optionEndGuideId = R.id.optionEndGuideId;
    public static final int optionGroup = R.id.optionGroup;
    public static final int optionLayout = R.id.optionLayout;
    public static final int optionMiddleLayoutId = R.id.optionMiddleLayoutId;
    public static final int optionSpinner = R.id.optionSpinner;
    public static final int optionStartGuideId = R.id.optionStartGuideId;
    public static final int optionText = R.id.optionText;
    public static final int optionTitleTextId = R.id.optionTitleTextId;
    public static final int optionTopLayoutId = R.id.optionTopLayoutId;
    public static final int optionWrapper = R.id.optionWrapper;
    public static final int option_body = R.id.option_body;
    public static final int option_header = R.id.option_header;
    public static final int option_icon = R.id.option_icon;
    public static final int option_name = R.id.option_name;
    public static final int option_radio = R.id.option_radio;
    public static final int option_subtitle = R.id.option_subtitle;
    public static final int option_title = R.id.option_title;
    public static final int optionsLayout = R.id.optionsLayout;
    public static final int options_row = R.id.options_row;
    public static final int orderActionGroup = R.id.orderActionGroup;
    public static final int orderBottomView = R.id.orderBottomView;
    public static final int orderButtonContainer = R.id.orderButtonContainer;
    public static final int orderContentLayout = R.id.orderContentLayout;
    public static final int orderDateText = R.id.orderDateText;
    public static final int orderDetailGroup = R.id.orderDetailGroup;
    public static final int orderDiscountText = R.id.orderDiscountText;
    public static final int orderDividerBottom = R.id.orderDividerBottom;
    public static final int orderDividerMiddle = R.id.orderDividerMiddle;
    public static final int orderDividerTop = R.id.orderDividerTop;
    public static final int orderFootnoteText = R.id.orderFootnoteText;
    public static final int orderHeaderText = R.id.orderHeaderText;
    public static final int orderIncludedItem = R.id.orderIncludedItem;
    public static final int orderItemList = R.id.orderItemList;
    public static final int orderNameText = R.id.orderNameText;
    public static final int orderOriginalPriceText = R.id.orderOriginalPriceText;
    public static final int orderPriceText = R.id.orderPriceText;
    public static final int orderQuantityText = R.id.orderQuantityText;
    public static final int orderStatusText = R.id.orderStatusText;
    public static final int orderSubheaderText = R.id.orderSubheaderText;
    public static final int orderTopView = R.id.orderTopView;
    public static final int orderTotalText = R.id.orderTotalText;
    public static final int order_complete_panel = R.id.order_complete_panel;
    public static final int order_eighth_text = R.id.order_eighth_text;
    public static final int order_fifth_text = R.id.order_fifth_text;
    public static final int order_first_layout = R.id.order_first_layout;
    public static final int order_first_text = R.id.order_first_text;
    public static final int order_fourth_text = R.id.order_fourth_text;
    public static final int order_image = R.id.order_image;
    public static final int order_inner_layout = R.id.order_inner_layout;
    public static final int order_second_layout = R.id.order_second_layout;
    public static final int order_second_text = R.id.order_second_text;
    public static final int order_seventh_text = R.id.order_seventh_text;
    public static final int order_sixth_text = R.id.order_sixth_text;
    public static final int order_third_layout = R.id.order_third_layout;
    public static final int order_third_text = R.id.order_third_text;
    public static final int originalPrice = R.id.originalPrice;
    public static final int originalPriceText = R.id.originalPriceText;
    public static final int original_price = R.id.original_price;
    public static final int original_price_text = R.id.original_price_text;
    public static final int ou = R.id.ou;
    public static final int outlineTypeCategoryButton = R.id.outlineTypeCategoryButton;
    public static final int overlay = R.id.overlay;
    public static final int overlayBottomViewId = R.id.overlayBottomViewId;
    public static final int overlayTopViewId = R.id.overlayTopViewId;
    public static final int overlayView = R.id.overlayView;
    public static final int overlay_view = R.id.overlay_view;
    public static final int ow = R.id.ow;
    public static final int page_body = R.id.page_body;
    public static final int page_header = R.id.page_header;
    public static final int page_list = R.id.page_list;
    public static final int page_overlay = R.id.page_overlay;
    public static final int page_subtitle = R.id.page_subtitle;
    public static final int page_title = R.id.page_title;
    public static final int pager = R.id.pager;
    public static final int pagerContainer = R.id.pagerContainer;
    public static final int pagerControlBar = R.id.pagerControlBar;
    public static final int pagerDivider = R.id.pagerDivider;
    public static final int pagerGroup = R.id.pagerGroup;
    public static final int pagerHeaderBar = R.id.pagerHeaderBar;
    public static final int pagerRecyclerView = R.id.pagerRecyclerView;
    public static final int pagerSeekBar = R.id.pagerSeekBar;
    public static final int pagerSeekGroup = R.id.pagerSeekGroup;
    public static final int pagerViewPager = R.id.pagerViewPager;
    public static final int pane_divider = R.id.pane_divider;
    public static final int pane_list = R.id.pane_list;
    public static final int pane_title_text = R.id.pane_title_text;
    public static final int panel = R.id.panel;
    public static final int panelDivider = R.id.panelDivider;
    public static final int panelRecyclerViewId = R.id.panelRecyclerViewId;
    public static final int panel_image = R.id.panel_image;
    public static final int pcs_change_close = R.id.pcs_change_close;
    public static final int pcs_change_text = R.id.pcs_change_text;
    public static final int pcs_popup_list = R.id.pcs_popup_list;
    public static final int pd = R.id.pd;
    public static final int phone_text = R.id.phone_text;
    public static final int photo = R.id.photo;
    public static final int photoReviewCountText = R.id.photoReviewCountText;
    public static final int photoReviewMoreLayout = R.id.photoReviewMoreLayout;
    public static final int photoReviewThumbnail = R.id.photoReviewThumbnail;
    public static final int photoReviewVideoIcon = R.id.photoReviewVideoIcon;
    public static final int photo_cover_image = R.id.photo_cover_image;
    public static final int photo_divider = R.id.photo_divider;
    public static final int photo_thumb_image = R.id.photo_thumb_image;
    public static final int photo_toolbar_layout = R.id.photo_toolbar_layout;
    public static final int photo_view = R.id.photo_view;
    public static final int pickup_popup_panel = R.id.pickup_popup_panel;
    public static final int playButton = R.id.playButton;
    public static final int playIcon = R.id.playIcon;
    public static final int playerIcon = R.id.playerIcon;
    public static final int playerSubtitle = R.id.playerSubtitle;
    public static final int playerThumbnail = R.id.playerThumbnail;
    public static final int playerTitle = R.id.playerTitle;
    public static final int playerView = R.id.playerView;
    public static final int playerViewId = R.id.playerViewId;
    public static final int player_group = R.id.player_group;
    public static final int player_guided_text = R.id.player_guided_text;
    public static final int player_pager = R.id.player_pager;
    public static final int player_seek_bar = R.id.player_seek_bar;
    public static final int player_touch_intercept = R.id.player_touch_intercept;
    public static final int player_view = R.id.player_view;
    public static final int pointLayout = R.id.pointLayout;
    public static final int popularityImage = R.id.popularityImage;
    public static final int popupArrow = R.id.popupArrow;
    public static final int popup_option_panel = R.id.popup_option_panel;
    public static final int popup_text = R.id.popup_text;
    public static final int prdActionBar = R.id.prdActionBar;
    public static final int prdOptionBox = R.id.prdOptionBox;
    public static final int prdRecyclerView = R.id.prdRecyclerView;
    public static final int preImageCard = R.id.preImageCard;
    public static final int previewImage = R.id.previewImage;
    public static final int previewMaskImage = R.id.previewMaskImage;
    public static final int preview_bottom_guideline = R.id.preview_bottom_guideline;
    public static final int preview_frame = R.id.preview_frame;
    public static final int preview_image = R.id.preview_image;
    public static final int preview_middle_guideline = R.id.preview_middle_guideline;
    public static final int preview_start_guideline = R.id.preview_start_guideline;
    public static final int preview_top_guideline = R.id.preview_top_guideline;
    public static final int preview_view = R.id.preview_view;
    public static final int price = R.id.price;
    public static final int priceLabel = R.id.priceLabel;
    public static final int priceLabel1 = R.id.priceLabel1;
    public static final int priceLabel2 = R.id.priceLabel2;
    public static final int priceLabel3 = R.id.priceLabel3;
    public static final int priceLabel4 = R.id.priceLabel4;
    public static final int priceLabel5 = R.id.priceLabel5;
    public static final int priceLayout = R.id.priceLayout;
    public static final int priceRow1 = R.id.priceRow1;
    public static final int priceRow2 = R.id.priceRow2;
    public static final int priceRow3 = R.id.priceRow3;
    public static final int priceText = R.id.priceText;
    public static final int priceTextId = R.id.priceTextId;
    public static final int priceView = R.id.priceView;
    public static final int price_label = R.id.price_label;
    public static final int price_text = R.id.price_text;
    public static final int primaryList = R.id.primaryList;
    public static final int primaryText = R.id.primaryText;
    public static final int primaryTextId = R.id.primaryTextId;
    public static final int primaryView = R.id.primaryView;
    public static final int primary_icon = R.id.primary_icon;
    public static final int primary_text = R.id.primary_text;
    public static final int productBadge = R.id.productBadge;
    public static final int productDetailActionBar = R.id.productDetailActionBar;
    public static final int productDetailFabLayout = R.id.productDetailFabLayout;
    public static final int productDetailFooterInfo = R.id.productDetailFooterInfo;
    public static final int productDetailFrameContent = R.id.productDetailFrameContent;
    public static final int productDetailGestureView = R.id.productDetailGestureView;
    public static final int productDetailHeaderBar = R.id.productDetailHeaderBar;
    public static final int productDetailIncludedExpand = R.id.productDetailIncludedExpand;
    public static final int productDetailList = R.id.productDetailList;
    public static final int productDetailOptionBox = R.id.productDetailOptionBox;
    public static final int productDetailOptionContainer = R.id.productDetailOptionContainer;
    public static final int productDetailOptionView = R.id.productDetailOptionView;
    public static final int productDetailOptionWrapper = R.id.productDetailOptionWrapper;
    public static final int productDetailPrice = R.id.productDetailPrice;
    public static final int productDetailTitle = R.id.productDetailTitle;
    public static final int productDetailView = R.id.productDetailView;
    public static final int productDetailView2 = R.id.productDetailView2;
    public static final int productDetailView3 = R.id.productDetailView3;
    public static final int productDetailView4 = R.id.productDetailView4;
    public static final int productDiscount = R.id.productDiscount;
    public static final int productDiscountRow = R.id.productDiscountRow;
    public static final int productExtraText = R.id.productExtraText;
    public static final int productOptionRow = R.id.productOptionRow;
    public static final int productPrice = R.id.productPrice;
    public static final int productPriceRow = R.id.productPriceRow;
    public static final int productSubText = R.id.productSubText;
    public static final int productThumbnail = R.id.productThumbnail;
    public static final int productTitle = R.id.productTitle;
    public static final int product_card_arrow_image = R.id.product_card_arrow_image;
    public static final int product_card_avatar_image = R.id.product_card_avatar_image;
    public static final int product_card_brand = R.id.product_card_brand;
    public static final int product_card_card_view = R.id.product_card_card_view;
    public static final int product_card_discount = R.id.product_card_discount;
    public static final int product_card_icon_image = R.id.product_card_icon_image;
    public static final int product_card_label_image = R.id.product_card_label_image;
    public static final int product_card_label_layout = R.id.product_card_label_layout;
    public static final int product_card_label_text = R.id.product_card_label_text;
    public static final int product_card_layout_bottom = R.id.product_card_layout_bottom;
    public static final int product_card_layout_info = R.id.product_card_layout_info;
    public static final int product_card_layout_profile = R.id.product_card_layout_profile;
    public static final int product_card_layout_top = R.id.product_card_layout_top;
    public static final int product_card_linear_container = R.id.product_card_linear_container;
    public static final int product_card_name = R.id.product_card_name;
    public static final int product_card_overlay = R.id.product_card_overlay;
    public static final int product_card_price = R.id.product_card_price;
    public static final int product_card_thumbnail = R.id.product_card_thumbnail;
    public static final int product_card_thumbnail_image = R.id.product_card_thumbnail_image;
    public static final int product_card_top_image = R.id.product_card_top_image;
    public static final int product_divider = R.id.product_divider;
    public static final int product_group = R.id.product_group;
    public static final int product_info_layout = R.id.product_info_layout;
    public static final int product_inner_layout = R.id.product_inner_layout;
    public static final int product_label = R.id.product_label;
    public static final int product_list_container = R.id.product_list_container;
    public static final int product_list_content_layout = R.id.product_list_content_layout;
    public static final int product_list_first_text = R.id.product_list_first_text;
    public static final int product_list_header_text = R.id.product_list_header_text;
    public static final int product_list_image = R.id.product_list_image;
    public static final int product_list_recycler_view = R.id.product_list_recycler_view;
    public static final int product_list_second_text = R.id.product_list_second_text;
    public static final int product_list_third_text = R.id.product_list_third_text;
    public static final int product_list_title_text = R.id.product_list_title_text;
    public static final int product_logo_image = R.id.product_logo_image;
    public static final int product_name_text = R.id.product_name_text;
    public static final int product_price_text = R.id.product_price_text;
    public static final int product_recycler = R.id.product_recycler;
    public static final int product_subtitle_text = R.id.product_subtitle_text;
    public static final int product_text = R.id.product_text;
    public static final int product_thumbnail = R.id.product_thumbnail;
    public static final int product_title_text = R.id.product_title_text;
    public static final int product_view = R.id.product_view;
    public static final int profileColumn = R.id.profileColumn;
    public static final int profileFlow1 = R.id.profileFlow1;
    public static final int profileFlow2 = R.id.profileFlow2;
    public static final int profileFlow3 = R.id.profileFlow3;
    public static final int profileImage = R.id.profileImage;
    public static final int profileImageView1 = R.id.profileImageView1;
    public static final int profileImageView2 = R.id.profileImageView2;
    public static final int profileImageView3 = R.id.profileImageView3;
    public static final int profileImageView4 = R.id.profileImageView4;
    public static final int profileItemPrice = R.id.profileItemPrice;
    public static final int profileItemStatus = R.id.profileItemStatus;
    public static final int profileLayout1 = R.id.profileLayout1;
    /**
     * Names are compared one character at a time, so profileLayout10 through profileLayout16 come
     * right after profileLayout1 and before profileLayout2. The same rule places profileTextView10
     * to profileTextView18 ahead of profileTextView2.
     */
    public static final int profileLayout10 = R.id.profileLayout10;
    public static final int profileLayout11 = R.id.profileLayout11;
    public static final int profileLayout12 = R.id.profileLayout12;
    public static final int profileLayout13 = R.id.profileLayout13;
    public static final int profileLayout14 = R.id.profileLayout14;
    public static final int profileLayout15 = R.id.profileLayout15;
    public static final int profileLayout16 = R.id.profileLayout16;
    public static final int profileLayout2 = R.id.profileLayout2;
    public static final int profileLayout3 = R.id.profileLayout3;
    public static final int profileLayout4 = R.id.profileLayout4;
    public static final int profileLayout5 = R.id.profileLayout5;
    public static final int profileLayout6 = R.id.profileLayout6;
    public static final int profileLayout7 = R.id.profileLayout7;
    public static final int profileLayout8 = R.id.profileLayout8;
    public static final int profileLayout9 = R.id.profileLayout9;
    public static final int profileLinearLayout = R.id.profileLinearLayout;
    public static final int profileLinearText = R.id.profileLinearText;
    public static final int profileRelativeLayout1 = R.id.profileRelativeLayout1;
    public static final int profileRelativeLayout2 = R.id.profileRelativeLayout2;
    public static final int profileTextView1 = R.id.profileTextView1;
    public static final int profileTextView10 = R.id.profileTextView10;
    public static final int profileTextView11 = R.id.profileTextView11;
    public static final int profileTextView12 = R.id.profileTextView12;
    public static final int profileTextView13 = R.id.profileTextView13;
    public static final int profileTextView14 = R.id.profileTextView14;
    public static final int profileTextView15 = R.id.profileTextView15;
    public static final int profileTextView16 = R.id.profileTextView16;
    public static final int profileTextView17 = R.id.profileTextView17;
    public static final int profileTextView18 = R.id.profileTextView18;
    public static final int profileTextView2 = R.id.profileTextView2;
    public static final int profileTextView3 = R.id.profileTextView3;
    public static final int profileTextView4 = R.id.profileTextView4;
    public static final int profileTextView5 = R.id.profileTextView5;
    public static final int profileTextView6 = R.id.profileTextView6;
    public static final int profileTextView7 = R.id.profileTextView7;
    public static final int profileTextView8 = R.id.profileTextView8;
    public static final int profileTextView9 = R.id.profileTextView9;
    public static final int profileView1 = R.id.profileView1;
    public static final int profileView2 = R.id.profileView2;
    public static final int profileView3 = R.id.profileView3;
    public static final int profileView4 = R.id.profileView4;
    public static final int profileView5 = R.id.profileView5;
    public static final int profileView6 = R.id.profileView6;
    public static final int profile_action_layout = R.id.profile_action_layout;
    public static final int profile_avatar = R.id.profile_avatar;
    public static final int profile_badge = R.id.profile_badge;
    public static final int profile_body_layout = R.id.profile_body_layout;
    public static final int profile_caption_text = R.id.profile_caption_text;
    public static final int profile_cover_image = R.id.profile_cover_image;
    public static final int profile_detail_create_date_buy_time = R.id.profile_detail_create_date_buy_time;
    public static final int profile_detail_img_creator = R.id.profile_detail_img_creator;
    public static final int profile_detail_introduce_creator = R.id.profile_detail_introduce_creator;
    public static final int profile_detail_layout = R.id.profile_detail_layout;
    public static final int profile_detail_text = R.id.profile_detail_text;
    public static final int profile_divider = R.id.profile_divider;
    public static final int profile_footer_layout = R.id.profile_footer_layout;
    public static final int profile_header_layout = R.id.profile_header_layout;
    public static final int profile_image_four = R.id.profile_image_four;
    public static final int profile_image_one = R.id.profile_image_one;
    public static final int profile_image_three = R.id.profile_image_three;
    public static final int profile_image_two = R.id.profile_image_two;
    public static final int profile_info_panel = R.id.profile_info_panel;
    public static final int profile_list = R.id.profile_list;
    public static final int profile_name_text = R.id.profile_name_text;
    public static final int profile_price_text = R.id.profile_price_text;
    public static final int profile_section_one = R.id.profile_section_one;
    public static final int profile_section_two = R.id.profile_section_two;
    public static final int profile_separator = R.id.profile_separator;
    public static final int profile_subtitle_text = R.id.profile_subtitle_text;
    public static final int profile_thumbnail = R.id.profile_thumbnail;
    public static final int profile_top_divider = R.id.profile_top_divider;
    public static final int progressBar = R.id.progressBar;
    public static final int progressText = R.id.progressText;
    public static final int promoLayout = R.id.promoLayout;
    public static final int quantityDivider = R.id.quantityDivider;
    public static final int quantityGroup = R.id.quantityGroup;
    public static final int quantityLayout = R.id.quantityLayout;
    public static final int quantitySpinner = R.id.quantitySpinner;
    public static final int quantityText = R.id.quantityText;
    public static final int quantityView = R.id.quantityView;
    public static final int rankColumn = R.id.rankColumn;
    public static final int rating = R.id.rating;
    public static final int ratingActionContainer = R.id.ratingActionContainer;
    public static final int ratingAuthorText = R.id.ratingAuthorText;
    /**
     * ratingBar, rating_bar and rb_star are separate entries. A rating view must be looked up by
     * the exact name its layout declares.
     */
    public static final int ratingBar = R.id.ratingBar;
    public static final int ratingButtonContainer = R.id.ratingButtonContainer;
    public static final int ratingCommentList = R.id.ratingCommentList;
    public static final int ratingContainer = R.id.ratingContainer;
    public static final int ratingContentLayout = R.id.ratingContentLayout;
    public static final int ratingCountText = R.id.ratingCountText;
    public static final int ratingDateText = R.id.ratingDateText;
    public static final int ratingDetailText = R.id.ratingDetailText;
    public static final int ratingDetailsLayout = R.id.ratingDetailsLayout;
    public static final int ratingFirstDivider = R.id.ratingFirstDivider;
    public static final int ratingFooterContainer = R.id.ratingFooterContainer;
    public static final int ratingFourthDivider = R.id.ratingFourthDivider;
    public static final int ratingGuidelineEnd = R.id.ratingGuidelineEnd;
    public static final int ratingGuidelineMiddle = R.id.ratingGuidelineMiddle;
    public static final int ratingGuidelineStart = R.id.ratingGuidelineStart;
    public static final int ratingIconImage = R.id.ratingIconImage;
    public static final int ratingLayout = R.id.ratingLayout;
    public static final int ratingNameText = R.id.ratingNameText;
    public static final int ratingPriceText = R.id.ratingPriceText;
    public static final int ratingScoreText = R.id.ratingScoreText;
    public static final int ratingSecondDivider = R.id.ratingSecondDivider;
    public static final int ratingSeparatorView = R.id.ratingSeparatorView;
    public static final int ratingStatusText = R.id.ratingStatusText;
    public static final int ratingSubtitleText = R.id.ratingSubtitleText;
    public static final int ratingThirdDivider = R.id.ratingThirdDivider;
    public static final int ratingTitleText = R.id.ratingTitleText;
    public static final int rating_author_text = R.id.rating_author_text;
    public static final int rating_avatar_image = R.id.rating_avatar_image;
    public static final int rating_bar = R.id.rating_bar;
    public static final int rating_caption_text = R.id.rating_caption_text;
    public static final int rating_container = R.id.rating_container;
    public static final int rating_count_text = R.id.rating_count_text;
    public static final int rating_date_text = R.id.rating_date_text;
    public static final int rating_detail_layout = R.id.rating_detail_layout;
    public static final int rating_header_layout = R.id.rating_header_layout;
    public static final int rating_info_group = R.id.rating_info_group;
    public static final int rating_price_text = R.id.rating_price_text;
    public static final int rating_separator = R.id.rating_separator;
    public static final int rating_subtitle_text = R.id.rating_subtitle_text;
    public static final int rating_text = R.id.rating_text;
    public static final int rating_title_text = R.id.rating_title_text;
    public static final int rb_star = R.id.rb_star;
    public static final int recyclerContainer = R.id.recyclerContainer;
    public static final int recyclerImage = R.id.recyclerImage;
    public static final int recyclerLayoutGuideline1 = R.id.recyclerLayoutGuideline1;
    public static final int recyclerLayoutGuideline2 = R.id.recyclerLayoutGuideline2;
    public static final int recyclerLayoutRecyclerView = R.id.recyclerLayoutRecyclerView;
    public static final int recyclerLayoutTextView = R.id.recyclerLayoutTextView;
    public static final int recyclerLayoutView = R.id.recyclerLayoutView;
    public static final int recyclerList = R.id.recyclerList;
    public static final int recyclerListContentLayout = R.id.recyclerListContentLayout;
    public static final int recyclerListFirstGuideline = R.id.recyclerListFirstGuideline;
    public static final int recyclerListFirstText = R.id.recyclerListFirstText;
    public static final int recyclerListLastView = R.id.recyclerListLastView;
    public static final int recyclerListLinearContainer = R.id.recyclerListLinearContainer;
    public static final int recyclerListRecyclerView = R.id.recyclerListRecyclerView;
    public static final int recyclerListSecondGuideline = R.id.recyclerListSecondGuideline;
    public static final int recyclerListSecondText = R.id.recyclerListSecondText;
    public static final int recyclerShadow = R.id.recyclerShadow;
    public static final int recyclerSubtitle = R.id.recyclerSubtitle;
    public static final int recyclerTitle = R.id.recyclerTitle;
    /**
     * recyclerView and recyclerViewId are two different R.id entries, as are the many recycler_
     * names below. None of them stands in for another.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int recyclerViewId = R.id.recyclerViewId;
    public static final int recycler_bottom_divider = R.id.recycler_bottom_divider;
    public static final int recycler_content_layout = R.id.recycler_content_layout;
    public static final int recycler_count_text = R.id.recycler_count_text;
    public static final int recycler_footer_divider = R.id.recycler_footer_divider;
    public static final int recycler_header_divider = R.id.recycler_header_divider;
    public static final int recycler_hint_text = R.id.recycler_hint_text;
    public static final int recycler_list_divider_view = R.id.recycler_list_divider_view;
    public static final int recycler_list_frame_container = R.id.recycler_list_frame_container;
    public static final int recycler_list_icon_image = R.id.recycler_list_icon_image;
    public static final int recycler_list_recycler_view = R.id.recycler_list_recycler_view;
    public static final int recycler_list_title_text = R.id.recycler_list_title_text;
    public static final int recycler_overlay = R.id.recycler_overlay;
    public static final int recycler_panel_bottom = R.id.recycler_panel_bottom;
    public static final int recycler_panel_divider = R.id.recycler_panel_divider;
    public static final int recycler_panel_middle = R.id.recycler_panel_middle;
    public static final int recycler_panel_top = R.id.recycler_panel_top;
    public static final int recycler_primary = R.id.recycler_primary;
    public static final int recycler_primary_list = R.id.recycler_primary_list;
    public static final int recycler_secondary = R.id.recycler_secondary;
    public static final int recycler_secondary_list = R.id.recycler_secondary_list;
    public static final int recycler_spacer = R.id.recycler_spacer;
    public static final int recycler_status_text = R.id.recycler_status_text;
    public static final int recycler_subtitle_text = R.id.recycler_subtitle_text;
    public static final int recycler_tertiary = R.id.recycler_tertiary;
    public static final int recycler_title_text = R.id.recycler_title_text;
    public static final int recycler_toolbar = R.id.recycler_toolbar;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int relativeContainer = R.id.relativeContainer;
    public static final int relative_container = R.id.relative_container;
    public static final int relative_header_layout = R.id.relative_header_layout;
    public static final int relative_title_text = R.id.relative_title_text;
    public static final int reminderTitle = R.id.reminderTitle;
    public static final int requestFailedMessage = R.id.requestFailedMessage;
    public static final int returnLayout = R.id.returnLayout;
    public static final int reviewCount = R.id.reviewCount;
    public static final int reviewCountText = R.id.reviewCountText;
    public static final int reviewCountView = R.id.reviewCountView;
    public static final int reviewHeaderItemId = R.id.reviewHeaderItemId;
    public static final int reviewImage = R.id.reviewImage;
    public static final int reviewLayout = R.id.reviewLayout;
    public static final int reviewRecyclerViewId = R.id.reviewRecyclerViewId;
    public static final int reviewRow = R.id.reviewRow;
    public static final int reviewText = R.id.reviewText;
    public static final int reviewTextView = R.id.reviewTextView;
    public static final int reviewTitleTextId = R.id.reviewTitleTextId;
    public static final int reviewTopLayoutId = R.id.reviewTopLayoutId;
    public static final int review_count = R.id.review_count;
    public static final int review_count_text = R.id.review_count_text;
    public static final int review_icon = R.id.review_icon;
    public static final int review_text = R.id.review_text;
    public static final int rightGuideline = R.id.rightGuideline;
    public static final int rightPanel = R.id.rightPanel;
    public static final int right_inner = R.id.right_inner;
    public static final int right_layout = R.id.right_layout;
    public static final int right_pane = R.id.right_pane;
    public static final int right_panel = R.id.right_panel;
    public static final int rl_bottom = R.id.rl_bottom;
    public static final int rl_container = R.id.rl_container;
    public static final int rl_empty = R.id.rl_empty;
    public static final int row1 = R.id.row1;
    public static final int row2 = R.id.row2;
    public static final int row3 = R.id.row3;
    public static final int row4 = R.id.row4;
    public static final int row5 = R.id.row5;
    public static final int rowActionLayout = R.id.rowActionLayout;
    public static final int rowContainer = R.id.rowContainer;
    public static final int rowDivider = R.id.rowDivider;
    public static final int rowHeader = R.id.rowHeader;
    public static final int rowLayout = R.id.rowLayout;
    public static final int rowList = R.id.rowList;
    public static final int rowSubtitleText = R.id.rowSubtitleText;
    public static final int rowTextId = R.id.rowTextId;
    public static final int rowTitle = R.id.rowTitle;
    public static final int rowTitleText = R.id.rowTitleText;
    public static final int row_content_layout = R.id.row_content_layout;
    public static final int row_price_text = R.id.row_price_text;
    public static final int row_thumbnail = R.id.row_thumbnail;
    public static final int row_title_text = R.id.row_title_text;
    public static final int rv = R.id.rv;
    public static final int rvMenuList = R.id.rvMenuList;
    public static final int rv_brand_banner_list = R.id.rv_brand_banner_list;
    public static final int rv_detail = R.id.rv_detail;
    public static final int rv_home_dealing_list = R.id.rv_home_dealing_list;
    public static final int rv_in_list_view = R.id.rv_in_list_view;
    public static final int rv_link_content = R.id.rv_link_content;
    public static final int rv_product_category_list = R.id.rv_product_category_list;
    public static final int salePriceView = R.id.salePriceView;
    public static final int sale_price_text = R.id.sale_price_text;
    public static final int scanAnimationId = R.id.scanAnimationId;
    public static final int screenActionButton = R.id.screenActionButton;
    public static final int screenBadgeIcon = R.id.screenBadgeIcon;
    public static final int screenBadgeText = R.id.screenBadgeText;
    public static final int screenBottom = R.id.screenBottom;
    public static final int screenBottomIcon = R.id.screenBottomIcon;
    public static final int screenBottomPanel = R.id.screenBottomPanel;
    public static final int screenBottomText = R.id.screenBottomText;
    public static final int screenContent = R.id.screenContent;
    public static final int screenContentIcon = R.id.screenContentIcon;
    public static final int screenContentText = R.id.screenContentText;
    public static final int screenDetail = R.id.screenDetail;
    public static final int screenExtra = R.id.screenExtra;
    public static final int screenFooter = R.id.screenFooter;
    public static final int screenFooterIcon = R.id.screenFooterIcon;
    public static final int screenFooterText = R.id.screenFooterText;
    public static final int screenGuideline = R.id.screenGuideline;
    public static final int screenHeader = R.id.screenHeader;
    public static final int screenHeaderIcon = R.id.screenHeaderIcon;
    public static final int screenHeaderTitle = R.id.screenHeaderTitle;
    public static final int screenIcon = R.id.screenIcon;
    public static final int screenIconLabel = R.id.screenIconLabel;
    public static final int screenInfo = R.id.screenInfo;
    public static final int screenInfoDivider = R.id.screenInfoDivider;
    public static final int screenLeftPanel = R.id.screenLeftPanel;
    public static final int screenOverlay = R.id.screenOverlay;
    public static final int screenRightPanel = R.id.screenRightPanel;
    public static final int screenSecondaryButton = R.id.screenSecondaryButton;
    public static final int screenSeekBar = R.id.screenSeekBar;
    public static final int screenSummary = R.id.screenSummary;
    public static final int screenTitle = R.id.screenTitle;
    public static final int scrollContentLayout = R.id.scrollContentLayout;
    public static final int scrollIcon = R.id.scrollIcon;
    public static final int scrollLabel = R.id.scrollLabel;
    public static final int scrollList = R.id.scrollList;
    public static final int scroll_form_first_section = R.id.scroll_form_first_section;
    public static final int scroll_form_fourth_section = R.id.scroll_form_fourth_section;
    public static final int scroll_form_header_image = R.id.scroll_form_header_image;
    public static final int scroll_form_scroll_view = R.id.scroll_form_scroll_view;
    public static final int scroll_form_second_section = R.id.scroll_form_second_section;
    public static final int scroll_form_section_one = R.id.scroll_form_section_one;
    public static final int scroll_form_third_section = R.id.scroll_form_third_section;
    public static final int scroll_form_triple_item = R.id.scroll_form_triple_item;
    public static final int scroll_form_two_line_text = R.id.scroll_form_two_line_text;
    public static final int scroll_view = R.id.scroll_view;
    public static final int searchBackIcon = R.id.searchBackIcon;
    public static final int searchBarIcon = R.id.searchBarIcon;
    public static final int searchBottomLayout = R.id.searchBottomLayout;
    public static final int searchButton = R.id.searchButton;
    public static final int searchButtonIcon = R.id.searchButtonIcon;
    public static final int searchClearIcon = R.id.searchClearIcon;
    public static final int searchCloseIcon = R.id.searchCloseIcon;
    public static final int searchContentLayout = R.id.searchContentLayout;
    public static final int searchDivider = R.id.searchDivider;
    public static final int searchEmptyLayout = R.id.searchEmptyLayout;
    public static final int searchFilterLayout = R.id.searchFilterLayout;
    public static final int searchFooter = R.id.searchFooter;
    public static final int searchFooterLayout = R.id.searchFooterLayout;
    public static final int searchFrameEnd = R.id.searchFrameEnd;
    public static final int searchFrameStart = R.id.searchFrameStart;
    public static final int searchHeader = R.id.searchHeader;
    public static final int searchIcon = R.id.searchIcon;
    public static final int searchInput = R.id.searchInput;
    public static final int searchLeftIcon = R.id.searchLeftIcon;
    public static final int searchMiddleLayout = R.id.searchMiddleLayout;
    public static final int searchRecyclerList = R.id.searchRecyclerList;
    public static final int searchResultLinearLayout = R.id.searchResultLinearLayout;
    public static final int searchResultRecyclerView = R.id.searchResultRecyclerView;
    public static final int searchResultSubTitle = R.id.searchResultSubTitle;
    public static final int searchResultTitle = R.id.searchResultTitle;
    public static final int searchRightIcon = R.id.searchRightIcon;
    public static final int searchSideLayout = R.id.searchSideLayout;
    public static final int searchSortLayout = R.id.searchSortLayout;
    public static final int searchSuggestionList = R.id.searchSuggestionList;
    public static final int searchText = R.id.searchText;
    public static final int searchTitle = R.id.searchTitle;
    public static final int searchToolbar = R.id.searchToolbar;
    public static final int searchTopLayout = R.id.searchTopLayout;
    public static final int search_bar_layout = R.id.search_bar_layout;
    public static final int search_bottom_panel = R.id.search_bottom_panel;
    public static final int search_clear_icon = R.id.search_clear_icon;
    public static final int search_filter_actions = R.id.search_filter_actions;
    public static final int search_icon = R.id.search_icon;
    public static final int search_input = R.id.search_input;
    public static final int search_left_panel = R.id.search_left_panel;
    public static final int search_quick_actions = R.id.search_quick_actions;
    public static final int search_right_panel = R.id.search_right_panel;
    public static final int search_top_divider = R.id.search_top_divider;
    public static final int secondCompatText = R.id.secondCompatText;
    public static final int secondDetailView = R.id.secondDetailView;
    public static final int secondDivider = R.id.secondDivider;
    public static final int secondGuideline = R.id.secondGuideline;
    public static final int secondIcon = R.id.secondIcon;
    public static final int secondImage = R.id.secondImage;
    public static final int secondImageContainer = R.id.secondImageContainer;
    public static final int secondLabel = R.id.secondLabel;
    public static final int secondLabelId = R.id.secondLabelId;
    public static final int secondMenuLayout = R.id.secondMenuLayout;
    public static final int secondPanel = R.id.secondPanel;
    public static final int secondPanelText = R.id.secondPanelText;
    public static final int secondRefreshLayout = R.id.secondRefreshLayout;
    public static final int secondRow = R.id.secondRow;
    public static final int secondRowId = R.id.secondRowId;
    public static final int secondSection = R.id.secondSection;
    public static final int secondText = R.id.secondText;
    public static final int second_btn_close = R.id.second_btn_close;
    public static final int second_button = R.id.second_button;
    public static final int second_guideline = R.id.second_guideline;
    public static final int second_image = R.id.second_image;
    public static final int second_item = R.id.second_item;
    public static final int second_label = R.id.second_label;
    public static final int second_list = R.id.second_list;
    public static final int second_row = R.id.second_row;
    public static final int second_webview = R.id.second_webview;
    public static final int secondaryIcon = R.id.secondaryIcon;
    public static final int secondaryList = R.id.secondaryList;
    public static final int secondaryTextId = R.id.secondaryTextId;
    public static final int secondaryView = R.id.secondaryView;
    public static final int secondary_icon = R.id.secondary_icon;
    public static final int secondary_text = R.id.secondary_text;
    public static final int sectionDividerId = R.id.sectionDividerId;
    public static final int sectionHeader = R.id.sectionHeader;
    public static final int sectionLayout1Id = R.id.sectionLayout1Id;
    public static final int sectionLayout2Id = R.id.sectionLayout2Id;
    public static final int sectionLayout3Id = R.id.sectionLayout3Id;
    public static final int sectionLayout4Id = R.id.sectionLayout4Id;
    public static final int sectionLayout5Id = R.id.sectionLayout5Id;
    public static final int sectionLayout6Id = R.id.sectionLayout6Id;
    public static final int sectionLayout7Id = R.id.sectionLayout7Id;
    public static final int sectionLayout8Id = R.id.sectionLayout8Id;
    public static final int sectionLayoutOne = R.id.sectionLayoutOne;
    public static final int sectionLayoutThree = R.id.sectionLayoutThree;
    public static final int sectionLayoutTwo = R.id.sectionLayoutTwo;
    public static final int sectionTitleId = R.id.sectionTitleId;
    public static final int section_divider = R.id.section_divider;
    public static final int section_footer_text = R.id.section_footer_text;
    public static final int section_item_list = R.id.section_item_list;
    public static final int section_title_text = R.id.section_title_text;
    public static final int seekBar = R.id.seekBar;
    public static final int seekPager = R.id.seekPager;
    public static final int sellerBinding = R.id.sellerBinding;
    public static final int sellerNameText = R.id.sellerNameText;
    public static final int sellerRatingText = R.id.sellerRatingText;
    public static final int send_button = R.id.send_button;
    public static final int separator = R.id.separator;
    public static final int separatorBottom = R.id.separatorBottom;
    public static final int separatorTop = R.id.separatorTop;
    public static final int separatorView = R.id.separatorView;
    public static final int separator_view = R.id.separator_view;
    public static final int settingButton = R.id.settingButton;
    public static final int settingDivider = R.id.settingDivider;
    public static final int settingView = R.id.settingView;
    public static final int settingsDivider = R.id.settingsDivider;
    public static final int settingsHintText = R.id.settingsHintText;
    public static final int settingsLeftPanel = R.id.settingsLeftPanel;
    public static final int seventhSection = R.id.seventhSection;
    public static final int shapeImage = R.id.shapeImage;
    public static final int shareIcon = R.id.shareIcon;
    public static final int shareLabel = R.id.shareLabel;
    public static final int shelf_fifth_layout = R.id.shelf_fifth_layout;
    public static final int shelf_first_layout = R.id.shelf_first_layout;
    public static final int shelf_fourth_layout = R.id.shelf_fourth_layout;
    public static final int shelf_second_layout = R.id.shelf_second_layout;
    public static final int shelf_third_layout = R.id.shelf_third_layout;
    public static final int shippingText = R.id.shippingText;
    public static final int shippingView = R.id.shippingView;
    public static final int shipping_row = R.id.shipping_row;
    public static final int shipping_text = R.id.shipping_text;
    public static final int simpleImage = R.id.simpleImage;
    public static final int singleImage = R.id.singleImage;
    public static final int singleTitleText = R.id.singleTitleText;
    public static final int siv_shape = R.id.siv_shape;
    public static final int sixthSection = R.id.sixthSection;
    public static final int sixthText = R.id.sixthText;
    public static final int sizeDivider = R.id.sizeDivider;
    public static final int sizeGroup = R.id.sizeGroup;
    public static final int sizeLayout = R.id.sizeLayout;
    public static final int sizeSpinner = R.id.sizeSpinner;
    public static final int sliderDivider = R.id.sliderDivider;
    public static final int sliderGroup = R.id.sliderGroup;
    public static final int slot_five = R.id.slot_five;
    public static final int slot_four = R.id.slot_four;
    public static final int slot_one = R.id.slot_one;
    public static final int slot_three = R.id.slot_three;
    public static final int slot_two = R.id.slot_two;
    public static final int snsIcon = R.id.snsIcon;
    public static final int snsItemRoot = R.id.snsItemRoot;
    public static final int snsName = R.id.snsName;
    public static final int soldOutGroup = R.id.soldOutGroup;
    public static final int soldOutText = R.id.soldOutText;
    public static final int sortOptionContainer = R.id.sortOptionContainer;
    public static final int sortOptionFirst = R.id.sortOptionFirst;
    public static final int sortOptionFourth = R.id.sortOptionFourth;
    public static final int sortOptionSecond = R.id.sortOptionSecond;
    public static final int sortOptionThird = R.id.sortOptionThird;
    public static final int spacer = R.id.spacer;
    public static final int sparkle_bottom = R.id.sparkle_bottom;
    public static final int spinnerDivider = R.id.spinnerDivider;
    public static final int spinnerFirst = R.id.spinnerFirst;
    public static final int spinnerGroup = R.id.spinnerGroup;
    public static final int spinnerSecond = R.id.spinnerSecond;
    public static final int splashImage = R.id.splashImage;
    public static final int sso_web_view = R.id.sso_web_view;
    public static final int startGuide = R.id.startGuide;
    public static final int startGuideId = R.id.startGuideId;
    public static final int startGuideline = R.id.startGuideline;
    public static final int start_guide = R.id.start_guide;
    public static final int start_guideline = R.id.start_guideline;
    public static final int statusDot = R.id.statusDot;
    public static final int statusMessageText = R.id.statusMessageText;
    public static final int statusPill = R.id.statusPill;
    public static final int statusText = R.id.statusText;
    public static final int status_bar = R.id.status_bar;
    public static final int status_text = R.id.status_text;
    public static final int stockText = R.id.stockText;
    public static final int stockView = R.id.stockView;
    public static final int stripCaptionText = R.id.stripCaptionText;
    public static final int stripContainer = R.id.stripContainer;
    public static final int stripLeftImage = R.id.stripLeftImage;
    public static final int stripRightImage = R.id.stripRightImage;
    public static final int stripSpacer = R.id.stripSpacer;
    public static final int subText = R.id.subText;
    public static final int subtitle = R.id.subtitle;
    public static final int subtitleText = R.id.subtitleText;
    public static final int subtitleTextId = R.id.subtitleTextId;
    public static final int subtitleView = R.id.subtitleView;
    public static final int subtitle_label = R.id.subtitle_label;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int summaryBodyPanel = R.id.summaryBodyPanel;
    public static final int summaryDivider = R.id.summaryDivider;
    public static final int summaryEighteenthText = R.id.summaryEighteenthText;
    public static final int summaryEighthLayout = R.id.summaryEighthLayout;
    public static final int summaryEighthText = R.id.summaryEighthText;
    public static final int summaryEleventhText = R.id.summaryEleventhText;
    public static final int summaryFifteenthText = R.id.summaryFifteenthText;
    public static final int summaryFifthLayout = R.id.summaryFifthLayout;
    public static final int summaryFifthText = R.id.summaryFifthText;
    public static final int summaryFirstLayout = R.id.summaryFirstLayout;
    public static final int summaryFirstText = R.id.summaryFirstText;
    public static final int summaryFirstView = R.id.summaryFirstView;
    public static final int summaryFooterPanel = R.id.summaryFooterPanel;
    public static final int summaryFourteenthText = R.id.summaryFourteenthText;
    public static final int summaryFourthLayout = R.id.summaryFourthLayout;
    public static final int summaryFourthText = R.id.summaryFourthText;
    public static final int summaryHeaderPanel = R.id.summaryHeaderPanel;
    public static final int summaryId = R.id.summaryId;
    public static final int summaryImage = R.id.summaryImage;
    public static final int summaryItemId = R.id.summaryItemId;
    public static final int summaryLeftImage = R.id.summaryLeftImage;
    public static final int summaryNinthText = R.id.summaryNinthText;
    public static final int summaryNote = R.id.summaryNote;
    public static final int summaryPrice = R.id.summaryPrice;
    public static final int summaryRightImage = R.id.summaryRightImage;
    public static final int summarySecondLayout = R.id.summarySecondLayout;
    public static final int summarySecondText = R.id.summarySecondText;
    public static final int summarySecondView = R.id.summarySecondView;
    public static final int summarySeventeenthText = R.id.summarySeventeenthText;
    public static final int summarySeventhLayout = R.id.summarySeventhLayout;
    public static final int summarySeventhText = R.id.summarySeventhText;
    public static final int summarySixteenthText = R.id.summarySixteenthText;
    public static final int summarySixthLayout = R.id.summarySixthLayout;
    public static final int summarySixthText = R.id.summarySixthText;
    public static final int summaryTenthText = R.id.summaryTenthText;
    public static final int summaryThirdLayout = R.id.summaryThirdLayout;
    public static final int summaryThirdText = R.id.summaryThirdText;
    public static final int summaryThirteenthText = R.id.summaryThirteenthText;
    public static final int summaryTitle = R.id.summaryTitle;
    public static final int summaryTwelfthText = R.id.summaryTwelfthText;
    public static final int summaryUnit = R.id.summaryUnit;
    public static final int summaryValue = R.id.summaryValue;
    public static final int summary_text = R.id.summary_text;
    public static final int supportingText = R.id.supportingText;
    public static final int surveyFirstAnswer = R.id.surveyFirstAnswer;
    public static final int surveyFirstRate = R.id.surveyFirstRate;
    public static final int surveyItemName = R.id.surveyItemName;
    public static final int surveyLowerSeparator = R.id.surveyLowerSeparator;
    public static final int surveyUpperSeparator = R.id.surveyUpperSeparator;
    public static final int tabActionRow = R.id.tabActionRow;
    public static final int tabDivider = R.id.tabDivider;
    public static final int tabFirstPanel = R.id.tabFirstPanel;
    public static final int tabFooterText = R.id.tabFooterText;
    public static final int tabFrame = R.id.tabFrame;
    public static final int tabIcon = R.id.tabIcon;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tabPager = R.id.tabPager;
    public static final int tabRowLayout = R.id.tabRowLayout;
    public static final int tabSecondPanel = R.id.tabSecondPanel;
    public static final int tabThirdPanel = R.id.tabThirdPanel;
    public static final int tabTitle = R.id.tabTitle;
    public static final int tabTitleText = R.id.tabTitleText;
    public static final int tabViewLayout = R.id.tabViewLayout;
    public static final int tab_bar = R.id.tab_bar;
    public static final int tab_filter_panel = R.id.tab_filter_panel;
    public static final int tab_layout = R.id.tab_layout;
    public static final int tab_pager_content = R.id.tab_pager_content;
    public static final int tab_pager_count = R.id.tab_pager_count;
    public static final int tab_pager_divider = R.id.tab_pager_divider;
    public static final int tab_pager_divider_bottom = R.id.tab_pager_divider_bottom;
    public static final int tab_pager_divider_middle = R.id.tab_pager_divider_middle;
    public static final int tab_pager_divider_top = R.id.tab_pager_divider_top;
    public static final int tab_pager_empty = R.id.tab_pager_empty;
    public static final int tab_pager_frame = R.id.tab_pager_frame;
    public static final int tab_pager_header = R.id.tab_pager_header;
    public static final int tab_pager_linear_container = R.id.tab_pager_linear_container;
    public static final int tab_pager_pager = R.id.tab_pager_pager;
    public static final int tab_pager_tabs = R.id.tab_pager_tabs;
    public static final int tab_pager_title = R.id.tab_pager_title;
    public static final int tab_pager_toolbar = R.id.tab_pager_toolbar;
    public static final int tabsBottomPanel = R.id.tabsBottomPanel;
    public static final int tabsCountText = R.id.tabsCountText;
    public static final int tabsDivider = R.id.tabsDivider;
    public static final int tabsEmptyState = R.id.tabsEmptyState;
    public static final int tabsEndGuide = R.id.tabsEndGuide;
    public static final int tabsFooter = R.id.tabsFooter;
    public static final int tabsInclude = R.id.tabsInclude;
    public static final int tabsLayout = R.id.tabsLayout;
    public static final int tabsMiddlePanel = R.id.tabsMiddlePanel;
    public static final int tabsOverlay = R.id.tabsOverlay;
    public static final int tabsPrimaryList = R.id.tabsPrimaryList;
    public static final int tabsSecondaryList = R.id.tabsSecondaryList;
    /**
     * tabsStartGuide and tabsEndGuide sort apart (E before S), so paired start and end names do
     * not sit next to each other in this list.
     */
    public static final int tabsStartGuide = R.id.tabsStartGuide;
    public static final int tabsSubtitleText = R.id.tabsSubtitleText;
    public static final int tabsTitleText = R.id.tabsTitleText;
    public static final int tabsTopPanel = R.id.tabsTopPanel;
    public static final int tagGroup = R.id.tagGroup;
    public static final int tagLayout = R.id.tagLayout;
    public static final int tertiaryTextId = R.id.tertiaryTextId;
    public static final int tertiary_text = R.id.tertiary_text;
    public static final int text = R.id.text;
    public static final int textLabel = R.id.textLabel;
    public static final int textRecyclerList = R.id.textRecyclerList;
    public static final int textRecyclerTitle = R.id.textRecyclerTitle;
    public static final int text_container_layout = R.id.text_container_layout;
    public static final int text_only_text = R.id.text_only_text;
    public static final int thirdCompatText = R.id.thirdCompatText;
    public static final int thirdGuideline = R.id.thirdGuideline;
    public static final int thirdMenuLayout = R.id.thirdMenuLayout;
    public static final int thirdRow = R.id.thirdRow;
    public static final int thirdSection = R.id.thirdSection;
    public static final int thirdText = R.id.thirdText;
    public static final int third_item = R.id.third_item;
    public static final int third_row = R.id.third_row;
    public static final int thumbImage = R.id.thumbImage;
    public static final int thumbName = R.id.thumbName;
    public static final int thumbPrice = R.id.thumbPrice;
    public static final int thumb_image = R.id.thumb_image;
    public static final int thumbnail = R.id.thumbnail;
    public static final int thumbnailCard = R.id.thumbnailCard;
    public static final int thumbnailId = R.id.thumbnailId;
    public static final int thumbnailImage = R.id.thumbnailImage;
    public static final int thumbnailOverlay = R.id.thumbnailOverlay;
    public static final int timeText = R.id.timeText;
    public static final int time_text = R.id.time_text;
    public static final int title = R.id.title;
    public static final int titleId = R.id.titleId;
    public static final int titleLabel = R.id.titleLabel;
    public static final int titleText = R.id.titleText;
    public static final int titleTextId = R.id.titleTextId;
    public static final int titleView = R.id.titleView;
    public static final int title_label = R.id.title_label;
    public static final int title_text = R.id.title_text;
    public static final int titledListRecycler = R.id.titledListRecycler;
    public static final int titledListSubtitle = R.id.titledListSubtitle;
    public static final int titledListTitle = R.id.titledListTitle;
    public static final int todayCloseButton = R.id.todayCloseButton;
    public static final int toggle = R.id.toggle;
    public static final int toggleIconId = R.id.toggleIconId;
    public static final int toggleRow = R.id.toggleRow;
    public static final int toggleRowEighthText = R.id.toggleRowEighthText;
    public static final int toggleRowFifthLinearLayout = R.id.toggleRowFifthLinearLayout;
    public static final int toggleRowFifthText = R.id.toggleRowFifthText;
    public static final int toggleRowFirstGuideline = R.id.toggleRowFirstGuideline;
    public static final int toggleRowFirstLinearLayout = R.id.toggleRowFirstLinearLayout;
    public static final int toggleRowFirstText = R.id.toggleRowFirstText;
    public static final int toggleRowFirstView = R.id.toggleRowFirstView;
    public static final int toggleRowFourthLinearLayout = R.id.toggleRowFourthLinearLayout;
    public static final int toggleRowFourthText = R.id.toggleRowFourthText;
    public static final int toggleRowSecondGuideline = R.id.toggleRowSecondGuideline;
    public static final int toggleRowSecondLinearLayout = R.id.toggleRowSecondLinearLayout;
    public static final int toggleRowSecondText = R.id.toggleRowSecondText;
    public static final int toggleRowSecondView = R.id.toggleRowSecondView;
    public static final int toggleRowSeventhText = R.id.toggleRowSeventhText;
    public static final int toggleRowSixthText = R.id.toggleRowSixthText;
    public static final int toggleRowSpace = R.id.toggleRowSpace;
    public static final int toggleRowThirdLinearLayout = R.id.toggleRowThirdLinearLayout;
    public static final int toggleRowThirdText = R.id.toggleRowThirdText;
    public static final int toggleRowToggleImage = R.id.toggleRowToggleImage;
    public static final int toolbar_layout = R.id.toolbar_layout;
    public static final int toolbar_root = R.id.toolbar_root;
    public static final int topDivider = R.id.topDivider;
    public static final int topFab = R.id.topFab;
    public static final int topGuideline = R.id.topGuideline;
    public static final int topGuidelineId = R.id.topGuidelineId;
    public static final int topImage = R.id.topImage;
    public static final int topLayoutId = R.id.topLayoutId;
    public static final int topPanel = R.id.topPanel;
    public static final int topSection = R.id.topSection;
    public static final int top_container = R.id.top_container;
    public static final int top_divider = R.id.top_divider;
    public static final int top_fab_layout = R.id.top_fab_layout;
    public static final int top_guide = R.id.top_guide;
    public static final int top_layout = R.id.top_layout;
    public static final int top_list = R.id.top_list;
    public static final int torchToggleId = R.id.torchToggleId;
    public static final int totalView = R.id.totalView;
    public static final int touchView = R.id.touchView;
    public static final int tvAnswerItemName = R.id.tvAnswerItemName;
    public static final int tvSurveyItemName = R.id.tvSurveyItemName;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tv_alert_desc = R.id.tv_alert_desc;
    public static final int tv_alert_thumb = R.id.tv_alert_thumb;
    public static final int tv_alert_title = R.id.tv_alert_title;
    public static final int tv_category = R.id.tv_category;
    public static final int tv_category_cnt = R.id.tv_category_cnt;
    public static final int tv_category_title = R.id.tv_category_title;
    public static final int tv_first = R.id.tv_first;
    public static final int tv_guide_desc = R.id.tv_guide_desc;
    public static final int tv_hint = R.id.tv_hint;
    public static final int tv_label = R.id.tv_label;
    public static final int tv_plus_like_list = R.id.tv_plus_like_list;
    public static final int tv_product_info_tracker_delivery_text = R.id.tv_product_info_tracker_delivery_text;
    public static final int tv_product_info_tracker_delivery_text_sub = R.id.tv_product_info_tracker_delivery_text_sub;
    public static final int tv_qna_desc = R.id.tv_qna_desc;
    public static final int tv_qna_notice_label = R.id.tv_qna_notice_label;
    public static final int tv_qna_title = R.id.tv_qna_title;
    public static final int tv_qna_title_txt = R.id.tv_qna_title_txt;
    public static final int tv_regt_date = R.id.tv_regt_date;
    public static final int tv_result = R.id.tv_result;
    public static final int tv_review = R.id.tv_review;
    public static final int tv_review_count = R.id.tv_review_count;
    public static final int tv_review_date = R.id.tv_review_date;
    public static final int tv_review_item = R.id.tv_review_item;
    public static final int tv_review_member_title = R.id.tv_review_member_title;
    public static final int tv_review_name = R.id.tv_review_name;
    public static final int tv_second = R.id.tv_second;
    public static final int tv_space_title = R.id.tv_space_title;
    public static final int tv_subtitle = R.id.tv_subtitle;
    public static final int tv_text = R.id.tv_text;
    public static final int tv_title = R.id.tv_title;
    public static final int u = R.id.u;
    public static final int uv = R.id.uv;
    public static final int uy = R.id.uy;
    public static final int v9 = R.id.v9;
    public static final int v_bottom_line = R.id.v_bottom_line;
    public static final int v_footer_bg = R.id.v_footer_bg;
    public static final int v_info = R.id.v_info;
    public static final int valueText = R.id.valueText;
    /**
     * valueText10Id through valueText19Id come before valueText1Id because after the shared
     * "valueText1" the next character is '0' (48), which is lower than 'I' (73). valueTextId sorts
     * last, since 'I' is higher than every digit.
     */
    public static final int valueText10Id = R.id.valueText10Id;
    public static final int valueText11Id = R.id.valueText11Id;
    public static final int valueText12Id = R.id.valueText12Id;
    public static final int valueText13Id = R.id.valueText13Id;
    public static final int valueText14Id = R.id.valueText14Id;
    public static final int valueText15Id = R.id.valueText15Id;
    public static final int valueText16Id = R.id.valueText16Id;
    public static final int valueText17Id = R.id.valueText17Id;
    public static final int valueText18Id = R.id.valueText18Id;
    public static final int valueText19Id = R.id.valueText19Id;
    public static final int valueText1Id = R.id.valueText1Id;
    public static final int valueText2Id = R.id.valueText2Id;
    public static final int valueText3Id = R.id.valueText3Id;
    public static final int valueText4Id = R.id.valueText4Id;
    public static final int valueText5Id = R.id.valueText5Id;
    public static final int valueText6Id = R.id.valueText6Id;
    public static final int valueText7Id = R.id.valueText7Id;
    public static final int valueText8Id = R.id.valueText8Id;
    public static final int valueText9Id = R.id.valueText9Id;
    public static final int valueTextId = R.id.valueTextId;
    public static final int value_label = R.id.value_label;
    public static final int versionInfoLayout = R.id.versionInfoLayout;
    public static final int versionInfoText = R.id.versionInfoText;
    public static final int videoCardContainer = R.id.videoCardContainer;
    public static final int videoContainer = R.id.videoContainer;
    public static final int videoControlsLayout = R.id.videoControlsLayout;
    public static final int videoDim = R.id.videoDim;
    public static final int videoFirstImage = R.id.videoFirstImage;
    public static final int videoFrame = R.id.videoFrame;
    public static final int videoGuideline = R.id.videoGuideline;
    public static final int videoIcon = R.id.videoIcon;
    public static final int videoInfoText = R.id.videoInfoText;
    public static final int videoOverlay = R.id.videoOverlay;
    public static final int videoPlayerClickArea = R.id.videoPlayerClickArea;
    public static final int videoPlayerDateLayout = R.id.videoPlayerDateLayout;
    public static final int videoPlayerDateText = R.id.videoPlayerDateText;
    public static final int videoPlayerGuideline = R.id.videoPlayerGuideline;
    public static final int videoPlayerImage = R.id.videoPlayerImage;
    public static final int videoPlayerLoadingLottie = R.id.videoPlayerLoadingLottie;
    public static final int videoPlayerPlayButton = R.id.videoPlayerPlayButton;
    public static final int videoPlayerPlayerView = R.id.videoPlayerPlayerView;
    public static final int videoPlayerSaleText = R.id.videoPlayerSaleText;
    public static final int videoPlayerTitleText = R.id.videoPlayerTitleText;
    public static final int videoPlayerView11 = R.id.videoPlayerView11;
    public static final int videoPlayerWebView = R.id.videoPlayerWebView;
    public static final int videoPlayerYoutubeView = R.id.videoPlayerYoutubeView;
    public static final int videoSecondImage = R.id.videoSecondImage;
    public static final int videoSubtitleText = R.id.videoSubtitleText;
    public static final int videoThirdImage = R.id.videoThirdImage;
    public static final int videoTitleText = R.id.videoTitleText;
    public static final int video_detail_description_text = R.id.video_detail_description_text;
    public static final int video_detail_divider_view = R.id.video_detail_divider_view;
    public static final int video_detail_guideline = R.id.video_detail_guideline;
    public static final int video_detail_icon_image = R.id.video_detail_icon_image;
    public static final int video_detail_loading_animation = R.id.video_detail_loading_animation;
    public static final int video_detail_overlay_view = R.id.video_detail_overlay_view;
    public static final int video_detail_player_view = R.id.video_detail_player_view;
    public static final int video_detail_preview_image = R.id.video_detail_preview_image;
    public static final int video_detail_subtitle_text = R.id.video_detail_subtitle_text;
    public static final int video_detail_title_text = R.id.video_detail_title_text;
    public static final int video_detail_video_container = R.id.video_detail_video_container;
    public static final int video_detail_web_view = R.id.video_detail_web_view;
    public static final int video_detail_youtube_player_view = R.id.video_detail_youtube_player_view;
    public static final int viewPager = R.id.viewPager;
    public static final int viewPagerRecyclerView = R.id.viewPagerRecyclerView;
    /**
     * view_bar, view_bar_chart and view_gender_bar read R.layout, so their values name layout
     * resources to inflate, not views to find. view_strip, right after them, reads R.id again.
     */
    public static final int view_bar = R.layout.view_bar;
    public static final int view_bar_chart = R.layout.view_bar_chart;
    public static final int view_gender_bar = R.layout.view_gender_bar;
    public static final int view_strip = R.id.view_strip;
    public static final int vip_btn = R.id.vip_btn;
    public static final int w9 = R.id.w9;
    public static final int web = R.id.web;
    public static final int webLoadingPanel = R.id.webLoadingPanel;
    public static final int webToolbarRow = R.id.webToolbarRow;
    /**
     * webView, webViewId, web_container, web_view and webview are five separate fields over five
     * R.id entries. A web view is found only through the exact name its layout uses.
     */
    public static final int webView = R.id.webView;
    public static final int webViewId = R.id.webViewId;
    public static final int web_container = R.id.web_container;
    public static final int web_view = R.id.web_view;
    public static final int webview = R.id.webview;
    public static final int widgetItemText = R.id.widgetItemText;
    public static final int widgetList = R.id.widgetList;
    public static final int wishCountText = R.id.wishCountText;
    public static final int wishImage = R.id.wishImage;
    public static final int wishLayout = R.id.wishLayout;
    public static final int with_product_handle = R.id.with_product_handle;
    public static final int with_product_touch_guide = R.id.with_product_touch_guide;
    public static final int wm = R.id.wm;
    public static final int wrapper = R.id.wrapper;
    public static final int xm = R.id.xm;
    public static final int xw = R.id.xw;
    public static final int y9 = R.id.y9;
    public static final int ym = R.id.ym;
    /**
     * youTubePlayerView and youtubePlayerView differ only in the case of one letter, and Java
     * names are case-sensitive, so these are different fields backed by different R.id entries.
     * The same holds for youtubePlayerId, youtube_player_view and youtube_view.
     */
    public static final int youTubePlayerView = R.id.youTubePlayerView;
    public static final int youtubePlayerId = R.id.youtubePlayerId;
    public static final int youtubePlayerView = R.id.youtubePlayerView;
    public static final int youtube_player_view = R.id.youtube_player_view;
    public static final int youtube_view = R.id.youtube_view;
    /**
     * zw closes the list. Like every final entry in this block, its value is fixed once it is set
     * from R.id, unlike the reassignable numeric fields at the top of the class.
     */
    public static final int zw = R.id.zw;
}
