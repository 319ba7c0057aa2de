/*
 * Adapts a shared mutable list of addons to grid cells: each holder looks up its two views once,
 * and each bind fills them and ties a tap to the callback.
 */
package homelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nerita.adopt.me.pets.R
import com.squareup.picasso.Picasso
import home.HomeAdapterCallback
import model.Addon

/**
 * The home grid: each addon's first picture and title; a tap goes to callback. position is the
 * cursor where HomeFragment.insertAddon puts the next addon.
 */
class HomeAdapter(private val context: Context, val items: MutableList<Addon>, private val callback: HomeAdapterCallback) :
    RecyclerView.Adapter<HomeAdapter.Holder>() {
    var position = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageViewItemAddon)
        val title: TextView = view.findViewById(R.id.textViewItemAddonTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_addon, parent, false))

    /**
     * This position parameter shadows the position field; items is read at the adapter position
     * RecyclerView passes.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val addon = items[position]
        holder.title.text = addon.title
        // An addon with no pictures loads null, and the grey placeholder shows until a picture
        // arrives.
        Picasso.get().load(addon.pictures.firstOrNull()).placeholder(R.color.grey_100).into(holder.image)
        // Rebinding replaces the listener, so a recycled cell taps through to the addon it now
        // shows.
        holder.itemView.setOnClickListener { callback(addon) }
    }

    override fun getItemCount() = items.size
}
