package presentation

/** Builds the addon screen's component (AppComponent.AddonComponentBuilderImpl). */
interface AddonComponentBuilder {
    /**
     * Gives the component that holds the addon screen's presenter.
     */
    fun build(): AddonComponent
}
