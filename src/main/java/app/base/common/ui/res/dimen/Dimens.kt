package app.base.common.ui.res.dimen

/**
 * The inset that the flow's page providers give their host's bounds. Every sibling provider sets its
 * host bounds with 0 (FragmentRouter, PopupFragmentFactory, app/flow/ui/FlowFragmentFactory), so the inset is 0.
 */
object Dimens {
    @JvmStatic fun inset(): Int = 0
}
