/*
 * Turns a numeric event code plus string arguments into a fixed android.util.Log message under the
 * tag "hippo_sdk", choosing the log level for each code. Each case reads a fixed number of
 * positions from msg, so callers must pass at least that many. A shorter array, or a null where a
 * method is called on it, throws, and the catch turns that into one error line. Codes with no case
 * fall to the default branch, which logs the code and the whole argument array.
 */
package com.dralelix.debug;

import android.util.Log;

import java.util.Arrays;

public class DebugLogConsole implements IDebugLog {

    @Override
    public void console(int type, String... msg) {
        try {
            String TAG="hippo_sdk";
            // Cases 1000 to 1002 print msg[0] as given, at debug, info and error level. The other
            // cases wrap their arguments in fixed text.
            switch (type) {
                case 1009:
                    Log.i(TAG, "引擎切换后EVENT_LOAD");
                    break;
                case 1010:
                    Log.i(TAG, "引擎切换后EVENT_LOADTODISPLAY_VIEW");
                    break;
                case 1011:
                    Log.i(TAG, "引擎切换后EVENT_LOADTODISPLAY_POINT");
                    break;    
                case 1012:
                    Log.i(TAG, "引擎切换后EVENT_DISPLAY_VIEW");
                    break;
                case 1013:
                    Log.i(TAG, "引擎切换后EVENT_DISPLAY_POINT");
                    break;
                case 1014:
                    Log.d(TAG, "预加载,引擎："+msg[0]+",广告类型："+msg[1]);
                    break;
                case 1015:
                    // Only msg[0] is printed. The secret is written as asterisks, and msg[1] is
                    // not read at all.
                    Log.d(TAG, "sdkconfig初始化,appkey:"+msg[0]+",appsecret:"+"***");
                    break;
                // Accepted but logs nothing, so this code does not reach the default branch.
                case 1016:
                    break;
                case 1017:
                    Log.i(TAG, "初始化引擎,appid={"+msg[0]+"}");
                    break;
                case 1018:
                    Log.i(TAG, msg[0]+"找到状态："+msg[1]);
                    break;
                case 1019:
                    Log.i(TAG, "引擎重试计数自动清零,getType="+msg[0]);
                    break;
                case 1020:
                    Log.d(TAG, "onShowToNext......TryVertical:"+msg[0]+",eventsource:"+msg[1]+"ShowType:"+msg[2]);
                    break;
                case 1021:
                    Log.d(TAG, "引擎内部暂时超出，尝试去切换别的引擎"+msg[0]);
                    break;
                case 1022:
                    Log.d(TAG, "引擎内部重试次数以内");
                    break;
                case 1023:
                    Log.d(TAG, "引擎内部找不到下一条，尝试去切换别的引擎");
                    break;
                case 1024:
                    Log.d(TAG, "引擎错误计数器="+msg[0]+",类型："+msg[1]);
                    break;
                case 1025:
                    // Reads msg[1] but not msg[0], so this code still needs at least two
                    // arguments.
                    Log.d(TAG, "重置引擎错误计数器:类型="+msg[1]);
                    break;
                case 1026:
                    Log.d(TAG, "有加载完成的广告，直接显示,广告平台："+msg[0]);
                    break;
                case 1027:
                    Log.d(TAG, "没有加载完成的广告，去加载下一条,广告平台："+msg[0]);
                    break;
                case 1028:
                    Log.d(TAG, "有加载完成的广告，直接显示view,广告平台："+msg[0]);
                    break;
                case 1029:
                    Log.d(TAG, "没有加载完成的广告，去加载下一条View,广告平台："+msg[0]);
                    break;
                case 1030:
                    Log.d(TAG, "显示下一个广告,type:"+msg[0]+",广告平台："+msg[1]);
                    break;
                case 1031:
                    Log.d(TAG, "当前广告不再重试了,type:"+msg[0]+",广告平台："+msg[1]);
                    break;
                case 1032:
                    Log.d(TAG, "当前广告重试,type:"+msg[0]+",广告平台："+msg[1]);
                    break;
                case 1033:
                    // Uses "d".equals, so a null msg[1] takes the else branch. That branch prints
                    // the key and masks the secret, as in case 1015.
                    if("d".equals(msg[1])){
                        Log.d(TAG, "创建统计服务:"+msg[0]+", form"+" dex");  
                    }
                    else{
                        Log.d(TAG, "appkey:"+msg[0]+",appSecret:"+"***");  
                    }
                    break;
                case 1003:
                    Log.v(TAG, "创建引擎实例，包名：{" + msg[0] + "}，来源" + msg[1]);
                    break;
                case 1004:
                    // The codes "1", "2", "3", "12" and "13" are replaced by a text label. Any
                    // other value is printed unchanged, and a null msg[2] throws at equals and
                    // ends in the catch. For example, msg = {"X", "Y", "2"} logs the view-display
                    // label as the event source.
                    String eventSource = msg[2];
                    if (eventSource.equals("1")) {
                        eventSource = "加载";
                    } else if (eventSource.equals("2")) {
                        eventSource = "显示到view";
                    } else if (eventSource.equals("3")) {
                        eventSource = "显示到屏幕";
                    } else if (eventSource.equals("12")) {
                        eventSource = "加载并且显示到view";
                    } else if (eventSource.equals("13")) {
                        eventSource = "加载并且显示到屏幕";
                    }
                    Log.v(TAG, "切换引擎实例，旧引擎实例类型：{" + msg[0] + "}，广告类型：" + msg[1] + "，事件来源：" + eventSource);
                    break;
                case 1005:
                    Log.v(TAG, "试用新的引擎实例，类型：" + msg[0] );
                    break;
                case 1006:
                    Log.v(TAG, "再次重试主引擎实例，类型：" + msg[0]);
                    break;
                case 1007:
                    Log.v(TAG, "所有引擎重试出错，采取备用策略重试，类型：" + msg[0]);
                    break;
                case 1008:
                    Log.e(TAG, "所有广告平台全部重试过一次无法加载广告,终止！ 广告类型：" + msg[0] + "，重试列表：" + msg[1]);
                    // Logs a second, info-level line after the error, with the same text as code
                    // 1009.
                    Log.i(TAG, "引擎切换后EVENT_LOAD");
                    break;
                case 1000:
                    Log.d(TAG, msg[0]);
                    break;
                case 1001:
                    Log.i(TAG,msg[0]);
                    break;
                case 1002:
                    Log.e(TAG,msg[0]);
                    break;
                default:
                    // Arrays.toString shows every argument. For example, type 999 with {"a", "b"}
                    // logs "source:999,params:[a, b]".
                    Log.d("hippo_sdk", "source:" + type + ",params:" + Arrays.toString(msg));
                    break;
            }
        } catch (Exception e) {
            // Catches exceptions from the cases above, so a malformed call costs one error line
            // instead of an exception in the caller.
            Log.e("hippo_sdk", "Unknow in DebugLogConsole", e);
        }
       
    }

}
