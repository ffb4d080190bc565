/*
 * Follows the ID-photo flow. The page asks the album for a picture and receives a drawn portrait
 * file, then opens the save page with a processed photo path in KEY_PIC_URL. The first save goes
 * through the share dialog; the second writes into the media store, whose stored bytes must equal
 * that photo file. Native graphics mode makes Bitmap drawing and PNG encoding produce real pixels.
 * setUp signs in and grants the declared permissions before the page asks for them.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenbevex.accountsmodule.idphoto.IdPhotoPage;
import com.fenbevex.accountsmodule.idphoto.IdPhotoSavePage;
import com.fenbevex.baselibmodule.widget.dialog.ShareWechatDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

/** Make an ID photo from a picture of the album and save it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotoJobTest {

    @Before
    public void setUp() throws Exception {
        signIn("13900090001");
        // the user allows what the page asks for
        allowDeclaredPermissions();
    }

    @Test
    public void aPictureFromTheAlbumBecomesAnIdPhoto() throws Exception {
        IdPhotoPage page = open("/needLoginIdPhoto/idPhotoPage", null, IdPhotoPage.class);
        tapText(page, "从相册选择");

        // Robolectric records the picker the page starts for a result instead of launching it, and
        // receiveResult hands back the portrait's file URI as if the user had chosen it.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(portrait())));

        IdPhotoSavePage save = opened(IdPhotoSavePage.class);
        // A non-empty file shows the save page was given a real processed photo.
        File photo = new File(save.getIntent().getStringExtra("KEY_PIC_URL"));
        assertTrue(photo.length() > 0);

        // saving first offers to share the tool; a share chosen (no WeChat here: nothing is shared), saving saves
        tapText(save, "保存到相册");
        tapInDialog(ShareWechatDialog.class, "微信好友");
        tapText(save, "保存到相册");
        // Only the second tap saves, since the first led into the share dialog.
        assertEquals("保存成功", lastToast());
        // the phone's media store holds the photo
        try (Cursor row = save.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
            try (InputStream in = save.getContentResolver().openInputStream(saved)) {
                // Equal bytes mean the file reached the album unchanged, not re-encoded.
                assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
            }
        }
    }

    /** A picture in the album: a light background with a darker figure. */
    private static File portrait() throws Exception {
        // A 300 by 400 picture: a head circle centred at (150, 150) with radius 70, and a body
        // from x 60 to 240 running from y 240 to the bottom edge at 400, both darker than the
        // background.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(220, 230, 240));
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.rgb(90, 70, 60));
        canvas.drawCircle(150, 150, 70, paint);
        canvas.drawRect(60, 240, 240, 400, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
