/*
 * Covers the SQ certification form in RegisterSqActivity. The form is filled through input dialogs
 * and pickers, and images are uploaded through upload. After submitting, the test checks that the
 * saved SQ row and the user's sqId match and that a reopened form shows them again. The second
 * test covers validation toasts, a failed upload made by pointing AVOSCloud at an unreachable
 * address, and an sqId whose row no longer exists.
 */
package com.evnevia.apps.merchant;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVOSCloud;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.mvp.ui.activity.RegisterSqActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterSqTest extends MerchantTest {

    static void upload(RegisterSqActivity a, int control) throws Exception {
        pick(a, control);
        // Right after the pick, the latest dialog is the upload progress; its closing marks the
        // end of the upload.
        MaterialDialog progress = dialog();
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void certificationIsSavedLinkedToTheUserAndShownOnEdit() throws Exception {
        String userId = login().getObjectId();
        RegisterSqActivity a = Robolectric.buildActivity(RegisterSqActivity.class).setup().get();
        int[] rows = {R.id.register_sq_name_view, R.id.register_sq_code_view, R.id.register_sq_loc_view,
                R.id.register_sq_gm_name_view, R.id.register_sq_gm_code_view, R.id.register_sq_gm_phone_view};
        String[] typed = {"山城物流", "91500000MA5U000000", "重庆市渝北区", "李四", "500101199001011234", "13911112222"};
        for (int i = 0; i < rows.length; i++) {
            // Each row opens an input dialog, and input fills and confirms it.
            click(a, rows[i]);
            input(typed[i]);
        }
        click(a, R.id.register_sq_num_view);
        // Both pickers are confirmed at their first entry, which matches index 0 of the arrays
        // read below.
        tap("确定");
        click(a, R.id.register_sq_scale_view);
        tap("确定");
        click(a, R.id.register_sq_dec_view);
        ((EditText) dialog().getCustomView().findViewById(R.id.resume_specialty_edit)).setText("物流公司");
        positive();
        upload(a, R.id.register_sq_icon_view);
        upload(a, R.id.register_sq_license_view);
        click(a, R.id.register_sq_push);
        waitFor(() -> "提交成功，系统将在24小时内审核".equals(ShadowToast.getTextOfLatestToast()));

        String sqId = UserManager.getCachedUser().getSqId();
        // The sqId cached on the user must equal the one saved on the server's user row.
        assertEquals(sqId, http("GET", "_User/" + userId, null).get("sqId").getAsString());
        JsonObject sq = http("GET", "SQ/" + sqId, null);
        String num = a.getResources().getStringArray(R.array.job_num)[0], scale = a.getResources().getStringArray(R.array.job_scale)[0];
        // The expected string lists the values in the same order as the keys.
        assertEquals(String.join(" ", typed) + " 物流公司 " + num + " " + scale + " 审核中 " + userId, values(sq, "licenseName",
                "licenseCode", "loc", "gmName", "gmCode", "gmPhone", "dec", "num", "scale", "state", "userId"));
        assertTrue(values(sq.getAsJsonObject("icon"), "url").startsWith(server.url()));
        assertTrue(values(sq.getAsJsonObject("licenseImg"), "url").startsWith(server.url()));

        // A second form opened for the same user loads the saved row.
        RegisterSqActivity edit = Robolectric.buildActivity(RegisterSqActivity.class).setup().get();
        waitFor(() -> text(edit, R.id.register_sq_name).equals("山城物流"));
        assertEquals(num + scale + "13911112222", text(edit, R.id.register_sq_num) + text(edit, R.id.register_sq_scale) + text(edit, R.id.register_sq_gm_phone));
    }

    @Test
    public void formChecksAFailedUploadAndAMissingRowEachShowTheirResult() throws Exception {
        login();
        RegisterSqActivity a = Robolectric.buildActivity(RegisterSqActivity.class).setup().get();
        click(a, R.id.register_sq_push);
        // Submitting an empty form is rejected before any upload.
        assertEquals("信息填写不完整，请填写完整后再次提交", ShadowToast.getTextOfLatestToast());
        click(a, R.id.register_sq_gm_code_view);
        // A 10-digit id number is rejected.
        input("5001011990");
        assertEquals("身份证号格错误，请重新输入", ShadowToast.getTextOfLatestToast());
        click(a, R.id.register_sq_gm_phone_view);
        input("1391111");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The rejected phone number is not kept in the field.
        assertEquals("", text(a, R.id.register_sq_gm_phone));

        AVOSCloud.initialize(a, "test", "test", "http://127.0.0.1:1/"); // the upload cannot reach the server
        upload(a, R.id.register_sq_icon_view);
        assertEquals("图片上传失败，请重新选择图片", ShadowToast.getTextOfLatestToast());
        // The client is pointed back at the test server so that later calls work.
        AVOSCloud.initialize(a, "test", "test", server.url());

        UserManager.create(null).updateSqId("gone"); // a row deleted since
        RegisterSqActivity edit = Robolectric.buildActivity(RegisterSqActivity.class).setup().get();
        fetch("SQ", "gone"); // a later round trip: the screen's load has come back by then
        // A row that no longer exists leaves the form empty.
        assertEquals("", text(edit, R.id.register_sq_name));
    }
}
