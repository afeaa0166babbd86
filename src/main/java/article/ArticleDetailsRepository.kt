/*
 * Loads the article records referenced by an id, looking each reference id up in the article DAO
 * and keeping the ones found in the order the reference DAO returns them. Ids with no record are
 * skipped without error, and only when none match does it return Err with NoResultsFoundException.
 */
package article

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.doctor.NoResultsFoundException

import article2.ArticleRecord

class ArticleDetailsRepository(val localSource: ArticleLocalSource) {

    suspend fun loadDetails(id: String): Result<ArrayList<ArticleRecord>, java.lang.Exception> {
        val result = ArrayList<ArticleRecord>()

        val ids = localSource.referenceDao.loadReferenceIds(id)

        ids.forEach { refId ->
            val entity = localSource.articleDao.findById(refId)

            // A missing row becomes Err, and get() turns that into null, so apply skips it.
            val okResult: Result<ArticleRecord, Exception> =
                if (entity != null) Ok(entity) else Err(Exception(""))

            okResult.get()?.apply {
                result.add(this)
            }

        }

        return if (result.isEmpty()) {
            Err(NoResultsFoundException())
        } else {
            Ok(result)
        }

    }
}
