package app.rallarex

import androidx.lifecycle.MutableLiveData

/** Whether the setup screen's progress indicator shows; callers may be off the main thread. */
class ProgressState : MutableLiveData<Boolean>(false) {
	fun setVisible(visible: Boolean) = postValue(visible)
}
