/*
 * Has the same wrapper shape as the list search, but its condition holds only three fields.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.main

data class EvtTripTalkMainListDao (
     var evtTripTalkSrchCond :EvtTripTalkSrchCond ?= null
){
     /**
      * Has no constructor parameters: set the fields after creating it, since all three default to
      * empty strings, not "KO" or "KR".
      */
     class EvtTripTalkSrchCond {
          var mbrNo : String = ""
          var langCd : String = ""
          var cntryCd : String = ""
     }
}
