/*
 * Injectable view model for the full-screen video screen, adding nothing to BaseViewModel.
 */
package com.galrario.features.fullscreenVideo

import com.galrario.features.base.BaseViewModel
import javax.inject.Inject

class FullScreenViewModel @Inject constructor() : BaseViewModel()
