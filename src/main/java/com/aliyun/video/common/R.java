package com.aliyun.video.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int silde_bottom_in = 2130772061;
        public static int silde_top_out = 2130772062;

        private anim() {
        }
    }

    public static final class attr {
        public static int bsb_always_show_bubble = 2130968753;
        public static int bsb_always_show_bubble_delay = 2130968754;
        public static int bsb_anim_duration = 2130968755;
        public static int bsb_auto_adjust_section_mark = 2130968756;
        public static int bsb_bubble_color = 2130968757;
        public static int bsb_bubble_text_color = 2130968758;
        public static int bsb_bubble_text_size = 2130968759;
        public static int bsb_hide_bubble = 2130968760;
        public static int bsb_is_float_type = 2130968761;
        public static int bsb_max = 2130968762;
        public static int bsb_min = 2130968763;
        public static int bsb_progress = 2130968764;
        public static int bsb_rtl = 2130968765;
        public static int bsb_second_track_color = 2130968766;
        public static int bsb_second_track_size = 2130968767;
        public static int bsb_section_count = 2130968768;
        public static int bsb_section_text_color = 2130968769;
        public static int bsb_section_text_interval = 2130968770;
        public static int bsb_section_text_position = 2130968771;
        public static int bsb_section_text_size = 2130968772;
        public static int bsb_seek_by_section = 2130968773;
        public static int bsb_seek_step_section = 2130968774;
        public static int bsb_show_progress_in_float = 2130968775;
        public static int bsb_show_section_mark = 2130968776;
        public static int bsb_show_section_text = 2130968777;
        public static int bsb_show_thumb_text = 2130968778;
        public static int bsb_thumb_color = 2130968779;
        public static int bsb_thumb_radius = 2130968780;
        public static int bsb_thumb_radius_on_dragging = 2130968781;
        public static int bsb_thumb_text_color = 2130968782;
        public static int bsb_thumb_text_size = 2130968783;
        public static int bsb_touch_to_seek = 2130968784;
        public static int bsb_track_color = 2130968785;
        public static int bsb_track_section_point_color = 2130968786;
        public static int bsb_track_section_point_size = 2130968787;
        public static int bsb_track_size = 2130968788;
        public static int childLayoutCenter = 2130968844;
        public static int fillViewportH = 2130969123;
        public static int fillViewportV = 2130969124;
        public static int scrollOrientation = 2130970106;
        public static int ssv_indicator_color = 2130970254;
        public static int ssv_item_color = 2130970255;
        public static int ssv_item_interval = 2130970256;
        public static int ssv_item_width = 2130970257;
        public static int ssv_second_item_color = 2130970258;
        public static int ssv_section_count = 2130970259;
        public static int ssv_section_item_count = 2130970260;
        public static int ssv_text_color = 2130970261;
        public static int ssv_text_size = 2130970262;

        private attr() {
        }
    }

    public static final class color {
        public static int alivc_common_bg_black = 2131099678;
        public static int alivc_common_bg_black_alpha_10 = 2131099679;
        public static int alivc_common_bg_black_alpha_30 = 2131099680;
        public static int alivc_common_bg_black_alpha_35 = 2131099681;
        public static int alivc_common_bg_black_alpha_40 = 2131099682;
        public static int alivc_common_bg_black_alpha_50 = 2131099683;
        public static int alivc_common_bg_black_alpha_53 = 2131099684;
        public static int alivc_common_bg_black_alpha_60 = 2131099685;
        public static int alivc_common_bg_black_alpha_70 = 2131099686;
        public static int alivc_common_bg_black_alpha_80 = 2131099687;
        public static int alivc_common_bg_black_alpha_90 = 2131099688;
        public static int alivc_common_bg_cyan = 2131099689;
        public static int alivc_common_bg_cyan_light = 2131099690;
        public static int alivc_common_bg_gray_darker = 2131099692;
        public static int alivc_common_bg_gray_light = 2131099693;
        public static int alivc_common_bg_orange = 2131099694;
        public static int alivc_common_bg_red = 2131099696;
        public static int alivc_common_bg_red_darker = 2131099697;
        public static int alivc_common_bg_transparent = 2131099698;
        public static int alivc_common_bg_white = 2131099699;
        public static int alivc_common_bg_white_alpha_10 = 2131099700;
        public static int alivc_common_bg_white_alpha_15 = 2131099701;
        public static int alivc_common_bg_white_alpha_20 = 2131099702;
        public static int alivc_common_bg_white_alpha_30 = 2131099703;
        public static int alivc_common_bg_white_alpha_40 = 2131099704;
        public static int alivc_common_bg_white_alpha_50 = 2131099705;
        public static int alivc_common_bg_white_alpha_60 = 2131099706;
        public static int alivc_common_bg_white_alpha_70 = 2131099707;
        public static int alivc_common_bg_white_bright = 2131099709;
        public static int alivc_common_bg_white_gray = 2131099710;
        public static int bg_editor = 2131099772;
        public static int black = 2131099773;
        public static int black_21 = 2131099777;
        public static int black_232 = 2131099778;
        public static int c_323139 = 2131099814;
        public static int c_a30_212121 = 2131099815;
        public static int c_resource_title = 2131099816;
        public static int colorAccent = 2131099824;
        public static int colorPrimary = 2131099828;
        public static int colorPrimaryDark = 2131099829;
        public static int color_00f2ff = 2131099830;
        public static int color_262626 = 2131099831;
        public static int color_333333 = 2131099833;
        public static int color_555555 = 2131099834;
        public static int color_6e6e6f = 2131099836;
        public static int color_6f = 2131099837;
        public static int color_888888 = 2131099838;
        public static int color_cccccc = 2131099840;
        public static int color_eeeeee = 2131099842;
        public static int color_f6f6f6 = 2131099843;
        public static int color_f7f7f7 = 2131099844;
        public static int defaultShadowBg = 2131099848;
        public static int defaultShadowColor = 2131099849;
        public static int font_color_1 = 2131099910;
        public static int font_color_10 = 2131099911;
        public static int font_color_11 = 2131099912;
        public static int font_color_12 = 2131099913;
        public static int font_color_13 = 2131099914;
        public static int font_color_14 = 2131099915;
        public static int font_color_15 = 2131099916;
        public static int font_color_16 = 2131099917;
        public static int font_color_17 = 2131099918;
        public static int font_color_18 = 2131099919;
        public static int font_color_19 = 2131099920;
        public static int font_color_2 = 2131099921;
        public static int font_color_20 = 2131099922;
        public static int font_color_21 = 2131099923;
        public static int font_color_22 = 2131099924;
        public static int font_color_23 = 2131099925;
        public static int font_color_24 = 2131099926;
        public static int font_color_3 = 2131099927;
        public static int font_color_4 = 2131099928;
        public static int font_color_5 = 2131099929;
        public static int font_color_6 = 2131099930;
        public static int font_color_7 = 2131099931;
        public static int font_color_8 = 2131099932;
        public static int font_color_9 = 2131099933;
        public static int gray_9b = 2131099936;
        public static int gray_F1EBEB = 2131099937;
        public static int gray_d8 = 2131099938;
        public static int place_holder_color = 2131100481;
        public static int purple_200 = 2131100539;
        public static int purple_500 = 2131100540;
        public static int purple_700 = 2131100541;
        public static int refresh_list_tab_color = 2131100595;
        public static int resource_bg_color = 2131100596;
        public static int status_bar_color = 2131100606;
        public static int tab_indicator_color = 2131100613;
        public static int tab_unselted_color = 2131100616;
        public static int teal_200 = 2131100617;
        public static int teal_700 = 2131100618;
        public static int transparent = 2131100624;
        public static int uifabric_black = 2131100655;
        public static int uifabric_gray_100 = 2131100656;
        public static int uifabric_gray_200 = 2131100657;
        public static int uifabric_gray_25 = 2131100658;
        public static int uifabric_gray_300 = 2131100659;
        public static int uifabric_gray_400 = 2131100660;
        public static int uifabric_gray_50 = 2131100661;
        public static int uifabric_gray_500 = 2131100662;
        public static int uifabric_gray_600 = 2131100663;
        public static int uifabric_gray_700 = 2131100664;
        public static int uifabric_gray_800 = 2131100665;
        public static int uifabric_gray_900 = 2131100666;
        public static int uifabric_gray_950 = 2131100667;
        public static int uifabric_white = 2131100668;
        public static int video_bg = 2131100672;
        public static int video_bottom_bar_bg = 2131100673;
        public static int video_bottom_bg = 2131100674;
        public static int white = 2131100676;

        private color() {
        }
    }

    public static final class dimen {
        public static int defaultBlurRadius = 2131165516;
        public static int defaultShadowRadius = 2131165517;
        public static int dm_scale_width = 2131165572;
        public static int dm_text_padding = 2131165573;
        public static int main_list_left_margin = 2131165823;
        public static int scale_view_width = 2131166099;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int audio_mode_notification_close = 2131230918;
        public static int btn_audio_next_normal = 2131230927;
        public static int btn_audio_play_normal = 2131230928;
        public static int btn_audio_play_pressed = 2131230929;
        public static int btn_audio_pre_normal = 2131230930;
        public static int btn_audio_pre_pressed = 2131230931;
        public static int default_cover = 2131230966;
        public static int default_portrait_icon = 2131230967;
        public static int ic_material_placeholder = 2131231081;
        public static int ic_notification_music_logo = 2131231086;
        public static int item_default_image = 2131231098;
        public static int layer_list_video_seek_bar_bg = 2131231103;
        public static int list_comment_icon = 2131231104;
        public static int list_empty = 2131231105;
        public static int notification_close = 2131231148;
        public static int notification_next_series_disable = 2131231150;
        public static int notification_next_series_enable = 2131231151;
        public static int notification_pause_icon = 2131231152;
        public static int notification_play_icon = 2131231153;
        public static int notification_pre_series_disable = 2131231154;
        public static int notification_pre_series_enable = 2131231155;
        public static int shape_audio_mode_notification_bg = 2131231303;
        public static int shape_black_alpha40_r4 = 2131231308;
        public static int shape_me_qr_code_bg = 2131231539;
        public static int shape_place_holder_icon = 2131231546;
        public static int tab_indicator = 2131231563;
        public static int tab_indicator_padding_layer_list = 2131231564;

        private drawable() {
        }
    }

    public static final class id {
        public static int audio_mode_notification_close_icon = 2131362029;
        public static int audio_mode_notification_cover = 2131362030;
        public static int below_section_mark = 2131362066;
        public static int both = 2131362083;
        public static int bottom_sides = 2131362101;
        public static int btn_next = 2131362114;
        public static int btn_pre = 2131362115;
        public static int btn_start = 2131362116;
        public static int horizontal = 2131362687;
        public static int icon_portrait = 2131362702;
        public static int img_news = 2131362720;
        public static int ll_root = 2131362865;
        public static int mBottomTab = 2131362897;
        public static int mMainPager = 2131362898;
        public static int mTabTitle = 2131362900;
        public static int mTopTab = 2131362902;
        public static int none = 2131363051;
        public static int sides = 2131363524;
        public static int srl_classics_title = 2131363580;
        public static int tv_artist = 2131363812;
        public static int tv_comment = 2131363825;
        public static int tv_content = 2131363827;
        public static int tv_time = 2131363864;
        public static int tv_title = 2131363866;
        public static int vertical = 2131363950;

        private id() {
        }
    }

    public static final class layout {
        public static int item_skeleton_default = 2131558802;
        public static int item_skeleton_entertainment_list_item = 2131558803;
        public static int item_skeleton_recommend_list_item = 2131558804;
        public static int layout_bottom_tab_fragment = 2131558811;
        public static int layout_refresh_footer_view = 2131558819;
        public static int layout_tab_single_text_item_size12 = 2131558826;
        public static int layout_tab_single_text_item_size16 = 2131558827;
        public static int layout_tab_single_text_item_size17 = 2131558828;
        public static int layout_tab_single_text_item_size17_padding20 = 2131558829;
        public static int layout_top_tab_fragment = 2131558835;
        public static int notification_mobile_play = 2131559037;

        private layout() {
        }
    }

    public static final class string {
        public static int alivc_common_no_camera_permission = 2131886244;
        public static int alivc_common_no_read_external_storage_permission = 2131886247;
        public static int alivc_common_no_read_phone_state_permission = 2131886248;
        public static int alivc_common_no_record_audio_permission = 2131886249;
        public static int alivc_common_no_record_bluetooth_permission = 2131886250;
        public static int alivc_common_no_write_external_storage_permission = 2131886251;
        public static int aui_feed_flow_refresh_footer_load_more_with_no_data = 2131886451;
        public static int list_empty_tip = 2131886616;

        private string() {
        }
    }

    public static final class styleable {
        public static int BubbleSeekBar_android_enabled = 0;
        public static int BubbleSeekBar_bsb_always_show_bubble = 1;
        public static int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
        public static int BubbleSeekBar_bsb_anim_duration = 3;
        public static int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
        public static int BubbleSeekBar_bsb_bubble_color = 5;
        public static int BubbleSeekBar_bsb_bubble_text_color = 6;
        public static int BubbleSeekBar_bsb_bubble_text_size = 7;
        public static int BubbleSeekBar_bsb_hide_bubble = 8;
        public static int BubbleSeekBar_bsb_is_float_type = 9;
        public static int BubbleSeekBar_bsb_max = 10;
        public static int BubbleSeekBar_bsb_min = 11;
        public static int BubbleSeekBar_bsb_progress = 12;
        public static int BubbleSeekBar_bsb_rtl = 13;
        public static int BubbleSeekBar_bsb_second_track_color = 14;
        public static int BubbleSeekBar_bsb_second_track_size = 15;
        public static int BubbleSeekBar_bsb_section_count = 16;
        public static int BubbleSeekBar_bsb_section_text_color = 17;
        public static int BubbleSeekBar_bsb_section_text_interval = 18;
        public static int BubbleSeekBar_bsb_section_text_position = 19;
        public static int BubbleSeekBar_bsb_section_text_size = 20;
        public static int BubbleSeekBar_bsb_seek_by_section = 21;
        public static int BubbleSeekBar_bsb_seek_step_section = 22;
        public static int BubbleSeekBar_bsb_show_progress_in_float = 23;
        public static int BubbleSeekBar_bsb_show_section_mark = 24;
        public static int BubbleSeekBar_bsb_show_section_text = 25;
        public static int BubbleSeekBar_bsb_show_thumb_text = 26;
        public static int BubbleSeekBar_bsb_thumb_color = 27;
        public static int BubbleSeekBar_bsb_thumb_radius = 28;
        public static int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
        public static int BubbleSeekBar_bsb_thumb_text_color = 30;
        public static int BubbleSeekBar_bsb_thumb_text_size = 31;
        public static int BubbleSeekBar_bsb_touch_to_seek = 32;
        public static int BubbleSeekBar_bsb_track_color = 33;
        public static int BubbleSeekBar_bsb_track_section_point_color = 34;
        public static int BubbleSeekBar_bsb_track_section_point_size = 35;
        public static int BubbleSeekBar_bsb_track_size = 36;
        public static int HVScrollView_childLayoutCenter = 0;
        public static int HVScrollView_fillViewportH = 1;
        public static int HVScrollView_fillViewportV = 2;
        public static int HVScrollView_scrollOrientation = 3;
        public static int ScaleScrollView_ssv_indicator_color = 0;
        public static int ScaleScrollView_ssv_item_color = 1;
        public static int ScaleScrollView_ssv_item_interval = 2;
        public static int ScaleScrollView_ssv_item_width = 3;
        public static int ScaleScrollView_ssv_second_item_color = 4;
        public static int ScaleScrollView_ssv_section_count = 5;
        public static int ScaleScrollView_ssv_section_item_count = 6;
        public static int ScaleScrollView_ssv_text_color = 7;
        public static int ScaleScrollView_ssv_text_size = 8;
        public static int[] BubbleSeekBar = {16842766, R.attr.bsb_always_show_bubble, R.attr.bsb_always_show_bubble_delay, R.attr.bsb_anim_duration, R.attr.bsb_auto_adjust_section_mark, R.attr.bsb_bubble_color, R.attr.bsb_bubble_text_color, R.attr.bsb_bubble_text_size, R.attr.bsb_hide_bubble, R.attr.bsb_is_float_type, R.attr.bsb_max, R.attr.bsb_min, R.attr.bsb_progress, R.attr.bsb_rtl, R.attr.bsb_second_track_color, R.attr.bsb_second_track_size, R.attr.bsb_section_count, R.attr.bsb_section_text_color, R.attr.bsb_section_text_interval, R.attr.bsb_section_text_position, R.attr.bsb_section_text_size, R.attr.bsb_seek_by_section, R.attr.bsb_seek_step_section, R.attr.bsb_show_progress_in_float, R.attr.bsb_show_section_mark, R.attr.bsb_show_section_text, R.attr.bsb_show_thumb_text, R.attr.bsb_thumb_color, R.attr.bsb_thumb_radius, R.attr.bsb_thumb_radius_on_dragging, R.attr.bsb_thumb_text_color, R.attr.bsb_thumb_text_size, R.attr.bsb_touch_to_seek, R.attr.bsb_track_color, R.attr.bsb_track_section_point_color, R.attr.bsb_track_section_point_size, R.attr.bsb_track_size};
        public static int[] HVScrollView = {R.attr.childLayoutCenter, R.attr.fillViewportH, R.attr.fillViewportV, R.attr.scrollOrientation};
        public static int[] ScaleScrollView = {R.attr.ssv_indicator_color, R.attr.ssv_item_color, R.attr.ssv_item_interval, R.attr.ssv_item_width, R.attr.ssv_second_item_color, R.attr.ssv_section_count, R.attr.ssv_section_item_count, R.attr.ssv_text_color, R.attr.ssv_text_size};

        private styleable() {
        }
    }
}
