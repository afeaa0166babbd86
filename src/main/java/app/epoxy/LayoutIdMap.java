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
        layoutIds.put("layout/account_field_checkbox_0", 2131558428);
        layoutIds.put("layout/account_field_edit_image_0", 2131558429);
        layoutIds.put("layout/account_field_edit_text_0", 2131558430);
        layoutIds.put("layout/account_field_gender_0", 2131558431);
        layoutIds.put("layout/account_verification_code_0", 2131558432);
        layoutIds.put("layout/activity_achievement_0", 2131558433);
        layoutIds.put("layout/activity_achievement_dashboard_0", 2131558434);
        layoutIds.put("layout/activity_article_details_0", 2131558435);
        layoutIds.put("layout/activity_associate_upload_data_0", 2131558436);
        layoutIds.put("layout/activity_base_0", 2131558437);
        layoutIds.put("layout/activity_care_team_0", 2131558438);
        layoutIds.put("layout/activity_care_team_details_0", 2131558439);
        layoutIds.put("layout/activity_change_password_0", 2131558440);
        layoutIds.put("layout/activity_clinical_trial_registration_0", 2131558441);
        layoutIds.put("layout/activity_clinician_connection_0", 2131558442);
        layoutIds.put("layout/activity_clinician_login_0", 2131558443);
        layoutIds.put("layout/activity_clinician_requirements_0", 2131558444);
        layoutIds.put("layout/activity_complete_account_set_up_0", 2131558445);
        layoutIds.put("layout/activity_confirmation_0", 2131558446);
        layoutIds.put("layout/activity_country_of_residence_0", 2131558447);
        layoutIds.put("layout/activity_demo_landing_0", 2131558448);
        layoutIds.put("layout/activity_device_details_0", 2131558449);
        layoutIds.put("layout/activity_diagnostic_logs_0", 2131558450);
        layoutIds.put("layout/activity_doctor_details_0", 2131558451);
        layoutIds.put("layout/activity_edit_profile_0", 2131558452);
        layoutIds.put("layout/activity_faq_0", 2131558453);
        layoutIds.put("layout/activity_find_a_doctor_0", 2131558454);
        layoutIds.put("layout/activity_fullscreen_asset_video_0", 2131558455);
        layoutIds.put("layout/activity_guided_tour_0", 2131558456);
        layoutIds.put("layout/activity_heart_rate_details_0", 2131558457);
        layoutIds.put("layout/activity_initial_question_0", 2131558458);
        layoutIds.put("layout/activity_inspire_documentation_0", 2131558459);
        layoutIds.put("layout/activity_landing_0", 2131558460);
        layoutIds.put("layout/activity_login_0", 2131558461);
        layoutIds.put("layout/activity_main_0", 2131558462);
        layoutIds.put("layout/activity_my_care_book_0", 2131558463);
        layoutIds.put("layout/activity_my_devices_0", 2131558464);
        layoutIds.put("layout/activity_my_doctors_0", 2131558465);
        layoutIds.put("layout/activity_notifications_0", 2131558466);
        layoutIds.put("layout/activity_patient_connection_0", 2131558467);
        layoutIds.put("layout/activity_permissions_0", 2131558468);
        layoutIds.put("layout/activity_profile_0", 2131558469);
        layoutIds.put("layout/activity_registration_0", 2131558470);
        layoutIds.put("layout/activity_remove_care_team_0", 2131558471);
        layoutIds.put("layout/activity_select_remote_type_0", 2131558472);
        layoutIds.put("layout/activity_service_agreement_0", 2131558473);
        layoutIds.put("layout/activity_share_consent_0", 2131558474);
        layoutIds.put("layout/activity_sign_in_0", 2131558475);
        layoutIds.put("layout/activity_signal_check_0", 2131558476);
        layoutIds.put("layout/activity_sleep_consistency_0", 2131558477);
        layoutIds.put("layout/activity_sleep_details_cyroren_0", 2131558478);
        layoutIds.put("layout/activity_sleep_goal_0", 2131558479);
        layoutIds.put("layout/activity_sleep_history_0", 2131558480);
        layoutIds.put("layout/activity_sleep_log_0", 2131558481);
        layoutIds.put("layout/activity_sleep_summary_0", 2131558482);
        layoutIds.put("layout/activity_snoring_details_0", 2131558483);
        layoutIds.put("layout/activity_splash_0", 2131558484);
        layoutIds.put("layout/activity_survey_questionnaire_0", 2131558485);
        layoutIds.put("layout/activity_update_app_settings_0", 2131558486);
        layoutIds.put("layout/activity_user_event_0", 2131558487);
        layoutIds.put("layout/activity_user_journey_0", 2131558488);
        layoutIds.put("layout/activity_web_survey_0", 2131558489);
        layoutIds.put("layout/activity_welcome_to_trial_0", 2131558490);
        layoutIds.put("layout/activity_cyroren_order_step_five_0", 2131558491);
        layoutIds.put("layout/activity_cyroren_order_step_four_0", 2131558492);
        layoutIds.put("layout/activity_cyroren_order_step_one_0", 2131558493);
        layoutIds.put("layout/activity_cyroren_order_step_six_0", 2131558494);
        layoutIds.put("layout/activity_cyroren_order_step_three_0", 2131558495);
        layoutIds.put("layout/activity_cyroren_order_step_two_0", 2131558496);
        layoutIds.put("layout/activity_cyroren_shipping_details_0", 2131558497);
        layoutIds.put("layout/activity_cyroren_web_view_0", 2131558498);
        layoutIds.put("layout/basic_dialog_0", 2131558499);
        // The ids jump here, from 2131558499 to 2131558504. Gaps like this recur further down, for
        // example 2131558698 to 2131558763. Consecutive keys need not have consecutive ids, so a
        // missing id should not be filled in by counting from a neighbour.
        layoutIds.put("layout/chart_heart_rate_0", 2131558504);
        layoutIds.put("layout/component_drawer_0", 2131558506);
        layoutIds.put("layout/component_header_0", 2131558507);
        layoutIds.put("layout/component_single_line_0", 2131558508);
        layoutIds.put("layout/custom_toast_message_0", 2131558511);
        layoutIds.put("layout/evaluation_bar_0", 2131558529);
        layoutIds.put("layout/exo_player_ui_component_0", 2131558533);
        layoutIds.put("layout/field_edit_text_0", 2131558543);
        layoutIds.put("layout/field_preview_ui_component_0", 2131558544);
        layoutIds.put("layout/fragment_authenticated_account_0", 2131558545);
        layoutIds.put("layout/fragment_banners_dialog_0", 2131558546);
        layoutIds.put("layout/fragment_create_an_account_0", 2131558547);
        layoutIds.put("layout/fragment_create_new_patient_0", 2131558548);
        layoutIds.put("layout/fragment_email_verification_0", 2131558549);
        layoutIds.put("layout/fragment_forgot_password_0", 2131558550);
        layoutIds.put("layout/fragment_guest_account_0", 2131558551);
        layoutIds.put("layout/fragment_home_0", 2131558552);
        layoutIds.put("layout/fragment_multiple_choice_0", 2131558553);
        layoutIds.put("layout/fragment_no_saved_doctors_0", 2131558554);
        layoutIds.put("layout/fragment_permission_read_write_0", 2131558557);
        layoutIds.put("layout/fragment_phone_authentication_0", 2131558558);
        layoutIds.put("layout/fragment_reset_password_0", 2131558559);
        layoutIds.put("layout/fragment_resources_0", 2131558560);
        layoutIds.put("layout/fragment_select_patient_0", 2131558561);
        layoutIds.put("layout/fragment_sign_in_0", 2131558562);
        layoutIds.put("layout/fragment_sleep_0", 2131558563);
        layoutIds.put("layout/fragment_cyroren_0", 2131558564);
        layoutIds.put("layout/grid_item_day_abbreviation_0", 2131558565);
        layoutIds.put("layout/guided_tour_account_layout_0", 2131558566);
        layoutIds.put("layout/height_weight_dialog_0", 2131558567);
        layoutIds.put("layout/hours_minutes_input_dialog_0", 2131558568);
        layoutIds.put("layout/inline_error_0", 2131558570);
        layoutIds.put("layout/item_check_box_radio_buttons_0", 2131558572);
        layoutIds.put("layout/item_device_card_0", 2131558573);
        layoutIds.put("layout/item_highlights_card_0", 2131558574);
        layoutIds.put("layout/item_sleep_log_0", 2131558575);
        layoutIds.put("layout/item_titled_edit_text_0", 2131558576);
        layoutIds.put("layout/layout_associate_upload_data_description_0", 2131558577);
        layoutIds.put("layout/layout_details_doctor_0", 2131558578);
        layoutIds.put("layout/layout_drawer_error_0", 2131558579);
        layoutIds.put("layout/layout_message_view_0", 2131558580);
        layoutIds.put("layout/layout_rank_0", 2131558581);
        layoutIds.put("layout/layout_section_view_0", 2131558582);
        layoutIds.put("layout/layout_sleep_data_not_uploading_automatically_0", 2131558583);
        layoutIds.put("layout/list_item_account_action_0", 2131558584);
        layoutIds.put("layout/list_item_account_agreements_0", 2131558585);
        layoutIds.put("layout/list_item_achievement_card_0", 2131558586);
        layoutIds.put("layout/list_item_achievement_details_0", 2131558587);
        layoutIds.put("layout/list_item_achievement_modal_0", 2131558588);
        layoutIds.put("layout/list_item_article_0", 2131558589);
        layoutIds.put("layout/list_item_article_result_0", 2131558590);
        layoutIds.put("layout/list_item_article_title_0", 2131558591);
        layoutIds.put("layout/list_item_asset_image_0", 2131558592);
        layoutIds.put("layout/list_item_asset_text_0", 2131558593);
        layoutIds.put("layout/list_item_asset_video_0", 2131558594);
        layoutIds.put("layout/list_item_banner_0", 2131558595);
        layoutIds.put("layout/list_item_button_0", 2131558596);
        layoutIds.put("layout/list_item_care_practice_0", 2131558597);
        layoutIds.put("layout/list_item_centered_image_0", 2131558598);
        layoutIds.put("layout/list_item_checkbox_choice_0", 2131558599);
        layoutIds.put("layout/list_item_checkbox_choice_ess_0", 2131558600);
        layoutIds.put("layout/list_item_closable_heading_0", 2131558601);
        layoutIds.put("layout/list_item_connect_remote_article_0", 2131558602);
        layoutIds.put("layout/list_item_connect_remote_group_eight_0", 2131558603);
        layoutIds.put("layout/list_item_connect_remote_group_five_0", 2131558604);
        layoutIds.put("layout/list_item_connect_remote_group_four_0", 2131558605);
        layoutIds.put("layout/list_item_connect_remote_group_one_0", 2131558606);
        layoutIds.put("layout/list_item_connect_remote_group_seven_0", 2131558607);
        layoutIds.put("layout/list_item_connect_remote_group_six_0", 2131558608);
        layoutIds.put("layout/list_item_connect_remote_group_three_0", 2131558609);
        layoutIds.put("layout/list_item_connect_remote_group_two_0", 2131558610);
        layoutIds.put("layout/list_item_current_sleep_date_0", 2131558611);
        layoutIds.put("layout/list_item_current_week_sleep_dates_0", 2131558612);
        layoutIds.put("layout/list_item_currently_uploading_data_0", 2131558613);
        layoutIds.put("layout/list_item_demo_simple_choice_ess_0", 2131558614);
        layoutIds.put("layout/list_item_description_end_0", 2131558615);
        layoutIds.put("layout/list_item_description_start_0", 2131558616);
        layoutIds.put("layout/list_item_dialog_list_choice_0", 2131558617);
        layoutIds.put("layout/list_item_doctor_compact_card_0", 2131558618);
        layoutIds.put("layout/list_item_empty_nearby_or_favourite_doctors_0", 2131558619);
        layoutIds.put("layout/list_item_enter_at_least_five_digits_0", 2131558620);
        layoutIds.put("layout/list_item_faq_article_0", 2131558621);
        layoutIds.put("layout/list_item_find_a_doctor_error_screen_0", 2131558622);
        layoutIds.put("layout/list_item_find_a_doctor_initial_screen_0", 2131558623);
        layoutIds.put("layout/list_item_generator_not_associated_with_your_account_0", 2131558624);
        layoutIds.put("layout/list_item_inspire_documentation_0", 2131558625);
        layoutIds.put("layout/list_item_month_view_0", 2131558626);
        layoutIds.put("layout/list_item_multiple_choice_0", 2131558627);
        layoutIds.put("layout/list_item_multiple_choice_profile_0", 2131558628);
        layoutIds.put("layout/list_item_my_care_team_0", 2131558629);
        layoutIds.put("layout/list_item_my_devices_card_0", 2131558630);
        layoutIds.put("layout/list_item_no_care_team_0", 2131558631);
        layoutIds.put("layout/list_item_no_connections_found_0", 2131558632);
        layoutIds.put("layout/list_item_no_patients_without_ipg_0", 2131558633);
        layoutIds.put("layout/list_item_no_sleep_data_0", 2131558634);
        layoutIds.put("layout/list_item_nothing_found_0", 2131558635);
        layoutIds.put("layout/list_item_number_picker_0", 2131558636);
        layoutIds.put("layout/list_item_personal_best_0", 2131558637);
        layoutIds.put("layout/list_item_personal_best_ui_item_0", 2131558638);
        layoutIds.put("layout/list_item_practice_0", 2131558639);
        layoutIds.put("layout/list_item_profile_field_edit_0", 2131558640);
        layoutIds.put("layout/list_item_profile_field_gender_edit_0", 2131558641);
        layoutIds.put("layout/list_item_profile_field_image_preview_0", 2131558642);
        layoutIds.put("layout/list_item_profile_field_preview_0", 2131558643);
        layoutIds.put("layout/list_item_requirement_0", 2131558644);
        layoutIds.put("layout/list_item_search_doctor_error_0", 2131558645);
        layoutIds.put("layout/list_item_search_field_0", 2131558646);
        layoutIds.put("layout/list_item_section_achievement_cards_0", 2131558647);
        layoutIds.put("layout/list_item_section_article_0", 2131558648);
        layoutIds.put("layout/list_item_section_complete_profile_0", 2131558649);
        layoutIds.put("layout/list_item_section_connect_remote_0", 2131558650);
        layoutIds.put("layout/list_item_section_create_a_profile_0", 2131558651);
        // The id 2131558652 is skipped between this entry and the one above. Every value must be
        // copied exactly and never derived by incrementing the previous line.
        layoutIds.put("layout/list_item_section_diagnostic_logs_0", 2131558653);
        layoutIds.put("layout/list_item_section_ess_survey_0", 2131558654);
        layoutIds.put("layout/list_item_section_faq_0", 2131558655);
        layoutIds.put("layout/list_item_section_find_a_doctor_0", 2131558656);
        layoutIds.put("layout/list_item_section_my_care_book_0", 2131558657);
        layoutIds.put("layout/list_item_section_sleep_goal_0", 2131558658);
        layoutIds.put("layout/list_item_section_user_journey_0", 2131558659);
        layoutIds.put("layout/list_item_section_virtual_check_in_0", 2131558660);
        layoutIds.put("layout/list_item_select_a_practice_0", 2131558661);
        layoutIds.put("layout/list_item_select_patient_for_association_0", 2131558662);
        layoutIds.put("layout/list_item_signal_check_0", 2131558663);
        layoutIds.put("layout/list_item_simple_choice_0", 2131558664);
        layoutIds.put("layout/list_item_simple_choice_ess_0", 2131558665);
        layoutIds.put("layout/list_item_simple_choice_ess_small_0", 2131558666);
        layoutIds.put("layout/list_item_simple_description_text_0", 2131558667);
        layoutIds.put("layout/list_item_sleep_date_0", 2131558668);
        layoutIds.put("layout/list_item_sleep_date_bar_0", 2131558669);
        layoutIds.put("layout/list_item_sleep_goal_0", 2131558670);
        layoutIds.put("layout/list_item_sleep_goal_get_in_bed_field_0", 2131558671);
        layoutIds.put("layout/list_item_sleep_section_0", 2131558672);
        layoutIds.put("layout/list_item_sleep_section_data_0", 2131558673);
        layoutIds.put("layout/list_item_sleep_section_feeling_and_badge_0", 2131558674);
        layoutIds.put("layout/list_item_sleep_section_why_i_dont_feel_rested_data_0", 2131558675);
        layoutIds.put("layout/list_item_sleep_session_weekly_0", 2131558676);
        layoutIds.put("layout/list_item_sleep_timeline_end_0", 2131558677);
        layoutIds.put("layout/list_item_sleep_timeline_middle_0", 2131558678);
        layoutIds.put("layout/list_item_sleep_timeline_start_0", 2131558679);
        layoutIds.put("layout/list_item_sleep_use_card_0", 2131558680);
        layoutIds.put("layout/list_item_small_doctor_card_0", 2131558681);
        layoutIds.put("layout/list_item_text_choice_0", 2131558682);
        layoutIds.put("layout/list_item_text_choice_ess_0", 2131558683);
        layoutIds.put("layout/list_item_text_image_choice_0", 2131558684);
        layoutIds.put("layout/list_item_therapy_off_0", 2131558685);
        layoutIds.put("layout/list_item_title_0", 2131558686);
        layoutIds.put("layout/list_item_title_text_view_0", 2131558687);
        layoutIds.put("layout/list_item_update_tos_0", 2131558688);
        layoutIds.put("layout/list_item_view_drawer_0", 2131558689);
        layoutIds.put("layout/list_item_virtual_check_in_article_0", 2131558690);
        layoutIds.put("layout/list_item_web_view_0", 2131558691);
        layoutIds.put("layout/list_item_web_view_ess_0", 2131558692);
        layoutIds.put("layout/list_item_week_day_0", 2131558693);
        layoutIds.put("layout/list_item_week_sleep_0", 2131558694);
        layoutIds.put("layout/list_item_cyroren_current_sleep_date_0", 2131558695);
        layoutIds.put("layout/list_item_cyroren_current_week_sleep_dates_0", 2131558696);
        layoutIds.put("layout/list_item_cyroren_sleep_date_0", 2131558697);
        layoutIds.put("layout/list_item_cyroren_sleep_ring_summary_0", 2131558698);
        // From here to the end the gaps widen (2131558763, then 2131558768 to 2131558776, then
        // 2131558790, 2131558797 and 2131558799). A new entry must take its id as given, not by
        // interpolating between neighbours.
        layoutIds.put("layout/number_picker_dialog_0", 2131558763);
        layoutIds.put("layout/simple_text_notification_0", 2131558768);
        layoutIds.put("layout/sleep_progress_bar_0", 2131558769);
        layoutIds.put("layout/sleep_progress_bar_minimized_0", 2131558770);
        layoutIds.put("layout/social_media_image_rectangle_0", 2131558771);
        layoutIds.put("layout/stub_view_amplitude_level_0", 2131558772);
        layoutIds.put("layout/stub_view_inspire_use_0", 2131558773);
        layoutIds.put("layout/stub_view_sleep_consistency_0", 2131558774);
        layoutIds.put("layout/stub_view_sleep_quality_0", 2131558775);
        layoutIds.put("layout/stub_view_sleep_timeline_0", 2131558776);
        layoutIds.put("layout/text_input_dialog_0", 2131558790);
        layoutIds.put("layout/verification_code_edit_text_0", 2131558797);
        // This is the 243rd put, matching the capacity passed above. Adding entries beyond this
        // point is still correct because HashMap grows on demand. Only the initial sizing stops
        // matching the count.
        layoutIds.put("layout/cyroren_order_history_timeline_0", 2131558799);
    }
}
