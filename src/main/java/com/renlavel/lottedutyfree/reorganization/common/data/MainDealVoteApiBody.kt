/*
 * Request body for voting on a main-deal product; country and language default to KR and KO, the
 * other fields to empty.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

data class MainDealVoteApiBody(var cntryCd : String = "KR",
                               var langCd : String = "KO",
                               var mbrNo : String = "",
                               var prdNo : String = "",
                               var prdVoteNo : String = "")
