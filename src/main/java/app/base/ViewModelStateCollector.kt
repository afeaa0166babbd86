/*
 * Collects the view model's lazy state flow into CountDownListener while ExerciseDao's predicate
 * holds.
 */
package app.base

import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.flow.takeWhile

suspend fun ViewModelStateCollector(viewModel: BaseViewModel) {
    viewModel.lazyStateFlow.value
        .takeWhile(ExerciseDao(viewModel, null))
        .collect(CountDownListener(viewModel, 0))
}
