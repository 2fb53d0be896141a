/*
 * Handles the reply to an add-to-wishlist request made from a product list cell. The loading
 * dialog is handed to LoadingCallback. On a reply, a toast shows either a confirmation or the
 * server's failure text. After that, the product is flagged as wished and the cell's like icon is
 * marked selected.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.IntrstAjaxResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.productdetail.util.ToastHelper;

import retrofit2.Call;
import retrofit2.Response;

class AddWishCallback extends LoadingCallback<IntrstAjaxResponse> {

    final ProductUnitViewholder unitViewHolder;
    final Product product;

    AddWishCallback(ProductUnitViewholder unitViewHolder, LoadingDialog dialog, final Product prd) {
        super(dialog);

        this.unitViewHolder = unitViewHolder;
        this.product = prd;
    }

    @Override
    public void onSuccess(@NonNull IntrstAjaxResponse res) {
        // The toast context is taken from the like icon's view rather than stored in this
        // callback.
        Context context = unitViewHolder.iconLike.getContext();

        // A result code of 0 counts as success; any other code shows the server-supplied failure
        // description instead.
        if (res.procRsltCd == 0) {
            ToastHelper.showToast(context, context.getString(R.string.product_detail_add_to_favorite_success));
            LotteApplication.getInstance().sendWishDefault();
        } else {
            ToastHelper.showToast(context, res.failCausDesc);
        }

        product.wish = true;
        unitViewHolder.iconLike.setSelected(true);
    }

    @Override
    public void onError(Call<IntrstAjaxResponse> callback, Response<IntrstAjaxResponse> response, Throwable t) {
    }
}
