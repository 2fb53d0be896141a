/*
 * Internal code tables. HTTP_STATUS exposes Spring's HttpStatus numbers as int constants split
 * into client and server groups. API_RESPONSE_INNER lists response result codes, and
 * ENCODING_INNER holds one encoding error code.
 */
package com.prinedex.indoornow.network.v2.error;

import org.springframework.http.HttpStatus;

public class INReturnCodeInner {
	public static class HTTP_STATUS {
		/**
		 * Read from Spring's HttpStatus enum at class initialisation, so these match the standard
		 * status numbers (200 here).
		 */
		public static final int OK = HttpStatus.OK.value();
		
		public static class CLIENT {
			public static final int BAD_REQUEST = HttpStatus.BAD_REQUEST.value();
			public static final int UNAUTHORIZED = HttpStatus.UNAUTHORIZED.value();
			public static final int FORBIDDEN = HttpStatus.FORBIDDEN.value();
			public static final int NOT_FOUND = HttpStatus.NOT_FOUND.value();
			public static final int REQUEST_TIMEOUT = HttpStatus.REQUEST_TIMEOUT.value();
			public static final int UNPROCESSABLE_ENTITY = HttpStatus.UNPROCESSABLE_ENTITY.value();
		}
		
		public static class SERVER {
			public static final int SERVICE_UNAVAILABLE = HttpStatus.SERVICE_UNAVAILABLE.value();
		}
	}
	
	public static class API_RESPONSE_INNER {
		/**
		 * Zero means success; numbers such as 400 and 500 echo HTTP values but belong to this
		 * separate table.
		 */
		public static final int RESP_SUCCESS                       = 0;
		public static final int RESP_UNAUTHORIZED                  = 1;
		public static final int RESP_PARAMETER_ERROR               = 400;
		public static final int RESP_COUPON_ALREADY_USED           = 401;
		public static final int RESP_EXTERNAL_COUPON_SOLDOUT       = 402;
		public static final int RESP_EXTERNAL_COUPON_ALREADY_PUBLISH = 403;
		public static final int RESP_SERVER_ERROR                  = 500;
	}
	
	public static class ENCODING_INNER {
		public static final int ERROR_ENCODING = 1000;
	}
	
}
