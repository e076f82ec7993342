/*
 * App-wide constants: runtime flags, notification settings, SharedPreferences key names, request
 * codes, layout and post type numbers, image sizing values, font indexes and asset paths, and
 * server base URLs. DEBUG_MODE, ADMIN_MODE and DATABASE_VERSION are mutable statics, and
 * MApp.onCreate sets the first two at startup. String keys are passed to DataManager, which stores
 * everything in one preferences file, so the key strings must stay distinct to avoid overwriting
 * each other. Font indexes map to asset paths through the switch in MApp.setPhotoFont.
 */
package com.h2m.phototime.manager;

import android.content.Intent;

public class Definition {

    /**
     * This is false until MApp.onCreate copies the manifest's debuggable flag into it.
     */
    public static boolean DEBUG_MODE;
    /**
     * It is true by default. MApp.onCreate sets it false when the build is not debuggable.
     */
    public static boolean ADMIN_MODE = true;

    public static int DATABASE_VERSION = 1;

    /**
     * FCMIntentService uses this both as the notification id and as the PendingIntent request
     * code, so each push replaces the previous notification.
     */
    public static final int NOTIFICATION_ID = 44431;
    /**
     * Preference key for the flag that records the notification channel was already created. MApp
     * checks it so the channel setup runs only once.
     */
    public static final String NOTIFICATION_CHANNEL = "notification_channel";
    /**
     * This is added to the FCM content intent so that an existing MainActivity is reused rather
     * than duplicated.
     */
    public static final int INTENT_FLAG = (Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);

    public static final String APP_VERSION = "app_version";

    /**
     * ERR_SUCCESS is 0 and ERR_FAILED is 9900. The ERR_ values further down (1000 and 1001) belong
     * to the same family.
     */
    public static final int ERR_SUCCESS = 0;

    public static final int ERR_FAILED = 9900;

    /**
     * Request codes for activity screens fall in the 1000s. The editor codes use 1020–1023 and the
     * ad codes 5000–5003.
     */
    public static final int REQ_LOGIN_ACTIVITY = 1000;
    public static final int REQ_REGISTER_ACTIVITY = 1003;  // 회원 등록 화면
    public static final int REQ_SIGNOUT_ACTIVITY = 1005;
    public static final int REQ_CHANGE_NICKNAME_ACTIVITY = 1015;
    public static final int REQ_SETTING_ACTIVITY = 1016;
    public static final int REQ_COMMENT_ACTIVITY = 1013;
    public static final int REQ_PHOTOVIEW_ACTIVITY = 1014;

    public static final int REQ_EDITOR_TEXT = 1020;
    public static final int REQ_EDITOR_GIF = 1021;
    public static final int REQ_EDITOR_LINK = 1022;
    public static final int REQ_EDITOR_TAG = 1023;

    public static final int REQ_H2M_AD = 5000;
    public static final int REQ_H2M_AD_CONFIRM = 5001;
    public static final int REQ_H2M_AD_INSTALL = 5002;
    public static final int REQ_H2M_AD_AGREEMENT = 5003;

    public static final String H2M_REWARD_AGREEMENT = "h2m_reward_agreement";

    public static final String LOG_IN_STATE  = "login_state";

    public static final String AD_VIEW_FLAG = "ad_view_flag";
    public static final String AD_VIEW_NUM = "ad_view_num";
    public static final String BANNER_VIEW_FLAG = "banner_view_flag";

    public static final String REVIEW_COUNT = "review_count";

    /**
     * FCMIntentService.onNewToken writes both keys: the flag as a boolean, and the token as a
     * string.
     */
    public static final String FCM_REGISTRATION = "fcm_registration";
    public static final String FCM_VALUE = "fcm_value";
    public static final String IS_MOVE_TO_URL = "is_move_to_url";
    public static final String MOVE_TO_APP_VALUE = "move_to_app";
    public static final String MOVE_TO_URL_VALUE = "move_to_url";
    public static final String UPDATE_VERSION  = "update_version";
    public static final String UPDATE_MESSAGE  = "update_message";
    public static final String UPDATE_URL = "update_url";

    public static final String TUTORIAL_INTRO = "tutorial_intro";
    public static final String GUIDE_HOME    = "guide_home";

    /**
     * These keys are stored in the same plain preferences file as every other key here.
     */
    public static final String ACCESS_KEY         = "access_key";
    public static final String ACCESS_DATE         = "access_date";
    public static final String USER_ID          = "user_id";
    public static final String PASSWORD        = "password";
    public static final String NICKNAME        = "nickname";
    public static final String PROFILE_URL      = "profile_url";

    public static final String POSTVIEW_NUM  = "postview_num";

    public static final String COIN_POST   = "coin_post";
    public static final String COIN_FUN    = "coin_fun";
    public static final String COIN_GET_STAR = "coin_get_star";

    public static final String STAR_POST   = "star_post";
    public static final String STAR_FUN    = "star_fun";

    public static final String POST_TOTAL_NUM     = "post_total_num";

    public static final String SHORTCUT_ICON        = "shortcut_icon";

    /**
     * Ad type numbers 3–5 do not overlap the view type numbers 0–2 below, so one int can carry
     * either kind without ambiguity.
     */
    public static final int ADTYPE_LINEAR = 3;
    public static final int ADTYPE_GRID = 4;
    public static final int ADTYPE_LIST = 5;

    /**
     * The image format selector is 0 for JPEG and 1 for PNG.
     */
    public static final int JPEG_TYPE = 0;
    public static final int PNG_TYPE = 1;

    /**
     * Posts and talk images come as pairs of size and quality values: 1024 and 80 for posts, 600
     * and 70 for talk.
     */
    public static final int POST_RESIZE = 1024;
    public static final int TALK_RESIZE = 600;
    public static final int POST_QUALITY = 80;
    public static final int TALK_QUALITY = 70;
    public static final int VIEWTYPE_LINEAR = 0;
    public static final int VIEWTYPE_GRID = 1;
    public static final int VIEWTYPE_LIST = 2;

    public static final int LISTTYPE_KEYWORD = 0;
    public static final int LISTTYPE_SCRAP = 1;

    /**
     * More activity request codes from the same 1000s range, including the image picker at 1011.
     */
    public static final int REQ_IMAGE_PICKER = 1011;
    public static final int REQ_POST_ACTIVITY = 1010;
    public static final int REQ_EDIT_POST_ACTIVITY = 1012;
    public static final int REQ_TAG_ACTIVITY = 1019;
    public static final int REQ_SIDE_MENU = 1017;
    public static final int REQ_TAG_SIDE_MENU = 1018;
    /**
     * Boolean preference keys for the password and alarm settings.
     */
    public static final String PASSWORD_ENABLE = "password_enable";
    public static final String ALARM_COMMENT_ENABLE = "alarm_comment_enable";
    public static final String ALARM_SYSTEM_ENABLE = "alarm_system_enable";
    public static final String PHOTO_ENABLE = "photo_enable";

    public static final int POST_TYPE_TEXT = 0;
    public static final int POST_TYPE_IMAGE = 1;
    public static final int POST_TYPE_LINK = 2;
    public static final int POST_TYPE_VIDEO = 2;



    /**
     * Both base URLs end with "/", so a relative path can be appended directly. One uses https and
     * the other http.
     */
    public static final String SSL_URL = "https://photo-service.example/";
    public static final String COMMON_URL = "http://photo-service.example/";
    public static final String LOCKSCREEN = "lockscreen";
    public static final String LOCKSCREEN_FLAG = "lock_flag";

    /**
     * Animation flag values run from 0 (no animation) to 3.
     */
    public static final int ANI_FLAG_NOANIM  = 0;
    public static final int ANI_FLAG_FADEIN  = 1;
    public static final int ANI_FLAG_SIDE_ENTER = 2;
    public static final int ANI_FLAG_SIDE_ENTER_LEFT = 3;

    public static final String NOTICE_ALARM_FLAG = "notice_alarm_flag";
    public static final String NOTICE_LATEST = "notice_latest";

    /**
     * Move-to destinations are numbered 0 to 6, with 0 meaning a URL rather than an in-app screen.
     */
    public static final int MOVE_TO_FRIEND_INVITE = 3;
    public static final int MOVE_TO_MYPAGE = 1;
    public static final int MOVE_TO_POST = 2;
    public static final int MOVE_TO_RANKING = 4;
    public static final int MOVE_TO_REWARD = 5;
    public static final int MOVE_TO_MISSION = 6;
    public static final int MOVE_TO_URL = 0;

    public static final int SUBJECT_MAIN = 0;
    public static final int SUBJECT_SUB = 1;
    public static final int ERR_MISSING_PARAMETER = 1000;
    public static final int ERR_INVALID_PARAMETER = 1001;

    /**
     * Preference key whose stored value is one of the three POPUP_SETTING_ numbers 0–2.
     */
    public static final String POPUP_SETTING = "popup_setting";
    public static final int POPUP_SETTING_GET_PROCESS = 0;
    public static final int POPUP_SETTING_USER_STATS = 1;
    public static final int POPUP_SETTING_GET_PROC = 2;

    /**
     * Popup request codes run from 1049 to 1068, plus 1998 and 1999 for the quality and guide
     * popups.
     */
    public static final int REQ_POPUP_LOGIN = 1049;
    public static final int REQ_POPUP_SELECTION = 1050;
    public static final int REQ_POPUP_NOTICE = 1051;
    public static final int REQ_POPUP_IMAGE_CHANGE = 1052;
    public static final int REQ_POPUP_UPDATE = 1053;
    public static final int REQ_POPUP_REVIEW = 1054;
    public static final int REQ_POPUP_PROFILE_SETTING = 1055;
    public static final int REQ_POPUP_HOUSEAD = 1056;

    public static final int REQ_POPUP_QUALITY = 1999;
    public static final int REQ_POPUP_GUIDE = 1998;

    public static final int REQ_RE_SIGNOUT_ACTIVITY = 1006;

    public static final int REQ_POPUP_MENU = 1061;
    public static final int REQ_POPUP_SAVE = 1062;

    public static final int REQ_POPUP_DELETE_POST = 1063;

    public static final int REQ_POPUP_COMMENT_MENU = 1064;
    public static final int REQ_POPUP_PURCHASE_PRODUCT = 1065;
    public static final int REQ_POPUP_GIFTBOX = 1066;
    public static final int REQ_POPUP_IMAGE_SEND = 1067;
    public static final int REQ_POPUP_SELECTION_OVERLAY = 1068;
    public static final int REQ_FOLLOWING_ACTIVITY = 1071;
    public static final int REQ_FOLLOWING_POST_ACTIVITY = 1072;

    public static final String TIME_THEME = "theme";

    /**
     * FONT_NOTO is 0 and pairs with FONT_NOTO_B through FONT_JUA (1–10) below. MApp.setPhotoFont
     * uses them as switch case labels, so they must stay distinct compile-time constants.
     */
    public static final int FONT_NOTO = 0;
    /**
     * Preference key flagging that the selected font was changed.
     */
    public static final String FONT_CHANGE = "font_changed";

    public static final int REQ_UPDATE_FROM_GAMEON = 1070;

    public static final int FONT_NOTO_B = 1;
    public static final int FONT_DOHYUN = 2;
    public static final int FONT_DIGIT = 3;
    public static final int FONT_GODO = 4;
    public static final int FONT_GAMEBOY = 5;
    public static final int FONT_YANOLJA = 6;
    public static final int FONT_GUNGSEO = 7;
    public static final int FONT_HANNA = 8;
    public static final int FONT_YEONSUNG = 9;
    public static final int FONT_JUA = 10;


    public static final String VIDEO_MULTIPLE = "video_multiple";

    /**
     * These paths are relative to the assets folder and go to Typeface.createFromAsset. They must
     * match the asset file names exactly, including case.
     */
    public static final String FONT_DOHYUN_REGULAR = "fonts/dohyun.otf";
    public static final String FONT_HANNA_REGULAR = "fonts/hanna.otf";
    public static final String FONT_YEONSUNG_REGULAR = "fonts/yeonsung.otf";

    public static final String FONT_DIGIT_REGULAR = "fonts/digitb.ttf";
    public static final String FONT_GODO_REGULAR = "fonts/godom.otf";
    public static final String FONT_GAMEBOY_REGULAR = "fonts/gameboy.ttf";
    public static final String FONT_YANOLJA_REGULAR = "fonts/yanolja.otf";

    public static final String FONT_JUA_REGULAR = "fonts/jua.otf";

    /**
     * MApp.setPhotoFont loads this file for the FONT_GUNGSEO index.
     */
    public static final String FONT_NANUMMYUNGJO_REGULAR = "fonts/NanumMyeongjo.otf";

    /**
     * The Noto regular and bold paths are loaded both by MApp.setBaseFont and by setPhotoFont for
     * indexes 0 and 1.
     */
    public static final String FONT_NOTO_REGULAR = "fonts/NotoSans-Regular.otf";
    public static final String FONT_NOTO_BOLD = "fonts/NotoSans-Bold.otf";

    /**
     * Shop purchase request codes use the 3000s, and the emulator usage code is 2060.
     */
    public static final int REQ_SHOP_PURCHASE_PRODUCT = 3020;
    public static final int REQ_SHOP_PURCHASE_CASH = 3010;
    public static final int REQ_SHOP_PURCHASE_RECASH = 3040;
    public static final int REQ_SHOP_PURCHASE_BONUS = 3030;
    public static final int REQ_EMULATOR_USAGE = 2060;


}
