package com.renlavel.lottedutyfree.main.pancommon

import com.google.gson.reflect.TypeToken
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo

/**
 * Gson 역직렬화용 CmCodeInfo 목록 타입
 */
class CmCodeListType : TypeToken<List<CmCodeInfo?>?>()
