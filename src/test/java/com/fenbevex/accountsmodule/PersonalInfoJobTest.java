package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.setting.personalinfo.SetNickNamePage;
import com.fenbevex.accountsmodule.setting.personalinfo.SetPersonalInfoPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J07: edit personal info (nickname, education). */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoJobTest {

    @Before
    public void setUp() {
        start();
        signIn("13900020001");
    }

    @Test
    public void editTheNicknameAndTheEducation() {
        SetPersonalInfoPage info = open("/needLoginAccounts/setPersonalInfoPage", null, SetPersonalInfoPage.class);

        tapText(info, "昵称");
        SetNickNamePage nickname = started(SetNickNamePage.class);
        type(nickname, R.id.nickNameEditText, "小护士");
        tapText(nickname, "保存");
        waitUntil("the nickname page to close", nickname::isFinishing);
        assertTrue(post("v2/user/infos", "x=1").contains("\"nickname\":\"小护士\""));

        tapText(info, "学历");
        waitUntil("the education choices", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.educationRecyclerView) != null);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.educationRecyclerView), "本科");
        TextView education = info.findViewById(R.id.educationTextView);
        waitUntil("the education saved", () -> "本科".equals(education.getText().toString()));
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        SetNickNamePage nickname = open("/needLoginAccounts/setNickNamePage", null, SetNickNamePage.class);
        type(nickname, R.id.nickNameEditText, "  ");
        tapText(nickname, "保存");
        assertEquals("请输入昵称", lastToast());
        assertTrue(!nickname.isFinishing());
    }
}
