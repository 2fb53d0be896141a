package app.setting.model

import com.renlavel.lottedutyfree.common.data.dto.CrcInfo
import com.renlavel.lottedutyfree.common.data.dto.DepartInfo
import com.renlavel.lottedutyfree.common.data.dto.LangInfo

/**
 * One row of the language, currency or departure option grid: a group title or one option. In the
 * six-span grid a title fills the row and an option takes two spans, three to a row.
 */
class ItemModel(
    val type: ItemType,
    val title: String? = null,
    crc: CrcInfo? = null,
    depart: DepartInfo? = null,
    lang: LangInfo? = null
) {
    val crcInfo: CrcInfo? = crc
    val departInfo: DepartInfo? = depart
    val langInfo: LangInfo? = lang

    val spanSize: Int
        get() = if (type == ItemType.TITLE) 6 else 2
}
