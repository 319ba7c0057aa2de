package di

import com.jalvatia.quarbonus.App

/** Builds the app's component, in the shape App calls. */
object DaggerAppComponent {
    fun builder() = Builder()

    class Builder {
        private lateinit var application: App

        fun application(application: App): Builder {
            this.application = application
            return this
        }

        // application must be set first, or build throws UninitializedPropertyAccessException.
        fun build() = AppComponent(application)
    }
}
