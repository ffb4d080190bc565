package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenbevex.accountsmodule.idphoto.IdPhotoPage;
import com.fenbevex.accountsmodule.idphoto.IdPhotoSavePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** J45: make an ID photo from a picture of the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotoJobTest {

    @Before
    public void setUp() {
        start();
        signIn("13900090001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void aPictureFromTheAlbumBecomesAnIdPhoto() throws Exception {
        IdPhotoPage page = open("/needLoginIdPhoto/idPhotoPage", null, IdPhotoPage.class);
        tap(page, R.id.openPhotoAlbumTextView);

        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(portrait())));

        IdPhotoSavePage save = started(IdPhotoSavePage.class);
        assertTrue(new File(save.getIntent().getStringExtra("KEY_PIC_URL")).length() > 0);

        // saving first offers to share the tool; a share chosen (no WeChat here: nothing is shared), saving saves
        tapText(save, "保存到相册");
        waitUntil("the share prompt", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友") != null);
        tapInDialog("微信好友");
        tapText(save, "保存到相册");
        waitUntil("the photo in the album", () -> shadowOf(save.getContentResolver()).getInsertStatements().stream()
                .anyMatch(insert -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(insert.getUri())));
    }

    /** A picture in the album: a light background with a darker figure. */
    private static File portrait() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(220, 230, 240));
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.rgb(90, 70, 60));
        canvas.drawCircle(150, 150, 70, paint);
        canvas.drawRect(60, 240, 240, 400, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
