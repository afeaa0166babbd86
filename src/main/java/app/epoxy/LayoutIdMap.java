package app.epoxy;

import java.util.HashMap;

// Maps data binding layout tags to their layout resource ids.
public abstract class LayoutIdMap {
    /**
     * The constructor argument is an initial capacity, not a size cap. HashMap rounds 243 up to a
     * table of 256 buckets. With the default load factor of 0.75, the map resizes once the 193rd
     * entry is inserted (256 × 0.75 = 192). The 243 entries below still fit after that single
     * resize to 512 buckets.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(243);

    static {
        // Every key has the form "layout/<name>_0" and is matched as an exact string. A tag
        // without the "layout/" prefix or the "_0" suffix finds no entry. Keys are inserted in
        // alphabetical order of name. HashMap keeps no order, so that ordering only makes the list
        // easier to scan and merge.
        layoutIds.put("layout/account_field_checkbox_0", R.layout.account_field_checkbox);
        layoutIds.put("layout/account_field_edit_image_0", R.layout.account_field_edit_image);
        layoutIds.put("layout/account_field_edit_text_0", R.layout.account_field_edit_text);
        layoutIds.put("layout/account_field_gender_0", R.layout.account_field_gender);
        layoutIds.put("layout/account_verification_code_0", R.layout.account_verification_code);
        layoutIds.put("layout/activity_achievement_0", R.layout.activity_achievement);
        layoutIds.put("layout/activity_achievement_dashboard_0", R.layout.activity_achievement_dashboard);
        layoutIds.put("layout/activity_article_details_0", R.layout.activity_article_details);
        layoutIds.put("layout/activity_associate_upload_data_0", R.layout.activity_associate_upload_data);
        layoutIds.put("layout/activity_base_0", R.layout.activity_base);
        layoutIds.put("layout/activity_care_team_0", R.layout.activity_care_team);
        layoutIds.put("layout/activity_care_team_details_0", R.layout.activity_care_team_details);
        layoutIds.put("layout/activity_change_password_0", R.layout.activity_change_password);
        layoutIds.put("layout/activity_clinical_trial_registration_0", R.layout.activity_clinical_trial_registration);
        layoutIds.put("layout/activity_clinician_connection_0", R.layout.activity_clinician_connection);
        layoutIds.put("layout/activity_clinician_login_0", R.layout.activity_clinician_login);
        layoutIds.put("layout/activity_clinician_requirements_0", R.layout.activity_clinician_requirements);
        layoutIds.put("layout/activity_complete_account_set_up_0", R.layout.activity_complete_account_set_up);
        layoutIds.put("layout/activity_confirmation_0", R.layout.activity_confirmation);
        layoutIds.put("layout/activity_country_of_residence_0", R.layout.activity_country_of_residence);
        layoutIds.put("layout/activity_demo_landing_0", R.layout.activity_demo_landing);
        layoutIds.put("layout/activity_device_details_0", R.layout.activity_device_details);
        layoutIds.put("layout/activity_diagnostic_logs_0", R.layout.activity_diagnostic_logs);
        layoutIds.put("layout/activity_doctor_details_0", R.layout.activity_doctor_details);
        layoutIds.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
        layoutIds.put("layout/activity_faq_0", R.layout.activity_faq);
        layoutIds.put("layout/activity_find_a_doctor_0", R.layout.activity_find_a_doctor);
        layoutIds.put("layout/activity_fullscreen_asset_video_0", R.layout.activity_fullscreen_asset_video);
        layoutIds.put("layout/activity_guided_tour_0", R.layout.activity_guided_tour);
        layoutIds.put("layout/activity_heart_rate_details_0", R.layout.activity_heart_rate_details);
        layoutIds.put("layout/activity_initial_question_0", R.layout.activity_initial_question);
        layoutIds.put("layout/activity_inspire_documentation_0", R.layout.activity_inspire_documentation);
        layoutIds.put("layout/activity_landing_0", R.layout.activity_landing);
        layoutIds.put("layout/activity_login_0", R.layout.activity_login);
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/activity_my_care_book_0", R.layout.activity_my_care_book);
        layoutIds.put("layout/activity_my_devices_0", R.layout.activity_my_devices);
        layoutIds.put("layout/activity_my_doctors_0", R.layout.activity_my_doctors);
        layoutIds.put("layout/activity_notifications_0", R.layout.activity_notifications);
        layoutIds.put("layout/activity_patient_connection_0", R.layout.activity_patient_connection);
        layoutIds.put("layout/activity_permissions_0", R.layout.activity_permissions);
        layoutIds.put("layout/activity_profile_0", R.layout.activity_profile);
        layoutIds.put("layout/activity_registration_0", R.layout.activity_registration);
        layoutIds.put("layout/activity_remove_care_team_0", R.layout.activity_remove_care_team);
        layoutIds.put("layout/activity_select_remote_type_0", R.layout.activity_select_remote_type);
        layoutIds.put("layout/activity_service_agreement_0", R.layout.activity_service_agreement);
        layoutIds.put("layout/activity_share_consent_0", R.layout.activity_share_consent);
        layoutIds.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
        layoutIds.put("layout/activity_signal_check_0", R.layout.activity_signal_check);
        layoutIds.put("layout/activity_sleep_consistency_0", R.layout.activity_sleep_consistency);
        layoutIds.put("layout/activity_sleep_details_cyroren_0", R.layout.activity_sleep_details_cyroren);
        layoutIds.put("layout/activity_sleep_goal_0", R.layout.activity_sleep_goal);
        layoutIds.put("layout/activity_sleep_history_0", R.layout.activity_sleep_history);
        layoutIds.put("layout/activity_sleep_log_0", R.layout.activity_sleep_log);
        layoutIds.put("layout/activity_sleep_summary_0", R.layout.activity_sleep_summary);
        layoutIds.put("layout/activity_snoring_details_0", R.layout.activity_snoring_details);
        layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
        layoutIds.put("layout/activity_survey_questionnaire_0", R.layout.activity_survey_questionnaire);
        layoutIds.put("layout/activity_update_app_settings_0", R.layout.activity_update_app_settings);
        layoutIds.put("layout/activity_user_event_0", R.layout.activity_user_event);
        layoutIds.put("layout/activity_user_journey_0", R.layout.activity_user_journey);
        layoutIds.put("layout/activity_web_survey_0", R.layout.activity_web_survey);
        layoutIds.put("layout/activity_welcome_to_trial_0", R.layout.activity_welcome_to_trial);
        layoutIds.put("layout/activity_cyroren_order_step_five_0", R.layout.activity_cyroren_order_step_five);
        layoutIds.put("layout/activity_cyroren_order_step_four_0", R.layout.activity_cyroren_order_step_four);
        layoutIds.put("layout/activity_cyroren_order_step_one_0", R.layout.activity_cyroren_order_step_one);
        layoutIds.put("layout/activity_cyroren_order_step_six_0", R.layout.activity_cyroren_order_step_six);
        layoutIds.put("layout/activity_cyroren_order_step_three_0", R.layout.activity_cyroren_order_step_three);
        layoutIds.put("layout/activity_cyroren_order_step_two_0", R.layout.activity_cyroren_order_step_two);
        layoutIds.put("layout/activity_cyroren_shipping_details_0", R.layout.activity_cyroren_shipping_details);
        layoutIds.put("layout/activity_cyroren_web_view_0", R.layout.activity_cyroren_web_view);
        layoutIds.put("layout/basic_dialog_0", R.layout.basic_dialog);
        // The ids jump here, from 2131558499 to 2131558504. Gaps like this recur further down, for
        // example 2131558698 to 2131558763. Consecutive keys need not have consecutive ids, so a
        // missing id should not be filled in by counting from a neighbour.
        layoutIds.put("layout/chart_heart_rate_0", R.layout.chart_heart_rate);
        layoutIds.put("layout/component_drawer_0", R.layout.component_drawer);
        layoutIds.put("layout/component_header_0", R.layout.component_header);
        layoutIds.put("layout/component_single_line_0", R.layout.component_single_line);
        layoutIds.put("layout/custom_toast_message_0", R.layout.custom_toast_message);
        layoutIds.put("layout/evaluation_bar_0", R.layout.evaluation_bar);
        layoutIds.put("layout/exo_player_ui_component_0", R.layout.exo_player_ui_component);
        layoutIds.put("layout/field_edit_text_0", R.layout.field_edit_text);
        layoutIds.put("layout/field_preview_ui_component_0", R.layout.field_preview_ui_component);
        layoutIds.put("layout/fragment_authenticated_account_0", R.layout.fragment_authenticated_account);
        layoutIds.put("layout/fragment_banners_dialog_0", R.layout.fragment_banners_dialog);
        layoutIds.put("layout/fragment_create_an_account_0", R.layout.fragment_create_an_account);
        layoutIds.put("layout/fragment_create_new_patient_0", R.layout.fragment_create_new_patient);
        layoutIds.put("layout/fragment_email_verification_0", R.layout.fragment_email_verification);
        layoutIds.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
        layoutIds.put("layout/fragment_guest_account_0", R.layout.fragment_guest_account);
        layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIds.put("layout/fragment_multiple_choice_0", R.layout.fragment_multiple_choice);
        layoutIds.put("layout/fragment_no_saved_doctors_0", R.layout.fragment_no_saved_doctors);
        layoutIds.put("layout/fragment_permission_read_write_0", R.layout.fragment_permission_read_write);
        layoutIds.put("layout/fragment_phone_authentication_0", R.layout.fragment_phone_authentication);
        layoutIds.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
        layoutIds.put("layout/fragment_resources_0", R.layout.fragment_resources);
        layoutIds.put("layout/fragment_select_patient_0", R.layout.fragment_select_patient);
        layoutIds.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
        layoutIds.put("layout/fragment_sleep_0", R.layout.fragment_sleep);
        layoutIds.put("layout/fragment_cyroren_0", R.layout.fragment_cyroren);
        layoutIds.put("layout/grid_item_day_abbreviation_0", R.layout.grid_item_day_abbreviation);
        layoutIds.put("layout/guided_tour_account_layout_0", R.layout.guided_tour_account_layout);
        layoutIds.put("layout/height_weight_dialog_0", R.layout.height_weight_dialog);
        layoutIds.put("layout/hours_minutes_input_dialog_0", R.layout.hours_minutes_input_dialog);
        layoutIds.put("layout/inline_error_0", R.layout.inline_error);
        layoutIds.put("layout/item_check_box_radio_buttons_0", R.layout.item_check_box_radio_buttons);
        layoutIds.put("layout/item_device_card_0", R.layout.item_device_card);
        layoutIds.put("layout/item_highlights_card_0", R.layout.item_highlights_card);
        layoutIds.put("layout/item_sleep_log_0", R.layout.item_sleep_log);
        layoutIds.put("layout/item_titled_edit_text_0", R.layout.item_titled_edit_text);
        layoutIds.put("layout/layout_associate_upload_data_description_0", R.layout.layout_associate_upload_data_description);
        layoutIds.put("layout/layout_details_doctor_0", R.layout.layout_details_doctor);
        layoutIds.put("layout/layout_drawer_error_0", R.layout.layout_drawer_error);
        layoutIds.put("layout/layout_message_view_0", R.layout.layout_message_view);
        layoutIds.put("layout/layout_rank_0", R.layout.layout_rank);
        layoutIds.put("layout/layout_section_view_0", R.layout.layout_section_view);
        layoutIds.put("layout/layout_sleep_data_not_uploading_automatically_0", R.layout.layout_sleep_data_not_uploading_automatically);
        layoutIds.put("layout/list_item_account_action_0", R.layout.list_item_account_action);
        layoutIds.put("layout/list_item_account_agreements_0", R.layout.list_item_account_agreements);
        layoutIds.put("layout/list_item_achievement_card_0", R.layout.list_item_achievement_card);
        layoutIds.put("layout/list_item_achievement_details_0", R.layout.list_item_achievement_details);
        layoutIds.put("layout/list_item_achievement_modal_0", R.layout.list_item_achievement_modal);
        layoutIds.put("layout/list_item_article_0", R.layout.list_item_article);
        layoutIds.put("layout/list_item_article_result_0", R.layout.list_item_article_result);
        layoutIds.put("layout/list_item_article_title_0", R.layout.list_item_article_title);
        layoutIds.put("layout/list_item_asset_image_0", R.layout.list_item_asset_image);
        layoutIds.put("layout/list_item_asset_text_0", R.layout.list_item_asset_text);
        layoutIds.put("layout/list_item_asset_video_0", R.layout.list_item_asset_video);
        layoutIds.put("layout/list_item_banner_0", R.layout.list_item_banner);
        layoutIds.put("layout/list_item_button_0", R.layout.list_item_button);
        layoutIds.put("layout/list_item_care_practice_0", R.layout.list_item_care_practice);
        layoutIds.put("layout/list_item_centered_image_0", R.layout.list_item_centered_image);
        layoutIds.put("layout/list_item_checkbox_choice_0", R.layout.list_item_checkbox_choice);
        layoutIds.put("layout/list_item_checkbox_choice_ess_0", R.layout.list_item_checkbox_choice_ess);
        layoutIds.put("layout/list_item_closable_heading_0", R.layout.list_item_closable_heading);
        layoutIds.put("layout/list_item_connect_remote_article_0", R.layout.list_item_connect_remote_article);
        layoutIds.put("layout/list_item_connect_remote_group_eight_0", R.layout.list_item_connect_remote_group_eight);
        layoutIds.put("layout/list_item_connect_remote_group_five_0", R.layout.list_item_connect_remote_group_five);
        layoutIds.put("layout/list_item_connect_remote_group_four_0", R.layout.list_item_connect_remote_group_four);
        layoutIds.put("layout/list_item_connect_remote_group_one_0", R.layout.list_item_connect_remote_group_one);
        layoutIds.put("layout/list_item_connect_remote_group_seven_0", R.layout.list_item_connect_remote_group_seven);
        layoutIds.put("layout/list_item_connect_remote_group_six_0", R.layout.list_item_connect_remote_group_six);
        layoutIds.put("layout/list_item_connect_remote_group_three_0", R.layout.list_item_connect_remote_group_three);
        layoutIds.put("layout/list_item_connect_remote_group_two_0", R.layout.list_item_connect_remote_group_two);
        layoutIds.put("layout/list_item_current_sleep_date_0", R.layout.list_item_current_sleep_date);
        layoutIds.put("layout/list_item_current_week_sleep_dates_0", R.layout.list_item_current_week_sleep_dates);
        layoutIds.put("layout/list_item_currently_uploading_data_0", R.layout.list_item_currently_uploading_data);
        layoutIds.put("layout/list_item_demo_simple_choice_ess_0", R.layout.list_item_demo_simple_choice_ess);
        layoutIds.put("layout/list_item_description_end_0", R.layout.list_item_description_end);
        layoutIds.put("layout/list_item_description_start_0", R.layout.list_item_description_start);
        layoutIds.put("layout/list_item_dialog_list_choice_0", R.layout.list_item_dialog_list_choice);
        layoutIds.put("layout/list_item_doctor_compact_card_0", R.layout.list_item_doctor_compact_card);
        layoutIds.put("layout/list_item_empty_nearby_or_favourite_doctors_0", R.layout.list_item_empty_nearby_or_favourite_doctors);
        layoutIds.put("layout/list_item_enter_at_least_five_digits_0", R.layout.list_item_enter_at_least_five_digits);
        layoutIds.put("layout/list_item_faq_article_0", R.layout.list_item_faq_article);
        layoutIds.put("layout/list_item_find_a_doctor_error_screen_0", R.layout.list_item_find_a_doctor_error_screen);
        layoutIds.put("layout/list_item_find_a_doctor_initial_screen_0", R.layout.list_item_find_a_doctor_initial_screen);
        layoutIds.put("layout/list_item_generator_not_associated_with_your_account_0", R.layout.list_item_generator_not_associated_with_your_account);
        layoutIds.put("layout/list_item_inspire_documentation_0", R.layout.list_item_inspire_documentation);
        layoutIds.put("layout/list_item_month_view_0", R.layout.list_item_month_view);
        layoutIds.put("layout/list_item_multiple_choice_0", R.layout.list_item_multiple_choice);
        layoutIds.put("layout/list_item_multiple_choice_profile_0", R.layout.list_item_multiple_choice_profile);
        layoutIds.put("layout/list_item_my_care_team_0", R.layout.list_item_my_care_team);
        layoutIds.put("layout/list_item_my_devices_card_0", R.layout.list_item_my_devices_card);
        layoutIds.put("layout/list_item_no_care_team_0", R.layout.list_item_no_care_team);
        layoutIds.put("layout/list_item_no_connections_found_0", R.layout.list_item_no_connections_found);
        layoutIds.put("layout/list_item_no_patients_without_ipg_0", R.layout.list_item_no_patients_without_ipg);
        layoutIds.put("layout/list_item_no_sleep_data_0", R.layout.list_item_no_sleep_data);
        layoutIds.put("layout/list_item_nothing_found_0", R.layout.list_item_nothing_found);
        layoutIds.put("layout/list_item_number_picker_0", R.layout.list_item_number_picker);
        layoutIds.put("layout/list_item_personal_best_0", R.layout.list_item_personal_best);
        layoutIds.put("layout/list_item_personal_best_ui_item_0", R.layout.list_item_personal_best_ui_item);
        layoutIds.put("layout/list_item_practice_0", R.layout.list_item_practice);
        layoutIds.put("layout/list_item_profile_field_edit_0", R.layout.list_item_profile_field_edit);
        layoutIds.put("layout/list_item_profile_field_gender_edit_0", R.layout.list_item_profile_field_gender_edit);
        layoutIds.put("layout/list_item_profile_field_image_preview_0", R.layout.list_item_profile_field_image_preview);
        layoutIds.put("layout/list_item_profile_field_preview_0", R.layout.list_item_profile_field_preview);
        layoutIds.put("layout/list_item_requirement_0", R.layout.list_item_requirement);
        layoutIds.put("layout/list_item_search_doctor_error_0", R.layout.list_item_search_doctor_error);
        layoutIds.put("layout/list_item_search_field_0", R.layout.list_item_search_field);
        layoutIds.put("layout/list_item_section_achievement_cards_0", R.layout.list_item_section_achievement_cards);
        layoutIds.put("layout/list_item_section_article_0", R.layout.list_item_section_article);
        layoutIds.put("layout/list_item_section_complete_profile_0", R.layout.list_item_section_complete_profile);
        layoutIds.put("layout/list_item_section_connect_remote_0", R.layout.list_item_section_connect_remote);
        layoutIds.put("layout/list_item_section_create_a_profile_0", R.layout.list_item_section_create_a_profile);
        // The id 2131558652 is skipped between this entry and the one above. Every value must be
        // copied exactly and never derived by incrementing the previous line.
        layoutIds.put("layout/list_item_section_diagnostic_logs_0", R.layout.list_item_section_diagnostic_logs);
        layoutIds.put("layout/list_item_section_ess_survey_0", R.layout.list_item_section_ess_survey);
        layoutIds.put("layout/list_item_section_faq_0", R.layout.list_item_section_faq);
        layoutIds.put("layout/list_item_section_find_a_doctor_0", R.layout.list_item_section_find_a_doctor);
        layoutIds.put("layout/list_item_section_my_care_book_0", R.layout.list_item_section_my_care_book);
        layoutIds.put("layout/list_item_section_sleep_goal_0", R.layout.list_item_section_sleep_goal);
        layoutIds.put("layout/list_item_section_user_journey_0", R.layout.list_item_section_user_journey);
        layoutIds.put("layout/list_item_section_virtual_check_in_0", R.layout.list_item_section_virtual_check_in);
        layoutIds.put("layout/list_item_select_a_practice_0", R.layout.list_item_select_a_practice);
        layoutIds.put("layout/list_item_select_patient_for_association_0", R.layout.list_item_select_patient_for_association);
        layoutIds.put("layout/list_item_signal_check_0", R.layout.list_item_signal_check);
        layoutIds.put("layout/list_item_simple_choice_0", R.layout.list_item_simple_choice);
        layoutIds.put("layout/list_item_simple_choice_ess_0", R.layout.list_item_simple_choice_ess);
        layoutIds.put("layout/list_item_simple_choice_ess_small_0", R.layout.list_item_simple_choice_ess_small);
        layoutIds.put("layout/list_item_simple_description_text_0", R.layout.list_item_simple_description_text);
        layoutIds.put("layout/list_item_sleep_date_0", R.layout.list_item_sleep_date);
        layoutIds.put("layout/list_item_sleep_date_bar_0", R.layout.list_item_sleep_date_bar);
        layoutIds.put("layout/list_item_sleep_goal_0", R.layout.list_item_sleep_goal);
        layoutIds.put("layout/list_item_sleep_goal_get_in_bed_field_0", R.layout.list_item_sleep_goal_get_in_bed_field);
        layoutIds.put("layout/list_item_sleep_section_0", R.layout.list_item_sleep_section);
        layoutIds.put("layout/list_item_sleep_section_data_0", R.layout.list_item_sleep_section_data);
        layoutIds.put("layout/list_item_sleep_section_feeling_and_badge_0", R.layout.list_item_sleep_section_feeling_and_badge);
        layoutIds.put("layout/list_item_sleep_section_why_i_dont_feel_rested_data_0", R.layout.list_item_sleep_section_why_i_dont_feel_rested_data);
        layoutIds.put("layout/list_item_sleep_session_weekly_0", R.layout.list_item_sleep_session_weekly);
        layoutIds.put("layout/list_item_sleep_timeline_end_0", R.layout.list_item_sleep_timeline_end);
        layoutIds.put("layout/list_item_sleep_timeline_middle_0", R.layout.list_item_sleep_timeline_middle);
        layoutIds.put("layout/list_item_sleep_timeline_start_0", R.layout.list_item_sleep_timeline_start);
        layoutIds.put("layout/list_item_sleep_use_card_0", R.layout.list_item_sleep_use_card);
        layoutIds.put("layout/list_item_small_doctor_card_0", R.layout.list_item_small_doctor_card);
        layoutIds.put("layout/list_item_text_choice_0", R.layout.list_item_text_choice);
        layoutIds.put("layout/list_item_text_choice_ess_0", R.layout.list_item_text_choice_ess);
        layoutIds.put("layout/list_item_text_image_choice_0", R.layout.list_item_text_image_choice);
        layoutIds.put("layout/list_item_therapy_off_0", R.layout.list_item_therapy_off);
        layoutIds.put("layout/list_item_title_0", R.layout.list_item_title);
        layoutIds.put("layout/list_item_title_text_view_0", R.layout.list_item_title_text_view);
        layoutIds.put("layout/list_item_update_tos_0", R.layout.list_item_update_tos);
        layoutIds.put("layout/list_item_view_drawer_0", R.layout.list_item_view_drawer);
        layoutIds.put("layout/list_item_virtual_check_in_article_0", R.layout.list_item_virtual_check_in_article);
        layoutIds.put("layout/list_item_web_view_0", R.layout.list_item_web_view);
        layoutIds.put("layout/list_item_web_view_ess_0", R.layout.list_item_web_view_ess);
        layoutIds.put("layout/list_item_week_day_0", R.layout.list_item_week_day);
        layoutIds.put("layout/list_item_week_sleep_0", R.layout.list_item_week_sleep);
        layoutIds.put("layout/list_item_cyroren_current_sleep_date_0", R.layout.list_item_cyroren_current_sleep_date);
        layoutIds.put("layout/list_item_cyroren_current_week_sleep_dates_0", R.layout.list_item_cyroren_current_week_sleep_dates);
        layoutIds.put("layout/list_item_cyroren_sleep_date_0", R.layout.list_item_cyroren_sleep_date);
        layoutIds.put("layout/list_item_cyroren_sleep_ring_summary_0", R.layout.list_item_cyroren_sleep_ring_summary);
        // From here to the end the gaps widen (2131558763, then 2131558768 to 2131558776, then
        // 2131558790, 2131558797 and 2131558799). A new entry must take its id as given, not by
        // interpolating between neighbours.
        layoutIds.put("layout/number_picker_dialog_0", R.layout.number_picker_dialog);
        layoutIds.put("layout/simple_text_notification_0", R.layout.simple_text_notification);
        layoutIds.put("layout/sleep_progress_bar_0", R.layout.sleep_progress_bar);
        layoutIds.put("layout/sleep_progress_bar_minimized_0", R.layout.sleep_progress_bar_minimized);
        layoutIds.put("layout/social_media_image_rectangle_0", R.layout.social_media_image_rectangle);
        layoutIds.put("layout/stub_view_amplitude_level_0", R.layout.stub_view_amplitude_level);
        layoutIds.put("layout/stub_view_inspire_use_0", R.layout.stub_view_inspire_use);
        layoutIds.put("layout/stub_view_sleep_consistency_0", R.layout.stub_view_sleep_consistency);
        layoutIds.put("layout/stub_view_sleep_quality_0", R.layout.stub_view_sleep_quality);
        layoutIds.put("layout/stub_view_sleep_timeline_0", R.layout.stub_view_sleep_timeline);
        layoutIds.put("layout/text_input_dialog_0", R.layout.text_input_dialog);
        layoutIds.put("layout/verification_code_edit_text_0", R.layout.verification_code_edit_text);
        // This is the 243rd put, matching the capacity passed above. Adding entries beyond this
        // point is still correct because HashMap grows on demand. Only the initial sizing stops
        // matching the count.
        layoutIds.put("layout/cyroren_order_history_timeline_0", R.layout.cyroren_order_history_timeline);
    }
}
