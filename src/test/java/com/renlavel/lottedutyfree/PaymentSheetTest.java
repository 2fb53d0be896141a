package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.iap.cashier.core.PaymentSheetActivity;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.subweb.alipay.AliPaymentForm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback.ObjectCallback;
import app.cashier.PaymentOptionsAdapter;
import app.payment.ViewIds;
import iap.IapPair;
import iap.IapPaymentOption;
import payment.PaymentManager;
import payment.json.PaymentJsonParser;
import stubserver.LocalServer;

/**
 * Payment: the Alipay+ payment data of an order (the stand-in server computes it from
 * data/cart.json) handed to PaymentManager opens the payment sheet with the order's amount and
 * wallets, each row showing the wallet's logo from the server; choosing a wallet and paying opens
 * that wallet's app with the order's code, and no payment is made here. Payment data without its
 * code, amount or currency closes the sheet and tells the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentSheetTest {

    /** What the sheet told its caller; the sheet holds the caller's callback weakly, so the test keeps it. */
    private final List<Object> told = new ArrayList<>();
    private final ObjectCallback callback = told::add;

    @After
    public void closeSheet() {
        StartSupport.closeScreens();
        PaymentSheetActivity.active = false;
    }

    @Test
    public void sheetShowsTheOrdersWalletsAndPayOpensTheChosenWallet() throws Exception {
        LocalServer.start();
        Application app = StartSupport.prepareApp();
        AliPaymentForm form = Http.getAppLpsRetrofit().create(LDFService.class).getAliPayment("", "P20240501001").execute().body();

        PaymentManager.getInstance().openPaymentSheet(app, new Gson().toJson(form.resData.getPaymentData()), callback);
        PaymentSheetActivity sheet = (PaymentSheetActivity) StartSupport.launch(shadowOf(app).getNextStartedActivity());
        RecyclerView list = sheet.findViewById(ViewIds.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertTrue(((TextView) sheet.findViewById(ViewIds.amountText)).getText().toString().startsWith("USD "));
        assertEquals(3, list.getAdapter().getItemCount());
        // a wallet's row shows the wallet by its logo: the server's image of it (160x48)
        ImageView logo = ((PaymentOptionsAdapter.PaymentOptionViewHolder) list.findViewHolderForAdapterPosition(1)).logoView;
        for (long end = System.currentTimeMillis() + 5_000; !(logo.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the wallet's logo did not load", logo.getDrawable() instanceof BitmapDrawable);
        assertEquals(160, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        sheet.findViewById(ViewIds.payButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent wallet = shadowOf(app).getNextStartedActivity();
        assertEquals("kakaotalk://pay?codeValue=APP20240501001", wallet.getDataString());
        assertEquals("com.kakao.talk", wallet.getPackage());
        assertTrue(sheet.isFinishing());
        assertEquals("EVENT_SELECT_AND_PAY", ((IapPair) told.get(told.size() - 1)).first);
    }

    @Test
    public void paymentDataWithoutItsCodeClosesTheSheet() throws Exception {
        Application app = StartSupport.prepareApp();

        PaymentManager.getInstance().openPaymentSheet(app, "{\"displayPaymentAmount\":\"10\"}", callback);
        PaymentSheetActivity sheet = (PaymentSheetActivity) StartSupport.launch(shadowOf(app).getNextStartedActivity());

        assertTrue(sheet.isFinishing());
        assertEquals("EVENT_THROW_EXCEPTION", ((IapPair) told.get(0)).first);
        assertEquals(View.GONE, sheet.findViewById(ViewIds.walletList).getVisibility());
    }

    @Test
    public void aCachedDisabledWalletKeepsItsReason() {
        IapPaymentOption wallet = new IapPaymentOption();
        wallet.paymentMethodType = "CONNECT_WALLET";
        wallet.enabled = false;
        wallet.disableReason = "Not available now";

        IapPaymentOption cached = PaymentJsonParser.parsePaymentMethod(PaymentJsonParser.paymentMethodToJson(wallet));

        assertEquals(false, cached.enabled);
        assertEquals("Not available now", cached.disableReason);
    }
}
