package com.evtaza.connectworld.utility

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.evtaza.connectworld.utils.CommonMethods

// Plain forms; the extension forms of the same names are in Extensions.kt.

fun toast(context: Context, message: String) = context.toast(message)

fun imageLoader(context: Context, url: String?, imageView: ImageView) = context.imageLoader(url, imageView)

fun callMainActivity(activity: Activity) = activity.callMainActivity()

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/**
 * The lottie shows until the image is loaded.
 */
fun imageLoaderWithAnimation(context: Context, url: String?, imageView: ImageView, loading: LottieAnimationView) {
    CommonMethods().imageLoaderWithLottieAnimation(context, imageView, loading, url)
}

fun isNetworkAvailable(context: Context): Boolean = CommonMethods.isConnectionAvailable(context)
