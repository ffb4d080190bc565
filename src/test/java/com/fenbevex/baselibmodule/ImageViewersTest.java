/*
 * Opens the three image viewers and checks that a real bitmap arrives in each. The list viewer and
 * the one-picture page are reached by route with their extras and built from the started intent.
 * The picture dialog is created directly on a host activity. Every test signs in first, in the
 * @Before method, and an image counts as shown only once loaded() accepts its drawable.
 */
package com.fenbevex.baselibmodule;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog;
import com.fenbevex.baselibmodule.widget.showimageview.ShowImageViewPage;
import com.fenbevex.baselibmodule.widget.showimageview.ShowOnePicturePage;
import com.fenbevex.testsupport.AppUser;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The image viewers as the comment, note and reader pages open them: the list viewer at the tapped image, the
 * one-picture page, and the picture dialog of the answer pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewersTest {
    /**
     * URL prefix that the tests join with file names.
     */
    private static final String IMG = "https://api.example/files/img/";

    @Before
    public void signIn() {
        AppUser.signIn("13800000050");
    }

    @Test
    public void listViewerOpensAtTheTappedImageAndCountsAsTheUserSwipes() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("KEY_IMAGEVIEW_LIST",
                new ArrayList<>(Arrays.asList(IMG + "book1.png", IMG + "course1.png", IMG + "course2.png")));
        // The position is zero-based: index 1 is the second of three images, so the counter reads
        // "2" of "3".
        bundle.putInt("KEY_IMAGEVIEW_POSITION", 1);
        RouteUtils.navigation("/needLoginShowImages/showImageViewPage", app(), bundle, false);
        Intent intent = nextStartedActivity();
        assertEquals(ShowImageViewPage.class.getName(), intent.getComponent().getClassName());
        ShowImageViewPage page = Robolectric.buildActivity(ShowImageViewPage.class, intent).setup().get();

        Banner<?, ?> banner = page.findViewById(R.id.banner);
        // The counter and the images are checked only once the banner is on screen.
        waitUntil(banner::isShown);
        assertEquals("2", text(page, R.id.currentNumberTextView));
        assertEquals("3", text(page, R.id.maxNumberTextView));
        // shownImage returns null until the current page's image view exists, and loaded rejects
        // null, so this waits out both the layout and the download.
        waitUntil(() -> loaded(shownImage(banner)));

        // a swipe to the left shows the third
        ViewPager2 pager = banner.getViewPager2();
        pager.beginFakeDrag();
        // Moving by minus 80 % of the pager width pulls the content left, past the halfway point.
        // The pager settles on the next image and the counter goes from 2 to 3.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        waitUntil(() -> "3".equals(text(page, R.id.currentNumberTextView)));

        tap(page.findViewById(R.id.backImageView));
        // The back button finishes the activity.
        assertTrue(page.isFinishing());
    }

    @Test
    public void onePicturePageShowsThePicture() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PIC_URL", IMG + "book1.png");
        RouteUtils.navigation("/needLoginShowImages/showOnePicturePage", app(), bundle, false);
        Intent intent = nextStartedActivity();
        assertEquals(ShowOnePicturePage.class.getName(), intent.getComponent().getClassName());
        ShowOnePicturePage page = Robolectric.buildActivity(ShowOnePicturePage.class, intent).setup().get();

        ImageView photo = page.findViewById(R.id.photoView);
        waitUntil(() -> loaded(photo.getDrawable()));
        tap(page.findViewById(R.id.backImageView));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pictureDialogShowsThePictureUntilClosed() {
        // Built without an intent, because the dialog only needs an activity to attach to.
        ShowImageViewPage host = Robolectric.buildActivity(ShowImageViewPage.class).setup().get();
        ShowOnePicDialog dialog = new ShowOnePicDialog(host);
        // The URL is set before show(), and the image is checked afterwards.
        dialog.setPicImageView(IMG + "course1.png");
        dialog.show();
        ImageView picture = dialog.findViewById(R.id.picImageView);
        waitUntil(() -> loaded(picture.getDrawable()));

        tap(dialog.findViewById(R.id.closeImageView));
        // Closing dismisses the dialog at once.
        assertFalse(dialog.isShowing());
    }

    /** A picture from the server, not the grey placeholder or the failure image. */
    private static boolean loaded(Drawable drawable) {
        // Null and any drawable that is not a BitmapDrawable fail the instanceof check, and a
        // bitmap one pixel wide or less also counts as not loaded.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() > 1;
    }

    private static Drawable shownImage(Banner<?, ?> banner) {
        // A ViewPager2's first child is its inner RecyclerView, which holds every page laid out at
        // the moment, neighbours included.
        ViewGroup list = (ViewGroup) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // The page whose left edge is at 0 is the one filling the view, since neighbours sit
            // at other offsets. Only a page holding at least one ImageView counts.
            if (item.getLeft() == 0 && item instanceof ViewGroup && !find(item, ImageView.class, 0).isEmpty()) {
                return find(item, ImageView.class, 0).get(0).getDrawable();
            }
        }
        // Null when no page sits at the left edge, for instance in the middle of a scroll.
        return null;
    }
}
