/*
 * Edits personal info. The avatar goes from album to crop page and upload, and the backend's
 * headimage must then serve a 320 by 320 image, with the page showing the new blue picture. The
 * nickname is saved through its own page, and the education is chosen from a dialog. Another test
 * rebuilds the page while the camera is in front and checks that the photo URI still reaches the
 * crop page. A last test checks that a blank nickname is refused. setUp signs in and grants the
 * declared permissions before each test.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.setting.personalinfo.SetNickNamePage;
import com.fenbevex.accountsmodule.setting.personalinfo.SetPersonalInfoPage;
import com.fenbevex.accountsmodule.setting.personalinfo.dialog.ChooseEducationDialog;
import com.fenbevex.baselibmodule.common.ImageCropPage;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.utils.image.urcop.UCropUtil;
import com.fenbevex.baselibmodule.widget.dialog.ChoosePicBottomDialog;
import com.fenbevex.testsupport.FileSharing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Edit personal info (avatar, nickname, education). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInfoJobTest {

    @Before
    public void setUp() throws Exception {
        FileSharing.newProcess();
        signIn("13900020001");
        // the user allows what the page asks for
        allowDeclaredPermissions();
    }

    @Test
    public void editTheAvatarTheNicknameAndTheEducation() throws Exception {
        SetPersonalInfoPage info = open("/needLoginAccounts/setPersonalInfoPage", null, SetPersonalInfoPage.class);

        tap(info, R.id.headImageLayout);
        tapInDialog(ChoosePicBottomDialog.class, "从相册选择");
        // The page starts the album picker for a result; Robolectric records the intent without
        // launching anything.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 400 by 600 picture filled with blue (40, 40, 200), saved as the album's picture so the
        // avatar can later be recognised by its colour.
        Bitmap picture = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 40, 200));
        File album = new File(info.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(album)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        // getActivityInfo throws NameNotFoundException when ImageCropPage is not declared in the
        // manifest, so an undeclared crop page fails here.
        info.getPackageManager().getActivityInfo(new ComponentName(info, ImageCropPage.class), 0); // (a phone opens only declared pages)
        ImageCropPage crop = opened(ImageCropPage.class);
        tapText(crop, "完成");
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Robolectric does not deliver a finished page's result back on its own, so the crop
        // page's result intent is passed to the info page by hand.
        shadowOf(info).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        waitForToast("保存成功");
        String head = post("v2/user/infos", "x=1").replaceAll("(?s).*\"headimage\"\\s*:\\s*\"([^\"]*)\".*", "$1");
        // The upload is checked through the backend's own user info, not through what the page
        // shows.
        assertTrue(head, head.startsWith("https://api.example/files/upload/avatar/"));
        try (InputStream in = new URL(head).openStream()) {
            Bitmap avatar = BitmapFactory.decodeStream(in);
            // The 400 by 600 picture comes back as a 320 by 320 square, so it went through the
            // crop.
            assertEquals(320, avatar.getWidth());
            assertEquals(320, avatar.getHeight());
        }
        ImageView shown = info.findViewById(R.id.headImageView);
        // A blue channel above 150 at pixel (10, 10) matches the album picture's blue 200 while
        // allowing for scaling.
        waitUntil("the new avatar shown", () -> shown.getDrawable() instanceof BitmapDrawable
                && Color.blue(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(10, 10)) > 150);

        tapText(info, "昵称");
        SetNickNamePage nickname = opened(SetNickNamePage.class);
        type(nickname, R.id.nickNameEditText, "小护士");
        tapText(nickname, "保存");
        waitUntil("the nickname page to close", nickname::isFinishing);
        // The nickname is checked in the backend's user info once its page has closed.
        assertTrue(post("v2/user/infos", "x=1").contains("\"nickname\":\"小护士\""));

        tapText(info, "学历");
        tapRow(dialog(ChooseEducationDialog.class).findViewById(R.id.educationRecyclerView), "本科");
        TextView education = info.findViewById(R.id.educationTextView);
        waitUntil("the education saved", () -> "本科".equals(education.getText().toString()));
    }

    @Test
    public void aPhotoTakenWhileThePhoneReclaimedThePageGoesOnToCropping() {
        // The page is started through its route; started returns the intent that was launched, and
        // Robolectric builds and sets up the activity from it.
        RouteUtils.navigation("/needLoginAccounts/setPersonalInfoPage", app(), (Bundle) null, false);
        ActivityController<SetPersonalInfoPage> page =
                Robolectric.buildActivity(SetPersonalInfoPage.class, started(SetPersonalInfoPage.class)).setup();
        // Called with a condition that already holds, before the first tap.
        waitUntilSettled(() -> true);

        tap(page.get(), R.id.headImageLayout);
        tapInDialog(ChoosePicBottomDialog.class, "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(page.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The URI the camera is told to write to, which the crop page must later receive.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // low on memory while the camera app is in front, the phone destroys the page and makes it again
        page.recreate();
        // The result goes through the rebuilt page's ActivityResultRegistry with the original
        // request code and null data, since the camera writes to EXTRA_OUTPUT; the crop can only
        // get the same URI if the page kept it across recreation.
        page.get().getActivityResultRegistry().dispatchResult(camera.requestCode, Activity.RESULT_OK, null);

        Intent crop = started(ImageCropPage.class);
        assertEquals(photo, crop.getParcelableExtra(UCropUtil.EXTRA_INPUT_URI));
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        SetNickNamePage nickname = open("/needLoginAccounts/setNickNamePage", null, SetNickNamePage.class);
        // Only spaces, so the nickname counts as empty and the page must not close.
        type(nickname, R.id.nickNameEditText, "  ");
        tapText(nickname, "保存");
        assertEquals("请输入昵称", lastToast());
        assertTrue(!nickname.isFinishing());
    }
}
