/*
 * Filters display-corner data with a chain of validators. A group passes when its brand-type (02)
 * item or its image-type (07) item passes. A content item passes when its image list is not empty
 * and the first entry of its brand or image list gives both a path and a system file name.
 * validateList applies any of these validators to a list and returns the items that pass.
 */
package com.renlavel.lottedutyfree.category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.category.model.BrndImg;
import com.renlavel.lottedutyfree.category.model.DispConrContBrndInfoList;
import com.renlavel.lottedutyfree.category.model.DispConrContImgInfo;
import com.renlavel.lottedutyfree.category.model.DispConrContInfoLst;
import com.renlavel.lottedutyfree.category.model.DispConrGrpInfoLst;

import java.util.ArrayList;
import java.util.List;

/* 리스트 데이터에 대한 유효성 체크를 한다.
*
*  */
public class ListDataValidator {

    // 텍스트 붙임
    public static final String CONTENT_TYPE_TEXT = "05";
    // 이미지 붙임
    public static final String CONTENT_TYPE_IMAGE = "07";
    // 개발 붙임
    public static final String CONTENT_TYPE_DEV = "06";
    // 브랜드 붙임
    public static final String CONTENT_TYPE_BRAND = "02";

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ListDataValidator() {
    }

    /**
     * Every validator here returns false for a null item instead of throwing.
     */
    public interface DataValidator<T> {
        boolean validate(@Nullable T item);
    }

    @NonNull
    public static <S> List<S> validateList(@NonNull List<S> list, @NonNull DataValidator<S> validator) {
        // Removals go to a copy, so iterating the input cannot fail with a concurrent modification
        // and the input list is left as it was. Each rejected occurrence, duplicates included, is
        // iterated and removed once.
        List<S> result = new ArrayList<>(list);
        for (S item : list) {
            if (!validator.validate(item)) {
                result.remove(item);
            }
        }
        return result;
    }

    @Nullable
    public static final DispConrContInfoLst findItemByContentType(
            @Nullable List<DispConrContInfoLst> list,
            @NonNull String contentType) {
        // A null list gives null. Otherwise the first non-null item whose type code matches,
        // ignoring case, is returned, or null when none matches.
        if (list == null) return null;

        for (DispConrContInfoLst item : list) {
            if (item != null && contentType.equalsIgnoreCase(item.contsTpCd)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The validators declared below are referenced only inside validate, so static initialization
     * order does not leave them null when this runs.
     */
    public static final DataValidator<DispConrGrpInfoLst> VALIDATOR_DISP_CONR_GRP_INFO_LST = new DataValidator<DispConrGrpInfoLst>() {
        @Override
        public boolean validate(@Nullable DispConrGrpInfoLst item) {
            if (item == null) return false;

            // A missing type yields null, which the item validator rejects. For example, a group
            // holding only a text (05) item fails.
            DispConrContInfoLst imgItem = findItemByContentType(item.dispConrContInfoLst, CONTENT_TYPE_IMAGE);
            DispConrContInfoLst brndItem = findItemByContentType(item.dispConrContInfoLst, CONTENT_TYPE_BRAND);
            boolean brndResult = VALIDATOR_DISP_CONR_CONT_INFO_LST.validate(brndItem);
            boolean imgResult = VALIDATOR_DISP_CONR_CONT_INFO_LST.validate(imgItem);
            return (brndResult || imgResult);
        }
    };


    public static final DataValidator<DispConrContInfoLst> VALIDATOR_DISP_CONR_CONT_INFO_LST = new DataValidator<DispConrContInfoLst>() {
        @Override
        public boolean validate(@Nullable DispConrContInfoLst item) {
            // Even a brand item must have a non-empty image list before its brand list is checked.
            if (item == null || (item.dispConrContImgInfoList == null || item.dispConrContImgInfoList.size() == 0))
                return false;

            if (CONTENT_TYPE_BRAND.equalsIgnoreCase(item.contsTpCd)) {
                return VALIDATOR_DISP_CONR_CONT_BRND_INFO_LIST.validate(item.dispConrContBrndInfoList);
            } else if (CONTENT_TYPE_IMAGE.equalsIgnoreCase(item.contsTpCd)) {
                return VALIDATOR_DISP_CONR_CONT_IMG_INFO_LIST.validate(item.dispConrContImgInfoList);
            }
            // Any other type code, such as text 05 or development 06, is rejected.
            return false;
        }
    };

    public static final DataValidator<List<DispConrContBrndInfoList>> VALIDATOR_DISP_CONR_CONT_BRND_INFO_LIST = new DataValidator<List<DispConrContBrndInfoList>>() {
        @Override
        public boolean validate(@Nullable List<DispConrContBrndInfoList> list) {
            if (list == null || list.size() == 0) return false;

            // Only the first brand entry decides the result.
            BrndImg brndImg = list.get(0).brndImg;
            return VALIDATOR_BRND_IMG.validate(brndImg);
        }
    };


    public static final DataValidator<BrndImg> VALIDATOR_BRND_IMG = new DataValidator<BrndImg>() {
        @Override
        public boolean validate(@Nullable BrndImg item) {
            if (item == null) return false;
            boolean result = false;
            // TextUtils.isEmpty counts null as empty, so both fields must hold text.
            if (!TextUtils.isEmpty(item.imgPath) && !TextUtils.isEmpty(item.imgSysFileNm)) return true;
            return result;
        }
    };

    public static final DataValidator<List<DispConrContImgInfo>> VALIDATOR_DISP_CONR_CONT_IMG_INFO_LIST = new DataValidator<List<DispConrContImgInfo>>() {
        @Override
        public boolean validate(@Nullable List<DispConrContImgInfo> list) {
            if (list == null || list.size() == 0) return false;

            // Only the first image entry is checked, and the rest are ignored.
            return VALIDATOR_DISP_CONR_CONT_IMG_INFO.validate(list.get(0));
        }
    };

    public static final DataValidator<DispConrContImgInfo> VALIDATOR_DISP_CONR_CONT_IMG_INFO = new DataValidator<DispConrContImgInfo>() {
        @Override
        public boolean validate(@Nullable DispConrContImgInfo item) {
            if (item == null) return false;

            // Both the system file name and the file path must be non-null and non-empty.
            return (!TextUtils.isEmpty(item.contsImgSysFileNm) && !TextUtils.isEmpty(item.contsImgFilePathNm));
        }
    };
}
