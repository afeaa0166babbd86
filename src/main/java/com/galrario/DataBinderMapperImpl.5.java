package com.galrario;

import app.databinding.AchievementDashboardBinding2;
import app.databinding.AchievementDashboardBinding3;
import app.databinding.ActionButtonBinding;
import app.databinding.ActionButtonSecondaryBinding;
import app.databinding.ArticleListBinding;
import app.databinding.ButtonHeadingBinding;
import app.databinding.ButtonPanelBindingImpl;
import app.databinding.CardActionBinding;
import app.databinding.CareTeamBinding;
import app.databinding.ConnectionStatusBindingImpl;
import app.databinding.ConstraintHeadingBinding;
import app.databinding.DeviceCardBinding;
import app.databinding.DeviceItemBinding;
import app.databinding.DrawableTextBinding;
import app.databinding.EditTextBinding;
import app.databinding.FindADoctorItemBinding;
import app.databinding.FindDoctorCardBindingImpl;
import app.databinding.HeadingButtonBinding;
import app.databinding.HeadingParagraphBinding;
import app.databinding.InspireDocumentationItemBinding;
import app.databinding.IntTextBinding2;
import app.databinding.ItemContainerBindingImpl;
import app.databinding.ItemListBinding;
import app.databinding.LabelPairBinding;
import app.databinding.ListItemBinding;
import app.databinding.ListRowBinding;
import app.databinding.MultiSelectBinding;
import app.databinding.MultipleChoiceSheetBindingImpl;
import app.databinding.ParagraphBinding;
import app.databinding.ParagraphLabelBinding;
import app.databinding.ParagraphTextBinding;
import app.databinding.ParagraphTextBindingImpl;
import app.databinding.RallaRexBinding2;
import app.databinding.PatientInfoCardBinding;
import app.databinding.PersonalBestItemBinding;
import app.databinding.ProfilePreviewBinding2;
import app.databinding.RadioOptionBinding2;
import app.databinding.RadioTextBinding;
import app.databinding.SelectPracticeBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.VelteNiaReasonBindingImpl;
import app.databinding.SpinnerItemBinding;
import app.databinding.StringTextBinding;
import app.databinding.StyledTextBinding;
import app.databinding.TextBlockBindingImpl;
import app.databinding.TextPairBinding;
import app.databinding.TextTripleBinding;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.SelsaViaStepFourBindingImpl;
import app.databinding.SelsaViaStepThreeBindingImpl;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.concurrent.futures.a;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.stepview.StepView;

import java.util.ArrayList;
import java.util.List;

import app.epoxy.BindingVariableNames;
import app.epoxy.LayoutIdMap;

/**
 * Maps generated layout ids and root-view tags to ViewDataBinding instances for this module, and
 * delegates ids it does not know to the mappers that collectDependencies returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for the list item layouts 151 to 200 after checking the view's tag.
  public static ViewDataBinding createListItemBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case checks the root view's tag before it builds anything. The tag must be
    // "layout/<name>_0", where the trailing 0 marks the default layout variant. A view inflated
    // from another layout fails loudly instead of being bound with the wrong class.
    switch (layoutId) {
      case 151:
        if (!"layout/list_item_doctor_compact_card_0".equals(tag)) {
          // The message is built only on the failure path, so a matching tag costs nothing beyond
          // the equals check.
          String message = a.h(tag, "The tag for list_item_doctor_compact_card is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // This binding class and the other one-argument constructors do their own view mapping, so
        // no mapBindings call is made here.
        return new FindADoctorItemBinding(component, view);
      case 152: {
        if (!"layout/list_item_empty_nearby_or_favourite_doctors_0".equals(tag)) {
          String message = a.h(tag,
              "The tag for list_item_empty_nearby_or_favourite_doctors is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The count of 1 means the root TextView is the only view the layout tracks, so index 0 is
        // both the root and the bound text.
        TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
        ParagraphTextBindingImpl binding = new ParagraphTextBindingImpl(component, view, textView);
        // Setting dirtyFlags to -1 sets all 64 bits, so every bound expression is dirty and the
        // first executeBindings writes every field.
        binding.dirtyFlags = -1L;
        // The layout tags on bound views are cleared after mapping so they are not mistaken later
        // for binding tags.
        binding.text.setTag(null);
        // setRootTag must come before invalidateAll so that DataBindingUtil.getBinding(view) can
        // find this binding once it is scheduled.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 153: {
        if (!"layout/list_item_enter_at_least_five_digits_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_enter_at_least_five_digits is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The count of 3 must match the number of tracked views in the layout. Index 0 is always
        // the root, indexes from the layout's binding tags come next, and views listed in the
        // static id map fill the rest. Here index 2, the icon, comes only from the id map.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
            StringTextBinding.viewIdMap);
        // The icon is mapped so that the array keeps its size and order, but it is not passed to
        // the binding, so nothing in it is bound.
        ImageView icon = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[1];
        StringTextBinding binding = new StringTextBinding(component, view, textView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.text.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 154: {
        if (!"layout/list_item_faq_article_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_faq_article is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Six slots hold the root, the heading, and four views found by id. Only the container at
        // 0 and the heading at 1 reach the constructor.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ConstraintHeadingBinding.viewIdMap);
        // bindings[0] is passed as the container, and it is also the root view, so clearing
        // container's tag clears the root's tag.
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        View divider = (View) bindings[5];
        ImageView icon = (ImageView) bindings[2];
        NestedScrollView scrollView = (NestedScrollView) bindings[3];
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[4];
        TextView textView = (TextView) bindings[1];
        ConstraintHeadingBinding binding = new ConstraintHeadingBinding(component, view, layout, textView);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.heading.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 155: {
        if (!"layout/list_item_find_a_doctor_error_screen_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_find_a_doctor_error_screen is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The title and subtitle hold indexes 1 and 2 from binding tags. The icon at 3 comes from
        // the id map.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            TitleSubtitleBindingImpl.sViewsWithIds);
        ImageView icon = (ImageView) bindings[3];
        TextView titleView = (TextView) bindings[1];
        TextView subtitleView = (TextView) bindings[2];
        TitleSubtitleBindingImpl binding = new TitleSubtitleBindingImpl(component, view, titleView,
            subtitleView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.title.setTag(null);
        binding.subtitle.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 156: {
        if (!"layout/list_item_find_a_doctor_initial_screen_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_find_a_doctor_initial_screen is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The body view is at index 2 and the title at index 1, and the constructor takes the body
        // first. Swapping them would bind the title text into the body field.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            TextBlockBindingImpl.sIdToIndex);
        ImageView icon = (ImageView) bindings[3];
        TextView bodyView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        TextBlockBindingImpl binding = new TextBlockBindingImpl(component, view, bodyView, titleView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.bodyText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 157: {
        if (!"layout/list_item_generator_not_associated_with_your_account_0".equals(tag)) {
          String message = a.h(tag,
              "The tag for list_item_generator_not_associated_with_your_account is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // A null id map means every one of the five slots comes from a binding tag in the layout.
        // No view is found only by id.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
        Button button = (Button) bindings[3];
        TextView linkView = (TextView) bindings[4];
        TextView messageView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        // The order of the constructor arguments is button, link, message, title. It does not
        // follow the order of the array indexes, so each argument has to be read from the right
        // slot.
        RallaRexBinding2 binding = new RallaRexBinding2(component, view, button,
            linkView, messageView, titleView);
        binding.dirtyFlags = -1L;
        ((Button) binding.actionButton).setTag(null);
        binding.titleText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        binding.messageText.setTag(null);
        ((TextView) binding.linkText).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 158:
        if (!"layout/list_item_inspire_documentation_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_inspire_documentation is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new InspireDocumentationItemBinding(component, view);
      case 159: {
        if (!"layout/list_item_month_view_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_month_view is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Nine slots are mapped so that the seven labels and the content layout are resolved, but
        // only the root's tag is cleared here.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
            ItemListBinding.viewIdIndices);
        TextView label1 = (TextView) bindings[7];
        TextView label2 = (TextView) bindings[3];
        TextView label3 = (TextView) bindings[8];
        TextView label4 = (TextView) bindings[2];
        TextView label5 = (TextView) bindings[6];
        TextView label6 = (TextView) bindings[4];
        TextView label7 = (TextView) bindings[5];
        ConstraintLayout content = (ConstraintLayout) bindings[1];
        // The third constructor argument is 1 and no mapped view is passed, so the labels and the
        // content layout are not handed to the binding here.
        ItemListBinding binding = new ItemListBinding(component, view, 1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 160:
        if (!"layout/list_item_multiple_choice_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_multiple_choice is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new VelteNiaReasonBindingImpl(component, view);
      case 161:
        if (!"layout/list_item_multiple_choice_profile_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_multiple_choice_profile is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new MultipleChoiceSheetBindingImpl(component, view);
      case 162:
        if (!"layout/list_item_my_care_team_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_my_care_team is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FindDoctorCardBindingImpl(component, view);
      case 163:
        if (!"layout/list_item_my_devices_card_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_my_devices_card is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DeviceCardBinding(component, view);
      case 164:
        if (!"layout/list_item_no_care_team_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_no_care_team is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CareTeamBinding(component, view);
      case 165: {
        if (!"layout/list_item_no_connections_found_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_no_connections_found is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
            ParagraphLabelBinding.viewIds);
        ImageView icon = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[1];
        ParagraphLabelBinding binding = new ParagraphLabelBinding(component, view, textView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.text.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 166: {
        if (!"layout/list_item_no_patients_without_ipg_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_no_patients_without_ipg is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The message view is at index 2 and the title at index 1. The constructor takes the
        // message first.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
        TextView messageView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        TextPairBinding binding = new TextPairBinding(component, view, messageView, titleView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.messageText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 167: {
        if (!"layout/list_item_no_sleep_data_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_no_sleep_data is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            TextTripleBinding.viewIds);
        ImageView icon = (ImageView) bindings[4];
        TextView titleView = (TextView) bindings[1];
        TextView hintView = (TextView) bindings[3];
        TextView messageView = (TextView) bindings[2];
        TextTripleBinding binding = new TextTripleBinding(component, view, titleView, hintView,
            messageView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) binding.titleText).setTag(null);
        ((TextView) binding.hintText).setTag(null);
        ((TextView) binding.messageText).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 168: {
        if (!"layout/list_item_nothing_found_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_nothing_found is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
            ParagraphTextBinding.viewIndexMap);
        ImageView icon = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[1];
        ParagraphTextBinding binding = new ParagraphTextBinding(component, view, textView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.text.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 169:
        if (!"layout/list_item_number_picker_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_number_picker is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SpinnerItemBinding(component, view);
      case 170:
        if (!"layout/list_item_personal_best_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_personal_best is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new AchievementDashboardBinding2(component, view);
      case 171: {
        if (!"layout/list_item_personal_best_ui_item_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_personal_best_ui_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The three TextViews keep their tag order, 1, 2, 3, in the constructor.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
        TextView titleView = (TextView) bindings[1];
        TextView valueView = (TextView) bindings[2];
        TextView dateView = (TextView) bindings[3];
        PersonalBestItemBinding binding = new PersonalBestItemBinding(component, view, titleView,
            valueView, dateView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) binding.titleText).setTag(null);
        ((TextView) binding.valueText).setTag(null);
        ((TextView) binding.dateText).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 172:
        if (!"layout/list_item_practice_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_practice is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RadioOptionBinding2(component, view);
      case 173: {
        if (!"layout/list_item_profile_field_edit_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_profile_field_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Only the container at index 0 goes to the binding. The input at 2, the error label at 3
        // and the label at 1 are mapped but not passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            ListRowBinding.viewIdMap);
        EditText input = (EditText) bindings[2];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        TextView errorLabel = (TextView) bindings[3];
        TextView label = (TextView) bindings[1];
        ListRowBinding binding = new ListRowBinding(component, view, layout);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 174: {
        if (!"layout/list_item_profile_field_gender_edit_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_profile_field_gender_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Six slots cover the label, the RadioGroup and three RadioButtons. The constructor
        // receives only the root container.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ListItemBinding.viewIdMap);
        RadioButton secondOption = (RadioButton) bindings[4];
        RadioButton firstOption = (RadioButton) bindings[3];
        RadioButton thirdOption = (RadioButton) bindings[5];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        RadioGroup radioGroup = (RadioGroup) bindings[2];
        TextView label = (TextView) bindings[1];
        ListItemBinding binding = new ListItemBinding(component, view, layout);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 175: {
        if (!"layout/list_item_profile_field_image_preview_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_profile_field_image_preview is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The four image previews at indexes 1 to 4 come from the id map, and only the container
        // is bound.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ItemContainerBindingImpl.sViewsWithIds);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView fourthImage = (ImageView) bindings[4];
        ImageView thirdImage = (ImageView) bindings[3];
        ImageView secondImage = (ImageView) bindings[2];
        ImageView firstImage = (ImageView) bindings[1];
        ItemContainerBindingImpl binding = new ItemContainerBindingImpl(component, view, layout);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 176: {
        if (!"layout/list_item_profile_field_preview_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_profile_field_preview is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The root here is a LinearLayout. The divider at 3 comes from the id map and is not
        // passed. The value at 2 is passed before the label at 1.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            SimpleTextBinding.viewIdIndexes);
        LinearLayout layout = (LinearLayout) bindings[0];
        TextView valueView = (TextView) bindings[2];
        TextView labelView = (TextView) bindings[1];
        View divider = (View) bindings[3];
        SimpleTextBinding binding = new SimpleTextBinding(component, view, layout, valueView, labelView);
        binding.dirtyFlags = -1L;
        ((LinearLayout) binding.container).setTag(null);
        ((TextView) binding.valueText).setTag(null);
        ((TextView) binding.labelText).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 177: {
        if (!"layout/list_item_requirement_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_requirement is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        TextView textView = (TextView) bindings[1];
        DrawableTextBinding binding = new DrawableTextBinding(component, view, textView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) binding.text).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 178: {
        if (!"layout/list_item_search_doctor_error_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_search_doctor_error is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            LabelPairBinding.viewIdMap);
        ImageView icon = (ImageView) bindings[3];
        TextView titleView = (TextView) bindings[1];
        TextView subtitleView = (TextView) bindings[2];
        LabelPairBinding binding = new LabelPairBinding(component, view, titleView, subtitleView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) binding.title).setTag(null);
        ((TextView) binding.subtitle).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 179: {
        if (!"layout/list_item_search_field_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_search_field is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // With a count of 1 the EditText is the root itself, so clearing input's tag clears the
        // root's tag.
        EditText editText = (EditText) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
        EditTextBinding binding = new EditTextBinding(component, view, editText);
        binding.dirtyFlags = -1L;
        ((EditText) binding.input).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 180: {
        if (!"layout/list_item_section_achievement_cards_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_achievement_cards is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The root view is the EpoxyRecyclerView, so binding.list and view are the same object.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewDataBinding.mapBindings(component, view, 1,
            null, null)[0];
        AchievementDashboardBinding3 binding = new AchievementDashboardBinding3(component, view,
            recyclerView);
        binding.dirtyFlags = -1L;
        ((EpoxyRecyclerView) binding.list).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 181: {
        if (!"layout/list_item_section_article_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_article is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        ArticleListBinding binding = new ArticleListBinding(component, view, layout, recyclerView,
            titleView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) binding.container).setTag(null);
        ((EpoxyRecyclerView) binding.list).setTag(null);
        ((TextView) binding.titleText).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 182:
        if (!"layout/list_item_section_complete_profile_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_complete_profile is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ConnectionStatusBindingImpl(component, view);
      case 183:
        if (!"layout/list_item_section_connect_remote_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_connect_remote is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ButtonPanelBindingImpl(component, view);
      case 184: {
        if (!"layout/list_item_section_create_a_profile_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_create_a_profile is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The order of the constructor arguments differs from case 186 for the same shape: this
        // one passes description before title. Each binding class defines its own parameter order.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            StyledTextBinding.viewIdIndex);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView descriptionView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        StyledTextBinding binding = new StyledTextBinding(component, view, button, layout,
            descriptionView, titleView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        binding.container.setTag(null);
        binding.descriptionText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 185:
        if (!"layout/list_item_section_diagnostic_logs_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_diagnostic_logs is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ProfilePreviewBinding2(component, view);
      case 186: {
        if (!"layout/list_item_section_ess_survey_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_ess_survey is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ButtonHeadingBinding.viewIds);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView titleView = (TextView) bindings[1];
        TextView descriptionView = (TextView) bindings[2];
        ButtonHeadingBinding binding = new ButtonHeadingBinding(component, view, button, layout,
            titleView, descriptionView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        binding.container.setTag(null);
        binding.titleText.setTag(null);
        binding.descriptionText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 187: {
        if (!"layout/list_item_section_faq_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_faq is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The arguments are in the same order as case 184, but the view id map is separate, so the
        // two layouts can place views by id independently.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ActionButtonBinding.VIEW_ID_MAP);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView descriptionView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        ActionButtonBinding binding = new ActionButtonBinding(component, view, button, layout,
            descriptionView, titleView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        binding.container.setTag(null);
        binding.descriptionText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 188: {
        if (!"layout/list_item_section_find_a_doctor_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_find_a_doctor is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ActionButtonSecondaryBinding.VIEW_ID_MAP);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView descriptionView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        ActionButtonSecondaryBinding binding = new ActionButtonSecondaryBinding(component, view, button,
            layout, descriptionView, titleView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        binding.container.setTag(null);
        binding.descriptionText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 189:
        if (!"layout/list_item_section_my_care_book_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_my_care_book is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PatientInfoCardBinding(component, view);
      case 190:
        if (!"layout/list_item_section_sleep_goal_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_sleep_goal is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CardActionBinding(component, view);
      case 191: {
        if (!"layout/list_item_section_user_journey_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_user_journey is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Seven slots include a Barrier at 6 and a StepView at 5 from the id map. The step view is
        // mapped but not given to the binding.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            HeadingButtonBinding.viewIdMap);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        Barrier barrier = (Barrier) bindings[6];
        ImageView icon = (ImageView) bindings[4];
        StepView stepView = (StepView) bindings[5];
        TextView descriptionView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        HeadingButtonBinding binding = new HeadingButtonBinding(component, view, button, layout,
            descriptionView, titleView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        binding.container.setTag(null);
        binding.descriptionText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 192: {
        if (!"layout/list_item_section_virtual_check_in_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_section_virtual_check_in is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            HeadingParagraphBinding.viewIdMap);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView titleView = (TextView) bindings[1];
        TextView descriptionView = (TextView) bindings[2];
        HeadingParagraphBinding binding = new HeadingParagraphBinding(component, view, button, layout,
            titleView, descriptionView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        binding.container.setTag(null);
        binding.titleText.setTag(null);
        binding.descriptionText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 193:
        if (!"layout/list_item_select_a_practice_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_select_a_practice is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SelectPracticeBinding(component, view);
      case 194: {
        if (!"layout/list_item_select_patient_for_association_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_select_patient_for_association is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The constructor takes the texts in the order 2, 4, 1, 5, so the argument order and the
        // field names both depend on the index order used here.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            RadioTextBinding.viewIdMap);
        RadioButton radioButton = (RadioButton) bindings[3];
        View divider = (View) bindings[6];
        TextView secondView = (TextView) bindings[2];
        TextView thirdView = (TextView) bindings[4];
        TextView firstView = (TextView) bindings[1];
        TextView fourthView = (TextView) bindings[5];
        RadioTextBinding binding = new RadioTextBinding(component, view, radioButton, secondView,
            thirdView, firstView, fourthView);
        binding.dirtyFlags = -1L;
        ((RadioButton) binding.selection).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) binding.secondText).setTag(null);
        ((TextView) binding.thirdText).setTag(null);
        ((TextView) binding.firstText).setTag(null);
        ((TextView) binding.fourthText).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 195: {
        if (!"layout/list_item_signal_check_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_signal_check is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Nine slots cover the scroll view, the inner content layout, the button and the divider.
        // Only the outer container and three texts are bound. The container at index 0 is also the
        // root.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
            ParagraphBinding.viewIdMap);
        Button button = (Button) bindings[7];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        View divider = (View) bindings[8];
        ConstraintLayout content = (ConstraintLayout) bindings[6];
        ImageView icon = (ImageView) bindings[4];
        NestedScrollView scrollView = (NestedScrollView) bindings[5];
        TextView thirdView = (TextView) bindings[3];
        TextView secondView = (TextView) bindings[2];
        TextView firstView = (TextView) bindings[1];
        ParagraphBinding binding = new ParagraphBinding(component, view, layout, thirdView, secondView,
            firstView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) binding.container).setTag(null);
        ((TextView) binding.thirdText).setTag(null);
        ((TextView) binding.secondText).setTag(null);
        ((TextView) binding.firstText).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 196:
        if (!"layout/list_item_simple_choice_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_simple_choice is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new MultiSelectBinding(component, view);
      case 197:
        if (!"layout/list_item_simple_choice_ess_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_simple_choice_ess is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SelsaViaStepFourBindingImpl(component, view);
      case 198:
        if (!"layout/list_item_simple_choice_ess_small_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_simple_choice_ess_small is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SelsaViaStepThreeBindingImpl(component, view);
      case 199: {
        if (!"layout/list_item_simple_description_text_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_simple_description_text is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Two slots hold the ConstraintLayout root and one text. The root is not a binding field,
        // so its tag is cleared through the array.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        TextView textView = (TextView) bindings[1];
        IntTextBinding2 binding = new IntTextBinding2(component, view, textView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.text.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 200:
        if (!"layout/list_item_sleep_date_0".equals(tag)) {
          String message = a.h(tag, "The tag for list_item_sleep_date is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DeviceItemBinding(component, view);
      // Layout ids outside 151 to 200 return null rather than throwing, so the caller can try
      // another range or another mapper.
      default:
        return null;
    }
  }

  @Override
  public final List collectDependencies() {
    // The capacity of 3 matches the three mappers added below. These mappers resolve layouts and
    // variables from the libraries this module depends on.
    ArrayList list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    list.add(new com.lanletix.tooltipdialog.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // The lookup uses the generated BR id. An id with no entry yields whatever the map's get
    // returns for a missing key.
    return (String) BindingVariableNames.keys.get(id);
  }

  @Override
  public final int getLayoutId(String tag) {
    // Zero is the "unknown layout" answer for both a null tag and a tag with no entry. No real
    // layout id is 0.
    int fallback = 0;
    // A null tag is rejected before the map lookup, so the lookup never receives a null key.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = (Integer) LayoutIdMap.layoutIds.get(tag);
    // The unboxing happens only after the null check, so a missing entry falls back to 0 and does
    // not throw a NullPointerException.
    return layoutId != null ? layoutId.intValue() : fallback;
  }
}
