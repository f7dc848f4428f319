package com.lansator.shanyan;

public final class R {

    private R() {}

    public static final class string {
        private string() {}
        public static final int hint_txt=2131689719;
        public static final int loading=2131689777;
        public static final int oauth_help=2131689844;
        public static final int oauth_login=2131689845;
        public static final int oauth_title=2131689846;
        public static final int service_and_privacy=2131689982;
        public static final int service_name=2131689983;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int loading_progress=0x7f0d0005;
        public static final int oauth_loading_dialog1=0x7f0d0006;
        public static final int oauth_loading_dialog10=0x7f0d0007;
        public static final int oauth_loading_dialog11=0x7f0d0008;
        public static final int oauth_loading_dialog12=0x7f0d0009;
        public static final int oauth_loading_dialog2=0x7f0d000a;
        public static final int oauth_loading_dialog3=0x7f0d000b;
        public static final int oauth_loading_dialog4=0x7f0d000c;
        public static final int oauth_loading_dialog5=0x7f0d000d;
        public static final int oauth_loading_dialog6=0x7f0d000e;
        public static final int oauth_loading_dialog7=0x7f0d000f;
        public static final int oauth_loading_dialog8=0x7f0d0010;
        public static final int oauth_loading_dialog9=0x7f0d0011;
        public static final int preoperaicon=0x7f0d0012;
        public static final int small_logo=0x7f0d0013;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_ctcc_privacy_protocol=2131493020;
        public static final int activity_oauth=2131493118;
        public static final int oauth_loading_dialog=2131494830;
        public static final int sysdk_activity_onekey_login=2131494901;
    }
    public static final class id {
        private id() {}
        public static final int agreement_title=2131296470;
        public static final int app_name=2131296538;
        public static final int authorize_agreement=2131296625;
        public static final int authorize_app=2131296626;
        public static final int baseweb_webview=2131296711;
        public static final int brand=2131296808;
        public static final int bt_one_key_login=2131296827;
        public static final int ctcc_agreement_back=2131297187;
        public static final int cuc_webview=2131297188;
        public static final int cucc_authorize_agreement=2131297189;
        public static final int is_agree=2131298480;
        public static final int loading=2131298949;
        public static final int loading_parent=2131298953;
        public static final int navigation_bar=2131299398;
        public static final int navigation_bar_line=2131299399;
        public static final int oauth_back=2131299530;
        public static final int oauth_help=2131299531;
        public static final int oauth_loading_dialog_img=2131299532;
        public static final int oauth_loading_dialog_txt=2131299533;
        public static final int oauth_login=2131299534;
        public static final int oauth_logo=2131299535;
        public static final int oauth_mobile_et=2131299536;
        public static final int oauth_title=2131299537;
        public static final int protocol=2131299981;
        public static final int service_and_privacy=2131300767;
        public static final int small_logo=2131300881;
        public static final int sy_cucc_boby=2131301007;
        public static final int sy_cucc_title_head=2131301008;
        public static final int sysdk_authority_finish=2131301009;
        public static final int sysdk_ctcc_login_layout=2131301010;
        public static final int sysdk_cucc_login_layout=2131301011;
        public static final int sysdk_cucc_slogan=2131301012;
        public static final int sysdk_cucc_slogan_tv=2131301013;
        public static final int sysdk_identify_tv=2131301014;
        public static final int sysdk_log_image=2131301015;
        public static final int sysdk_login_boby=2131301016;
        public static final int sysdk_login_head=2131301017;
        public static final int sysdk_title_return_button=2131301018;
        public static final int tv_per_code=2131301653;
        public static final int umcsdk_login_text=2131301860;
        public static final int umcsdk_title_name_text=2131301861;
    }
    public static final class drawable {
        private drawable() {}
        public static final int btn_bg_blue=2131231107;
        public static final int login_bg=2131232333;
        public static final int login_bg_ctc=2131232334;
        public static final int login_bg_gray=2131232335;
        public static final int oauth_anim_loading_dialog=2131232449;
        public static final int oauth_cursor=2131232450;
        public static final int oauth_loading_bg=2131232451;
        public static final int onekeybackground=2131232458;
        public static final int onekeybackgroundenable=2131232459;
        public static final int preoperaicon=2131232518;
        public static final int progress_bar_states=2131232524;
        public static final int selector_button_ctc=2131232686;
        public static final int selector_button_cucc=2131232687;
        public static final int sy_sdk_left=2131233644;
        public static final int sysdk_anim=2131233646;
        public static final int sysdk_loading=2131233647;
        public static final int umcsdk_check_image=2131233685;
        public static final int umcsdk_checkbox_bg=2131233686;
        public static final int umcsdk_load_dot_white=2131233687;
        public static final int umcsdk_login_btn_bg=2131233688;
        public static final int umcsdk_return_bg=2131233689;
        public static final int umcsdk_toast_bg=2131233690;
        public static final int umcsdk_uncheck_image=2131233691;
    }
    public static final class dimen {
        private dimen() {}
        public static final int umcsdk_btn_height=2131165823;
        public static final int umcsdk_capaids_margin=2131165824;
        public static final int umcsdk_dimen_eight=2131165825;
        public static final int umcsdk_dimen_fifteen=2131165826;
        public static final int umcsdk_dimen_ten=2131165827;
        public static final int umcsdk_dimen_twenty=2131165828;
        public static final int umcsdk_font_eighteen=2131165829;
        public static final int umcsdk_font_eleven=2131165830;
        public static final int umcsdk_font_fourteen=2131165831;
        public static final int umcsdk_font_seventeen=2131165832;
        public static final int umcsdk_font_sixteen=2131165833;
        public static final int umcsdk_font_ten=2131165834;
        public static final int umcsdk_font_thirteen=2131165835;
        public static final int umcsdk_font_twenteen=2131165836;
        public static final int umcsdk_loginbtn_left=2131165837;
        public static final int umcsdk_loginbtn_margin=2131165838;
        public static final int umcsdk_min_width=2131165839;
        public static final int umcsdk_mobilelogo_margin=2131165840;
        public static final int umcsdk_padding_account=2131165841;
        public static final int umcsdk_padding_container=2131165842;
        public static final int umcsdk_server_checkbox_size=2131165843;
        public static final int umcsdk_server_clause_margin=2131165844;
        public static final int umcsdk_smscode_login_margin=2131165845;
        public static final int umcsdk_smscode_margin=2131165846;
        public static final int umcsdk_title_height=2131165847;
        public static final int umcsdk_version_margin=2131165848;
    }
    public static final class color {
        private color() {}
        public static final int black=2131099705;
        public static final int blue=2131099708;
        public static final int blue_ctc=2131099711;
        public static final int gray=2131099858;
        public static final int red=2131100050;
        public static final int translucent=2131100196;
        public static final int white=2131100231;
    }
    public static final class anim {
        private anim() {}
        public static final int umcsdk_anim_loading=2130772027;
    }
}
