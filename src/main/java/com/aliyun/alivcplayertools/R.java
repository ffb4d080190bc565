package com.aliyun.alivcplayertools;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int view_speed_hide = 2130772075;
        public static int view_speed_show = 2130772076;

        private anim() {
        }
    }

    public static final class attr {
        public static int LoadingStyle = 2130968577;
        public static int loading_view_size = 2130969440;

        private attr() {
        }
    }

    public static final class color {
        public static int add_download_info_background = 2131099675;
        public static int alivc_blue = 2131099676;
        public static int alivc_color_rate_item = 2131099677;
        public static int alivc_green = 2131099743;
        public static int alivc_longvideo_font_black = 2131099744;
        public static int alivc_orange = 2131099745;
        public static int alivc_player_bg_action_list_dialog = 2131099746;
        public static int alivc_player_bg_progress_front = 2131099747;
        public static int alivc_player_bg_progress_rear = 2131099748;
        public static int alivc_player_color_gray_danmu_bg = 2131099749;
        public static int alivc_player_color_gray_danmu_et_bg = 2131099750;
        public static int alivc_player_download_title_bg_gray = 2131099752;
        public static int alivc_player_font_info_duration = 2131099753;
        public static int alivc_player_font_more = 2131099754;
        public static int alivc_player_font_speed_blue = 2131099755;
        public static int alivc_player_list_item_press = 2131099756;
        public static int alivc_player_type_selector_checked = 2131099761;
        public static int alivc_player_type_selector_normal = 2131099762;
        public static int alivc_red = 2131099763;
        public static int alivc_speed_text_color_blue = 2131099764;
        public static int alivc_speed_text_color_green = 2131099765;
        public static int colorAccent = 2131099824;
        public static int colorPrimary = 2131099828;
        public static int colorPrimaryDark = 2131099829;
        public static int radio_track_info_color_selector = 2131100585;

        private color() {
        }
    }

    public static final class dimen {
        public static int alivc_palyer_adv_picture_background_height = 2131165482;
        public static int alivc_player_adv_picture_background_width = 2131165484;
        public static int alivc_player_download_dialog_height = 2131165490;
        public static int alivc_player_gesture_dialog_size = 2131165491;
        public static int alivc_player_info_bar_height = 2131165492;
        public static int alivc_player_info_seekbar_height = 2131165493;
        public static int alivc_player_info_seekbar_offset = 2131165494;
        public static int alivc_player_rate_item_height = 2131165497;
        public static int alivc_player_seekbar_height = 2131165498;
        public static int alivc_player_seekbar_offset = 2131165499;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int alivc_barrage = 2131230806;
        public static int alivc_dialog_seek_thumb = 2131230818;
        public static int alivc_icon_play_download = 2131230830;
        public static int alivc_icon_play_share = 2131230831;
        public static int alivc_img_empty_donwload_manager = 2131230834;
        public static int alivc_player_item_selector_ripple = 2131230862;
        public static int alivc_player_left_back_arrow_black = 2131230863;
        public static int btn_round_bkg = 2131230940;
        public static int edit_round_bkg = 2131230975;
        public static int edit_round_rect_focused = 2131230976;
        public static int edit_round_rect_unfocused = 2131230977;
        public static int ic_back = 2131231071;
        public static int ic_qrcode = 2131231087;
        public static int progress_horizontal = 2131231161;
        public static int round_bkg_s = 2131231260;
        public static int round_rect_pressed = 2131231263;
        public static int round_rect_unpressed = 2131231264;

        private drawable() {
        }
    }

    public static final class id {
        public static int alivc_back = 2131361940;
        public static int alivc_base_fl_left_back = 2131361941;
        public static int alivc_base_iv_left_back = 2131361942;
        public static int alivc_base_tv_middle_title = 2131361943;
        public static int alivc_base_tv_right_edit = 2131361944;
        public static int alivc_player_subtitle = 2131361960;
        public static int auto_bitrate = 2131362044;
        public static int cicada_player_ass_subtitle = 2131362190;
        public static int custom_id_min = 2131362311;
        public static int empty_view_detail = 2131362451;
        public static int empty_view_img = 2131362452;
        public static int empty_view_title = 2131362454;
        public static int iv_adv = 2131362772;
        public static int rl_adv_picture_root = 2131363371;
        public static int tv_count_down = 2131363828;

        private id() {
        }
    }

    public static final class layout {
        public static int alivc_layout_empty_view = 2131558589;
        public static int alivc_player_video_base_title = 2131558594;
        public static int alivc_view_adv_picture = 2131558600;

        private layout() {
        }
    }

    public static final class string {
        public static int add_to_download = 2131886107;
        public static int alivc_adv_video_tips = 2131886228;
        public static int alivc_brightness = 2131886231;
        public static int alivc_btn_download = 2131886232;
        public static int alivc_btn_projection = 2131886233;
        public static int alivc_center = 2131886234;
        public static int alivc_check_list_close = 2131886235;
        public static int alivc_checkbox_all_select = 2131886236;
        public static int alivc_control = 2131886255;
        public static int alivc_danmaku_position_Three_fourths = 2131886256;
        public static int alivc_danmaku_position_half = 2131886257;
        public static int alivc_danmaku_position_quarter = 2131886258;
        public static int alivc_danmaku_position_unlimit = 2131886259;
        public static int alivc_danmaku_screen_cost_title = 2131886260;
        public static int alivc_danmaku_setting_alpha = 2131886261;
        public static int alivc_danmaku_setting_default = 2131886262;
        public static int alivc_danmaku_setting_region = 2131886263;
        public static int alivc_danmaku_setting_speed = 2131886264;
        public static int alivc_danmaku_setting_title = 2131886265;
        public static int alivc_danmaku_text_1 = 2131886266;
        public static int alivc_danmaku_text_2 = 2131886267;
        public static int alivc_danmaku_text_3 = 2131886268;
        public static int alivc_delete_confirm = 2131886269;
        public static int alivc_dialog_cancle = 2131886270;
        public static int alivc_dialog_sure = 2131886271;
        public static int alivc_download_edit = 2131886273;
        public static int alivc_download_video = 2131886275;
        public static int alivc_fd_definition = 2131886278;
        public static int alivc_hd_definition = 2131886279;
        public static int alivc_hq_definition = 2131886280;
        public static int alivc_k2_definition = 2131886281;
        public static int alivc_k4_definition = 2131886282;
        public static int alivc_ld_definition = 2131886283;
        public static int alivc_left_side = 2131886284;
        public static int alivc_loop_close = 2131886287;
        public static int alivc_loop_open = 2131886288;
        public static int alivc_loop_title = 2131886289;
        public static int alivc_marquee_test = 2131886290;
        public static int alivc_mts_fhd_definition = 2131886291;
        public static int alivc_mts_hd_definition = 2131886292;
        public static int alivc_mts_ld_definition = 2131886293;
        public static int alivc_mts_sd_definition = 2131886294;
        public static int alivc_mts_xld_definition = 2131886295;
        public static int alivc_native_video = 2131886296;
        public static int alivc_not_choose_video = 2131886301;
        public static int alivc_not_support_download = 2131886302;
        public static int alivc_not_support_trailer = 2131886303;
        public static int alivc_od_definition = 2131886304;
        public static int alivc_player_audio = 2131886307;
        public static int alivc_player_audio_stream = 2131886308;
        public static int alivc_player_bitrate = 2131886309;
        public static int alivc_player_cache_fail = 2131886310;
        public static int alivc_player_cache_ing = 2131886311;
        public static int alivc_player_cache_stop = 2131886312;
        public static int alivc_player_cache_toast_4g = 2131886314;
        public static int alivc_player_cache_video_edit = 2131886315;
        public static int alivc_player_cache_video_title = 2131886316;
        public static int alivc_player_cache_wait = 2131886317;
        public static int alivc_player_cancel_subtitle = 2131886318;
        public static int alivc_player_definition = 2131886335;
        public static int alivc_player_delete_failed = 2131886336;
        public static int alivc_player_device_name = 2131886337;
        public static int alivc_player_doawload_operator = 2131886338;
        public static int alivc_player_download_video_all_selected = 2131886340;
        public static int alivc_player_download_video_delete = 2131886341;
        public static int alivc_player_download_video_not_cachevideo = 2131886342;
        public static int alivc_player_download_video_un_all_selected = 2131886343;
        public static int alivc_player_get_sts_failed = 2131886344;
        public static int alivc_player_local_not_support_screencost = 2131886345;
        public static int alivc_player_not_check_any_browser = 2131886347;
        public static int alivc_player_play_screening_fail = 2131886348;
        public static int alivc_player_redownload = 2131886350;
        public static int alivc_player_setting = 2131886352;
        public static int alivc_player_setting_muti_bitrate = 2131886365;
        public static int alivc_player_settings_title = 2131886381;
        public static int alivc_player_share = 2131886382;
        public static int alivc_player_snap_shot_save_success = 2131886383;
        public static int alivc_player_subtitle = 2131886384;
        public static int alivc_player_tips_content = 2131886386;
        public static int alivc_player_tips_exit = 2131886387;
        public static int alivc_player_tips_wait = 2131886388;
        public static int alivc_player_trailer_open = 2131886393;
        public static int alivc_player_trailer_play_again = 2131886394;
        public static int alivc_player_trailer_player_tips = 2131886395;
        public static int alivc_player_trailer_tips = 2131886396;
        public static int alivc_player_video_cache_storage_tips = 2131886400;
        public static int alivc_player_video_download_sts_and_auth_is_empty = 2131886401;
        public static int alivc_player_video_stream = 2131886402;
        public static int alivc_progress = 2131886403;
        public static int alivc_right_side = 2131886409;
        public static int alivc_scale = 2131886410;
        public static int alivc_scale_aspect_fill = 2131886411;
        public static int alivc_scale_aspect_fit = 2131886412;
        public static int alivc_scale_to_fill = 2131886413;
        public static int alivc_screen_cost_exit = 2131886417;
        public static int alivc_screen_costting = 2131886420;
        public static int alivc_sd_definition = 2131886422;
        public static int alivc_send = 2131886423;
        public static int alivc_speed = 2131886424;
        public static int alivc_speed_mode = 2131886425;
        public static int alivc_speed_one_times = 2131886426;
        public static int alivc_speed_opt_times = 2131886427;
        public static int alivc_speed_optf_times = 2131886428;
        public static int alivc_speed_tips = 2131886429;
        public static int alivc_speed_twice_times = 2131886430;
        public static int alivc_sq_definition = 2131886431;
        public static int alivc_start_download = 2131886432;
        public static int alivc_tips_trailer = 2131886434;
        public static int alivc_tips_trailer_end = 2131886435;
        public static int alivc_video_download_finish_tips = 2131886436;
        public static int alivc_video_downloading_tips = 2131886437;
        public static int alivc_volume = 2131886440;
        public static int already_downloaded = 2131886445;
        public static int choose_a_definition_to_download = 2131886477;
        public static int choose_download_sharpness = 2131886478;
        public static int choose_downloaditem = 2131886479;
        public static int clear_logs = 2131886480;
        public static int download_caching = 2131886496;
        public static int download_downloading = 2131886497;
        public static int download_error = 2131886498;
        public static int download_no_downloaded = 2131886499;
        public static int download_no_downloaded_tips = 2131886500;
        public static int download_pause = 2131886501;
        public static int download_prepare = 2131886502;
        public static int download_wait = 2131886503;
        public static int encrypted = 2131886504;
        public static int encrypted_no = 2131886505;
        public static int inout_accesskeyid_here = 2131886600;
        public static int input_accesskeysecret_here = 2131886601;
        public static int input_securitytoken_here = 2131886602;
        public static int input_url_here = 2131886603;
        public static int input_vid_here = 2131886604;
        public static int log_change_quality_fail = 2131886624;
        public static int log_change_quality_success = 2131886625;
        public static int log_first_frame_played = 2131886626;
        public static int log_open_url_success = 2131886627;
        public static int log_play_completion = 2131886628;
        public static int log_play_pause = 2131886629;
        public static int log_play_start = 2131886630;
        public static int log_play_stopped = 2131886631;
        public static int log_player_create_success = 2131886632;
        public static int log_prepare_success = 2131886633;
        public static int log_request_stream_success = 2131886634;
        public static int log_seek_completed = 2131886635;
        public static int log_seek_start = 2131886636;
        public static int log_start_open_stream = 2131886637;
        public static int no_download_right = 2131886712;
        public static int play_url_null_toast = 2131886729;
        public static int request_vidsts_fail = 2131886813;
        public static int start_player_setting = 2131886835;
        public static int start_player_ui = 2131886836;
        public static int toast_play_compleion = 2131886850;
        public static int toast_prepare_success = 2131886851;

        private string() {
        }
    }

    public static final class style {
        public static int BottomCheckDialog = 2131951904;
        public static int NoActionTheme = 2131952011;
        public static int addDownloadDialog = 2131952926;
        public static int alivc_info_seekbar = 2131952928;
        public static int alivc_info_seekbar_blue_light = 2131952929;
        public static int alivc_info_seekbar_blue_voice = 2131952930;
        public static int btn_style = 2131952932;
        public static int edit_5line_style = 2131952935;
        public static int edit_line_style = 2131952936;
        public static int progress_style = 2131952939;

        private style() {
        }
    }

    public static final class styleable {
        public static int LoadingView_android_color = 0;
        public static int LoadingView_loading_view_size = 1;
        public static int[] LoadingView = new int[]{16843173, 2130969440};

        private styleable() {
        }
    }
}
