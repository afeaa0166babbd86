/*
 * Reloads the details for the view model's current care team whenever an emitted list of WorkInfo
 * has at least one item in the SUCCEEDED state.
 */
package app.careteam.details;

import androidx.work.WorkInfo;

import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CareTeamDetailsWorkObserver implements FlowCollector {
   public final CareTeamDetailsViewModel viewModel;

   public CareTeamDetailsWorkObserver(CareTeamDetailsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      Iterable workInfoList = (List) value;
      ArrayList states = new ArrayList(CollectionsKt.collectionSizeOrDefault(workInfoList, 10));

      for (WorkInfo workInfo : (Iterable<WorkInfo>) workInfoList) {
         states.add(workInfo.getState());
      }

      if (states.contains(WorkInfo.State.SUCCEEDED)) {
         // loadDetails gets no continuation, so emit never suspends and returns Unit on every
         // path, including an empty list or one with no succeeded work.
         this.viewModel.loadDetails(this.viewModel.getCareTeamId());
      }

      return Unit.INSTANCE;
   }
}
