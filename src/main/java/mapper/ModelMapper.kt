package mapper

import android.content.Context

/** Holds the context that LoadAddonsJob opens the database with. */
class ModelMapper(val context: Context)
