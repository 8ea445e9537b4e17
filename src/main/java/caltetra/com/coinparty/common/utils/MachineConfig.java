/*
 * Shared constants for the game rooms: game timers, message codes, dialog types, play and stream
 * states, list and room type numbers, and one-byte socket command values. As interface fields they
 * are implicitly public, static and final, so any class can read them directly or by implementing
 * the interface. Several groups reuse the same numbers, so a value only means something within its
 * own group.
 */
package caltetra.com.coinparty.common.utils;

public interface MachineConfig {

    int             TIME_MACHINE_GEM_PLAY_COUNT           = 180;                                   //宝石游戏时间
    int             TIME_MACHINE_GHOST_PLAY_COUNT         = 60;                                    //捉鬼游戏时间

    /**
     * The gem notify codes 0x35 and 0x36 sit next to the coin-cow socket bytes 0x37 and 0x38
     * further down; keep all four distinct when adding codes in this range.
     */
    int             NOTIFY_GEM_PLAYER_START               = 0x35;                                  //宝石机 开包消息
    int             NOTIFY_GEM_PLAYER_DEPLANE             = 0x36;                                  //宝石机 开出消息
    String          MACHINE_FLG_BUNDLE_ALL                = "machine_bundle_all";                  //游戏房间从游戏列表中传递的对象key
    /**
     * DIALOG_MACHINE_TYPE_CLOSE shares 114 with MSG_MACHINE_DEPLANE_PRESS, and dialog and message
     * codes also share 112 and 113. Two such constants therefore cannot both be case labels in one
     * switch.
     */
    int     DIALOG_MACHINE_TYPE_CLOSE                     = 114 ;
    int     MSG_MACHINE_BOSS_CHARTER                      = 106 ;
    int     DIALOG_MACHINE_TYPE_CANCEL                    = 113 ;
    int     MSG_MACHINE_CHECK_NET                         = 104 ;
    int     MACHINE_STATE_YES                             = 1;

    int     MSG_MACHINE_ROOM_SYSTEM_TIME                  = 111 ;              //房间server时间

    int     MSG_MACHINE_LOADING                           = 116 ;              //全局接口loading
        int     MSG_MACHINE_PLAY_TIME                     = 101 ;              //游戏剩余时间通知

    String MACHINE_PING_IP                               = "www.google.com" ;
    int    MSG_MACHINE_COIN_OFTEN                        = 102 ;              //投币按钮换位
    int    MSG_MACHINE_VOICE_START                       = 110 ;

    int    DIALOG_MACHINE_TYPE_TIME                      = 115 ;
    int    MSG_MACHINE_PEOPLE                            = 105 ;              //游戏人数通知
    int    DIALOG_MACHINE_TYPE_SURE                      = 112 ;
    int    MSG_MACHINE_COIN_ANIM                         = 103 ;
    int    MSG_MACHINE_DEPLANE_PRESS                     = 114 ;              //蓄力通知

    int    MACHINE_WWJ_LONG_CLICK_TIME                   = 100;
    int    MSG_MACHINE_PUSH_FUN_LOADING                  = 113 ;              //推币进房加载

    int    MSG_MACHINE_WWJ_RECORD_PHOTO                  = 112 ;              //玩娃娃截图通知
    int    MSG_MACHINE_GHOST_LOADING                     = 113 ;              //捉鬼加载布局

    int    MSG_MACHINE_GHOST_HOLD                        = 109 ;              //灵力
    int    MSG_MACHINE_WAIT_TIME                         = 107 ;              //老板递补加载布局
    int    MACHINE_CCOW_LONG_CLICK_TIME                  = 250 ;              //抓飞机 左右和上下长按
    int    MSG_MACHINE_WWJ_LONG_CLICK                    = 108 ;

    /**
     * '@' and '#' have no special meaning in a regular expression, so this separator also works
     * unescaped with String.split.
     */
    String  MACHINE_COMMON_SPLIT                         = "@#";
    int     MACHINE_PLAY_STATE_NORMAL                    = 0; //普通
    int     MACHINE_PLAY_STATE_PLAYING                   = 1; //游戏中
    int     MACHINE_PLAY_STATE_LOOKING                   = 2; //观看中

    /**
     * Stream quality runs from 1 for the best connection to 3 for the worst, so a larger number
     * means a worse connection.
     */
    int     MACHINE_STREAM_ZIGO_GOOD                     = 1; //网络很好
    int     MACHINE_STREAM_ZIGO_NOR                      = 2; //网络一般
    int     MACHINE_STREAM_ZIGO_BAD                      = 3; //网络不好
    /**
     * List mode numbers are separate from the room and video type numbers below. 3 is the WWJ list
     * mode, but it is also MACHINE_ROOM_TYPE_PUSH and MACHINE_VIDEO_TYPE_PAIL, while the push list
     * mode is 5.
     */
    int     MACHINE_LIST_TYPE_MODE_WWJ                   = 3;
    int     MACHINE_LIST_TYPE_MODE_CCOW                  = 10;
    int     MACHINE_LIST_TYPE_MODE_PUSH                  = 5;
    int     MACHINE_LIST_TYPE_MODE_GHOST                 = 6;      //捉鬼
    int     MACHINE_LIST_TYPE_MODE_MBALL                 = 8;      //扭蛋
    int     MACHINE_LIST_TYPE_MODE_GEM                   = 9;      //宝石

    int MACHINE_ROOM_TYPE_PUSH                           = 3;

    int MACHINE_VIDEO_TYPE_PAIL                          = 3;

    //游戏心跳 方位
    int MACHINE_TARGET_POLAY_UP                          = 0x43;
    int MACHINE_TARGET_POLAY_DOWN                        = 0x44;

    /**
     * These are declared as byte so each fits a single-byte socket field without a cast. The ghost
     * movement commands are consecutive, from 0x10 to 0x12.
     */
    byte               MACHINE_SOCKET_MSG_GHOST_MOVING_LEFT      = 0x10;
    byte               MACHINE_SOCKET_MSG_GHOST_MOVING_RIGHT     = 0x11;
    byte               MACHINE_SOCKET_MSG_GHOST_MOVING_STOP      = 0x12;

    /**
     * This one is an int of 105, the same number as MSG_MACHINE_PEOPLE, and not a byte like its
     * neighbours.
     */
    int           MACHINE_SOCKET_MSG_PUSH_REWARD_END             = 105;
    byte               MACHINE_SOCKET_MSG_COIN_COW_PLAYER_START    = 0x37;
    byte               MACHINE_SOCKET_MSG_COIN_COW_PLAYER_DEPLANE  = 0x38;  //机器开奖
    byte               SOCKET_GHOST_PROP_OPT_USE                   = 0x14;



    /**
     * Gem result options run from 1 to 8 with no zero value; the ghost tip values just below reuse
     * 5 to 7.
     */
    int             OPTION_GEM_RESULT_SETTING_ERROR             = 1;//APP发起的游戏开始信号的选项参数有错误
    int             OPTION_GEM_RESULT_PLAYING                   = 2;//游戏中...
    int             OPTION_GEM_RESULT_FAIL                      = 3;//游戏失败消息
    int             OPTION_GEM_RESULT_NOT_ENOUGH_MONEY          = 4;//余额不足消息
    int             OPTION_GEM_RESULT_FORBIDDEN                 = 5;//禁止使用
    int             OPTION_GEM_RESULT_USER_LEVEL                = 6;//等级不足
    int             OPTION_GEM_RESULT_SUC                       = 7;//成功
    int             OPTION_GEM_TIP_MSG                          = 8;//小提示

    int SOCKET_GHOST_PROP_TIP_SUGAR                             = 5;
    int SOCKET_GHOST_PROP_TIP_MELON                             = 6;
    int SOCKET_GHOST_USER_LEVEL_TIP                             = 7;
}
