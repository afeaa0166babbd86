package app.listener

/**
 * A view model that backs a multiple-choice bottom sheet: its rows and sheet bindings hold it as
 * their interaction. MultipleChoiceBottomSheetViewModel is the implementation.
 */
interface MultipleChoiceBaseViewModel
