/*
 * Binds each achievement row from item_achievement to the item at its position: title and rarity
 * text are set directly, and the picture is loaded by Picasso from the item's URL.
 */
package achievements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nerita.adopt.me.pets.R
import com.squareup.picasso.Picasso
import items.AchievementItem

/** A game's achievements: picture, title and rarity. */
class AchievementsAdapter(private val list: List<AchievementItem>) : RecyclerView.Adapter<AchievementsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageViewAchievement)
        val title: TextView = view.findViewById(R.id.textViewAchievementTitle)
        val rarity: TextView = view.findViewById(R.id.textViewAchievementRarity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_achievement, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.title.text = item.title
        holder.rarity.text = item.rarity
        // The grey placeholder shows in the image while Picasso loads, so a recycled row does not
        // keep its previous picture.
        Picasso.get().load(item.imgUrl).placeholder(R.color.grey_100).into(holder.image)
    }

    override fun getItemCount() = list.size
}
