package app.controls

/** The screens name the one base fragment in several ways. */
typealias RacerQuestionState<VB> = ui.BaseFragment<VB>

typealias AdNetwork<VB> = ui.BaseFragment<VB>
