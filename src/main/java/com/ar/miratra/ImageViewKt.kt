package com.ar.miratra

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun ImageView.displayImage(uri: String, applyActions: RequestOptions.() -> RequestOptions) {
    // Each call builds fresh RequestOptions, lets the caller configure and return them, then Glide
    // loads the uri into this view.
    Glide.with(this).load(uri).apply(RequestOptions().applyActions()).into(this)
}
