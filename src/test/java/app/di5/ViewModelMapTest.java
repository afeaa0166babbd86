package app.di5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.galrario.InspireApp;
import com.galrario.features.rallaRex.clinician.BaseClinicianConnectionViewModel;
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import remote.standin.StandInKeyStore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Its own sandbox (a different instrumentation set): the component starts the remote SDK, whose
// process-wide singletons (context holder, instances) would otherwise carry over into the SDK's own test.
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewModelMapTest.ComponentOnlyApp.class, instrumentedPackages = "app.di5")
public class ViewModelMapTest {

    /** InspireApp builds its component as in the app; its start-up work (sync, receivers) is left out here. */
    public static class ComponentOnlyApp extends InspireApp {
        @Override
        public void onCreate() {
            StandInKeyStore.INSTANCE.install();
        }
    }

    // Every screen gets its view model from the component's factory: each class in the map must come
    // back as that class, and the clinician screen (which asks for the abstract base) as the clinician one.
    @Test
    public void everyMappedViewModelComesBackAsItsOwnClass() throws Exception {
        AppComponent component = ((InspireApp) RuntimeEnvironment.getApplication()).getAppComponent();
        ViewModelProvider.Factory factory = component.viewModelFactoryProvider.get();
        Method viewModelMap = AppComponent.class.getDeclaredMethod("viewModelMap");
        viewModelMap.setAccessible(true);
        Map<Class<?>, ?> map = (Map<Class<?>, ?>) viewModelMap.invoke(component);

        List<String> wrong = new ArrayList<>();
        for (Class<?> modelClass : map.keySet()) {
            try {
                ViewModel viewModel = factory.create((Class<ViewModel>) modelClass);
                if (viewModel.getClass() != modelClass) wrong.add(modelClass.getName() + " -> " + viewModel.getClass().getName());
            } catch (RuntimeException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                wrong.add(modelClass.getName() + " -> " + cause);
            }
        }
        assertEquals("", String.join("\n", wrong));
        assertEquals(79, map.size());
        assertSame(ClinicianConnectionViewModel.class, factory.create(BaseClinicianConnectionViewModel.class).getClass());
    }
}
