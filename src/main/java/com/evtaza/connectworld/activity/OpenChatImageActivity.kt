/*
 * Shows one chat image full screen with zoom. onCreate inflates the layout and records a named
 * event under the stored user id. It then reads the image URL from the launching intent, and Glide
 * loads that URL into the zoomable view. The back button calls onBackPressed.
 */
package com.evtaza.connectworld.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evtaza.connectworld.R
import com.evtaza.connectworld.base.BaseCallActivity
import com.zolad.zoominimageview.ZoomInImageView

class OpenChatImageActivity: BaseCallActivity()
{
    var imageUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_image)
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_open_chat_image_activity")
        // This must run before loadImage, since loadImage reads imageUrl.
        getBundle()
        loadImage()
        findViewById<ImageView>(R.id.back).setOnClickListener(View.OnClickListener { onBackPressed() })
    }

    fun getBundle()
    {
        // getStringExtra returns null when the "chatImage" extra is absent, which replaces the
        // empty default.
        imageUrl = intent.getStringExtra("chatImage")
        Log.e("mConversationId", ""+imageUrl)
    }

    fun loadImage()
    {
        Glide.with(this)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(findViewById<ZoomInImageView>(R.id.image))
    }

}
