package com.renlavel.lottedutyfree.common.data.hotsale;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;

import java.util.ArrayList;

/**
 * 핫세일 상품 목록 요청
 */
public class HotSaleListRequest
{
    /**필터 선택 브랜드 번호 목록**/
    public ArrayList<String> brndNoList = new ArrayList<>();
    /**필터 선택 카테고리*/
    public ArrayList<String> cateNoList = new ArrayList<>();
    /**선택 매장 번호**/
    public String dispShopNo = "";
    /**필터 선택한 관심항목 목록**/
    public ArrayList<String> fvrList = new ArrayList<>();
    /**필터 선택한 성별 목록**/
    public ArrayList<String> genList = new ArrayList<>();
    /**페이징 정보**/
    public PagingInfo pagingInfo = new PagingInfo();
    /**필터 선택한 상품 특성 목록**/
    public ArrayList<String> prdAttrCdList = new ArrayList<>();
    /**검색어**/
    public String searchKeyword = "0";
    /**필터 선택한 제외상품 목록**/
    public ArrayList<String> soExclList = new ArrayList<>();
    /**정렬기준**/
    public String sortStdCd = "";
    /**필터 선택한 적립률 범위 목록**/
    public ArrayList<String> svmnUseRtRngList = new ArrayList<>();
    /**할인율**/
    public String saleRate = "";
    /**가격범위코드**/
    public String prcRngCd = "";

    /**디폴트 생성자**/
    public HotSaleListRequest() {
        // Every new request starts on page 1 with eight items per page.
        pagingInfo.cntPerPage   = 8;
        pagingInfo.curPageNo    = 1;
    }

    /**더미 데이터 생성용**/
    public static HotSaleListRequest dummy() {
        HotSaleListRequest request = new HotSaleListRequest();

        request.dispShopNo     = "1140110";
        // Replaces the paging object from the constructor, so both page values are set again here.
        request.pagingInfo      = new PagingInfo();
        request.pagingInfo.curPageNo    = 1;
        request.pagingInfo.cntPerPage   = 8;
        request.searchKeyword           = "0";
        request.sortStdCd               = "01";

        return request;
    }

    public void clearBrandNoList()
    {
        // The field is public and can be set to null, so it is checked before clearing.
        if(brndNoList != null)
            brndNoList.clear();
    }

    public void clearCateNoList()
    {
        if(cateNoList != null)
            cateNoList.clear();
    }

    /**
     * 필터 데이터 초기화, 필터 내에서 사용되는 데이터만 초기화한다.
     */
    public void clearFilters() {

        // Clears only the filter choices. cateNoList, soExclList, dispShopNo, sortStdCd and paging
        // keep their values.
        brndNoList.clear();          /** :필터 선택 브랜드 번호 목록**/
        fvrList.clear();            /** :필터 선택한 관심항목 목록**/
        genList.clear();            /** :필터 선택한 성별 목록**/
        prdAttrCdList.clear();      /** :필터 선택한 상품 특성 목록**/

        // Reset to "0", the field's initial value, not to empty.
        searchKeyword = "0";        /** :검색어**/

        svmnUseRtRngList.clear();   /** :필터 선택한 적립률 범위 목록**/
        saleRate = "";              /** :할인율**/
        prcRngCd = "";              /** :가격범위코드**/
    }

    /**
     * 페이지 번호 증가
     */
    public void increasePageNumber() {
        // No upper bound is checked here.
        pagingInfo.curPageNo = pagingInfo.curPageNo + 1;
    }

    /**
     * 페이지 번호를 1로 초기화
     */
    public void resetPageNumber() {
        pagingInfo.curPageNo = 1;
    }

}
