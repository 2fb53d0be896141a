/*
 * Retrofit interface with three GET endpoints relative to the client's base URL: the initial brand
 * search data, a filtered search sent as searchWord, isndLang and isndChr query parameters, and
 * the category list.
 */
package com.renlavel.lottedutyfree.brand;

import com.renlavel.lottedutyfree.brand.model.BrandSearchResponse;
import com.renlavel.lottedutyfree.category.model.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrandSearchService {

    @GET("header/sub/cateBrndSearch.json")
    Call<BrandSearchResponse> cateBrandSearch();

    @GET("header/sub/cateBrndSearchAjax.json")
    Call<BrandSearchResponse> brandSearch(@Query("searchWord") String keyword, @Query("isndLang") String isndLang, @Query("isndChr") String isndChr);

    @GET("header/sub/getCategoryList.json")
    Call<CategoryResponse> getCategoryList();
}
