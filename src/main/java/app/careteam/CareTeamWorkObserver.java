/*
 * Reloads the care teams whenever an emitted list of WorkInfo shows that any listed work has
 * succeeded. The view model's selected filter is read at each emission, so every reload uses the
 * filter in effect at that moment.
 */
package app.careteam;

import androidx.work.WorkInfo;

import com.galrario.features.careTeam.CareTeamViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class CareTeamWorkObserver implements FlowCollector {
   public final CareTeamViewModel viewModel;

   public CareTeamWorkObserver(CareTeamViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      Iterable workInfoList = (List) value;
      // All states are gathered before the check, so an empty list yields no states, no reload and
      // a plain Unit; a value that is not a List of WorkInfo fails the casts.
      ArrayList states = new ArrayList(CollectionsKt.collectionSizeOrDefault(workInfoList, 10));

      for (WorkInfo workInfo : (Iterable<WorkInfo>) workInfoList) {
         states.add(workInfo.getState());
      }

      if (states.contains(WorkInfo.State.SUCCEEDED)) {
         Object result = this.viewModel.loadCareTeams(this.viewModel.getState().getSelectedFilter(), completion);
         // Pass a suspension through, otherwise finish with Unit
         return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      }

      return Unit.INSTANCE;
   }
}
