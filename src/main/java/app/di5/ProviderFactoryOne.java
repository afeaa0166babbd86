/*
 * Creates a fresh injector factory on every get call, chosen by an index fixed at construction.
 * Each branch picks one of three factory classes and a number for it. It passes along the
 * component's componentRef field rather than the component this provider holds.
 * ActivityInjectorFactory is one of those classes, so the path from this class's index to a screen
 * is two lookups deep. Changing a number here changes which screen's injector is produced.
 */
package app.di5;

import javax.inject.Provider;

public final class ProviderFactoryOne implements Provider {
   /**
    * Selects the branch in get. Values 0 to 28 each have their own case, and anything else takes
    * the default.
    */
   public final int caseIndex;
   /**
    * Only its componentRef field is used. The created factories receive that reference, not this
    * object.
    */
   public final app.di5.AppComponent component;

   public ProviderFactoryOne(app.di5.AppComponent component, int caseIndex) {
      this.caseIndex = caseIndex;
      this.component = component;
   }

   /**
    * Returns a new instance, regardless of whether the instance has already been created.
    */
   @Override
   public final Object get() {
      // For example, caseIndex 9 yields ActivityInjectorFactory with 22, whose create checks for a
      // DoctorDetailsActivity and returns a DoctorDetailsActivityInjector. caseIndex 17 and 18
      // reach the AchievementActivity and AchievementDashboardActivity injectors through numbers 0
      // and 1.
      switch (caseIndex) {
         case 0:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 4);

         case 1:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 25);

         case 2:
            return new app.di5.AndroidInjectorFactory2(component.componentRef, 1);

         case 3:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 17);

         case 4:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 23);

         case 5:
            return new app.di5.AndroidInjectorFactory2(component.componentRef, 8);

         case 6:
            return new app.di5.AndroidInjectorFactory2(component.componentRef, 6);

         case 7:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 24);

         case 8:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 14);

         case 9:
            // The number given to ActivityInjectorFactory is its own caseIndex, so 22 here selects
            // that class's DoctorDetailsActivity branch.
            return new ActivityInjectorFactory(component.componentRef, 22);

         case 10:
            return new ActivityInjectorFactory(component.componentRef, 2);

         case 11:
            return new ActivityInjectorFactory(component.componentRef, 6);

         case 12:
            return new ActivityInjectorFactory(component.componentRef, 7);

         case 13:
            return new ActivityInjectorFactory(component.componentRef, 10);

         case 14:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 18);

         case 15:
            return new AndroidInjectorFactory(component.componentRef, 13);

         case 16:
            return new ActivityInjectorFactory(component.componentRef, 9);

         case 17:
            return new ActivityInjectorFactory(component.componentRef, 0);

         case 18:
            return new ActivityInjectorFactory(component.componentRef, 1);

         case 19:
            return new AndroidInjectorFactory2(component.componentRef, 2);

         case 20:
            return new AndroidInjectorFactory2(component.componentRef, 3);

         case 21:
            return new AndroidInjectorFactory(component.componentRef, 7);

         case 22:
            return new ActivityInjectorFactory(component.componentRef, 13);

         case 23:
            return new AndroidInjectorFactory(component.componentRef, 1);

         case 24:
            return new AndroidInjectorFactory(component.componentRef, 10);

         case 25:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 12);

         case 26:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 5);

         case 27:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 6);

         case 28:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 14);

         // Catches 29 and every unlisted index. It builds ActivityInjectorFactory with 3, whose
         // create expects an AssociateUploadDataActivity.
         default:
            return new ActivityInjectorFactory(component.componentRef, 3);
      }
   }
}
