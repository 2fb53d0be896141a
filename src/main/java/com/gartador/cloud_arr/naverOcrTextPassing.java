/*
 * Turns a JSON OCR result of a passport page into a flat JSON string of passport fields, or an
 * empty string when a required step fails. doOcrPassing normalizes the text and reads FULLTEXT and
 * each FIELDS entry's TEXT. It first rebuilds a 44-character line (MRZ2) whose country code,
 * passport number, dates, gender and check digits all validate. Later scans find the name line
 * with that country code (MRZ1), an issue date spread over one to four entries, and, for KOR, a
 * Hangul name after a name label. getPassportNo and passportNameCheck count repeats in the stored
 * full text, so it must be set first.
 */
package com.gartador.cloud_arr;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every extracted value lives in an instance field that each doOcrPassing call overwrites, so one
 * instance should serve one call at a time.
 */
public class naverOcrTextPassing {

    /**
     * Holds the normalized JSON input during parsing, then the FULLTEXT value, against which
     * country-code repeats are counted.
     */
    String ocrText;

    /**
     * Copy of FULLTEXT that getPassportNo and passportNameCheck read to require that a candidate
     * string repeats in the page text.
     */
    private String orgOcrText;
    private String birthDate;
    /**
     * Each CheckSum or Sum field keeps the single check-digit character that follows its value in
     * MRZ2.
     */
    private String birthDateCheckSum;
    private String passportNo;
    private String passportNoCheckSum;
    private String expireDate;
    private String expireDateSum;
    /**
     * Issue date as DDMMMYYYY once it passes the checks in doOcrPassing, or empty when no
     * candidate passes.
     */
    private String issueDate;
    private String personalData;
    private String personalDataCheckSum;
    private String countryCode;
    private String gender;
    /**
     * Both MRZ lines are 44 characters once set; an empty string means the line was not found.
     */
    private String MRZ1;
    private String MRZ2;
    private String recognitionText;

    private String hangulName;
    /**
     * Stored as the text "true" or "false" and copied verbatim into the output; it is true only
     * when every name piece of MRZ1 passed passportNameCheck.
     */
    private String nameVerify;

    /**
     * Scratch objects reused by all scans: jsonArray keeps FIELDS for the whole call, while
     * jsonObject is reassigned for each entry read.
     */
    private JSONObject jsonObject;
    private JSONArray jsonArray;

    /**
     * Counts occurrences of one character, with an empty string giving 0; used to count '<' in
     * personal numbers, passport candidates and name pieces.
     */
    public static int chrCount(String srcS, char c){

        int j = 0;
        for(int i = 0; i < srcS.length(); i++){
            if(srcS.charAt(i) == c){
                j++;
            }
        }
        return j;
    }

    /**
     * Same count as chrCount; issueDateFormatNo uses it to require separators such as '/' or '.'.
     */
    public static int countChar(String srcS, char c){

        int j = 0;
        for(int i = 0; i < srcS.length(); i++){
            if(srcS.charAt(i) == c){
                j++;
            }
        }
        return j;
    }

    /**
     * Parallel arrays: monthName[i] and monthNo[i] name the same month, so the index is the month
     * number minus 1.
     */
    String[] monthName = { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };
    String[] monthNo = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };

    // MRZ라인에서 국가 3자리 국가코드 일때만 국가코드 검출로간주함-국가 3자리 국가코드 배열//
    String[] countryCode3 = {"KOR","JPN","TWN","HKG","MYS","IDN","VNM","MNG","PAK","UZB","USA","RUS","GBD","GBO","GBR","FRA","ITA","AUS","CHN","PHL","THA","SGP","IND","MMR","LKA","BGD","TUR","CAN","DEU","GBN","GBP","GBS","NLD","SWE","NZL",
            "D<<","ABW","AGO","ALB","ANT","ARG","ASM","ATG","AZE","BEL","BFA","BHR","BIH","BLZ","BOL","BRB","BTN","BWA","CCK","CHL","CMR","COG","COL","CPV","CUB",
            "CYM","CZE","DMA","DOM","ECU","ERI","ESP","ETH","FJI","FRO","FXX","GEO","GIB","GLP","GNB","GRC","GRL","GUF","GUY","HND","HTI","IRL","IRN","ISL","JAM","KAZ","KGZ","KIR","KWT","LBN","LBY","LIE","LTU","LVA","MCO","MDG","MEX","MLI","MLT","MOZ","MSR","MUS","MYT","NCL","NFK","NIC","NOR","NRU","OMN","PCN","PLW","POL","PRT","PRY","QAT","ROM","SAU","SEN","SHN","SLB","SLV","SOM","STP","SVK","SWZ","SYR","TCD","TJK","TKM","TON","TUN","TZA","UKR",
            "UNA","URY","VEN","VGB","VIR","WSM","XXB","XXX","ZAF","ZMB","AFG","AIA","AND","ARE","ARM","ATA","AUT","BDI","BEN","BGR","BHS","BLR","BMU","BRA","BRN","BVT","CAF","CHE","CIV","COD","COK","COM","CRI","CXR","CYP","DJI","DNK","DZA","EGY","ESH","EST","FIN","FLK","FSM","GAB",
            "GHA","GIN","GMB","GNQ","GRD","GTM","GUM","HMD","HRV","HUN","IOT","IRQ","ISR","JOR","KEN","KHM","KNA","LAO","LBR","LCA","LSO","LUX","MAR","MDA","MDV","MHL","MKD","MNP","MRT","MTQ","MWI","NAM","NER","NGA","NIU","NPL","NTZ","PAN","PER","PNG","PRI","PRK","PYF","REU",
            "RWA","SDN","SGS","SJM","SLE","SMR","SPM","SUR","SVN","SYC","TCA","TGO","TKL","TMP","TTO","TUV","UGA","UMI","UNO","VAT","VCT","VUT","WLF","XXA","XXC","YEM","ZAR","ZWE"
    };

    // 한글이름 오류 거절 단어 리스트 //
    String[] hangulNameRejectWord = {"한글","성명","여권","며권","보기","종류","국가코드","여권번호","종류","이름","성별","발행","국적","발급","관청","만료","주민","기간","생년"};

    /**
     * Returns the result JSON string, or the empty recognitionText on a JSON error or when either
     * MRZ line is missing. The stages run in a fixed order, and each depends on fields set by the
     * one before. MRZ2 fixes countryCode, birthDate and expireDate, MRZ1 is then searched for with
     * that countryCode, and the issue date is finally checked against both dates.
     */
    public String doOcrPassing(String ocrText) {
        String mrz;

        // The field first keeps the raw input; the parameter is normalized below and then written
        // back to the field.
        this.ocrText = ocrText;
        recognitionText = "";

        // Normalizing the whole JSON text also strips whitespace from every value and uppercases
        // both keys and values, which is why keys are looked up as RESULTMSG, FULLTEXT, FIELDS and
        // TEXT.
        ocrText = ocrText.replaceAll("\\s+", "")    // 스페이스 전체 제거
                .replaceAll("«", "<")   // 특수문자 '<'대체
                .replaceAll(">", "<")
                .trim()
                .toUpperCase();

        // 특수문자 일부 치환 //
        this.ocrText = convertSpecialChar(ocrText);

        try
        {
            jsonObject = new JSONObject(this.ocrText); // json 형태의 string으로 JSONObject만들기.

            // The value is unused, but getString throws JSONException when the key is absent, so
            // input without it returns the empty result.
            jsonObject.getString("RESULTMSG");
            String FullText = jsonObject.getString("FULLTEXT");
            jsonArray = jsonObject.getJSONArray("FIELDS");

            this.ocrText = FullText;
            // orgOcrText must be set here, before getPassportNo and passportNameCheck count
            // repeats in it.
            orgOcrText = FullText;
        } catch (JSONException e) {

            e.printStackTrace();
            // Any JSON problem yields the empty result after printing the stack trace.
            return recognitionText;
        }

        MRZ2 = "";
        mrz2Search:
        for (int i = 0; i < jsonArray.length(); i++) {

            try {
                jsonObject = jsonArray.getJSONObject(i);
                String sep = jsonObject.getString("TEXT");

                // do { } while (false) lets a plain break reject this entry and continue with the
                // next one, while break mrz2Search ends the scan with MRZ2 built.
                do {
                    // MRZ라인 후보: 44자리 이상일때//
                    if (  sep.length() >= 44 ){

                        // 국가코드 검출//
                        String countryCandidate = sep.substring(10, 13);
                        // Positions 10–12 hold the country code. A candidate not found in
                        // countryCode3 gets one retry with every 0 read as O, so "K0R" is accepted
                        // as "KOR".
                        List<String> list = new ArrayList<String>(Arrays.asList(countryCode3));
                        if(!list.contains(countryCandidate)){
                            countryCandidate = countryCandidate.replaceAll("0", "O");
                            if(!list.contains(countryCandidate)){
                                // Each error code under this log tag marks which check rejected
                                // the entry; the break that follows moves on to the next entry.
                                Log.e("kdk-error", "code = 002");
                                break;
                            }
                        }

                        // 국가코드가 OCR 전체텍스트내 같은단어 2번 이상"
                        int matchCount = countMatches(this.ocrText, countryCandidate);
                        // The code must occur at least twice in FULLTEXT; otherwise nothing below
                        // runs and the scan moves on to the next entry.
                        if (matchCount < 2) {
                            Log.e("kdk-error", "code = 003");
                        }else {

                            countryCode = countryCandidate;

                            // 여권번호 만들기//
                            passportNo = getPassportNo(sep);
                            // 시리아기준//
                            if(countryCode.equals("SYR")){

                                // For SYR, the first nine characters and the tenth are taken as
                                // read, replacing what getPassportNo returned; the composite check
                                // digit below still covers them.
                                passportNo = sep.substring(0, 9);
                                passportNoCheckSum = sep.substring(9, 10);
                            }else {

                                // getPassportNo returns an empty string when no nine-character
                                // window validates, and on success it also sets passportNoCheckSum
                                // as a side effect.
                                if (passportNo.equals("")) {
                                    Log.e("kdk-error", "code = 001");
                                    break;
                                }
                            }

                            // 'NNNNNN' 자리 만들기//
                            String birthDigits = sep.substring(13, 19);
                            // 규칙=NNNNNN 이 아니면" //
                            if (!stringFormatChecker(birthDigits).equals("NNNNNN")) {
                                // O는 출력물에 0이라는 인식에러 정보 이용하여 변경 //
                                birthDigits = birthDigits.replaceAll("O", "0");
                                // Positions 13–18 must be six digits, allowing one retry that
                                // reads O as 0; for example "85O312" becomes "850312".
                                if (!stringFormatChecker(birthDigits).equals("NNNNNN")) {
                                    Log.e("kdk-error", "code = 004");
                                    break;
                                }
                            }

                            // Position 19 holds the birth-date check digit and must equal
                            // checkSumChar of the six digits.
                            if (!checkSumChar(birthDigits).equals(sep.substring(19, 20))) {
                                if (checkSumChar(birthDigits.replaceAll("O", "0")).equals(sep.substring(19, 20))) {
                                    birthDigits = birthDigits.substring(13, 19).replace("O", "0");
                                } else {
                                    Log.e("kdk-error", "code = 005");
                                    break;
                                }
                            }

                            birthDate = birthDigits;
                            birthDateCheckSum = sep.substring(19, 20);
                            // 'M' 검출//
                            String genderChar = sep.substring(20, 21);
                            // Position 20 must be M or F; any other character, '<' included,
                            // rejects the entry.
                            if (!genderChar.equals("M") && !genderChar.equals("F")) {
                                Log.e("kdk-error", "code = 006");
                                break;
                            } else {
                                gender = genderChar;
                            }

                            // 'NNNNNN' 자리 만들기//
                            String expireDigits = sep.substring(21, 27);
                            // 규칙=NNNNNN 이 아니면" //
                            if (!stringFormatChecker(expireDigits).equals("NNNNNN")) {
                                // O는 출력물에 0이라는 인식에러 정보 이용하여 변경 //
                                expireDigits = expireDigits.replaceAll("O", "0");
                                // The expiry date at positions 21–26 follows the same digit rule
                                // as the birth date, with its check digit at position 27.
                                if (!stringFormatChecker(expireDigits).equals("NNNNNN")) {
                                    Log.e("kdk-error", "code = 007");
                                    break;
                                }
                            }

                            if (!checkSumChar(expireDigits).equals(sep.substring(27, 28))) {
                                if (checkSumChar(expireDigits.replaceAll("O", "0")).equals(sep.substring(27, 28))) {
                                    expireDigits = expireDigits.replaceAll("O", "0");
                                } else {
                                    Log.e("kdk-error", "code = 008");
                                    break;
                                }
                            }

                            expireDate = expireDigits;
                            expireDateSum = sep.substring(27, 28);

                            // Positions 28–41 hold the fourteen-character personal number,
                            // position 42 holds its check digit and position 43 the composite
                            // digit.
                            String personalNo = sep.substring(28, 42); // 14 자리 검출//

                            // 개인번호 체크썸 위치값이 0이고 '<'가 4개 이상 있을경우 예외처리//
                            if(sep.substring(42, 43).equals("0") && chrCount(personalNo, '<') >= 4){
                                // With a 0 check digit and four or more fillers, the field is
                                // forced to all '<', whose checksum is 0, so a noisy empty field
                                // still passes.
                                personalNo = "<<<<<<<<<<<<<<";
                                personalDataCheckSum = "0";
                            }else {

                                // 개인번호 K -> < 변환//
                                personalNo = personalNo.replaceAll("<K", "<<").replaceAll("K<", "<<");
                            }

                            // A personal number whose checksum is non-zero must match position 42;
                            // one whose checksum is 0 accepts either '0' or '<' there.
                            if (!checkSumChar(personalNo).equals("0")) {

                                // 개인번호 checksum오류시//
                                if(!checkSumChar(personalNo).equals(sep.substring(42, 43))){
                                    Log.e("kdk-error", "code = 010");
                                    break;
                                }

                            }else {

                                // 개인번호 체크썸값이 0또는'<'가 아니면 오류//
                                if(sep.substring(42, 43).equals("0") || sep.substring(42, 43).equals("<")){
                                }else {

                                    Log.e("kdk-error", "code = 009");
                                    break;
                                }
                            }
                            personalData = personalNo;
                            personalDataCheckSum = sep.substring(42, 43);

                            String stCheckSum1 = personalData + personalDataCheckSum;

                            // The composite digit covers positions 0–9, 13–19 and 21–42 in that
                            // order, leaving out the country code and gender. The corrected pieces
                            // are used here, so fixes such as O to 0 take part in the check.
                            String checkData = passportNo + passportNoCheckSum + birthDate + birthDateCheckSum + expireDate + expireDateSum + stCheckSum1;
                            String retCheckSum = checkSumChar(checkData);
                            if (!retCheckSum.equals(sep.substring(43, 44))) { // checksum이 틀리면

                                Log.e("kdk-error", "code = 011");
                                break;
                            }

                            // Rebuilt from the corrected pieces: 9+1+3+6+1+1+6+1+14+1+1 = 44
                            // characters, at the same positions read above.
                            MRZ2 = passportNo + passportNoCheckSum + countryCode + birthDate + birthDateCheckSum + gender + expireDate + expireDateSum + stCheckSum1 + sep.substring(43, 44);


                            // 현재년도 계산=100살 사람도 있다//
                            String century = "";
                            try {
                                // If the two-digit birth year is greater than the current
                                // two-digit year, the century is 19, otherwise 20; a birth year
                                // equal to this year therefore counts as 20xx.
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
                                Date currentTime = new Date();
                                String date_text = mSimpleDateFormat.format(currentTime);
                                int currentYear = Integer.parseInt(date_text.substring(2, 4));
                                String yearDigits = MRZ2.substring(13, 19).substring(0, 2);
                                String yearPattern = stringFormatChecker(yearDigits);
                                if (yearPattern.equals("NN")) {
                                    int getBirthYear = Integer.parseInt(MRZ2.substring(13, 19).substring(0, 2));
                                    if (getBirthYear > currentYear)
                                        century = "19";
                                    else
                                        century = "20";
                                }
                            }catch (NullPointerException e){

                                // When the century stays empty, birthDate is 7 characters.
                                // convertDate then fails its substring and returns the value
                                // unchanged.
                                century = "";
                            }

                            // 생년월일 표시형식으로 나타내기//-> 220101 -> 01JAN2022//
                            birthDate = MRZ2.substring(13, 19);
                            int month = Integer.parseInt(birthDate.substring(2, 4));
                            // The month "MM" must be 01–12 to index monthName, otherwise the raw
                            // YYMMDD is kept. Example "850312" with century "19" gives "12MAR1985".
                            if (month >= 1 && month <= 12)
                                birthDate = birthDate.substring(4, 6) + monthName[month - 1] + century + birthDate.substring(0, 2);

                            // 만료날짜 표시형식으로 나타내기//-> 220101 -> 01JAN2022//
                            month = Integer.parseInt(MRZ2.substring(21, 27).substring(0, 2));
                            // Expiry always takes the century 20, so "300115" gives "15JAN2030".
                            // The month indexes monthName directly, so it must be 01–12, otherwise
                            // ArrayIndexOutOfBoundsException propagates out of doOcrPassing.
                            expireDate = MRZ2.substring(21, 27);
                            month = Integer.parseInt(expireDate.substring(2, 4));
                            String century2 = "20";
                            expireDate = expireDate.substring(4, 6) + monthName[month - 1] + century2 + expireDate.substring(0, 2);

                            // MRZ2 라인 검출 완료//
                            break mrz2Search;
                        }
                    }

                }while (false);


            } catch (JSONException e) {

                e.printStackTrace();
                return recognitionText;
            }
        }

        // Without a validated second line there is no result, because every later stage needs
        // countryCode and the dates set above.
        if(MRZ2.equals("")){

            return recognitionText;
        }

        MRZ1 = "";
        // Stays "false" unless a candidate passes passportNameCheck.
        nameVerify = "false";

        // MRZ1 라인 만들기//
        mrz1Search:
        for (int i = 0; i < jsonArray.length(); i++) {

            try {
                jsonObject = jsonArray.getJSONObject(i);
                String sep = jsonObject.getString("TEXT");

                do {
                    // Before matching, every 0 becomes O and every '-' becomes a filler, so the
                    // line is compared as letters and fillers only.
                    sep = sep.replaceAll("0", "O");
                    sep = sep.replaceAll("-", "<");

                    // 국가 3자리코드 포함되었고 길이가 30자리 이상 + '<<'검출 될때//
                    if ((sep.length() >= 30) && (sep.indexOf(countryCode) >= 0) && (sep.indexOf("<<") >= 0)) {

                        int countryIndex = sep.indexOf(countryCode);
                        if(countryIndex >= 2){
                            // The line is taken to start two characters before the first
                            // occurrence of the country code. Appending 44 fillers ensures that
                            // mrzFiltter finds a second '<<' and has at least 44 characters to
                            // cut.
                            mrz = sep.substring(countryIndex - 2) + "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<";
                        }else {

                            // A country code within the first two characters leaves no room for
                            // that prefix, so the entry is skipped.
                            break;
                        }

                        // Keeps everything up to the second '<<' after position 5 and pads with
                        // '<' to exactly 44 characters; for example "P<KORAAA<<BBB<<XY" becomes
                        // "P<KORAAA<<BBB" followed by 31 fillers.
                        mrz = mrzFiltter(mrz, 2);
                        // 정상 결과 나왔을시//
                        if (!mrz.equals("") && mrz.substring(2, 5).equals(countryCode)) {

                            // The name part after the country code must pass passportNameCheck for
                            // nameVerify to become true.
                            if(passportNameCheck(mrz.substring(5))){

                                MRZ1 = mrz;
                                nameVerify = "true";
                                break mrz1Search;
                            }else {

                                // 국가코드가 정확히 안맞는 등 이름 정보에러 정확하지 않을때도 MRZ 값 사용//
                                if(mrz.length() == 44 || countMatches(mrz, "<<") != 0){

                                    // mrzFiltter with id 2 returns 44 characters whenever it
                                    // returns anything, so a candidate with the right country code
                                    // is kept here even when the name check fails, with nameVerify
                                    // left false.
                                    MRZ1 = mrz;
                                    break mrz1Search;
                                }
                            }
                        }
                    }
                }while (false);


            } catch (JSONException e) {

                e.printStackTrace();
                return recognitionText;
            }
        }

        // Without a name line no result is produced, even though MRZ2 was found.
        if (MRZ1.equals("")) {

            return recognitionText;
        }

        issueDate = "";
        String issueDateTemp = "";
        String textTemp;

        // 발행날짜 만들기//
        for (int i = 0; i < jsonArray.length(); i++) {

            try {
                jsonObject = jsonArray.getJSONObject(i);
                String sep = jsonObject.getString("TEXT");

                // Up to three following entries are read as well, since one date may be split
                // across several entries; a neighbour past the end becomes an empty string, and
                // length() >= i+2 means entry i+1 exists.
                if(jsonArray.length() >= i+2){
                    jsonObject = jsonArray.getJSONObject(i+1);
                    textTemp = jsonObject.getString("TEXT");
                }else {
                    textTemp = "";
                }

                String textTemp2;
                if(jsonArray.length() >= i+3){
                    jsonObject = jsonArray.getJSONObject(i+2);
                    textTemp2 = jsonObject.getString("TEXT");
                }else {

                    textTemp2 = "";
                }

                String textTemp3;
                if(jsonArray.length() >= i+4){
                    jsonObject = jsonArray.getJSONObject(i+3);
                    textTemp3 = jsonObject.getString("TEXT");
                }else {

                    textTemp3 = "";
                }

                int numberNo;
                // Tries the entry alone, then joined with one, two and three following entries,
                // taking the first concatenation whose character pattern issueDateFormatNo
                // recognizes.
                numberNo = issueDateFormatNo(sep);
                if(numberNo > 0){

                    issueDateTemp = issueDateMakePassing(numberNo, sep);

                }else {

                    numberNo = issueDateFormatNo(sep+textTemp);
                    if(numberNo > 0){

                        issueDateTemp = issueDateMakePassing(numberNo, sep+textTemp);

                    }else {

                        numberNo = issueDateFormatNo(sep+textTemp+textTemp2);
                        if(numberNo > 0){

                            issueDateTemp = issueDateMakePassing(numberNo, sep+textTemp+textTemp2);

                        }else {

                            numberNo = issueDateFormatNo(sep+textTemp+textTemp2+textTemp3);
                            if(numberNo > 0){

                                issueDateTemp = issueDateMakePassing(numberNo, sep+textTemp+textTemp2+textTemp3);
                            }
                        }
                    }
                }

                // 발행날짜 만료날짜와 같으면 거절//
                do{
                    // issueDateTemp is not cleared between entries, so a value rejected earlier is
                    // tested and rejected again until a new one is parsed.
                    if(issueDateTemp.equals("")){

                        break;
                    }

                    // 만료년과 발행년 자리수 뽑기//
                    int expireYear = Integer.parseInt(expireDate.substring(5, 9));
                    // Years sit at positions 5–8 of DDMMMYYYY, the form produced for expireDate
                    // above and by issueDateMakePassing.
                    int issueYear = Integer.parseInt(issueDateTemp.substring(5, 9));

                    // A candidate is rejected if it equals the expiry or birth date, lies more
                    // than ten years before expiry, or falls after expiry; for example, expiry
                    // 2030 and issue 2018 differ by 12 years and are rejected.
                    if( issueDateTemp.equals(expireDate) ){

                        break;
                    }else if( issueDateTemp.equals(birthDate)){

                        break;
                    }else if( (expireYear - issueYear > 10) ){

                        // 발행년과 만료년이 10년 초과 차이나면 거절//
                        break;
                    }else if( expireYear < issueYear){

                        break;
                    }

                    issueDate = issueDateTemp.substring(0, 9);

                }while (false);

                // The first date that survives the checks ends the scan, and later entries are not
                // examined.
                if(!issueDate.equals("")){

                    break;
                }

            } catch (JSONException e) {

                e.printStackTrace();
                return recognitionText;
            }
        }

        hangulName = "";
        // 한국 한글명 검출//
        if(countryCode.equals("KOR")){

            // Only KOR documents get a Hangul name. The flag turns on at the first entry
            // containing one of the four listed label spellings, and only entries after that one
            // are tested.
            boolean isHangulExit = false;
            hangulSearch:
            for (int i = 0; i < jsonArray.length(); i++) {

                try {
                    jsonObject = jsonArray.getJSONObject(i);
                    String sep = jsonObject.getString("TEXT");

                    // 이름 라는 단어 찾으면 그 다음 단어부터 한글 검출//
                    do{

                        if(!isHangulExit){

                            if(sep.contains("성명") || sep.contains("성영") || sep.contains("섬영") || sep.contains("섬명")){
                                isHangulExit = true;
                            }

                        }else {

                            String st = jsonObject.getString("TEXT");
                            // The first entry made only of Hangul syllables ends the search
                            // whether or not it is accepted. It becomes hangulName only if
                            // EraserName accepts it and it is longer than one character; an empty
                            // TEXT also counts as all Hangul and so ends the search with no name.
                            if(isHangulString(st)){

                                if(EraserName(st)){

                                    if(st.length() > 1){

                                        hangulName = st;
                                    }
                                }

                                break hangulSearch;
                            }
                        }

                    }while (false);

                    // 한글명 추출 끗//

                } catch (JSONException e) {

                    e.printStackTrace();
                    // A malformed entry here stops only the Hangul search, and the result is still
                    // built.
                    break;
                }
            }
        }

        // 첫 '<<' 뒤는 이름, 국가코드 뒤부터 첫 '<<' 전까지는 성//
        String givenName = MRZ1.substring(MRZ1.indexOf("<<", 5) + 2, MRZ1.length()).replace("<"," ").trim();

        // mrzFiltter guarantees a '<<' after position 5, so indexOf finds it. For
        // "P<KORAAA<<BBB<CCC<<<…" the surname is "AAA" and the given name is "BBB CCC"; a single
        // '<' inside the surname is kept as read.
        String surName = MRZ1.substring(5, MRZ1.indexOf("<<", 5));

        String passportName = surName + " " + givenName;

        // Values are concatenated without JSON escaping. Dates are output as YYYYMMDD by
        // convertDate.
        recognitionText  = "{" +
                "\"CountryCode\":\"" + MRZ2.substring(10, 13) + "\"," +
                "\"PassportNo\":\"" + MRZ2.substring(0, 9) + "\"," +
                "\"surName\":\"" + surName + "\"," +
                "\"givenName\":\"" + givenName + "\"," +
                "\"passportName\":\"" + passportName + "\"," +
                "\"birthDate\":\"" + convertDate(birthDate) + "\"," +
                "\"expireDate\":\"" + convertDate(expireDate) + "\"," +
                "\"Sex\":\"" + MRZ2.substring(20, 21) + "\"," +
                "\"issueDate\":\"" + convertDate(issueDate) + "\"," +
                "\"hangulName\":\"" + hangulName + "\"," +
                "\"MRZ1\":\"" + MRZ1 + "\"," +
                "\"MRZ2\":\"" + MRZ2 + "\"," +
                "\"nameVerify\":\"" + nameVerify + "\"" +
                "}";

        return recognitionText;
    }

    /**
     * Maps uppercase accented Latin letters to their base letters so that checksums and pattern
     * checks see plain A–Z. It runs after toUpperCase, so lowercase accented input is covered as
     * well; null is returned unchanged.
     */
    private String convertSpecialChar( String s )
    {
        if ( s == null )
        {
            return null;
        }

        // 악센트 등이 붙은 라틴 대문자를 기본 알파벳으로 치환//
        s = s.replaceAll( Character.toString( '\u00C0' ), "A" );
        s = s.replaceAll( Character.toString( '\u00C1' ), "A" );
        s = s.replaceAll( Character.toString( '\u00C2' ), "A" );
        s = s.replaceAll( Character.toString( '\u00C3' ), "A" );
        s = s.replaceAll( Character.toString( '\u00C4' ), "A" );
        s = s.replaceAll( Character.toString( '\u00C5' ), "A" );

        s = s.replaceAll( Character.toString( '\u00C7' ), "C" );

        s = s.replaceAll( Character.toString( '\u00C8' ), "E" );
        s = s.replaceAll( Character.toString( '\u00C9' ), "E" );
        s = s.replaceAll( Character.toString( '\u00CA' ), "E" );
        s = s.replaceAll( Character.toString( '\u00CB' ), "E" );

        s = s.replaceAll( Character.toString( '\u00CC' ), "I" );
        s = s.replaceAll( Character.toString( '\u00CD' ), "I" );
        s = s.replaceAll( Character.toString( '\u00CE' ), "I" );
        s = s.replaceAll( Character.toString( '\u00CF' ), "I" );

        s = s.replaceAll( Character.toString( '\u00D0' ), "D" );
        s = s.replaceAll( Character.toString( '\u00D1' ), "N" );

        s = s.replaceAll( Character.toString( '\u00D2' ), "O" );
        s = s.replaceAll( Character.toString( '\u00D3' ), "O" );
        s = s.replaceAll( Character.toString( '\u00D4' ), "O" );
        s = s.replaceAll( Character.toString( '\u00D5' ), "O" );
        s = s.replaceAll( Character.toString( '\u00D6' ), "O" );

        s = s.replaceAll( Character.toString( '\u00D8' ), "0" );// 'Ø'는 숫자 '0'으로 치환//

        s = s.replaceAll( Character.toString( '\u00D9' ), "U" );
        s = s.replaceAll( Character.toString( '\u00DA' ), "U" );
        s = s.replaceAll( Character.toString( '\u00DB' ), "U" );
        s = s.replaceAll( Character.toString( '\u00DC' ), "U" );

        s = s.replaceAll( Character.toString( '\u00DD' ), "Y" );

        s =  s.replaceAll( "\u011E", "G" );// 튀르키예

        return s;
    }

    // 이름안에 불필요 단어가 포함되면 false //
    public boolean EraserName(String name1){

        // Returns false as soon as the name contains any listed word as a substring, so a
        // one-character word in the list rejects every name containing that character.
        String[] EraserWord = {"수하물","니","니흐","방영관점","룸","수비니겨","사룸이","사롬마","빙","날로","비룸",
                "기간만료일","샅","기간만료일","국력","한글성명","기간인" };

        for(int i = 0; i < EraserWord.length; i++){

            if(name1.contains(EraserWord[i])){

                return false;
            }
        }

        return true;
    }

    /**
     * Turns DDMMMYYYY into YYYYMMDD, for example "12MAR1985" into "19850312". Input too short for
     * the substrings, such as an empty issueDate, comes back unchanged.
     */
    private String convertDate(String in) {
        StringBuffer buf = new StringBuffer();
        String out = "";

        try{
            buf = buf.append(in.substring(5, 9)).append(getmonth(in.substring(2, 5))).append(in.substring(0, 2));
            out = buf.toString();

        }catch (Exception e){

            out = in;
        }
        return out;
    }

    /**
     * Any text other than JAN through NOV, including unknown names, maps to "12".
     */
    private String getmonth(String monthName) {
        if (monthName.equals("JAN")) {
            return "01";
        } else if (monthName.equals("FEB")) {
            return "02";
        } else if (monthName.equals("MAR")) {
            return "03";
        } else if (monthName.equals("APR")) {
            return "04";
        } else if (monthName.equals("MAY")) {
            return "05";
        } else if (monthName.equals("JUN")) {
            return "06";
        } else if (monthName.equals("JUL")) {
            return "07";
        } else if (monthName.equals("AUG")) {
            return "08";
        } else if (monthName.equals("SEP")) {
            return "09";
        } else if (monthName.equals("OCT")) {
            return "10";
        } else if (monthName.equals("NOV")) {
            return "11";
        } else {
            return "12";
        }
    }

    /**
     * Slides a nine-character window over the line and treats the next character as its check
     * digit, reading O as 0 and accepting only digits. Windows that start with '<' or contain '<<'
     * are skipped. A window is accepted if its checksum matches as read, or after O to 0, 0 to O
     * or S to 5, and the result repeats in orgOcrText: twice when it has no '<', otherwise once
     * with its '<' removed. On success the check digit is stored in passportNoCheckSum.
     */
    @NonNull
    public String getPassportNo(String passportNo) {

        if (passportNo == null || passportNo.equals("")) return "";

        int length = passportNo.length();
        // Lines shorter than 8 characters return early; any window in the loop needs at least ten
        // characters.
        if (length < 8) return "";

        for (int i = 0;i < length;i++) {

            String s = "";
            String checkStr = "";

            if(length >= i+10){
                String orgPassportNo = passportNo.substring(i, i + 9);
                checkStr = passportNo.substring(i + 9, i + 10);
                checkStr = checkStr.replaceAll("O", "0");

                // Against a single character, this pattern matches only a digit.
                if (!checkStr.equals("") && checkStr.matches("[-+]?[0-9]*\\.?[0-9]+")) {

                    String retCheck = orgPassportNo.substring(0, 1);
                    if( retCheck.equals("<") || ( countMatches(orgPassportNo, "<<") >= 1) ){
                        continue;
                    }

                    // The corrections are tried in this order and the first match wins; each one
                    // is applied to the whole window.
                    do{


                        if(checkSumChar(orgPassportNo).equals(checkStr)){
                            s = orgPassportNo;
                            break;
                        }

                        if(checkSumChar(orgPassportNo.replaceAll("O", "0")).equals(checkStr)){
                            s = orgPassportNo.replaceAll("O", "0");
                            break;
                        }

                        if(checkSumChar(orgPassportNo.replaceAll("0", "O")).equals(checkStr)){
                            s = orgPassportNo.replaceAll("0", "O");
                            break;
                        }

                        if(checkSumChar(orgPassportNo.replaceAll("S", "5")).equals(checkStr)){
                            s = orgPassportNo.replaceAll("S", "5");
                            break;
                        }

                    }while (false);

                    // '<'가 없으면 같은 문자열이 OCR TEXT내에 2번이상 존재할때//
                    if(chrCount(s, '<') == 0){
                        // When no correction matched, s is empty and countMatches returns 0, so
                        // the window is passed over.
                        int r = countMatches(orgOcrText, s);
                        if (r >= 2){

                            // 상태정보 넣기//
                            passportNoCheckSum = checkStr;
                            return s;
                        }
                    }else {

                        // '<'가 1개 이상 존재시 '<'뺀 문자열 OCR TEXT내에 1번이상 존재할때//
                        String retS = s.replaceAll("<", "");
                        int r = countMatches(orgOcrText, retS);

                        if (r >= 1){

                            // 상태정보 넣기//
                            passportNoCheckSum = checkStr;
                            return s;
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Counts non-overlapping occurrences, so "<<<<<" contains "<<" twice; a null or empty text or
     * pattern gives 0.
     */
    private int countMatches(String str, String sub) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int idx = 0;
        while ((idx = str.indexOf(sub, idx)) != -1) {
            count++;
            idx += sub.length();
        }
        return count;
    }

    /**
     * Returns false when the text contains any word from hangulNameRejectWord.
     */
    public boolean koreanNameChecker(String str){

        for(String rejectWord: hangulNameRejectWord){

            if (str.contains(rejectWord)) {

                return false;
            }
        }
        return true;
    }

    // 한글 체크
    public boolean isHangulString(String x) {
        // True only if every char lies in the Hangul syllable block U+AC00–U+D7A3; an empty string
        // returns true.
        boolean ck = true;
        char[] chars = x.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if ((chars[i] >= 0xAC00) && (chars[i] <= 0xD7A3)) {

            } else {
                ck = false;
            }
        }
        return ck;
    }

    /**
     * Maps each character to a class letter: N for 0–9, A for A–Z and for '/', '.' and '?', and H
     * for anything else, including lowercase letters and Hangul. "16/09/2022" gives "NNANNANNNN",
     * and empty input gives "".
     */
    public String stringFormatChecker(String x) {
        String out = "";
        if (x.equals("")) return "";

        for (int ii = 0; ii <= x.length() - 1; ii++) {

            char ch = x.charAt(ii);

            if (!(ch >= 'A' && ch <= 'Z') && !(ch >= '0' && ch <= '9') && (ch != '/') && (ch != '.') && (ch != '?')) {

                out += "H";
                // H = 그 외 문자(한글 등)
            } else {

                if ((ch >= 'A' && ch <= 'Z') || (ch == '/') || (ch == '.') || (ch == '?')) {

                    // A = Alphabet
                    out += "A";
                } else if (ch >= '0' && ch <= '9') {

                    // N = numeric
                    out += "N";
                }
            }
        }
        return out;
    }

    /**
     * Check digit with weights 7, 3, 1 repeating: A–Z count 10–35, digits count their own value,
     * and '<' or anything else counts 0. For "850312" the sum is 56+15+0+21+3+2 = 97, giving "7".
     * Empty input returns "".
     */
    public String checkSumChar(String s) {
        int sum = 0;
        int stack = 0;
        int n = 0;

        if (s.equals("")) {
            return "";
        }

        // MRZ 체크디지트: 가중치 7,3,1 반복 적용한 합의 mod 10//
        for (int i = 0; i <= s.length() - 1; i++) {
            // 0x37 is 'A' minus 10, so 'A' maps to 10 and 'Z' to 35.
            stack = s.charAt(i);
            if (stack >= 0x41 && stack <= 0x5A) {
                // Alphabet
                n = stack - 0x37;
            } else if (stack >= 0x30 && stack <= 0x39) {
                // Numeric
                n = stack - 0x30;
            } else {

                // '<' 등 그 외 문자는 0
                n = 0;
            }

            switch (i % 3) {
                case 0: {
                    n *= 7;
                    break;
                }
                case 1: {

                    n *= 3;
                    break;
                }
                case 2: {

                    n *= 1;
                    break;
                }
            }
            sum += n;
        }

        sum = sum % 10; // Mod 10 to get check digit
        Character mm = new Character((char) ('0' + sum));
        return mm.toString();
    }

    /**
     * Reshapes a name-line candidate according to id. Id 1 repairs a K read next to the first '<';
     * id 2 cuts at the second '<<' and pads to 44; id 10 cuts at the first '<<', pads to 42 and
     * appends the original last two characters. Any other id returns "", as do ids 1 and 2 when no
     * '<<' follows position 5.
     */
    public String mrzFiltter(String mrz, int id){

        String out = "";

        // 'K<' 또는 '<K'의 'K'를 '<'로 바꿔야함//
        if(id == 1){

            int n1 = mrz.indexOf("<<", 5);
            if(n1 == -1 ){
                // '<<'단어가 없음
                return "";
            }

            int kk = mrz.indexOf("<<", n1 + 2);
            int k = mrz.indexOf("<", 5);

            // If the first '<' after position 5 already starts the '<<', or a later '<<' begins
            // more than two characters after it, the line is returned unchanged.
            if(n1 == k){

                return mrz;
            }else if( (n1 == kk) || (kk > 0 && kk > n1 + 2) ){

                return mrz;
            }else {

                k = mrz.indexOf("<", 5);
                if(k == -1 ){
                    // '<'단어가 없음
                    return "";
                }

                // Otherwise the first '<' stands alone. A K directly before or after it is
                // replaced so the pair reads '<<', keeping the length the same, for example
                // "AAAK<BBB" becomes "AAA<<BBB"; any other neighbour returns "".
                String k1 = mrz.substring(k, k + 2);

                String k2 = mrz.substring(k - 1, k + 1);
                String k3 = mrz.substring(k, k + 2);

                if(k1.equals("<<")){

                    out = mrz;

                }else if(k2.equals("K<")){

                    out = mrz.substring(0, k - 1 ) + "<<" + mrz.substring( k + 1, mrz.length());
                }else if(k3.equals("<K")){

                    out = mrz.substring(0, k) + "<<" + mrz.substring( k + 2, mrz.length());

                }else {

                    return "";
                }
            }
        }

        // 두번째 '<<' 이후를 '<'로 패딩하여 44자리로 만들기//
        if(id == 2){

            int n1 = mrz.indexOf("<<", 5);
            if(n1 == -1 ){
                // '<<'단어가 없음
                return "";
            }

            int strLen = mrz.length();
            int n1Finder = n1 + 2;

            if(strLen < n1Finder ){
                return mrz;
            }

            n1 = mrz.indexOf("<<", n1Finder);
            if(n1 == -1 ){
                // '<<'단어가 없음
                return "";
            }

            // The second '<<' lies at position 7 or later, so the cut plus 39 fillers always
            // reaches 44 characters.
            String mrz2 = mrz.substring(0, n1);
            mrz2 = mrz2 + "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<";

            mrz2 = mrz2.substring(0, 44);
            out = mrz2;
        }

        // 국가코드 다음에 '<<' 개 들어올경우에 뒤자리를 '<<<<<<<<<<<<<<<으로 패딩//
        if(id == 10){

            int n1 = mrz.indexOf("<<", 5);
            if(n1 == -1 ){
                // '<<'단어가 없음
                return mrz;
            }

            String mrz2 = mrz.substring(0, n1 );
            mrz2 = mrz2 + "<<<<<<<<<<<<<<<<<<<<<<<<<<<";

            // The first '<<' must lie at position 15 or later and mrz must hold at least 44
            // characters; otherwise a substring call throws.
            String strEnd = mrz.substring(42, 44);
            out = mrz2.substring(0, 42);
            out = out + strEnd;
        }

        return out;
    }

    /**
     * Rebuilds text classified by issueDateFormatNo as DDMMMYYYY, reading day, month and year from
     * fixed positions for each id and putting "20" in front of two-digit years. A month name not
     * in monthName or a month number above 12 returns "". A month of 0, a non-numeric month or a
     * string that is too short is caught and also returns "".
     */
    public String issueDateMakePassing( int dateId, String issueD){

        String passingD = "";

        // 형식번호별로 DDMMMYYYY 형태로 변환//
        do{
            if(dateId > 0){

                try {

                    if(dateId == 1){

                        String month = issueD.substring(2, 5);
                        List<String> list = new ArrayList<String>(Arrays.asList(monthName));
                        if(!list.contains(month)){
                            break;
                        }

                        passingD = issueD;

                    }else if(dateId == 2){

                        // Id 2: "16/09/2022" gives month 09 and so "16SEP2022"; the dotted form is
                        // handled the same way.
                        int m = Integer.parseInt(issueD.substring(3, 5));
                        if(m > 12){

                            break;
                        }
                        String month = monthName[m-1];
                        passingD = issueD.substring(0, 2) + month + issueD.substring(6, 10);
                    }

                    else if(dateId == 3){

                        // Id 3: "16092022" gives "16SEP2022".
                        int m = Integer.parseInt(issueD.substring(2, 4));
                        if(m > 12){

                            break;
                        }
                        String month = monthName[m-1];
                        passingD = issueD.substring(0, 2) + month + issueD.substring(4, 8);
                    }
                    else if(dateId == 4){

                        // Ids 4–6 read a single month digit at position 2, so only months 1–9 can
                        // come out; the year is taken from 8–11 or 7–10.
                        int m = Integer.parseInt(issueD.substring(2, 3));
                        if(m > 12){

                            break;
                        }
                        String month = monthName[m-1];
                        passingD = issueD.substring(0, 2) + month + issueD.substring(8, 12);
                    }
                    else if(dateId == 5){

                        int m = Integer.parseInt(issueD.substring(2, 3));
                        if(m > 12){

                            break;
                        }
                        String month = monthName[m-1];
                        passingD = issueD.substring(0, 2) + month + issueD.substring(7, 11);
                    }
                    else if(dateId == 6){

                        int m = Integer.parseInt(issueD.substring(2, 3));
                        if(m > 12){

                            break;
                        }
                        String month = monthName[m-1];
                        passingD = issueD.substring(0, 2) + month + issueD.substring(8, 12);
                    }
                    else if(dateId == 7){

                        String month = issueD.substring(2, 5);
                        List<String> list = new ArrayList<String>(Arrays.asList(monthName));
                        if(!list.contains(month)){
                            break;
                        }

                        // Id 7: "09JUL22" becomes "09JUL2022".
                        passingD = issueD.substring(0, 2) + month + "20" + issueD.substring(5, 7);
                    }
                    else if(dateId == 8){

                        String month = issueD.substring(6, 9);
                        List<String> list = new ArrayList<String>(Arrays.asList(monthName));
                        if(!list.contains(month)){
                            break;
                        }

                        passingD = issueD.substring(0, 2) + month + "20" + issueD.substring(9, 11);
                    }
                    else if(dateId == 9){

                        String month = issueD.substring(4, 7);
                        List<String> list = new ArrayList<String>(Arrays.asList(monthName));
                        if(!list.contains(month)){
                            break;
                        }

                        passingD = issueD.substring(0, 2) + month + issueD.substring(7, 11);
                    }
                    else if(dateId == 10){

                        String month = issueD.substring(5, 8);
                        List<String> list = new ArrayList<String>(Arrays.asList(monthName));
                        if(!list.contains(month)){
                            break;
                        }

                        passingD = issueD.substring(0, 2) + month + issueD.substring(8, 12);
                    }
                    else if(dateId == 11){

                        String month = issueD.substring(5, 8);
                        List<String> list = new ArrayList<String>(Arrays.asList(monthName));
                        if(!list.contains(month)){
                            break;
                        }

                        passingD = issueD.substring(0, 2) + month + "20" + issueD.substring(8, 10);
                    }
                    else if(dateId == 12){

                        String month = issueD.substring(5, 8);
                        List<String> list = new ArrayList<String>(Arrays.asList(monthName));
                        if(!list.contains(month)){
                            break;
                        }

                        passingD = issueD.substring(0, 2) + month + "20" + issueD.substring(8, 10);
                    }
                    else if(dateId == 13){

                        String month = issueD.substring(5, 8);
                        List<String> list = new ArrayList<String>(Arrays.asList(monthName));
                        if(!list.contains(month)){
                            break;
                        }

                        passingD = issueD.substring(0, 2) + month + issueD.substring(8, 12);
                    }

                } catch (Exception e) {

                    return "";
                }
            }

        }while (false);

        return passingD;
    }

    /**
     * Returns the first id whose stringFormatChecker pattern matches, tested in this order, or 0
     * if none does. Several ids also require a minimum count of '/' or '.', since
     * stringFormatChecker classes both as letters.
     */
    public int issueDateFormatNo(String issueD){

        int dateId = 0;
        String dateStr = stringFormatChecker(issueD);
        do{

            // 09JUL2022//
            if(dateStr.equals("NNAAANNNN") ){
                dateId = 1;
                break;
            }

            // 16/09/2022//
            if(dateStr.equals("NNANNANNNN") && (countChar(issueD, '/') >= 2) ){
                dateId = 2;
                break;
            }

            // 16092022//
            if(dateStr.equals("NNNNNNNN") ){
                dateId = 3;
                break;
            }

            if( (dateStr.equals("NNNHAAAANNNN") && (countChar(issueD, '/') >= 1) ) || (dateStr.equals("NNNNAAAANNNN") && (countChar(issueD, '/') >= 1)) ){
                dateId = 4;
                break;
            }

            if(dateStr.equals("NNNAAAANNNN") && (countChar(issueD, '/') >= 1)){
                dateId = 5;
                break;
            }

            if(dateStr.equals("NNNAAAAANNNN") && (countChar(issueD, '/') >= 1)){
                dateId = 6;
                break;
            }

            // 16.09.2022//
            if(dateStr.equals("NNANNANNNN") && (countChar(issueD, '.') >= 2) ){
                // "16.09.2022" has the same pattern as id 2 and reaches this test only when it
                // holds fewer than two '/'.
                dateId = 2;
                break;
            }

            // 09JUL22 ->  09JUL2022//
            if(dateStr.equals("NNAAANN") ){
                dateId = 7;
                break;
            }

            if( (dateStr.equals("NNAAAAAAANN") && (countChar(issueD, '/') >= 1))
                    || (dateStr.equals("NNNAAAAAANN") && (countChar(issueD, '/') >= 1))
                    || (dateStr.equals("NNHAAAAAANN") && (countChar(issueD, '/') >= 1)) ){
                dateId = 8;
                break;
            }

            if(dateStr.equals("NNNHAAANNNN") ){
                dateId = 9;
                break;
            }

            if(dateStr.equals("NNAAAAAANNNN") ){
                dateId = 10;
                break;
            }

            if(dateStr.equals("NNNAAAAANN") ){
                dateId = 11;
                break;
            }

            if(dateStr.equals("NNAAAAAANN") ){
                dateId = 12;
                break;
            }

            if(dateStr.equals("NNNNHAAANNNN") ){
                dateId = 13;
                break;
            }

            dateId = 0;

        }while (false);

        return dateId;
    }

    /**
     * Returns the two-digit month number at the index where the name is found in the given array,
     * read from monthNo, or "" when the name is absent.
     */
    public String monthNameChecker(String[] month, String in) {

        int i = 0;
        for (String v : month) {
            if (v.equals(in)) {
                return monthNo[i];
            }
            i++;
        }
        return "";
    }

    /**
     * Splits the name part on '<' and skips empty pieces, single characters and "KK" or "KKK".
     * Each remaining piece must occur at least twice in orgOcrText. A piece found once that
     * contains O is recounted with O read as 0, and a single hit in that recount is accepted as
     * two.
     */
    public boolean passportNameCheck(String name){

        // '<'문자 기준으로 이름 구조체 쪼개기//
        String[] stName = name.split("<");

        for(int i = 0; i < stName.length; i++){

            if(stName[i].equals("")){
                continue;
            }

            if(stName[i].length() < 2){
                continue;
            }

            if(stName[i].equals("KK") || stName[i].equals("KKK")){
                continue;
            }

            int r = countMatches(orgOcrText, stName[i]);
            // OCR TEXT내에 같은문자열 2번이상 검출//
            if( (r == 1) && (chrCount(stName[i], 'O') >= 1) ){
                // 하지만 한번만 검출되는경우 O -> 0으로 변환해서 한번더 검출진행//

                r = countMatches(orgOcrText, stName[i].replaceAll("O", "0"));
                if(r == 1){

                    r = 2;
                }
            }

            // Any piece that fails the count rejects the whole name; a name with no qualifying
            // pieces is accepted.
            if(!orgOcrText.contains(stName[i]) || r < 2 ){
                return false;
            }
        }

        return true;
    }
}
