/*
 * Collects lists of WorkManager WorkInfo and, when any work in a list has succeeded, reloads the
 * doctor details held by the view model. The doctor and clinic ids are read from the view model's
 * current UI state at emission time, so a reload uses whatever ids are loaded at that moment.
 */
package app.doctor;

import androidx.work.WorkInfo;

import com.galrario.features.doctorDetails.DoctorDetailsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class WorkInfoCollector implements FlowCollector {
    public final DoctorDetailsViewModel viewModel;

    public WorkInfoCollector(DoctorDetailsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Iterable workInfos = (List)value;
        // Preallocated to the list's size, or to 10 when the iterable is not a Collection, then
        // filled with each WorkInfo state in order.
        Collection states = new ArrayList(CollectionsKt.collectionSizeOrDefault(workInfos, 10));
        Iterator iterator = workInfos.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            states.add(((WorkInfo)item).getState());
        }

        // A single SUCCEEDED entry is enough, whatever states the other entries have.
        if(((List)states).contains(WorkInfo.State.SUCCEEDED)) {
            // Both ids must be non-empty; an empty doctor or clinic id skips the reload, just as a
            // list without SUCCEEDED does.
            if(this.viewModel.getUiState().getDoctorDetailsResponse().getId().length() > 0 && this.viewModel.getUiState().getDoctorDetailsResponse().getClinicResponse().getId().length() > 0) {
                this.viewModel.loadDoctorDetails(this.viewModel.getUiState().getDoctorDetailsResponse().getId(), this.viewModel.getUiState().getDoctorDetailsResponse().getClinicResponse().getId());
                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }
}
