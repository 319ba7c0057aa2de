/*
 * Binds a fixed list of store items to item_store cells; each holder looks up its three views
 * once, and each bind writes the texts and loads the picture through Picasso.
 */
package store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nerita.adopt.me.pets.R
import com.squareup.picasso.Picasso
import items.ProductItem

/** A game's store: picture, title and price. */
class StoreAdapter(private val list: List<ProductItem>) : RecyclerView.Adapter<StoreAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageViewStoreItem)
        val title: TextView = view.findViewById(R.id.textViewStoreItemTitle)
        val price: TextView = view.findViewById(R.id.textViewStoreItemPrice)
    }

    /**
     * Inflated with the parent's context and attachToRoot false, since RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_store, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.title.text = item.title
        // price is an Int shown as plain digits: 250 becomes "250", with no currency or grouping.
        holder.price.text = item.price.toString()
        Picasso.get().load(item.imgUrl).placeholder(R.color.grey_100).into(holder.image)
    }

    override fun getItemCount() = list.size
}
