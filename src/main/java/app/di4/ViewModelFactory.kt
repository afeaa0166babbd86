/*
 * Creates view models from a map of injected providers, keyed by class.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val creators: Map<Class<*>, Provider<*>>) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T{
		var creator = creators[modelClass]
		if (creator == null) {
			// When there is no exact key, the first entry in map order whose class is a subtype of
			// the requested class is used.
			for ((key, value) in creators) {
				if (modelClass.isAssignableFrom(key)) {
					creator = value
					break
				}
			}
		}

		requireNotNull(creator) { "unknown model class $modelClass" }

		try {
			return creator.get() as T
		} catch (e: Exception) {
			throw RuntimeException(e)
		}
	}
}
