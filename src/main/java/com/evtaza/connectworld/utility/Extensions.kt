package com.evtaza.connectworld.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.evtaza.connectworld.activity.NewMainActivity
import com.evtaza.connectworld.utils.CommonMethods

// Extension forms; the plain forms of the same names are in Utility.kt (one JVM facade each).

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.imageLoader(url: String?, imageView: ImageView) {
    CommonMethods().imageLoaderView(this, imageView, url)
}

/**
 * Back to the home screen; an activity is finished, other contexts start it in a new task.
 */
fun Context.callMainActivity() {
    val intent = Intent(this, NewMainActivity::class.java)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    (this as? Activity)?.finish()
}

fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}
