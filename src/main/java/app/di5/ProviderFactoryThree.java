/*
 * Creates a fresh injector factory on each get call, choosing the factory class and its number
 * from an index fixed at construction. Every branch passes the component's componentRef field to
 * the new factory. The final screen depends on both the class and the number chosen here.
 */
package app.di5;

import javax.inject.Provider;

public final class ProviderFactoryThree implements Provider {
   public final int caseIndex;
   public final app.di5.AppComponent component;

   public ProviderFactoryThree(app.di5.AppComponent component, int caseIndex) {
      this.caseIndex = caseIndex;
      this.component = component;
   }

   /**
    * Returns a new instance, regardless of whether the instance has already been created.
    */
   @Override
   public final Object get() {
      // For example, caseIndex 2 gives ActivityInjectorFactory with 4, which checks for
      // AccountFragment and returns DetailFragmentInjector. caseIndex 7 gives 28, the
      // ForgotPasswordFragment branch. caseIndex 9 and 10 both pass 15, but to different factory
      // classes, so the number alone does not identify a screen.
      switch (caseIndex) {
         case 0:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 3);

         case 1:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 20);

         case 2:
            return new ActivityInjectorFactory(component.componentRef, 4);

         case 3:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 0);

         case 4:
            return new app.di5.AndroidInjectorFactory2(component.componentRef, 0);

         case 5:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 16);

         case 6:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 26);

         case 7:
            return new ActivityInjectorFactory(component.componentRef, 28);

         case 8:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 19);

         case 9:
            return new ActivityInjectorFactory(component.componentRef, 15);

         case 10:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 15);

         case 11:
            return new ActivityInjectorFactory(component.componentRef, 25);

         case 12:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 21);

         case 13:
            return new ActivityInjectorFactory(component.componentRef, 16);

         case 14:
            return new ActivityInjectorFactory(component.componentRef, 5);

         case 15:
            return new AndroidInjectorFactory2(component.componentRef, 19);

         case 16:
            return new ActivityInjectorFactory(component.componentRef, 24);

         case 17:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 9);

         case 18:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 8);

         case 19:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 8);

         // Used for 20 and any other unlisted index. It builds ActivityInjectorFactory with 27,
         // whose create expects a FindADoctorActivity.
         default:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 27);
      }
   }
}
