package app.careteam.details

import androidx.lifecycle.asFlow
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel

public class CareTeamConsentObserver(private val viewModel: CareTeamDetailsViewModel) {

    /**
     * Collects the work infos tagged with the demo sharing consent key and hands them to the view model's collector.
     */
    public suspend fun observe() {
        // The LiveData-backed flow never completes on its own, so this suspends until the calling
        // coroutine is cancelled.
        viewModel.syncScheduler.workManager.getWorkInfosByTagLiveData("demo_sharing_consent_id_key")
            .asFlow()
            .collect(CareTeamDetailsWorkObserver(viewModel))
    }

}
