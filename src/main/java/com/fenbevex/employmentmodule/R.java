package com.fenbevex.employmentmodule;

public final class R {

    public static final class drawable {
        public static int selector_choose_city = 2131231269;

        private drawable() {
        }
    }

    public static final class id {
        public static int affirmButton = 2131361923;
        public static int affirmTextView = 2131361924;
        public static int attachmentLayout = 2131362022;
        public static int attachmentRecyclerView = 2131362023;
        public static int bottomBanner = 2131362088;
        public static int cancelButton = 2131362131;
        public static int cityLayout = 2131362193;
        public static int closeImageView = 2131362207;
        public static int collectImageView = 2131362215;
        public static int containerLayout = 2131362247;
        public static int ctIsSelected = 2131362303;
        public static int deleteTextView = 2131362358;
        public static int downloadTextView = 2131362409;
        public static int drawerLayout = 2131362421;
        public static int educationTextView = 2131362439;
        public static int emailTextView = 2131362441;
        public static int employmentRecyclerView = 2131362443;
        public static int employmentRootLayout = 2131362444;
        public static int emptyImageView = 2131362445;
        public static int endTimeTextView = 2131362457;
        public static int flexboxLayout = 2131362586;
        public static int footerLayout = 2131362596;
        public static int hintLayout = 2131362672;
        public static int logoImageView = 2131362891;
        public static int nameTextView = 2131363002;
        public static int openBrowserTextView = 2131363090;
        public static int openDetailsUrlTextView = 2131363094;
        public static int phoneNumberTextView = 2131363165;
        public static int phoneTextView = 2131363166;
        public static int provinceRootLayout = 2131363218;
        public static int refreshLayout = 2131363322;
        public static int removeImageView = 2131363332;
        public static int rvChoseCities = 2131363405;
        public static int rvCity = 2131363406;
        public static int rvProvince = 2131363407;
        public static int shareImageView = 2131363483;
        public static int tagsFlexboxLayout = 2131363656;
        public static int text_view2 = 2131363694;
        public static int timeTextView = 2131363710;
        public static int titleBackImageView = 2131363718;
        public static int titleCenterTextView = 2131363719;
        public static int tvChoseCities = 2131363800;
        public static int tvCity = 2131363801;
        public static int tvIndex = 2131363802;
        public static int tvProvinceName = 2131363805;
        public static int webView = 2131364035;
        public static int workAddressTextView = 2131364049;
        public static int workDateTextView = 2131364050;
        public static int workFirstLayout = 2131364051;
        public static int workHospitalTextView = 2131364052;
        public static int workNameTextView = 2131364053;
        public static int workNumberTextView = 2131364054;
        public static int workPostTextView = 2131364055;
        public static int workSecondLayout = 2131364056;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_job_collection_list = 2131558510;
        public static int activity_job_details = 2131558511;
        public static int activity_subscribe_city = 2131558547;
        public static int activity_webview_notice = 2131558565;
        public static int dialog_choose_city_affirm = 2131558647;
        public static int dialog_tip_copy_email = 2131558714;
        public static int header_subscribe_city = 2131558780;
        public static int item_subscribe_city = 2131558805;
        public static int item_subscribe_city_subscribed = 2131558806;
        public static int item_subscribe_province = 2131558807;
        public static int item_subscribed_cities = 2131558808;
        public static int list_item_attachment = 2131558844;
        public static int list_item_employment = 2131558870;
        public static int list_item_employment_collection = 2131558871;
        public static int list_item_homepage_employment = 2131558908;
        public static int view_empty_collection = 2131559141;
        public static int view_include_foot_view_choose = 2131559193;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int icon_navcollbtn = 2131689634;
        public static int icon_navcollbtn_sd = 2131689635;

        private mipmap() {
        }
    }

    private R() {
    }
}
