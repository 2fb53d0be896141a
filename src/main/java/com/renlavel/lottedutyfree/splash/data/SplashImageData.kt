/*
 * Describes a splash image by name, width, height and resource id. screenDpi is height/width, e.g.
 * 2400/1080 ≈ 2.22.
 */
package com.renlavel.lottedutyfree.splash.data

data class SplashImageData (
    val name : String ,
    val width : Int ,
    val height: Int ,
    val imageResourceId : Int)
{
    val screenDpi : Double
        get()  = height.toDouble() / width
}
