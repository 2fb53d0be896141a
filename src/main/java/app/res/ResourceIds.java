package app.res;

// View ids; each field is named after the resource id value it holds.
public abstract class ResourceIds {

    /**
     * Every value here lies between 2131361795 and 2131364768, and the name of each field repeats
     * its own value. Code can therefore tell which id a field holds from its name alone. Changing
     * a value without renaming the field breaks that match. The fields are static and not final,
     * so they are not compile-time constants. javac reads them when the code runs instead of
     * copying them into the code that uses them. They cannot serve as case labels in a switch
     * statement. A new value assigned to one of them is seen by every later read in the same class
     * loader.
     */
    public static int id_2131361795 = 2131361795;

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
     * Entry indexes jump here from 0xF5 (2131362037) to 0x120 (2131362080). None of the 42 values
     * in between has a field.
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
     * Entry indexes jump here from 0x3D7 (2131362775) to 0x40D (2131362829). This leaves 53 values
     * without a field, the widest gap in the list.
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
     * Entry indexes jump here from 2131363437 to 2131363463, so the 25 values in between have no
     * field.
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

    /**
     * Entry indexes jump here from 2131363492 to 2131363519, so the 26 values in between have no
     * field.
     */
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
     * This is the highest id in the class: 2131364768 is 0x7F0A0BA0, entry index 2976. Any id
     * above it is not declared here.
     */
    public static int id_2131364768 = 2131364768;
}
