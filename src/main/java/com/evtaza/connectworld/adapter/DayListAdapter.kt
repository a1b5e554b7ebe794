/*
 * Binds a list of ShareModel rows in a RecyclerView, each showing a day label and either a share
 * button or a status text. For each row, onBindViewHolder compares the row's dd/MM/yyyy date with
 * today's date and with a last-collection date read through PrefsHelper. From that it picks which
 * of the two views is visible and what the status reads: the layout's own collected text,
 * "Expired" or "-". Tapping the share button hands that row's model to the OnShareClickListener
 * given at construction. Each ViewHolder keeps the status view's inflated text and gravity so
 * binding can put them back.
 */
package com.evtaza.connectworld.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.evtaza.connectworld.PrefsHelper
import com.evtaza.connectworld.R
import com.evtaza.connectworld.roomdb.entitymodel.ShareModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Rows are read straight from mList by position, and getItemCount reports its size, so both always
 * see the same list.
 */
class DayListAdapter(
    private val mList: List<ShareModel>, mContext: Context,
    val mItemClickListener: OnShareClickListener
) :
    RecyclerView.Adapter<DayListAdapter.ViewHolder>() {
    val context = mContext
    /**
     * Overwritten on every bind with today's date, so it holds the value from the most recent
     * onBindViewHolder call.
     */
    var formattedDate: String = ""
    /**
     * onBindViewHolder reads this with !!, so binding needs getPrefsHelper to have returned a
     * helper.
     */
    var prefsHelper: PrefsHelper? = PrefsHelper.getPrefsHelper(mContext)

    /**
     * Receives the ShareModel of the row whose share button was tapped; the adapter passes the
     * list element itself.
     */
    interface OnShareClickListener {
        fun onShareClick(dayList: ShareModel?)

    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_share_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dayList = mList[position]

        holder.tvDay.text = dayList.day
        val calendar = Calendar.getInstance()
        val date = calendar.time
        // Locale.ENGLISH keeps the digits ASCII, so Integer.parseInt can read the split parts
        // whatever the device locale.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        formattedDate = simpleDateFormat.format(date)
        // The stored value is split on "/" like the other dates, and the check below treats "",
        // "default" and "null" as no collection yet.
        val lastCollectionDate = prefsHelper!!.getPref(PrefsHelper.LAST_CARD_DATE)
        // Date parts: [0] day, [1] month, [2] year
        val currentDate = formattedDate.split("/").toTypedArray()
        // The row date must split into at least three parts, because the year check reads index 2.
        val myCardDate = dayList.date.split("/").toTypedArray()
        val lastCollectionDateSplit = lastCollectionDate.split("/").toTypedArray()

        Log.e("Current Day", currentDate.toString())
        // Clickability and tint follow isEnable alone, separate from the visibility choice made
        // below.
        if (dayList.isEnable) {
            holder.btnShare.isEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.btnShare.setBackgroundTintList(
                    ColorStateList.valueOf(
                        context.resources.getColor(R.color.dark_blue)
                    )
                )
            }
        } else {
            holder.btnShare.isEnabled = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.btnShare.setBackgroundTintList(
                    ColorStateList.valueOf(
                        context.resources.getColor(R.color.light_gray)
                    )
                )
            }
        }
        // Shared rows restore the inflated collected text and gravity, because a recycled holder
        // may still carry "Expired" or "-" with centred gravity.
        if (dayList.isShare) {
            holder.tvCollect.text = holder.collectedText
            holder.tvCollect.gravity = holder.collectedGravity
            holder.tvCollect.visibility = View.VISIBLE
            holder.btnShare.visibility = View.GONE
        } else {
            if (myCardDate != null && currentDate != null) {
                // Only same-year dates are compared further; for example, a card dated 05/03/2023
                // viewed on 01/01/2024 falls to the "Expired" branch.
                if (Integer.parseInt(currentDate[2]) == Integer.parseInt(myCardDate[2])) {
                    // With no stored collection, only the month decides. For example, on
                    // 10/06/2024 a card dated 12/06/2024 shows the button, while 12/05/2024 reads
                    // "Expired".
                    if (lastCollectionDate == "" || lastCollectionDate == "default" || lastCollectionDate == "null" || lastCollectionDate == null) {

                        if (Integer.parseInt(myCardDate[1]) == Integer.parseInt(currentDate[1])) {
                            if (Integer.parseInt(
                                    currentDate[0]
                                ) < Integer.parseInt(myCardDate[0])
                            ) {
                                holder.tvCollect.visibility = View.GONE
                                holder.btnShare.visibility = View.VISIBLE
                            } else {
                                if (!dayList.isShare) {
                                    holder.tvCollect.visibility = View.GONE
                                    holder.btnShare.visibility = View.VISIBLE
                                } else {
                                    holder.tvCollect.visibility = View.VISIBLE
                                    holder.btnShare.visibility = View.GONE
                                }

                            }
                        } else {
                            holder.tvCollect.text = "Expired"
                            holder.tvCollect.visibility = View.VISIBLE
                            holder.btnShare.visibility = View.GONE
                        }

                    } else {
                        // With a stored collection date, the branches compare day-of-month first
                        // and use the month only inside each day case.
                        val collectDate = lastCollectionDate.split("/").toTypedArray()
                        if (collectDate != null && collectDate.isNotEmpty()) {
                            // A card whose day number equals the collection's day shows the
                            // collected text. For example, a collection on 07/06 and a card on
                            // 07/06 give the collected state.
                            if (Integer.parseInt(
                                    collectDate[0]
                                ) == Integer.parseInt(myCardDate[0])
                            ) {

                                holder.tvCollect.text = holder.collectedText
                                holder.tvCollect.gravity = holder.collectedGravity
                                holder.tvCollect.visibility = View.VISIBLE
                                holder.btnShare.visibility = View.GONE
                            } else if (Integer.parseInt(
                                    myCardDate[0]
                                ) < Integer.parseInt(collectDate[0])
                            ) {
                                // The card day is earlier than the collection day here. The button
                                // shows only if the collection month is before the card month, as
                                // with collection 20/05 and card 03/06. Card 03/05 would show "-".
                                if (Integer.parseInt(collectDate[1]) < Integer.parseInt(
                                        myCardDate[1]
                                    )
                                ) {
                                    holder.tvCollect.visibility = View.GONE
                                    holder.btnShare.visibility = View.VISIBLE
                                } else {
                                    holder.tvCollect.text = "-"
                                    holder.tvCollect.gravity = Gravity.CENTER
                                    holder.tvCollect.visibility = View.VISIBLE
                                    holder.btnShare.visibility = View.GONE
                                }

                            } else if (Integer.parseInt(
                                    myCardDate[0]
                                ) > Integer.parseInt(collectDate[0])
                            ) {
                                // The card day is later than the collection day here. A collection
                                // month after the card month gives "-"; otherwise today's day
                                // decides below.
                                if (Integer.parseInt(collectDate[1]) > Integer.parseInt(
                                        myCardDate[1]
                                    )
                                ) {
                                    holder.tvCollect.text = "-"
                                    holder.tvCollect.gravity = Gravity.CENTER
                                    holder.tvCollect.visibility = View.VISIBLE
                                    holder.btnShare.visibility = View.GONE
                                } else {
                                    // If today's day equals the card's day, or the card's day is
                                    // still ahead, the button shows. For example, collection 02/06
                                    // with card 05/06 shows the button on 05/06 or 04/06.
                                    if (Integer.parseInt(
                                            currentDate[0]
                                        ) == Integer.parseInt(myCardDate[0])
                                    ) {
                                        if (!dayList.isShare) {
                                            holder.tvCollect.visibility = View.GONE
                                            holder.btnShare.visibility = View.VISIBLE
                                        } else {
                                            holder.tvCollect.visibility = View.VISIBLE
                                            holder.btnShare.visibility = View.GONE
                                        }
                                    } else if (Integer.parseInt(
                                            myCardDate[0]
                                        ) > Integer.parseInt(currentDate[0])
                                    ) {

                                        holder.tvCollect.visibility = View.GONE
                                        holder.btnShare.visibility = View.VISIBLE
                                    } else {
                                        // Here the card day lies between the collection day and
                                        // today. For example, collection 02/06, card 05/06 and
                                        // today 09/06 gives 9 > 2, so the text reads "-".
                                        if (Integer.parseInt(
                                                currentDate[0]
                                            ) > Integer.parseInt(collectDate[0])
                                        ) {
                                            holder.tvCollect.text = "-"
                                            holder.tvCollect.gravity = Gravity.CENTER
                                            holder.tvCollect.visibility = View.VISIBLE
                                            holder.btnShare.visibility = View.GONE
                                        } else if (Integer.parseInt(
                                                currentDate[0]
                                            ) > Integer.parseInt(myCardDate[0])
                                        ) {
                                            holder.tvCollect.text = "Expired"
                                            holder.tvCollect.visibility = View.VISIBLE
                                            holder.btnShare.visibility = View.GONE
                                        }

                                    }
                                }

                            } else {
                                if (Integer.parseInt(
                                        currentDate[0]
                                    ) > Integer.parseInt(myCardDate[0])
                                ) {
                                    holder.tvCollect.text = "Expired"
                                    holder.tvCollect.visibility = View.VISIBLE
                                    holder.btnShare.visibility = View.GONE
                                }
                            }
                        }

                    }
                } else {
                    // A year that differs from the current year shows "Expired" whatever the
                    // stored collection date.
                    holder.tvCollect.text = "Expired"
                    holder.tvCollect.visibility = View.VISIBLE
                    holder.btnShare.visibility = View.GONE
                }
            }


        }

        // Set on every bind so a recycled holder reports the row it currently shows, not an
        // earlier one.
        holder.btnShare.setOnClickListener {
            mItemClickListener.onShareClick(dayList)


        }

    }

    override fun getItemCount() = mList.size

    /**
     * Looks up the row's views once per holder, so binding reuses them without further
     * findViewById calls.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val tvDay: AppCompatTextView = itemView.findViewById(R.id.tv_day)
        val btnShare: AppCompatTextView = itemView.findViewById(R.id.btn_share)
        val tvCollect: AppCompatTextView = itemView.findViewById(R.id.tv_collected)
        /**
         * Read at construction, before any bind changes the view, so this is the text as inflated
         * from item_share_layout.
         */
        val collectedText: CharSequence = tvCollect.text
        val collectedGravity: Int = tvCollect.gravity
        val tvIncrement: AppCompatTextView = itemView.findViewById(R.id.tv_increment)
    }
}
