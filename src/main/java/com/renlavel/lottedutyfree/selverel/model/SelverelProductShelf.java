package com.renlavel.lottedutyfree.selverel.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the products for a product page and hands looks() to a shelf strategy chosen when products
 * are added. addProducts with an option number keeps only the infos with that number and uses the
 * inline shelf. addProducts with choice items keeps the items marked Y, then picks the multi-room
 * shelf if any product has more than one option group, and the single-room shelf otherwise. Before
 * any addProducts call, or after makeEmptyShelf, looks returns an empty list. The inner shelves
 * read products and prdOptNo at call time, so a later addProducts call changes what they return.
 */
public class SelverelProductShelf implements SelverelShelf {
    private ArrayList<SelverelProduct> products = new ArrayList<>();
    private String prdOptNo = "";
    @Nullable
    private SelverelShelf shelfImpl;

    public void addProducts(String prdOptNo, @NonNull ArrayList<SelverelProductInfo> infos) {
        this.prdOptNo = prdOptNo;
        products = makeOptionNProduct(prdOptNo, infos);
        shelfImpl = new InlineMultiRoomShelf();
    }

    @Nullable
    public SelverelProduct findProduct(@NonNull String prdOptNo) {
        for (SelverelProduct product : products) {
            // The match ignores case. A product with a null prdOptNo never matches, because
            // equalsIgnoreCase returns false for null.
            if (prdOptNo.equalsIgnoreCase(product.prdOptNo)) {
                return product;
            }
        }
        return null;
    }

    @Nullable
    public SelverelProduct findProductOrFirst(@NonNull String prdOptNo) {
        SelverelProduct product = findProduct(prdOptNo);
        if (product != null) {
            return product;
        }
        // Falls back to the first product when nothing matches, and returns null only when the
        // list is empty.
        if (products.size() > 0) {
            return products.get(0);
        }
        return null;
    }

    public boolean hasManyColors(ArrayList<SelverelProduct> products) {
        for (SelverelProduct product : products) {
            // A single product with two or more option groups is enough to return true.
            if (product.groups.size() > 1) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ArrayList<SelverelLook> looks(@Nullable SelverelProduct product) {
        if (shelfImpl != null) {
            return shelfImpl.looks(product);
        }
        return new ArrayList<>();
    }

    public void makeEmptyShelf() {
        shelfImpl = new EmptyShelf();
    }

    /**
     * prdOptNo must not be null because it is the receiver of equalsIgnoreCase. Every matching
     * info is kept, including duplicates.
     */
    public ArrayList<SelverelProduct> makeOptionNProduct(String prdOptNo, @NonNull ArrayList<SelverelProductInfo> infos) {
        ArrayList<SelverelProduct> products = new ArrayList<>();
        for (SelverelProductInfo info : infos) {
            if (prdOptNo.equalsIgnoreCase(info.prdOptNo)) {
                products.add(new SelverelProduct(info.modfcCatItemCd, prdOptNo, info.modfcGlblOptGrpList));
            }
        }
        return products;
    }

    public ArrayList<SelverelProduct> makeOptionYProduct(@Nullable List<PrdChocOptItem> chocOptItems, @NonNull ArrayList<SelverelProductInfo> prdModificInfo) {
        ArrayList<SelverelProduct> models = new ArrayList<>();
        if (chocOptItems == null) {
            return models;
        }
        for (PrdChocOptItem item : chocOptItems) {
            // Only items flagged "Y", in any case, are used. For each one, only the first info
            // with the same option number becomes a product, and the break skips later matches.
            if ("Y".equalsIgnoreCase(item.prdOptModfcUseYn)) {
                String prdOptNo = item.getPrdOptNo();
                for (SelverelProductInfo selverelProduct : prdModificInfo) {
                    if (prdOptNo.equalsIgnoreCase(selverelProduct.prdOptNo)) {
                        models.add(new SelverelProduct(selverelProduct.modfcCatItemCd, prdOptNo, item, selverelProduct.modfcGlblOptGrpList));
                        break;
                    }
                }
            }
        }
        return models;
    }

    public void addProducts(@NonNull List<PrdChocOptItem> optItems, @NonNull ArrayList<SelverelProductInfo> infos) {
        // This overload leaves the prdOptNo field unchanged, so the field keeps whatever an
        // earlier call set.
        products = makeOptionYProduct(optItems, infos);
        if (hasManyColors(products)) {
            shelfImpl = new MultilineMultiRoomShelf();
        } else {
            shelfImpl = new MultilineSingleRoomShelf();
        }
    }

    public ArrayList<SelverelProduct> products() {
        return products;
    }

    private class EmptyShelf implements SelverelShelf {
        @NonNull
        @Override
        public ArrayList<SelverelLook> looks(@Nullable SelverelProduct product) {
            return new ArrayList<>();
        }
    }

    private class InlineMultiRoomShelf implements SelverelShelf {

        @NonNull
        @Override
        public ArrayList<SelverelLook> looks(@Nullable SelverelProduct flag) {

            // Ignores its argument and always builds one look per group of the first product, each
            // tagged with the shelf's prdOptNo.
            ArrayList<SelverelLook> models = new ArrayList<>();
            if (products.size() > 0) {
                SelverelProduct product = products.get(0);
                if (product != null) {
                    for (SelverelOptionGroup group : product.groups) {
                        models.add(new SelverelLook(product.modfcCatItemCd, group.modfcGlblOptGrp, prdOptNo));
                    }
                }
            }
            return models;
        }
    }

    private class MultilineMultiRoomShelf implements SelverelShelf {

        @NonNull
        @Override
        public ArrayList<SelverelLook> looks(@Nullable SelverelProduct product) {
            ArrayList<SelverelLook> models = new ArrayList<>();
            // Builds one look per option group of the given product, and none when the product is
            // null.
            if (product == null) {
                return models;
            }
            for (SelverelOptionGroup group : product.groups) {
                models.add(new SelverelLook(product.modfcCatItemCd, group.modfcGlblOptGrp, product.prdOptNo));
            }
            return models;
        }
    }

    private class MultilineSingleRoomShelf implements SelverelShelf {
        @NonNull
        @Override
        public ArrayList<SelverelLook> looks(@Nullable SelverelProduct product) {
            ArrayList<SelverelLook> models = new ArrayList<>();
            // Builds one look per product from its first group only, so three products with one
            // group each give three looks. Products with no groups are skipped.
            for (SelverelProduct selverelProduct : products) {
                ArrayList<SelverelOptionGroup> groups = selverelProduct.groups;
                if (groups.size() > 0) {
                    SelverelOptionGroup group = groups.get(0);
                    models.add(new SelverelLook(selverelProduct.modfcCatItemCd, group.modfcGlblOptGrp, selverelProduct.prdOptNo));
                }
            }
            return models;
        }
    }
}
