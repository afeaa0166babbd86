/*
 * Loads the MyDranoNor menu sections, wraps them with the search state in a success result, and
 * publishes it on the main thread.
 */
package dranonor.model

import android.os.Looper
import app.base.ShowResultRunnable
import app.list.SuccessResult
import app.screen.MenuSection
import app.screen.SectionItem
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import com.galrario.features.dranoNor.MyDranoNorViewModel

suspend fun MyDranoNorViewModel.loadMyDranoNorCoroutine() {
        // A failed load becomes an empty section list, not an error.
        val sections = loadSectionGroupContentAction.loadSections(MenuSection.MyDranoNor).mapBoth(
            success = { it },
            failure = { emptyList() }
        )
    val model = MyDranoNorState(myDranoNorItem = MyDranoNorItem(id = 0, sections = sections, isSearchResult = isSearchOpen))
    val result = SuccessResult(model)
        // setValue only works on the main thread, so other threads hand off through the
        // main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) resultLiveData.setValue(result)
        else appExecutors().mainThread.execute(ShowResultRunnable(this,result))
}
