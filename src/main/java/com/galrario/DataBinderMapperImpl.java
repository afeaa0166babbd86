package com.galrario;

import app.databinding.LabelBindingImpl;
import app.databinding.SleepCardBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.CardLayoutBinding;
import app.databinding.FieldSummaryBinding;
import app.databinding.StatusCardBinding;
import app.databinding.AppointmentListBindingImpl;
import app.databinding.AchievementCardBinding;
import app.databinding.CareTeamDetailsBinding;
import app.databinding.RadioOptionParagraphBinding;
import app.databinding.RadioOptionEssBinding;
import app.databinding.ChoiceItemBinding;
import app.databinding.RallaRexBinding3;
import app.databinding.CardContentBinding;
import app.databinding.HeadingTextBinding2;
import app.databinding.ClinicianRequirementsBindingImpl;
import app.databinding.DrawerViewBindingImpl;
import app.databinding.LinkTextBindingImpl;
import app.databinding.WebContentBinding;
import app.databinding.WebCardBinding;
import app.databinding.SingleTextBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.DoctorListBinding;
import app.databinding.HealthSummaryBinding;
import app.databinding.DrawerItemsBinding;
import app.databinding.CheckBoxItemBinding2;
import app.databinding.AccountFieldEditTextBinding;
import app.databinding.ContentScreenBinding;
import app.databinding.TextLayoutBindingImpl;
import app.databinding.ScreenLayoutBinding2;
import app.databinding.ProgressBinding;
import app.databinding.SharedImageBindingImpl;
import databinding.RankLayoutBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.SleepBarChartBinding;
import app.databinding.SleepConsistencyBinding2;
import app.databinding.EpoxyListBinding3;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.SleepHistoryItemBindingImpl;
import app.databinding.ScreenLayoutBinding3;
import app.databinding.ClipboardEditTextBinding2;
import app.databinding.ConstraintLayoutBindingImpl;
import app.databinding.ObservableFieldBinding;
import app.databinding.EmptyLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.concurrent.futures.a;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.futured.donut.DonutProgressView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.galrario.features.common.CircularProgressBar;
import com.galrario.features.common.ClipboardActionEditText;
import com.galrario.features.common.SleepProgressBarMinimizedView;
import com.galrario.uiComponents.cyroren.section.SectionView;
import com.galrario.util.chart.InspireUseBarChart;
import com.galrario.util.chart.SleepConsistencyBarChart;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps generated layout resource ids to local ids 1 to 243. SparseIntArray.get returns 0 for a
   * key it does not hold, so 0 means "not a data-bound layout", and no registered entry may ever
   * be 0.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(243);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id with no entry comes back as 0, fails the check below, and the method returns
    // null rather than throwing.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    ViewDataBinding binding = null;
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout and variant the view was inflated from. A view
      // inflated without data binding has no tag and is refused outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are handled in blocks of 50; the fifth block is handled here.
      int block = (localizedLayoutId - 1) / 50;
      // The block helpers return their result directly, so each local id is looked up in exactly
      // one switch.
      if (block == 0) {
        return getFirstBlockBinder(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 1) {
        return getSecondBlockBinder(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 2) {
        return getThirdBlockBinder(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 3) {
        return getFourthBlockBinder(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 4) {
        // Every case first checks that the tag is exactly "layout/<name>_0" for its own layout. A
        // view inflated from another layout or variant gets an IllegalArgumentException naming the
        // tag it carried, instead of a binding class that would misread its views.
        switch(localizedLayoutId) {
          case 201:
            if (!"layout/list_item_sleep_date_bar_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_sleep_date_bar is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new RecyclerViewBindingImpl(bindingComponent, view);
            break;
          case 202: {
            if (!"layout/list_item_sleep_goal_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_sleep_goal is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // The count passed to mapBindings is the size of the returned array, and every index
            // read from it must be below that count. Here the array holds 1 slot, so only index 0
            // is valid.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
            ScreenLayoutBinding3 goalBinding = new ScreenLayoutBinding3(bindingComponent, view, 0);
            binding = goalBinding;
            // All bits set means every binding expression is marked pending. The first
            // executePendingBindings then evaluates them all instead of skipping any of them as
            // unchanged.
            goalBinding.dirtyFlags = -1L;
            ((TextView) boundViews[0]).setTag(null);
            // This stores the binding on the root view, so the binding can later be looked up from
            // that view. It comes after the fields are filled so the lookup always returns a fully
            // built binding.
            binding.setRootTag(view);
            // This schedules the first evaluation. It comes last so the rebind runs only after the
            // dirty bits, the cleared tags and the root link are all in place.
            goalBinding.invalidateAll();
            break;
          }
          case 203: {
            if (!"layout/list_item_sleep_goal_get_in_bed_field_0".equals(tag)) {
              String message = a.h(tag,
                  "The tag for list_item_sleep_goal_get_in_bed_field is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ConstraintLayoutBindingImpl.viewsWithIds;
            // viewsWithIds lists the views that have an id but no binding tag, so mapBindings can
            // place them in the slots after the tagged ones. The 4 slots cover indexes 0 to 3.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                ConstraintLayoutBindingImpl.viewsWithIds);
            // Slot 0 is the root of the mapped tree. The binding keeps it as rootLayout, and its
            // tag is cleared below through that field.
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            ImageView view1 = (ImageView) boundViews[3];
            TextView view2 = (TextView) boundViews[2];
            TextView view3 = (TextView) boundViews[1];
            ConstraintLayoutBindingImpl bedFieldBinding = new ConstraintLayoutBindingImpl(bindingComponent, view, layout);
            binding = bedFieldBinding;
            bedFieldBinding.dirtyFlags = -1L;
            bedFieldBinding.rootLayout.setTag(null);
            binding.setRootTag(view);
            bedFieldBinding.invalidateAll();
            break;
          }
          case 204:
            if (!"layout/list_item_sleep_section_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_sleep_section is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ObservableFieldBinding(bindingComponent, view);
            break;
          case 205: {
            if (!"layout/list_item_sleep_section_data_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_sleep_section_data is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // This layout has 3 slots: the root at 0 and two text views at 1 and 2. The text views
            // are passed in the order the constructor expects, primary first and then secondary.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
            TextView view1 = (TextView) boundViews[1];
            TextView view2 = (TextView) boundViews[2];
            // The constructor must receive the views before the tag clearing below, because that
            // step reads primaryText and secondaryText back from the binding.
            LabelBindingImpl sectionDataBinding = new LabelBindingImpl(bindingComponent, view, view1, view2);
            binding = sectionDataBinding;
            sectionDataBinding.dirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            ((TextView) sectionDataBinding.primaryText).setTag(null);
            ((TextView) sectionDataBinding.secondaryText).setTag(null);
            binding.setRootTag(view);
            sectionDataBinding.invalidateAll();
            break;
          }
          case 206:
            if (!"layout/list_item_sleep_section_feeling_and_badge_0".equals(tag)) {
              String message = a.h(tag,
                  "The tag for list_item_sleep_section_feeling_and_badge is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new SleepCardBinding(bindingComponent, view);
            break;
          case 207:
            if (!"layout/list_item_sleep_section_why_i_dont_feel_rested_data_0".equals(tag)) {
              String message = a.h(tag,
                  "The tag for list_item_sleep_section_why_i_dont_feel_rested_data is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ItemTitleBinding(bindingComponent, view);
            break;
          case 208: {
            if (!"layout/list_item_sleep_session_weekly_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_sleep_session_weekly is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = CardLayoutBinding.viewsWithIds;
            // Two slots: the root layout and a SleepProgressBarMinimizedView. If the layout file's
            // view changes type, the cast at slot 1 throws ClassCastException.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                CardLayoutBinding.viewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            SleepProgressBarMinimizedView view1 = (SleepProgressBarMinimizedView) boundViews[1];
            CardLayoutBinding weeklyBinding = new CardLayoutBinding(bindingComponent, view, layout);
            binding = weeklyBinding;
            weeklyBinding.dirtyFlags = -1L;
            weeklyBinding.rootLayout.setTag(null);
            binding.setRootTag(view);
            weeklyBinding.invalidateAll();
            break;
          }
          case 209:
            if (!"layout/list_item_sleep_timeline_end_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_sleep_timeline_end is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FieldSummaryBinding(bindingComponent, view);
            break;
          case 210:
            if (!"layout/list_item_sleep_timeline_middle_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_sleep_timeline_middle is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new StatusCardBinding(bindingComponent, view);
            break;
          case 211:
            if (!"layout/list_item_sleep_timeline_start_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_sleep_timeline_start is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new AppointmentListBindingImpl(bindingComponent, view);
            break;
          case 212:
            if (!"layout/list_item_sleep_use_card_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_sleep_use_card is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new AchievementCardBinding(bindingComponent, view);
            break;
          case 213:
            if (!"layout/list_item_small_doctor_card_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_small_doctor_card is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CareTeamDetailsBinding(bindingComponent, view);
            break;
          case 214: {
            if (!"layout/list_item_text_choice_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_text_choice is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // A single-slot layout. The RadioButton at index 0 is the root itself, so clearing its
            // tag clears the root tag too.
            RadioButton button = (RadioButton) ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
                null)[0];
            RadioOptionParagraphBinding choiceBinding = new RadioOptionParagraphBinding(bindingComponent, view, button);
            binding = choiceBinding;
            choiceBinding.dirtyFlags = -1L;
            choiceBinding.radioButton.setTag(null);
            binding.setRootTag(view);
            choiceBinding.invalidateAll();
            break;
          }
          case 215: {
            if (!"layout/list_item_text_choice_ess_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_text_choice_ess is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            RadioButton button = (RadioButton) ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
                null)[0];
            RadioOptionEssBinding essChoiceBinding = new RadioOptionEssBinding(bindingComponent, view, button);
            binding = essChoiceBinding;
            essChoiceBinding.dirtyFlags = -1L;
            essChoiceBinding.radioButton.setTag(null);
            binding.setRootTag(view);
            essChoiceBinding.invalidateAll();
            break;
          }
          case 216: {
            if (!"layout/list_item_text_image_choice_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_text_image_choice is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ChoiceItemBinding.viewsWithIds;
            // The constructor here takes the view first and the component last, unlike its
            // neighbours. Arguments must keep this order.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                ChoiceItemBinding.viewsWithIds);
            ImageView view1 = (ImageView) boundViews[2];
            ImageView view2 = (ImageView) boundViews[3];
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            TextView view3 = (TextView) boundViews[1];
            // In this case the binding is assigned to the result only after it is fully
            // initialised. The other cases assign it first, which behaves the same because nothing
            // reads it in between.
            ChoiceItemBinding imageChoiceBinding = new ChoiceItemBinding(view, view1, view3, layout, bindingComponent);
            imageChoiceBinding.dirtyFlags = -1L;
            ((ImageView) imageChoiceBinding.choiceImage).setTag(null);
            ((ConstraintLayout) imageChoiceBinding.rootLayout).setTag(null);
            ((TextView) imageChoiceBinding.choiceText).setTag(null);
            imageChoiceBinding.setRootTag(view);
            imageChoiceBinding.invalidateAll();
            binding = imageChoiceBinding;
            break;
          }
          case 217: {
            if (!"layout/list_item_therapy_off_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_therapy_off is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = RallaRexBinding3.viewsWithIds;
            // Seven slots with ids up to 6. The view at slot 6 is cast but not passed on, so the
            // binding is built from six of the seven mapped views.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                RallaRexBinding3.viewsWithIds);
            Button button = (Button) boundViews[4];
            TextView view1 = (TextView) boundViews[5];
            LottieAnimationView view2 = (LottieAnimationView) boundViews[6];
            ImageView view3 = (ImageView) boundViews[1];
            TextView view4 = (TextView) boundViews[3];
            TextView view5 = (TextView) boundViews[2];
            // The argument order differs from the slot order: slot 5 goes in second and slot 1
            // third. Reordering views in the layout file means matching this mapping by hand.
            RallaRexBinding3 therapyOffBinding = new RallaRexBinding3(bindingComponent, view, button,
                view1, view3, view4, view5);
            binding = therapyOffBinding;
            therapyOffBinding.dirtyFlags = -1L;
            ((Button) therapyOffBinding.actionButton).setTag(null);
            therapyOffBinding.secondaryText.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            ((ImageView) therapyOffBinding.iconImage).setTag(null);
            therapyOffBinding.bodyText.setTag(null);
            therapyOffBinding.titleText.setTag(null);
            binding.setRootTag(view);
            therapyOffBinding.invalidateAll();
            break;
          }
          case 218: {
            if (!"layout/list_item_title_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_title is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = CardContentBinding.viewsWithIds;
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                CardContentBinding.viewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            TextView view1 = (TextView) boundViews[1];
            CardContentBinding titleBinding = new CardContentBinding(bindingComponent, view, layout);
            binding = titleBinding;
            titleBinding.dirtyFlags = -1L;
            titleBinding.rootLayout.setTag(null);
            binding.setRootTag(view);
            titleBinding.invalidateAll();
            break;
          }
          case 219: {
            if (!"layout/list_item_title_text_view_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_title_text_view is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            TextView view1 = (TextView) boundViews[1];
            HeadingTextBinding2 titleTextBinding = new HeadingTextBinding2(bindingComponent, view, layout, view1);
            binding = titleTextBinding;
            titleTextBinding.dirtyFlags = -1L;
            ((ConstraintLayout) titleTextBinding.rootLayout).setTag(null);
            ((TextView) titleTextBinding.headingText).setTag(null);
            binding.setRootTag(view);
            titleTextBinding.invalidateAll();
            break;
          }
          case 220:
            if (!"layout/list_item_update_tos_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_update_tos is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ClinicianRequirementsBindingImpl(bindingComponent, view);
            break;
          case 221:
            if (!"layout/list_item_view_drawer_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_view_drawer is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DrawerViewBindingImpl(bindingComponent, view);
            break;
          case 222:
            if (!"layout/list_item_virtual_check_in_article_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_virtual_check_in_article is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new LinkTextBindingImpl(bindingComponent, view);
            break;
          case 223:
            if (!"layout/list_item_web_view_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_web_view is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new WebContentBinding(bindingComponent, view);
            break;
          case 224:
            if (!"layout/list_item_web_view_ess_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_web_view_ess is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new WebCardBinding(bindingComponent, view);
            break;
          case 225:
            if (!"layout/list_item_week_day_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_week_day is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new SingleTextBinding(bindingComponent, view);
            break;
          case 226: {
            if (!"layout/list_item_week_sleep_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_week_sleep is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = TextOnlyBinding.viewsWithIds;
            // Nine slots. Only the four text views at 4, 3, 1 and 2 reach the constructor, in that
            // order. The constructor names them firstText through fourthText, so the field order
            // is not the slot order.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 9, null,
                TextOnlyBinding.viewsWithIds);
            TextView view1 = (TextView) boundViews[4];
            TextView view2 = (TextView) boundViews[3];
            View view3 = (View) boundViews[7];
            ImageView view4 = (ImageView) boundViews[5];
            View view5 = (View) boundViews[6];
            ImageView view6 = (ImageView) boundViews[8];
            TextView view7 = (TextView) boundViews[1];
            TextView view8 = (TextView) boundViews[2];
            TextOnlyBinding weekSleepBinding = new TextOnlyBinding(bindingComponent, view, view1, view2, view7, view8);
            binding = weekSleepBinding;
            weekSleepBinding.dirtyFlags = -1L;
            ((TextView) weekSleepBinding.firstText).setTag(null);
            ((TextView) weekSleepBinding.secondText).setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            ((TextView) weekSleepBinding.thirdText).setTag(null);
            ((TextView) weekSleepBinding.fourthText).setTag(null);
            binding.setRootTag(view);
            weekSleepBinding.invalidateAll();
            break;
          }
          case 227: {
            if (!"layout/list_item_cyroren_current_sleep_date_0".equals(tag)) {
              String message = a.h(tag,
                  "The tag for list_item_cyroren_current_sleep_date is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // No viewsWithIds here, so all six views (0 to 5) must carry binding tags in the
            // layout. A view without a tag would leave its slot null, and the casts that follow
            // would then pass null into the binding.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null);
            ImageView view1 = (ImageView) boundViews[5];
            ImageView view2 = (ImageView) boundViews[2];
            ImageView view3 = (ImageView) boundViews[4];
            DonutProgressView view4 = (DonutProgressView) boundViews[1];
            DonutProgressView view5 = (DonutProgressView) boundViews[3];
            // The icons are passed in slot order 5, 2, 4 and the progress views in slot order 1,
            // 3. The constructor's parameter order defines which field receives which view.
            DoctorListBinding sleepDateBinding = new DoctorListBinding(bindingComponent, view, view1, view2, view3,
                view4, view5);
            binding = sleepDateBinding;
            sleepDateBinding.dirtyFlags = -1L;
            ((ImageView) sleepDateBinding.thirdIcon).setTag(null);
            ((ImageView) sleepDateBinding.firstIcon).setTag(null);
            ((ImageView) sleepDateBinding.secondIcon).setTag(null);
            ((DonutProgressView) sleepDateBinding.firstProgress).setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            ((DonutProgressView) sleepDateBinding.secondProgress).setTag(null);
            binding.setRootTag(view);
            sleepDateBinding.invalidateAll();
            break;
          }
          case 228: {
            if (!"layout/list_item_cyroren_current_week_sleep_dates_0".equals(tag)) {
              String message = a.h(tag,
                  "The tag for list_item_cyroren_current_week_sleep_dates is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            // Slot 1 must be an EpoxyRecyclerView. A plain RecyclerView in the layout would fail
            // the cast.
            EpoxyRecyclerView view1 = (EpoxyRecyclerView) boundViews[1];
            HealthSummaryBinding weekDatesBinding = new HealthSummaryBinding(bindingComponent, view, view1);
            binding = weekDatesBinding;
            weekDatesBinding.dirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            weekDatesBinding.recyclerView.setTag(null);
            binding.setRootTag(view);
            weekDatesBinding.invalidateAll();
            break;
          }
          case 229:
            if (!"layout/list_item_cyroren_sleep_date_0".equals(tag)) {
              String message = a.h(tag, "The tag for list_item_cyroren_sleep_date is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DrawerItemsBinding(bindingComponent, view);
            break;
          case 230:
            if (!"layout/list_item_cyroren_sleep_ring_summary_0".equals(tag)) {
              String message = a.h(tag,
                  "The tag for list_item_cyroren_sleep_ring_summary is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CheckBoxItemBinding2(bindingComponent, view);
            break;
          case 231: {
            if (!"layout/number_picker_dialog_0".equals(tag)) {
              String message = a.h(tag, "The tag for number_picker_dialog is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = AccountFieldEditTextBinding.viewsWithIds;
            // Eight slots. The binding constructor takes none of the mapped views, only the
            // trailing 0, so only the root's tag is cleared here.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
                AccountFieldEditTextBinding.viewsWithIds);
            TextView view1 = (TextView) boundViews[6];
            TextView view2 = (TextView) boundViews[7];
            NumberPicker picker = (NumberPicker) boundViews[4];
            TextView view3 = (TextView) boundViews[3];
            TextView view4 = (TextView) boundViews[1];
            View view5 = (View) boundViews[5];
            View view6 = (View) boundViews[2];
            AccountFieldEditTextBinding pickerBinding = new AccountFieldEditTextBinding(bindingComponent, view, 0);
            binding = pickerBinding;
            pickerBinding.dirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            pickerBinding.invalidateAll();
            break;
          }
          case 232: {
            if (!"layout/simple_text_notification_0".equals(tag)) {
              String message = a.h(tag, "The tag for simple_text_notification is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            TextView view1 = (TextView) boundViews[1];
            ContentScreenBinding notificationBinding = new ContentScreenBinding(bindingComponent, view, layout, view1);
            binding = notificationBinding;
            notificationBinding.dirtyFlags = -1L;
            notificationBinding.rootLayout.setTag(null);
            notificationBinding.messageText.setTag(null);
            binding.setRootTag(view);
            notificationBinding.invalidateAll();
            break;
          }
          case 233: {
            if (!"layout/sleep_progress_bar_0".equals(tag)) {
              String message = a.h(tag, "The tag for sleep_progress_bar is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = TextLayoutBindingImpl.viewsWithIds;
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 12, null,
                TextLayoutBindingImpl.viewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            ConstraintLayout layout1 = (ConstraintLayout) boundViews[4];
            ConstraintLayout layout2 = (ConstraintLayout) boundViews[1];
            ImageView view1 = (ImageView) boundViews[8];
            ImageView view2 = (ImageView) boundViews[10];
            CircularProgressBar bar = (CircularProgressBar) boundViews[7];
            TextView view3 = (TextView) boundViews[2];
            TextView view4 = (TextView) boundViews[3];
            TextView view5 = (TextView) boundViews[6];
            TextView view6 = (TextView) boundViews[9];
            TextView view7 = (TextView) boundViews[11];
            TextView view8 = (TextView) boundViews[5];
            TextLayoutBindingImpl progressBarBinding = new TextLayoutBindingImpl(bindingComponent, view, layout);
            progressBarBinding.dirtyFlags = -1L;
            progressBarBinding.rootLayout.setTag(null);
            progressBarBinding.setRootTag(view);
            progressBarBinding.invalidateAll();
            binding = progressBarBinding;
            break;
          }
          case 234: {
            if (!"layout/sleep_progress_bar_minimized_0".equals(tag)) {
              String message = a.h(tag, "The tag for sleep_progress_bar_minimized is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ScreenLayoutBinding2.viewsWithIds;
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                ScreenLayoutBinding2.viewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            ConstraintLayout layout1 = (ConstraintLayout) boundViews[1];
            CircularProgressBar bar = (CircularProgressBar) boundViews[3];
            TextView view1 = (TextView) boundViews[2];
            // The CircularProgressBar from slot 3 is handed to the binding, and the text at slot 2
            // is not.
            ScreenLayoutBinding2 minimizedBinding = new ScreenLayoutBinding2(bindingComponent, view, layout, bar);
            binding = minimizedBinding;
            minimizedBinding.dirtyFlags = -1L;
            minimizedBinding.rootLayout.setTag(null);
            binding.setRootTag(view);
            minimizedBinding.invalidateAll();
            break;
          }
          case 235: {
            if (!"layout/social_media_image_rectangle_0".equals(tag)) {
              String message = a.h(tag, "The tag for social_media_image_rectangle is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object includes = SharedImageBindingImpl.includes;
            // Passing includes instead of viewsWithIds lets mapBindings build the child binding
            // for an included layout. That child binding arrives in slot 4 as a ProgressBinding,
            // not as a View.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 5,
                SharedImageBindingImpl.includes, null);
            ImageView view1 = (ImageView) boundViews[1];
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            ProgressBinding progressBinding = (ProgressBinding) boundViews[4];
            TextView view2 = (TextView) boundViews[2];
            TextView view3 = (TextView) boundViews[3];
            SharedImageBindingImpl imageBinding = new SharedImageBindingImpl(bindingComponent, view, view1, layout,
                progressBinding, view2, view3);
            imageBinding.dirtyFlags = -1L;
            imageBinding.sharedImage.setTag(null);
            imageBinding.rootLayout.setTag(null);
            // This links the included binding to this one, so lifecycle and rebinds of the parent
            // reach the child. It must run before invalidateAll so the first bind covers the child
            // as well.
            imageBinding.setContainedBinding(imageBinding.progressBinding);
            imageBinding.titleText.setTag(null);
            imageBinding.subtitleText.setTag(null);
            imageBinding.setRootTag(view);
            imageBinding.invalidateAll();
            binding = imageBinding;
            break;
          }
          case 236: {
            if (!"layout/stub_view_amplitude_level_0".equals(tag)) {
              String message = a.h(tag, "The tag for stub_view_amplitude_level is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            ImageView view1 = (ImageView) boundViews[3];
            TextView view2 = (TextView) boundViews[2];
            TextView view3 = (TextView) boundViews[1];
            TextView view4 = (TextView) boundViews[5];
            TextView view5 = (TextView) boundViews[4];
            // The constructor takes the views in slot order 0, 3, 2, 1, 5, 4. This order, not the
            // index, decides which value text each field holds.
            RankLayoutBinding amplitudeBinding = new RankLayoutBinding(bindingComponent, view, layout, view1, view2,
                view3, view4, view5);
            amplitudeBinding.dirtyFlags = -1L;
            ((ConstraintLayout) amplitudeBinding.rootLayout).setTag(null);
            amplitudeBinding.levelImage.setTag(null);
            amplitudeBinding.levelText.setTag(null);
            ((TextView) amplitudeBinding.firstValueText).setTag(null);
            ((TextView) amplitudeBinding.secondValueText).setTag(null);
            ((TextView) amplitudeBinding.thirdValueText).setTag(null);
            amplitudeBinding.setRootTag(view);
            amplitudeBinding.invalidateAll();
            binding = amplitudeBinding;
            break;
          }
          case 237: {
            if (!"layout/stub_view_inspire_use_0".equals(tag)) {
              String message = a.h(tag, "The tag for stub_view_inspire_use is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            InspireUseBarChart chart = (InspireUseBarChart) boundViews[1];
            // The trailing argument differs between cases built on the same pattern (0 here versus
            // 1 in others) and must stay as written for each binding class.
            ProgressItemBinding inspireUseBinding = new ProgressItemBinding(bindingComponent, view, 1);
            binding = inspireUseBinding;
            // The chart is not a constructor argument, so it is set on the field right away. The
            // tag clearing below reads it back from that field and would fail on null if this line
            // came later.
            inspireUseBinding.chart = chart;
            inspireUseBinding.dirtyFlags = -1L;
            ((InspireUseBarChart) inspireUseBinding.chart).setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            inspireUseBinding.invalidateAll();
            break;
          }
          case 238: {
            if (!"layout/stub_view_sleep_consistency_0".equals(tag)) {
              String message = a.h(tag, "The tag for stub_view_sleep_consistency is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
            SectionView view1 = (SectionView) boundViews[2];
            SectionView view2 = (SectionView) boundViews[3];
            SleepConsistencyBarChart chart = (SleepConsistencyBarChart) boundViews[1];
            // The two SectionViews and the chart are passed in slot order 2, 3, 1.
            SleepBarChartBinding consistencyBinding = new SleepBarChartBinding(bindingComponent, view, view1, view2,
                chart);
            binding = consistencyBinding;
            consistencyBinding.dirtyFlags = -1L;
            ((SectionView) consistencyBinding.secondSection).setTag(null);
            ((SectionView) consistencyBinding.firstSection).setTag(null);
            ((SleepConsistencyBarChart) consistencyBinding.consistencyChart).setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            consistencyBinding.invalidateAll();
            break;
          }
          case 239: {
            if (!"layout/stub_view_sleep_quality_0".equals(tag)) {
              String message = a.h(tag, "The tag for stub_view_sleep_quality is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // A single-slot layout, so index 0 is the root EpoxyRecyclerView. Its tag is cleared
            // through the binding's recyclerView field.
            EpoxyRecyclerView view1 = (EpoxyRecyclerView) ViewDataBinding.mapBindings(bindingComponent, view,
                1, null, null)[0];
            SleepConsistencyBinding2 qualityBinding = new SleepConsistencyBinding2(bindingComponent, view, view1, 0);
            binding = qualityBinding;
            qualityBinding.dirtyFlags = -1L;
            qualityBinding.recyclerView.setTag(null);
            binding.setRootTag(view);
            qualityBinding.invalidateAll();
            break;
          }
          case 240: {
            if (!"layout/stub_view_sleep_timeline_0".equals(tag)) {
              String message = a.h(tag, "The tag for stub_view_sleep_timeline is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            EpoxyRecyclerView view1 = (EpoxyRecyclerView) ViewDataBinding.mapBindings(bindingComponent, view,
                1, null, null)[0];
            // This mirrors the previous case, but the trailing argument is 1. The same binding
            // pattern is instantiated with different constants, so cases should not be merged.
            EpoxyListBinding3 timelineBinding = new EpoxyListBinding3(bindingComponent, view, view1, 1);
            binding = timelineBinding;
            timelineBinding.dirtyFlags = -1L;
            timelineBinding.recyclerView.setTag(null);
            binding.setRootTag(view);
            timelineBinding.invalidateAll();
            break;
          }
          case 241: {
            if (!"layout/text_input_dialog_0".equals(tag)) {
              String message = a.h(tag, "The tag for text_input_dialog is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = SleepHistoryItemBindingImpl.viewsWithIds;
            // Seven slots. The binding takes none of them directly, so the root at slot 0 is the
            // only tag cleared.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                SleepHistoryItemBindingImpl.viewsWithIds);
            TextView view1 = (TextView) boundViews[5];
            TextView view2 = (TextView) boundViews[6];
            EditText text = (EditText) boundViews[3];
            TextView view3 = (TextView) boundViews[1];
            View view4 = (View) boundViews[4];
            View view5 = (View) boundViews[2];
            SleepHistoryItemBindingImpl inputBinding = new SleepHistoryItemBindingImpl(bindingComponent, view, 0);
            binding = inputBinding;
            inputBinding.dirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            inputBinding.invalidateAll();
            break;
          }
          case 242: {
            if (!"layout/verification_code_edit_text_0".equals(tag)) {
              String message = a.h(tag, "The tag for verification_code_edit_text is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // ClipboardActionEditText is the root here. A layout using a plain EditText would fail
            // this cast.
            ClipboardActionEditText text = (ClipboardActionEditText) ViewDataBinding.mapBindings(bindingComponent,
                view, 1, null, null)[0];
            ClipboardEditTextBinding2 codeBinding = new ClipboardEditTextBinding2(bindingComponent, view, text);
            binding = codeBinding;
            codeBinding.dirtyFlags = -1L;
            codeBinding.editText.setTag(null);
            binding.setRootTag(view);
            codeBinding.invalidateAll();
            break;
          }
          case 243: {
            if (!"layout/cyroren_order_history_timeline_0".equals(tag)) {
              String message = a.h(tag,
                  "The tag for cyroren_order_history_timeline is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = EmptyLayoutBinding.viewsWithIds;
            // Twenty-four slots, 0 to 23. The root is the LinearLayout at slot 0, not the
            // ConstraintLayout at slot 22. The guidelines and the views at 15, 17, 19, 20 and 22
            // are mapped but not handed to the binding.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 24, null,
                EmptyLayoutBinding.viewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) boundViews[22];
            View view1 = (View) boundViews[14];
            View view2 = (View) boundViews[13];
            TextView view3 = (TextView) boundViews[12];
            TextView view4 = (TextView) boundViews[16];
            ImageView view5 = (ImageView) boundViews[15];
            ImageView view6 = (ImageView) boundViews[19];
            ImageView view7 = (ImageView) boundViews[8];
            Guideline guideline = (Guideline) boundViews[18];
            Guideline guideline1 = (Guideline) boundViews[23];
            Guideline guideline2 = (Guideline) boundViews[21];
            View view8 = (View) boundViews[9];
            View view9 = (View) boundViews[10];
            LinearLayout layout1 = (LinearLayout) boundViews[0];
            ConstraintLayout layout2 = (ConstraintLayout) boundViews[17];
            View view10 = (View) boundViews[2];
            View view11 = (View) boundViews[3];
            TextView view12 = (TextView) boundViews[1];
            TextView view13 = (TextView) boundViews[4];
            ConstraintLayout layout3 = (ConstraintLayout) boundViews[20];
            View view14 = (View) boundViews[6];
            View view15 = (View) boundViews[7];
            TextView view16 = (TextView) boundViews[5];
            TextView view17 = (TextView) boundViews[11];
            // The constructor's argument order sets the field names (firstConnector, firstLabel
            // and so on). Those fields are then used to clear each tag, so a swapped argument
            // clears the right views but binds data to the wrong ones.
            EmptyLayoutBinding orderTimelineBinding = new EmptyLayoutBinding(bindingComponent, view, view1, view2,
                view3, view4, view5, view7, view8, view9, layout1, view10, view11, view12, view13, view14, view15,
                view16, view17);
            binding = orderTimelineBinding;
            orderTimelineBinding.dirtyFlags = -1L;
            orderTimelineBinding.firstConnector.setTag(null);
            orderTimelineBinding.secondConnector.setTag(null);
            orderTimelineBinding.firstLabel.setTag(null);
            orderTimelineBinding.secondLabel.setTag(null);
            orderTimelineBinding.firstIcon.setTag(null);
            orderTimelineBinding.secondIcon.setTag(null);
            orderTimelineBinding.thirdConnector.setTag(null);
            orderTimelineBinding.fourthConnector.setTag(null);
            orderTimelineBinding.rootLayout.setTag(null);
            orderTimelineBinding.fifthConnector.setTag(null);
            orderTimelineBinding.sixthConnector.setTag(null);
            orderTimelineBinding.thirdLabel.setTag(null);
            orderTimelineBinding.fourthLabel.setTag(null);
            orderTimelineBinding.seventhConnector.setTag(null);
            orderTimelineBinding.eighthConnector.setTag(null);
            orderTimelineBinding.fifthLabel.setTag(null);
            orderTimelineBinding.sixthLabel.setTag(null);
            binding.setRootTag(view);
            orderTimelineBinding.invalidateAll();
            break;
          }
          // A local id inside block 4 with no case leaves binding as null, which is what gets
          // returned.
          default:
            break;
        }
        return binding;
      }
    }
    // Reached only when the layout id is unknown or the local id falls outside blocks 0 to 4.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. An untagged first view throws even though this
      // overload produces no binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
