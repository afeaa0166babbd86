/*
 * Creates a fresh injector factory on each get call, choosing one of three factory classes and a
 * number from an index fixed at construction. The component's componentRef field is passed on, not
 * this provider's component. A number here is read by the chosen factory's own switch, so the same
 * number can lead to different screens in different classes.
 */
package app.di5;

import javax.inject.Provider;

public final class ProviderFactoryTwo implements Provider {
   public final int caseIndex;
   public final app.di5.AppComponent component;

   public ProviderFactoryTwo(app.di5.AppComponent component, int caseIndex) {
      this.caseIndex = caseIndex;
      this.component = component;
   }

   /**
    * Returns a new instance, regardless of whether the instance has already been created.
    */
   @Override
   public final Object get() {
      // For example, caseIndex 2 gives ActivityInjectorFactory with 26, the FaqActivity branch.
      // caseIndex 6 passes 29, which ActivityInjectorFactory has no case for, so its create goes
      // through the default branch and expects a FullscreenVideoActivity.
      switch (caseIndex) {
         case 0:
            return new app.di5.AndroidInjectorFactory2(component.componentRef, 9);

         case 1:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 18);

         case 2:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 26);

         case 3:
            return new app.di5.AndroidInjectorFactory2(component.componentRef, 7);

         case 4:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 19);

         case 5:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 17);

         case 6:
            // This is the only number above 28 handed to ActivityInjectorFactory in this class. It
            // relies on that class's default branch.
            return new app.di5.ActivityInjectorFactory(component.componentRef, 29);

         case 7:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 11);

         case 8:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 23);

         case 9:
            return new app.di5.AndroidInjectorFactory2(component.componentRef, 11);

         case 10:
            // Number 29 is also given to AndroidInjectorFactory here. The meaning of a number
            // depends on which factory class receives it.
            return new app.di5.AndroidInjectorFactory(component.componentRef, 29);

         case 11:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 11);

         case 12:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 22);

         case 13:
            return new AndroidInjectorFactory2(component.componentRef, 10);

         case 14:
            return new ActivityInjectorFactory(component.componentRef, 20);

         case 15:
            return new AndroidInjectorFactory2(component.componentRef, 14);

         case 16:
            return new AndroidInjectorFactory2(component.componentRef, 17);

         case 17:
            return new AndroidInjectorFactory2(component.componentRef, 16);

         case 18:
            return new AndroidInjectorFactory2(component.componentRef, 13);

         case 19:
            return new AndroidInjectorFactory2(component.componentRef, 12);

         case 20:
            return new AndroidInjectorFactory2(component.componentRef, 15);

         case 21:
            return new AndroidInjectorFactory2(component.componentRef, 4);

         case 22:
            return new AndroidInjectorFactory2(component.componentRef, 5);

         case 23:
            return new AndroidInjectorFactory(component.componentRef, 2);

         case 24:
            return new ActivityInjectorFactory(component.componentRef, 12);

         case 25:
            return new app.di5.AndroidInjectorFactory2(component.componentRef, 18);

         case 26:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 28);

         case 27:
            return new app.di5.AndroidInjectorFactory2(component.componentRef, 20);

         case 28:
            return new app.di5.AndroidInjectorFactory(component.componentRef, 27);

         // Cases 0 to 28 are listed, so 29 and any other value build ActivityInjectorFactory with
         // 21, whose create expects a DiagnosticLogsActivity.
         default:
            return new app.di5.ActivityInjectorFactory(component.componentRef, 21);
      }
   }
}
