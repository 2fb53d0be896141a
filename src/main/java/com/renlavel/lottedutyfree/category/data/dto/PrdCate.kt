/*
 * PrdCate holds one display-shop category parsed from JSON by Gson, with every mapped field
 * nullable and defaulting to an empty value. It also forms a tree through parent and children.
 * Because those links, isFirst, isLast and type are declared in the class body, the data class's
 * equals, hashCode and copy ignore them. copyItem duplicates a whole subtree and rebuilds those
 * links. The DisplayItem overrides read the fields with fallbacks for null.
 */
package com.renlavel.lottedutyfree.category.data.dto

import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName
import display.DisplayItem

data class PrdCate(		//카테고리 하나를 나타낸다.
    @SerializedName("allPathNo")
    val allPathNo: String? = "",
    @SerializedName("banner")
    val banner: Banner? = Banner(),
    @SerializedName("brandCnt")
    val brandCnt: Int? = 0,
    //브랜드 갯수
    @SerializedName("cateIconOffImg")
    val cateIconOffImg: CateIconOffImg? = CateIconOffImg(),
    @SerializedName("cateIconOnImg")
    val cateIconOnImg: CateIconOnImg? = CateIconOnImg(),
    @SerializedName("cateIconRgbClorCd")
    val cateIconRgbClorCd: String? = "",
    //rgb 색상코드 - null일 수도 있음
    @SerializedName("cateImg")
    val cateImg: CateImg? = CateImg(), //이미지 정보를 갖는 객체
    @SerializedName("dispShopNm")
    val dispShopNm: String? = "",
    //화면표시용 숍 명 - 결국 이걸 보여준다.
    @SerializedName("dispShopNo")
    val dispShopNo: String? = "",
    //전시 숍 번호 - 이게 카테고리 번호이다.
    @SerializedName("dupShopYn")
    val dupShopYn: String? = "",
    //동일숍 여부:Y/N
    @SerializedName("expTrn")
    val expTrn: String? = "",
    @SerializedName("hgrnkShopNo")
    val hgrnkShopNo: String? = "",
    @SerializedName("iconClsNm")
    val iconClsNm: String? = "",
    @SerializedName("menuExpTpCd")
    val menuExpTpCd: String? = "",
    @SerializedName("mvUrl")
    val mvUrl: String? = "",
    @SerializedName("scrnOpenTpCd")
    val scrnOpenTpCd: String? = "",
    @SerializedName("shopCnctSctCd")
    val shopCnctSctCd: String? = "",
    @SerializedName("treDpth")
    val treDpth: String? = "",
    @SerializedName("mastImg")
    val mastImg: CateMastImg = CateMastImg(),
    var isExpaned: Boolean = false,
    var isImageLoaded: Boolean = false
)
: DisplayItem{
    var isFirst: Boolean = false		//자신이 자신의 부모에게서 최초의 자식이면 true, 아니면 false
    var isLast: Boolean = false			//자신이 자신의 부모에게서 최후의 자식이면 true, 아니면 false
    /**
     * The JVM names keep this property's accessors from clashing with the getParent() override,
     * which returns DisplayItem? under the same signature.
     */
    @get:JvmName("getParentCate") @set:JvmName("setParentCate")
    var parent: PrdCate? = null			//상위 카테고리
    var type: String = ""
    var children: MutableList<PrdCate> = mutableListOf()		//하위 카테고리들.

    companion object {
        // Copies recursively, using copiedItems as a memo from each original node to its copy. A
        // top-level call keeps parent null on the result.
        fun copyItem(original: PrdCate, copiedItems: MutableMap<PrdCate, PrdCate> = mutableMapOf()): PrdCate {
            // Data class equality compares only constructor properties, so two distinct nodes with
            // equal fields resolve to the same copy.
            if (copiedItems.containsKey(original)) {
                return copiedItems[original]!!
            }

            // Nested objects such as banner, cateImg and mastImg are passed by reference, so the
            // copy shares them with the original.
            val copiedItem = PrdCate(
                allPathNo = original.allPathNo,
                brandCnt = original.brandCnt,
                cateImg = original.cateImg,
                dispShopNo = original.dispShopNo,
                dispShopNm = original.dispShopNm,
                banner = original.banner,
                cateIconOffImg = original.cateIconOffImg,
                cateIconOnImg = original.cateIconOnImg,
                cateIconRgbClorCd = original.cateIconRgbClorCd,
                dupShopYn = original.dupShopYn,
                expTrn = original.expTrn,
                shopCnctSctCd = original.shopCnctSctCd,
                scrnOpenTpCd = original.scrnOpenTpCd,
                mvUrl = original.mvUrl,
                menuExpTpCd = original.menuExpTpCd,
                iconClsNm = original.iconClsNm,
                treDpth = original.treDpth,
                isExpaned = original.isExpaned,
                hgrnkShopNo = original.hgrnkShopNo,
                mastImg = original.mastImg,
                isImageLoaded = original.isImageLoaded
            ).apply {
                // These body properties are not constructor parameters and must be set after
                // construction.
                isFirst = original.isFirst
                isLast = original.isLast
                type = original.type
            }

            // The copy is registered before its children are visited, so a later lookup for this
            // original returns it rather than copying it again.
            copiedItems[original] = copiedItem

            // Each child's copy is re-pointed at the new parent, not the original one.
            val copiedChildren = original.children.map { copyItem(it, copiedItems).apply { parent = copiedItem } }.toList()
            copiedItem.children.apply { addAll(copiedChildren) }

            return copiedItem
        }
    }

    override fun getParent(): DisplayItem? = parent

    override fun getBrandCount(): Int {
        return brandCnt ?: 0
    }

    override fun getGaTagLabel(): String {
        // Top-level nodes label themselves, for example "Cosmetics". Deeper nodes prefix their
        // parent's name, so "Skin" under "Cosmetics" gives "Cosmetics_Skin".
        return if (treDpth == "1") {
            dispShopNm ?: ""
        } else {
            parent?.dispShopNm + "_" + dispShopNm
        }
    }

    override fun getImageUrl(): String {
        val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        // The image URL is built only when mastImg.imageUrl is non-empty. It joins the home-info
        // base URL, imgPath and imgSysFileNm, so imageUrl itself is never part of the result.
        return if (mastImg.imageUrl.length > 0) "$dispImgBaseUrl${mastImg.imgPath}${mastImg.imgSysFileNm}" else ""
    }

    override fun getBrandName(): String {
        return dispShopNm ?: ""
    }

    override fun getDpth(): String {
        // Returns "-9" when no depth was parsed.
        return treDpth ?: "-9"
    }

    override fun getIsImageLoaded(): Boolean {
        return isImageLoaded
    }

    override fun getShopNo(): String {
        // Returns "0" when no shop number was parsed.
        return dispShopNo ?: "0"
    }

    override fun isOpen(): Boolean {
        return isExpaned
    }
}
