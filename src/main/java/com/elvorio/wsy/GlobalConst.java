/*
 * Gathers the app's shared constants in one place: storage paths, the preference store name, full
 * server endpoint strings, JSON field names and result codes, keys for intent extras, broadcast
 * action names and small integer codes. It holds nothing but static final values, so callers
 * depend only on the exact strings and numbers. The sender and the receiver of an extra or a
 * broadcast must use the same constant for the two to match. ROOT_DIR is read from the device when
 * the class is first loaded, and the directory constants below are built from it in declaration
 * order.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * Settings
 */
public class GlobalConst {

    /**
     * Evaluated once, at class initialization, from the external storage directory; it does not
     * follow later changes to that location.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The leading dot in the folder name hides it from default listings on Unix-like file systems.
     */
    public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
    /**
     * Ends with a slash, so a file name can be appended with no separator.
     */
    public static final String DIR_TEMP = CACHE_DIR + "/temp/";

    public static final int IMG_USER_BANNER = 10;

    // Settings
    public static final String PREFERENCE_NAME = "preference_wsy";

    /**
     * Each endpoint is a complete literal rather than being built from SERVER_API. All of them
     * share that prefix, so moving the server means editing every one of these strings as well as
     * SERVER_ADDR.
     */
    public static final String API_USER_INFO = "https://app.vendor.example/YAChatManage/clientAPI/setUserInfo";//用户登录
    public static final String API_USER_TOUXIANG = "https://app.vendor.example/YAChatManage/clientAPI/uploadUserImage";//上传头像
    /**
     * Its path differs from API_USER_TOUXIANG even though both carry the same note; choose between
     * them by path.
     */
    public static final String API_USER_PORTRAIT = "https://app.vendor.example/YAChatManage/clientAPI/uploadUserPortrait";//上传头像

    public static final String API_PINGTAI_PINGJIA = "https://app.vendor.example/YAChatManage/clientAPI/setPlatformZan";//对平台点赞
    public static final String API_PINGTAI_ZAIXIAN_STATE = "https://app.vendor.example/YAChatManage/clientAPI/checkAdminKehuTime";//判断平台是否在线

    public static final String API_SPLASH_GONGGAO = "https://app.vendor.example/YAChatManage/clientAPI/getSplashInfo";//启动公告栏
    /**
     * Despite the name, its path is the feedback-saving endpoint.
     */
    public static final String API_PICTURE_UPLOAD = "https://app.vendor.example/YAChatManage/clientAPI/saveFeedBack";//意见反馈页面提交

    public static final String API_IMG_CROP = "https://app.vendor.example/YAChatManage/clientAPI/getCropImage";//裁剪图片

    public static final String API_BUKAN_PENGYOUQUAN = "https://app.vendor.example/YAChatManage/clientAPI/getMyActionBlackList";//不看他朋友圈
    public static final String API_BURANGKAN_PENGYOUQUAN = "https://app.vendor.example/YAChatManage/clientAPI/setShowMeAction";//不让他看我的朋友圈

    public static final String API_YINCANG_SHOUJIHAO_4 = "https://app.vendor.example/YAChatManage/clientAPI/setPhoneHidden";//隐藏手机号
    public static final String API_BEIZHU_SHEZHI = "https://app.vendor.example/YAChatManage/clientAPI/setMsgFriendComment";//设置备注
    public static final String API_GET_MEMBER_BY_PHONE = "https://app.vendor.example/YAChatManage/clientAPI/getMemberByPhone";   //通过手机号找用户信息

    /**
     * These two paths differ: one fetches a single tab menu's info, the other the whole menu list.
     */
    public static final String API_TAB_INFO = "https://app.vendor.example/YAChatManage/clientAPI/getTabMenuInfo";   //切换界面
    public static final String API_TAB_LIST_INFO = "https://app.vendor.example/YAChatManage/clientAPI/getTabMenuList";   //底部菜单

    public static final String API_YONGHU_ZILIAO = "https://app.vendor.example/YAChatManage/clientAPI/getUserInfo";//通过用户主键获取用户资料
    public static final String API_YONGHU_PINGBI = "https://app.vendor.example/YAChatManage/clientAPI/setMsgFriendBlack";//屏蔽用户
    public static final String API_SHANCHU_PENGYOU = "https://app.vendor.example/YAChatManage/clientAPI/removeMyMsgFriend";//删除好友
    public static final String API_UPDATE_USERINFO_ONE = "https://app.vendor.example/YAChatManage/clientAPI/updateUserInfo";//更新单个用户资料

    public static final String API_TOUSU_YONGHU = "https://app.vendor.example/YAChatManage/clientAPI/setUserReport";//投诉用户
    public static final String API_TOUSU_QUN = "https://app.vendor.example/YAChatManage/clientAPI/setGroupReport";//投诉群

    /**
     * The two paths differ only by the Msg segment, which separates the two group kinds these
     * constants serve.
     */
    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = "https://app.vendor.example/YAChatManage/clientAPI/addDelMsgGroupUser";//好友群聊添加成员
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = "https://app.vendor.example/YAChatManage/clientAPI/addDelGroupUser";//添加团队群聊成员
    public static final String API_TONGXUNLU = "https://app.vendor.example/YAChatManage/clientAPI/getMemberFromPhoneNums";//通讯录匹配
    public static final String API_TUANDUI_YONGHU_PINGBI = "https://app.vendor.example/YAChatManage/clientAPI/setBlockFriend";//团队用户屏蔽
    public static final String API_TUANDUI_YONGHU_ZILIAO = "https://app.vendor.example/YAChatManage/clientAPI/getFriendInfo";//团队用户资料

    public static final String API_TUANDUI_CHUANGJIAN = "https://app.vendor.example/YAChatManage/clientAPI/makeGroup";//创建团队群
    public static final String API_HAOYOUQUN_CHUANGJIAN = "https://app.vendor.example/YAChatManage/clientAPI/makeMsgGroup";//创建朋友群
    public static final String API_TUANDUI_QUN_SHANCHU = "https://app.vendor.example/YAChatManage/clientAPI/deleteGroupContact";//删除团队群联系人
    public static final String API_HAOYOU_SHENQING_LIEBIAO = "https://app.vendor.example/YAChatManage/clientAPI/requestMsgFriendList";//好友申请信息列表
    public static final String API_HAOYOU_SHENQING_TONGYI = "https://app.vendor.example/YAChatManage/clientAPI/permitAddMsgFriend";//同意加好友
    public static final String API_JIA_HAOYOU = "https://app.vendor.example/YAChatManage/clientAPI/requestAddMsgFriend";//添加好友
    public static final String API_HAOYOU_LIEBIAO = "https://app.vendor.example/YAChatManage/clientAPI/getMsgFriendList";//好友列表
    public static final String API_TUANDUI_LIEBIAO = "https://app.vendor.example/YAChatManage/clientAPI/getFriendList";//团队人员列表
    public static final String API_YIPINGBI_HAOYOU = "https://app.vendor.example/YAChatManage/clientAPI/getMsgFriendBlackList";//已屏蔽好友
    public static final String API_YIPINGBI_TUANDAI_HAOYOU = "https://app.vendor.example/YAChatManage/clientAPI/getFriendBlockList";//已屏蔽好友朋友团队
    public static final String API_TUANDUI_QUN_LIEBIAO = "https://app.vendor.example/YAChatManage/clientAPI/getGroupContactList";//聊天群组列表

    public static final String API_QUN_LIEBIAO = "https://app.vendor.example/YAChatManage/clientAPI/getGroupList";//用户群列表
    public static final String API_QUN_ZILIAO = "https://app.vendor.example/YAChatManage/clientAPI/getGroupInfo";//群资料
    public static final String API_QUN_CHENGYUAN_LIEBIAO = "https://app.vendor.example/YAChatManage/clientAPI/getGroupMember";//群成员列表
    public static final String API_QUN_MINGCHENG = "https://app.vendor.example/YAChatManage/clientAPI/setGroupName";//手动修改群昵称
    public static final String API_QUN_TOUXIANG = "https://app.vendor.example/YAChatManage/clientAPI/uploadGroupIcon";//手动修改群头像
    public static final String API_QUN_GONGGAO = "https://app.vendor.example/YAChatManage/clientAPI/setGroupNews";//发布群公告
    public static final String API_QUN_TUICHU = "https://app.vendor.example/YAChatManage/clientAPI/outGroup";//退出群
    public static final String API_QUN_JIESAN = "https://app.vendor.example/YAChatManage/clientAPI/dissolveGroup";//解散群

    /**
     * This pair is split by target: one path clears a friend chat, the other a group chat.
     */
    public static final String API_LIAOTIAN_QINGKONG_FRIEND = "https://app.vendor.example/YAChatManage/clientAPI/setFriendChatNoAll";//清空好友聊天记录
    public static final String API_LIAOTIAN_QINGKONG_GROUP = "https://app.vendor.example/YAChatManage/clientAPI/setGroupChatNoAll";//清空群聊聊天记录
    public static final String API_PENGYOUQUN_GEREN = "https://app.vendor.example/YAChatManage/clientAPI/getMyActionList";//朋友圈-个人列表
    public static final String API_PENGYOUQUN_LIEBIAO = "https://app.vendor.example/YAChatManage/clientAPI/getActionList";//朋友圈-列表
    public static final String API_PENGYOUQUN_XINGQING = "https://app.vendor.example/YAChatManage/clientAPI/getActionInfo";//朋友圈-详情
    public static final String API_PENGYOUQUN_PINGLUN = "https://app.vendor.example/YAChatManage/clientAPI/setActionComment";//朋友圈-评论
    public static final String API_PENGYOUQUN_ZAN = "https://app.vendor.example/YAChatManage/clientAPI/setActionLike";//朋友圈-点赞
    public static final String API_PENGYOUQUN_SHANCHU = "https://app.vendor.example/YAChatManage/clientAPI/removeAction";//朋友圈-删除
    /**
     * The single and multi variants are separate paths, so the caller picks one by how many images
     * it sends.
     */
    public static final String API_PENGYOUQUN_TUPIAN_SINGLE = "https://app.vendor.example/YAChatManage/clientAPI/uploadSingleImage";//朋友圈-上传单个图片
    public static final String API_PENGYOUQUN_TUPIAN_MULTI = "https://app.vendor.example/YAChatManage/clientAPI/uploadMultiImage";//朋友圈-上传多个图片
    public static final String API_PENGYOUQUN_FABU = "https://app.vendor.example/YAChatManage/clientAPI/createAction";//朋友圈-发布
    public static final String API_PENGYOUQUN_ACTION = "https://app.vendor.example/YAChatManage/clientAPI/getCommentList";//朋友圈-获取评论列表
    public static final String API_PENGYOUQUN_ACTION_COUNT = "https://app.vendor.example/YAChatManage/clientAPI/getCommentCount";//朋友圈-获取评论数量
    public static final String API_PENGYOUQUN_ACTION_DELETE = "https://app.vendor.example/YAChatManage/clientAPI/deleteActionTemp";//朋友圈-删除发布临时图片

    public static final String API_APPDATA_INFO = "https://app.vendor.example/YAChatManage/clientAPI/getAppDataInfo";//获取App数据

    /**
     * JSON field names read from every reply. _STATUS holds the result code that is compared
     * against the RESULT_ constants below, and _MSG holds the text shown to the user on failure,
     * as AboutUsActivity does.
     */
    public static final String _MSG = "msg"; // 返回任务描述
    public static final String _STATUS = "result"; // 返回结果

    /**
     * Intent extra keys; each value equals its own name, so no two keys collide.
     */
    public static final String IT_KEY_IDX = "IT_KEY_IDX";
    public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
    public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
    public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
    public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
    public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
    public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
    public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
    public static final String IT_KEY_NAME = "IT_KEY_NAME";

    /**
     * Generic keys with no fixed meaning; what each one carries is decided by the pair of screens
     * that use it, and both sides must agree.
     */
    public static final String IT_KEY_1 = "IT_KEY_1";
    public static final String IT_KEY_2 = "IT_KEY_2";
    public static final String IT_KEY_3 = "IT_KEY_3";
    public static final String IT_KEY_4 = "IT_KEY_4";
    public static final String IT_KEY_5 = "IT_KEY_5";

    /**
     * Two group kinds, told apart only by these ints.
     */
    public static final int GROUP_TUANDUI = 0;  //团队群
    public static final int GROUP_HAOYOU = 1;   //好友群

    /**
     * IMG_RAW is 0, while each other value equals the number in its name.
     */
    public static final int IMG_RAW = 0;
    public static final int IMG_50 = 50;
    public static final int IMG_80 = 80;
    public static final int IMG_100 = 100;
    public static final int IMG_150 = 150;
    public static final int IMG_200 = 200;

    /**
     * Broadcast actions carry the package prefix so they do not collide with actions from other
     * apps.
     */
    public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
    public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";

    public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";

    /**
     * A receiver registered for one of these actions reacts only to an intent whose action equals
     * the same constant.
     */
    public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";

    public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
    public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";

    public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
    public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
    public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
    public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH ="com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";

    // 服务器地址
    public static final String SERVER_ADDR = "https://app.vendor.example/";
    /**
     * SERVER_ADDR and YACHATMANAGE_VERSION both end in a slash, so plain concatenation gives
     * well-formed base paths for resources and API calls, with no doubled or missing separator.
     */
    public static final String YACHATMANAGE_VERSION = "YAChatManage/";
    public static final String SERVER_RESOURCE = SERVER_ADDR + YACHATMANAGE_VERSION + "resources/";    //资源路径
    public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";   //API 目录路径

    /**
     * Result codes are strings, compared with equals against the _STATUS field. RESULT_OK is the
     * only success value, and the negative values mark failures.
     */
    public static final String RESULT_OK = "1";  // 任务正确返回的结果
    public static final String RESULT_ERROR_PARAM = "-1";  // 任务参数错误的返回结果
    public static final String RESULT_ERROR_DONGJIE = "-102";  // 账户冻结
    public static final String RESULT_ERROR_BUCUNZAI = "-103";  // 用户或数据不存在
    public static final String RESULT_ERROR_OTHER = "-104";  // 其他错误
    /**
     * Built from the same base as SERVER_API, so it follows SERVER_ADDR.
     */
    public static final String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";  // App下载地址

    /**
     * Neither this nor redirect_url below is built from SERVER_ADDR. redirect_url ends with an
     * empty redirect_url= parameter, so the target is appended directly; a target that contains an
     * & or a # has to be percent-encoded, or the query cuts it short.
     */
    public static final String link_url = "https://shop.partner.example/weixinpl/mshop/";
    // 支付跳转点连接
    public static final String redirect_url = "https://shop.partner.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
    /**
     * Held as a string, so it can be concatenated into text or sent as text without conversion.
     */
    public static final String platformId = "206";

    /**
     * Intent extra keys for the web view screens; the putExtra and getExtra sides must use the
     * same constant. AboutUsActivity passes WEB_LOAD_URL with a link, and WEB_IF_NOHOME and
     * WEB_IF_HIDE_TOPRIGHT_ALL as true booleans.
     */
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_LOAD_URL = "web_load_url"; // 要打开的链接
    public static final String WEB_IF_NOHOME = "web_if_nohome"; // 是否有home按钮，没有则不是从tabhost中跳转的。
    public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
    public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
    public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
    public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
    public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
    public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
    /**
     * Its value lacks the web_ prefix that its neighbouring keys share, so code must use the
     * constant rather than a guessed string.
     */
    public static final String WEB_LOGINRETURN_URL = "login_return_url"; // 登陆后返回的URL链接
    public static final String WEB_LOGINRETURN_DATA = "login_return_data";
    public static final String WEB_FROM_PT = "web_from_pt";

    /**
     * Two media kinds, given as 0 and 1.
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    public static final int SLIDE_CYCLE_S = 5000;          // SlideShow refresh interval
    /**
     * Five distinct QR code kinds numbered 0 to 4; a switch over them needs the values to stay
     * unique.
     */
    public static final int QRCORD_ANZHUO = 0;
    public static final int QRCORD_PINGGUO = 1;
    public static final int QRCORD_WODE = 2;
    public static final int QRCORD_TUANDAI = 3; //团队口令二维码
    public static final int QRCORD_LIAOTIANSHI = 4; //聊天室二维码
}
