/*
 * Injectable view model for the initial question screen, adding nothing to BaseViewModel.
 */
package com.galrario.features.findDoctor.initialQuestion

import com.galrario.features.base.BaseViewModel
import javax.inject.Inject

class InitialQuestionViewModel @Inject constructor() : BaseViewModel()
