// Stand-in for the view properties that the kotlin-android-extensions compiler plugin (removed
// from Kotlin) generated for layout fragment_bottom_chat_room: each looks its view up by id (and
// throws if the view is not there).
package kotlinx.android.synthetic.main.fragment_bottom_chat_room.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtaza.connectworld.R

val View.recyclerviewChat: RecyclerView get() = ViewCompat.requireViewById<RecyclerView>(this, R.id.recyclerviewChat)
val View.downArrow: ImageView get() = ViewCompat.requireViewById<ImageView>(this, R.id.downArrow)
val View.uploadingLayout: View get() = ViewCompat.requireViewById<View>(this, R.id.uploadingLayout)
val View.ivAvatar: ImageView get() = ViewCompat.requireViewById<ImageView>(this, R.id.ivAvatar)
val View.tvName: TextView get() = ViewCompat.requireViewById<TextView>(this, R.id.tvName)
val View.llName: View get() = ViewCompat.requireViewById<View>(this, R.id.llName)
val View.llreport: View get() = ViewCompat.requireViewById<View>(this, R.id.llreport)
val View.ivBack: View get() = ViewCompat.requireViewById<View>(this, R.id.ivBack)
