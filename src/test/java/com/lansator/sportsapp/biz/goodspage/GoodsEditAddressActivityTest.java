/*
 * Opens the address form the way the list does for a new address, with a Bundle holding a null
 * Address. It fills a name and a phone that the form's pattern refuses, then checks that 保存 shows
 * the format toast and sends no AddAddress request. Picking 北京市 in the province popup must then
 * narrow the city list to that province.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A new delivery address (from the address list's 新增): 保存 checks the phone against the pattern the sources keep. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEditAddressActivityTest {

    @Test
    public void saveRefusesAPhoneThePatternDoesNotTake() throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("Address", null); // as the list sends it for a new address
        // The whole Bundle goes into the Address extra, so the form has to unwrap it and find null
        // inside.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEditAddressActivity.class).putExtra("Address", extras);
        GoodsEditAddressActivity form = Robolectric.buildActivity(GoodsEditAddressActivity.class, intent).setup().visible().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000007");
        Screens.touch(form.getWindow().getDecorView(), "保存");
        // String.valueOf turns a missing toast into "null", so the assert fails plainly when no
        // toast was shown.
        assertEquals("手机号码格式不正确", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(TestServer.SERVER.requests.toString().contains("/Address/AddAddress.mvc"));

        // after the refused save, a province is picked from its list: it lists its own cities
        Screens.touch(form.getWindow().getDecorView(), "请选择省份");
        Screens.touch(shadowOf(form.getApplication()).getLatestPopupWindow().getContentView(), "北京市");
        // The spinner shows a single entry: 北京市 followed by a newline.
        Screens.waitFor(() -> Screens.texts(form.findViewById(R.id.sp_province)).equals("北京市\n"));
        // After the pick, the city list holds only 北京市, the same name as its province.
        assertEquals("北京市\n", Screens.texts(form.findViewById(R.id.sp_city)));
    }
}
