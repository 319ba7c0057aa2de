package colors

import androidx.core.content.ContextCompat

typealias ColorResolver = ContextCompat
