/*
 * Carries the addon screen's presenter out of AddonComponentBuilder.build.
 */
package presentation

class AddonComponent(val addonPresenter: AddonPresenter)
