package app.serviceagreement4

import app.db.ServiceAgreementDao
import app.db.UserServiceAgreementDao
import app.mapper.UserServiceAgreementMapper
import app.prefs.MiscPrefs
import app.remote.AccountApi
import app.remote.InspireApi2
import app.serviceagreement.ServiceAgreementRecord
import app.serviceagreement.UserServiceAgreementRecord
import app.serviceagreement3.ServiceAgreementMapper
import app.apisync.SyncJobType
import com.galrario.data.remote.models.user.ServiceAgreementRequest
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import sync.queue.ApiSyncOperationScheduler

/**
 * The service agreements (terms, privacy policy, consents): the latest texts the backend offers and
 * the versions the user accepted, both kept in the database.
 */
class ServiceAgreementRepository(
    private val serviceAgreementDao: ServiceAgreementDao,
    val userServiceAgreementDao: UserServiceAgreementDao,
    private val inspireService: InspireApi2,
    private val serviceAgreementMapper: ServiceAgreementMapper,
    private val userServiceAgreementMapper: UserServiceAgreementMapper,
    private val miscPrefs: MiscPrefs,
    private val apiSyncOperationScheduler: ApiSyncOperationScheduler,
    private val accountApi: AccountApi,
) {

    suspend fun syncServiceAgreements(country: String?, forGuestUser: Boolean): Result<List<ServiceAgreementRecord>, Exception> =
        refreshServiceAgreements(country, forGuestUser)

    /**
     * Replaces the stored agreements with the latest ones; a signed-in user's accepted agreements
     * are fetched as well when none are stored yet.
     */
    suspend fun refreshServiceAgreements(country: String?, isGuest: Boolean): Result<List<ServiceAgreementRecord>, Exception> =
        withContext(Dispatchers.IO) {
            try {
                // Before sign-up and for guests there is no user yet: the agreements offered in the
                // country are read; a signed-in user's come from the user's own country.
                val response = if (isGuest && country != null) accountApi.fetchServiceAgreementsByCountry(country)
                    else inspireService.getLatestServiceAgreements()
                if (!response.isSuccessful) {
                    return@withContext Err(HttpException(response))
                }
                val records = response.body().orEmpty().map { serviceAgreementMapper.map(it) }
                serviceAgreementDao.deleteAll()
                serviceAgreementDao.insertAll(ArrayList(records))
                if (!isGuest) {
                    getUserServiceAgreementIfNotAlready()
                }
                Ok(records)
            } catch (e: Exception) {
                Err(e)
            }
        }

    /** Blocking form for executor threads: loads the agreements offered in the given country. */
    fun saveCountryOfResidence(country: String?, isGuest: Boolean): Result<List<ServiceAgreementRecord>, Exception> =
        runBlocking { refreshServiceAgreements(country, isGuest) }

    /** Drops the stored agreements, the offered ones and the accepted ones. */
    fun clearLocal() {
        serviceAgreementDao.deleteAll()
        userServiceAgreementDao.deleteAll()
    }

    /** Fetches the user's accepted agreements unless some are stored already. */
    fun getUserServiceAgreementIfNotAlready() {
        if (getUserSarRecords().isNotEmpty()) return
        val response = inspireService.getUserServiceAgreements().execute()
        if (response.isSuccessful) {
            val records = response.body().orEmpty().map { userServiceAgreementMapper.map(it) }
            userServiceAgreementDao.insertAll(ArrayList(records))
        }
    }

    /** The agreements the user accepted. */
    @Suppress("UNCHECKED_CAST")
    fun getUserSarRecords(): List<UserServiceAgreementRecord> =
        userServiceAgreementDao.getAll() as List<UserServiceAgreementRecord>

    fun getStoredAgreements(): List<UserServiceAgreementRecord> = getUserSarRecords()

    /** The latest agreements the backend offers. */
    @Suppress("UNCHECKED_CAST")
    fun getRecords(): List<ServiceAgreementRecord> = serviceAgreementDao.getAll() as List<ServiceAgreementRecord>

    /**
     * Sends the user's acceptance of this agreement (date as an ISO offset string); when it cannot
     * be sent, it is queued with the agreement id for the sync worker to send later.
     */
    fun sendAcceptance(serviceAgreementId: String, date: String) {
        val sent = try {
            inspireService.acceptServiceAgreement(ServiceAgreementRequest(serviceAgreementId, date)).execute().isSuccessful
        } catch (e: Exception) {
            false
        }
        if (!sent) apiSyncOperationScheduler.scheduleOperation(SyncJobType.SendTermsAcceptance, serviceAgreementId)
    }

    /** True when the latest agreement of this type is newer than the version the user accepted. */
    fun isReacceptanceRequired(type: ServiceAgreementType): Boolean {
        val latest = serviceAgreementDao.findByType(type) ?: return false
        val accepted = userServiceAgreementDao.getByType(type) ?: return true
        return (latest.version ?: 0.0) > (accepted.acceptedVersion ?: 0.0)
    }
}
