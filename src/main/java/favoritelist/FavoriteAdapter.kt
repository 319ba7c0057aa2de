/*
 * Shows saved favourite addons in a RecyclerView: each row has the addon's title and first
 * picture; tapping the row passes the addon to openCallback, and tapping the remove text passes it
 * to callback. items is public and mutable, so its owner can change the list the adapter reads.
 */
package favoritelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nerita.adopt.me.pets.R
import com.squareup.picasso.Picasso
import favorite.FavoriteAdapterCallback
import favorite.FavoriteOpenCallback
import helpers.NumberFormatter
import model.Addon

/** The saved favourites: picture and title open the addon, the remove text removes it. */
class FavoriteAdapter(
    numberFormatter: NumberFormatter,
    val items: MutableList<Addon>,
    private val openCallback: FavoriteOpenCallback,
    private val callback: FavoriteAdapterCallback
) : RecyclerView.Adapter<FavoriteAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageViewItemFavorite)
        val title: TextView = view.findViewById(R.id.textViewItemFavoriteTitle)
        val remove: TextView = view.findViewById(R.id.textViewItemFavoriteRemove)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorite, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val addon = items[position]
        holder.title.text = addon.title
        // firstOrNull gives null for an addon with no pictures; Picasso then sends no request and
        // shows the grey placeholder.
        Picasso.get().load(addon.pictures.firstOrNull()).placeholder(R.color.grey_100).into(holder.image)
        // Listeners are replaced on every bind, so a recycled row acts on the addon it now shows
        // and not on its earlier one.
        holder.itemView.setOnClickListener { openCallback(addon) }
        holder.remove.setOnClickListener { callback(addon) }
    }

    override fun getItemCount() = items.size
}
