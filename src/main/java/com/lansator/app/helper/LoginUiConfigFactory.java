/*
 * Builds the screen configuration for the Shanyan one-key login SDK. It sets the nav bar colour
 * and title, the logo, the phone number, the login button, the privacy text and the slogan
 * position, and adds one extra text view. A new config and view are created on every call, and
 * nothing is kept between calls. Clicking the extra text view shows a toast and closes the SDK's
 * auth screen.
 */
package com.lansator.app.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.utils.AbScreenUtils;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;

public class LoginUiConfigFactory {

    public static ShanYanUIConfig createUiConfig(final Context context) {
        TextView textView = new TextView(context);
        textView.setText("其他方式登录");

        textView.setTextColor(0xff3a404c);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams params
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The extra view sits 280dp below the top of its RelativeLayout and is horizontally
        // centred; dp2px converts the value so the gap scales with screen density.
        params.setMargins(0, AbScreenUtils.dp2px(context, 280), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(params);

        // The logo, number, slogan and login-button offsets rise as 100, 140, 195 and 220, so
        // moving one element can make it overlap its neighbours.
        return new ShanYanUIConfig.Builder()
                //导航栏背景颜色
                .setNavColor(ContextCompat.getColor(context, R.color.main_color))
                //导航栏标题
                .setNavText("免密登录")
                //字体颜色
                .setNavTextColor(ContextCompat.getColor(context, R.color.top_bar_text))
                //左侧关闭按钮图片
                .setNavReturnImgPath("icon_nav_back")

                //logo控制
                .setLogoImgPath("icon")
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoOffsetY(100)
                .setLogoHidden(false)

                //手机号控制
                .setNumberColor(0xff333333)
                .setNumFieldOffsetY(140)


                //登录按钮相关
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath("selector_solid_main_color_r4")
                .setLogBtnOffsetY(220)


                //隐私文字相关
                .setAppPrivacyOne("用户自定义协议条款","http://www.app.example/agreement.html")
                .setAppPrivacyColor(0xff666666, 0xff0085d0)
                .setPrivacyOffsetY(30)

                .setSloganTextColor(0xff999999)
                .setSloganOffsetY(195)
                .addCustomView(textView, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        ToastUtil.getInstance(context).show("选择其他方式");
                        // finishAuthActivity closes the SDK's login screen right after the toast,
                        // returning control to whatever screen launched it.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                })
                .build();
    }
}
