/*
 * Feeds a RecyclerView payment sheet from one flat list, items, which holds a top tip row followed
 * by one row per displayable payment option. setItems rebuilds that list, moves the most recently
 * used wallet to position 1 and reports it through listener. getItemViewType and
 * onCreateViewHolder map rows to holders by SheetItemType ordinal, and onBindViewHolder fills each
 * row from its PaymentOption. Row clicks also go back through listener, so listener should be set
 * before setItems for the initial selection to be reported.
 */
package app.cashier;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.PaymentCacheStore;
import model.CheckoutResponse.PaymentOption;
import com.renlavel.lottedutyfree.subweb.alipay.AliPaymentForm.WalletLogo;
import app.flags.FlagResources;
import app.image.ImageLoader;
import app.payment.R;
import com.iap.cashier.core.PaymentSheetActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PaymentOptionsAdapter extends RecyclerView.Adapter {
    /**
     * Constants are used by ordinal as view types. getItemViewType and onCreateViewHolder stay
     * consistent if the constants are reordered, but every constant needs a case in
     * onCreateViewHolder.
     */
    public enum SheetItemType {
        SHEET_TOP_TIP, SHEET_PAYMENT_OPTON, SHEET_BOTTOM_MORE,
    }

    /**
     * Chooses which string resource the top tip row shows.
     */
    public boolean isHighlighted;
    /**
     * Maps a disable-reason key to a JSON string of translations; when null, disabled rows show no
     * reason.
     */
    public Map disableReasons;

    public PaymentOptionsAdapter(boolean showTopTipWithBanner, Map disableReasons) {
        this.items = new ArrayList();
        this.isHighlighted = showTopTipWithBanner;
        this.disableReasons = disableReasons;
    }

    public abstract class SheetItem {
        public SheetItemType type;

        public SheetItem(SheetItemType type) {
            this.type = type;
        }
    }

    public class TopTipItem extends SheetItem {
        public int messageResId;

        public TopTipItem(int messageResId) {
            super(SheetItemType.SHEET_TOP_TIP);
            this.messageResId = messageResId;
        }
    }

    public class BottomMoreItem extends SheetItem {
        public BottomMoreItem() {
            super(SheetItemType.SHEET_BOTTOM_MORE);
        }

    }

    public class PaymentOptionItem extends SheetItem {
        /**
         * Chooses the selected or unselected status icon of an available row; this adapter reads
         * it but does not set it.
         */
        public boolean selected = false;
        public PaymentOption option;

        public PaymentOptionItem(PaymentOption option) {
            super(SheetItemType.SHEET_PAYMENT_OPTON);
            this.option = option;
        }
    }

    public SheetCallback listener;
    /**
     * Holds SheetItem objects, with index 0 being the top tip after setItems; indexes here are the
     * adapter positions.
     */
    public List items;

    public void setItems(Context context, List items) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // The whole list is rebuilt on each call, starting with the top tip, so earlier rows are
        // dropped.
        this.items.clear();
        this.items.add(new TopTipItem(isHighlighted ?
                R.string.cashier__sheet_title_additional_tip : R.string.cashier__sheet_title_all_payment_options));
        // Remove invalid items
        items = ListUtils.removeInvalidOptions(items);

        PaymentOptionItem recentUsedItem = null;
        // The stored wallet id is compared with each option id; if several options match, the last
        // one wins.
        String recentlyWallet = PaymentCacheStore.getInstance(context).getString("recently_wallet_used");
        if (items != null) {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                PaymentOption paymentOption = (PaymentOption) iterator.next();
                PaymentOptionItem paymentOptionItem = new PaymentOptionItem(paymentOption);
                this.items.add(paymentOptionItem);
                if (paymentOption != null && TextUtils.equals(paymentOption.getId(), recentlyWallet)) {
                    recentUsedItem = paymentOptionItem;
                }
            }

            // The most recently used wallet goes right below the top tip
            if (recentUsedItem != null) {
                this.items.remove(recentUsedItem);
                // Index 1 is directly below the top tip, so rows [tip, A, B, C] with C recently
                // used become [tip, C, A, B].
                this.items.add(1, recentUsedItem);
                if (listener != null) {
                    // The callback gets the item and its new position 1, before
                    // notifyDataSetChanged runs.
                    listener.onItemSelected(recentUsedItem, 1);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no items getItemCount is 0, so this branch only guards against an out-of-range get.
        if (items == null || items.size() == 0) {
            return SheetItemType.SHEET_TOP_TIP.ordinal();
        }

        SheetItem item = (SheetItem) items.get(position);
        return item.type.ordinal();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SheetItem sheetItem = (SheetItem) items.get(position);
        if (sheetItem == null) {
            return;
        }

        switch (sheetItem.type) {
            case SHEET_TOP_TIP:
                TopTipViewHolder tipHolder = (TopTipViewHolder) holder;
                tipHolder.titleView.setText(((TopTipItem) sheetItem).messageResId);
                break;
            case SHEET_PAYMENT_OPTON:
                PaymentOptionViewHolder optionHolder = (PaymentOptionViewHolder) holder;
                PaymentOptionItem optionItem = (PaymentOptionItem) sheetItem;
                optionHolder.item = optionItem;
                PaymentOption option = optionItem.option;
                if (option == null) {
                    return;
                }

                // Only the last row hides its divider. indexOf scans the list, and items compare
                // by identity because SheetItem does not override equals.
                optionHolder.dividerView.setVisibility(items.indexOf(optionItem) == (items.size() - 1) ? View.GONE : View.VISIBLE);
                // Promotions are JSON translation strings. Only the first text that localizes is
                // shown, and the promo view is hidden when none yields text for the current locale
                // or en_US.
                if (option.getPromotions() != null && option.getPromotions().size() > 0 && option.getPromotions().get(0) != null) {
                    optionHolder.promoView.setVisibility(View.VISIBLE);
                    holder.itemView.getContext();
                    List texts = LocaleUtils.localizeTexts(option.getPromotions());
                    if (texts.size() > 0) {
                        String promo = (String) texts.get(0);
                        optionHolder.promoView.setText(promo);
                        optionHolder.promoView.setVisibility(View.VISIBLE);
                    } else {
                        optionHolder.promoView.setVisibility(View.GONE);
                    }
                } else {
                    optionHolder.promoView.setVisibility(View.GONE);
                }

                if (option.isAvailable()) {
                    holder.itemView.setAlpha(1);
                    optionHolder.reasonView.setVisibility(View.GONE);
                    optionHolder.statusIcon.setImageResource(
                            optionItem.selected ? R.drawable.cashier__ic_option_selected : R.drawable.cashier__ic_option_unselected);
                } else {
                    // Unavailable rows are dimmed and get the disabled icon whatever their
                    // selected flag says.
                    holder.itemView.setAlpha(0.7f);
                    if (TextUtils.isEmpty(option.getDisableReasonKey())) {
                        optionHolder.reasonView.setVisibility(View.GONE);
                    } else {
                        optionHolder.reasonView.setVisibility(View.VISIBLE);
                        String disableReasonKey = option.getDisableReasonKey();
                        String disableReason = "";
                        // A key absent from disableReasons leaves disableReason empty, so the
                        // reason view is hidden below.
                        if (disableReasons != null && disableReasons.get(disableReasonKey) != null) {
                            disableReason = (String) (disableReasons.get(disableReasonKey));
                            holder.itemView.getContext();
                            disableReason = LocaleUtils.localizeDisableReason(disableReason);
                            optionHolder.reasonView.setText(disableReason);
                        }

                        if (TextUtils.isEmpty(disableReason)) {
                            optionHolder.reasonView.setVisibility(View.GONE);
                        } else {
                            optionHolder.reasonView.setVisibility(View.VISIBLE);
                        }
                    }

                    optionHolder.statusIcon.setImageResource(R.drawable.cashier__ic_option_disabled);
                }

                WalletLogo logo = option.getLogo();
                // Holders are recycled, so the previous row's logo and label are cleared before
                // the new ones are set.
                optionHolder.logoView.setImageDrawable(null);
                optionHolder.labelView.setText("");
                if (logo != null) {
                    optionHolder.labelView.setVisibility(View.INVISIBLE);
                    optionHolder.logoView.setVisibility(View.VISIBLE);
                    String logoUrl = logo.getLogoUrl();
                    String logoText = logo.getLogoName();
                    if (!TextUtils.isEmpty(logoUrl)) {
                        int logoResId = 0;
                        // The lowercased logo name picks a local icon resource id from
                        // FlagResources.ICONS. The id is 0 when the name is empty or not listed,
                        // and it is passed to the loader along with the URL.
                        if (!TextUtils.isEmpty(logoText) && FlagResources.ICONS.get(logoText.toLowerCase()) != null) {
                            logoResId = (Integer) (FlagResources.ICONS.get(logoText.toLowerCase()));
                        }
                        ImageLoader.ImageLoaderHolder.instance.displayImage(optionHolder.itemView.getContext(), logoUrl, logoText,
                                logoResId,
                                optionHolder.logoView, optionHolder.labelView, new ReasonCallbackImpl(optionHolder));
                    } else {
                        // Without a logo URL the logo text is shown instead
                        if (!TextUtils.isEmpty(logoText)) {
                            optionHolder.labelView.setText(logoText);
                            optionHolder.labelView.setVisibility(View.VISIBLE);
                            optionHolder.logoView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ordinal produced by getItemViewType, so it indexes SheetItemType.values()
        // directly.
        switch (SheetItemType.values()[viewType]) {
            case SHEET_TOP_TIP:
                return new TopTipViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cashier__view_sheet_item_top_tip, parent, false));
            case SHEET_PAYMENT_OPTON:
                return new PaymentOptionViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cashier__view_sheet_item_payment_options, parent, false));
            case SHEET_BOTTOM_MORE:
                return new BottomMoreViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cashier__view_sheet_item_bottom_more, parent, false));
            default:
                break;
        }

        return null;
    }

    public class TopTipViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TopTipViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.cashier__text_title);
        }
    }

    public class BottomMoreViewHolder extends RecyclerView.ViewHolder {
        public BottomMoreViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The context is cast to PaymentSheetActivity, so this row works only
                        // inside that activity. The sheet expands only while listener is non-null,
                        // although listener itself is not called.
                        PaymentSheetActivity.triggerExpandSheet((PaymentSheetActivity) v.getContext());
                    }
                }
            });
        }
    }

    public class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onBindViewHolder so the click listener knows which row was tapped; null until the
         * first bind.
         */
        public PaymentOptionItem item;
        public TextView promoView;
        public ImageView logoView;
        public ImageView statusIcon;
        public TextView reasonView;
        public TextView labelView;
        public View dividerView;

        public PaymentOptionViewHolder(View itemView) {
            super(itemView);
            promoView = itemView.findViewById(R.id.cashier__text_promo);
            logoView = itemView.findViewById(R.id.cashier__image_logo);
            statusIcon = itemView.findViewById(R.id.cashier__image_status);
            reasonView = itemView.findViewById(R.id.cashier__text_status);
            labelView = itemView.findViewById(R.id.cashier__text_label);
            dividerView = itemView.findViewById(R.id.cashier__divider);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an available option that is not selected yet can be picked
                    if (listener != null && items != null && item != null && item.option != null
                            && item.option.isAvailable() && !item.selected) {
                        // The position is found with indexOf at click time, so it follows the
                        // current list order, e.g. 1 for a wallet moved there by setItems.
                        listener.onItemSelected(item, items.indexOf(item));
                    }
                }
            });
        }
    }
}
