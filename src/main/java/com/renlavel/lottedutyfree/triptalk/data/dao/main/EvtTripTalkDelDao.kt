/*
 * Wraps one required holder whose mbrNo and bbcNo start as empty strings rather than null.
 */
package com.renlavel.lottedutyfree.triptalk.data.dao.main

data class EvtTripTalkDelDao (
        var evtTripTalkBbDelInfo : EvtTripTalkBbDelInfo
) {
     /**
      * This is not a data class, so the outer class's equals and hashCode compare it by identity.
      */
     class EvtTripTalkBbDelInfo {
          var mbrNo     : String ?= ""
          var bbcNo     : String ?= ""
     }
}
