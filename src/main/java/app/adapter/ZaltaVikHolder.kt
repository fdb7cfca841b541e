package app.adapter

import androidx.recyclerview.widget.RecyclerView
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutCreateZaltaVikCardBinding

/** One card of the home banner. */
class ZaltaVikHolder(val binding: LayoutCreateZaltaVikCardBinding) : RecyclerView.ViewHolder(binding.root)
