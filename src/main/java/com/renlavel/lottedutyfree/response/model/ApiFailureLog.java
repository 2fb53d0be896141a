package com.renlavel.lottedutyfree.response.model;

import d.d.c.x.c_2;

/**
 * All four values are strings, including the success flag.
 */
public class ApiFailureLog {
    @d.d.c.x.a_2
    @c_2("successYn")
    public String success;

    @d.d.c.x.a_2
    @c_2("reqURL")
    public String requestUrl;

    @d.d.c.x.a_2
    @c_2("errMsg")
    public String errorMessage;

    @d.d.c.x.a_2
    @c_2("reqParameter")
    public String requestParameter;
}
