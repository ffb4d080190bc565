/*
 * Shows a course's chapter catalogue as a full-height panel docked to the right edge, with a title
 * and a close button, and can scroll to the chapter last watched. Callers build the dialog and
 * then supply rows in one of two ways. Passing a prepared adapter triggers the last-watched
 * scroll. Passing a raw chapter list reuses or creates an internal adapter and does not scroll.
 * show() sizes the window, attaches it without focus, applies immersive system-UI flags and then
 * makes the window focusable again.
 */
package com.fenbevex.baselibmodule.pay.videocourse.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult;
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class VideoPlayCatalogueDialog extends BaseLibDialog {
    private Context mContext;
    private RecyclerView catalogueRecyclerView;
    private AppCompatTextView showNameTextView;
    /**
     * Created lazily by the list overload of setListData and reused on later calls; the adapter
     * overload never stores its argument here.
     */
    private PlayVideoCourseCatalogueAdapter playVideoCourseCatalogueAdapter;
    private LinearLayout closeLayout;

    /**
     * Every constructor runs initView, so the view fields are set before any setter can be called.
     */
    public VideoPlayCatalogueDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogWindowAnimationAnimRightNotDim);
        mContext = context;
        initView();
    }

    public VideoPlayCatalogueDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialogWindowAnimationAnimRightNotDim);
        mContext = context;
        initView();
    }

    protected VideoPlayCatalogueDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    private void initView() {
        this.setCancelable(true);//触摸外部是否消失
        this.setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_catalogue_video_play);
        catalogueRecyclerView = findViewById(com.fenbevex.baselibmodule.R.id.catalogueRecyclerView);
        RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(mContext);
        catalogueRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
        showNameTextView = findViewById(com.fenbevex.baselibmodule.R.id.showNameTextView);
        closeLayout = findViewById(com.fenbevex.baselibmodule.R.id.closeLayout);
        // Tapping the close row dismisses the dialog, like touching outside it.
        closeLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VideoPlayCatalogueDialog.this.dismiss();
            }
        });
    }

    /**
     * A null or empty name clears the previous title instead of keeping it. Nothing happens if the
     * text view was not found.
     */
    public void setShowName(String showName) {
        try {
            if (null != showNameTextView) {
                if (!TextUtils.isEmpty(showName)) {
                    showNameTextView.setText(showName);
                } else {
                    showNameTextView.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the given adapter as it is, then searches its current data for the last-watched row. A
     * null adapter leaves the list unchanged.
     */
    public void setListData(PlayVideoCourseCatalogueAdapter playVideoCourseCatalogueAdapter) {
        try {
            if (null != catalogueRecyclerView && null != playVideoCourseCatalogueAdapter) {
                catalogueRecyclerView.setAdapter(playVideoCourseCatalogueAdapter);
                checkLastHistory(playVideoCourseCatalogueAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans rows in order and scrolls to the first row whose history has last_saw equal to "1";
     * later matches are ignored, and null rows or rows without history are skipped. Each row is
     * cast to InfoBean, so a row of another type throws, which is caught and printed and ends the
     * scan. Example: rows [no history, "0", "1", "1"] scroll to position 2.
     */
    private void checkLastHistory(PlayVideoCourseCatalogueAdapter playVideoCourseCatalogueAdapter) {
        try {
            if (null != playVideoCourseCatalogueAdapter) {
                if (playVideoCourseCatalogueAdapter.getData().size() > 0) {
                    for (int i = 0; i < playVideoCourseCatalogueAdapter.getData().size(); i++) {
                        if (null != playVideoCourseCatalogueAdapter.getData().get(i) && null != ((VideoCourseChapterListResult.InfoBean) playVideoCourseCatalogueAdapter.getData().get(i)).getHistory()) {
                            if (TextUtils.equals("1", ((VideoCourseChapterListResult.InfoBean) playVideoCourseCatalogueAdapter.getData().get(i)).getHistory().getLast_saw())) {
                                scrollToPositionPoint(i);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToPositionPoint(int myPos) {
        try {
            // The 100 ms delay lets the RecyclerView lay out the newly bound adapter before the
            // position is requested. A negative position is ignored.
            catalogueRecyclerView.postDelayed(() -> {
                if (myPos >= 0) {
                    // The installed layout manager must be a LinearLayoutManager. The lambda runs
                    // later on the main thread, outside this method's try block.
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) catalogueRecyclerView.getLayoutManager());
                    View firstChild = layoutManager.findViewByPosition(myPos);
                    // Both branches request the same position. The layout manager is called
                    // directly only when the row already has a view.
                    if (null != firstChild) {
                        // 进行定位
                        layoutManager.scrollToPosition(myPos);
                    } else {
                        catalogueRecyclerView.scrollToPosition(myPos);
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the rows with chapterList, keeping one adapter across calls; a null or empty list
     * shows an empty catalogue. Unlike the adapter overload, this overload does not scroll to the
     * last-watched row.
     */
    public void setListData(ArrayList<VideoCourseChapterListResult.InfoBean> chapterList) {
        try {
            if (null != catalogueRecyclerView) {
                if (null == playVideoCourseCatalogueAdapter) {
                    playVideoCourseCatalogueAdapter = new PlayVideoCourseCatalogueAdapter(mContext);
                }
                catalogueRecyclerView.setAdapter(playVideoCourseCatalogueAdapter);
                // A new layout manager is installed on every call, replacing the one from
                // initView.
                RecyclerViewLinearlayoutManager layoutManager = new RecyclerViewLinearlayoutManager(mContext);
                catalogueRecyclerView.setLayoutManager(layoutManager);
                if (null != chapterList && chapterList.size() > 0) {
                    playVideoCourseCatalogueAdapter.setList(chapterList);
                } else {
                    playVideoCourseCatalogueAdapter.setList(new ArrayList<>());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //去掉Dialog顶部间距，顶满屏幕
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            setLayoutByScreenMode();
            // The window stays non-focusable while super.show() attaches it, so showing it does
            // not take focus and bring the system bars back. The immersive flags are then set on
            // the decor view, and focus is restored by clearing the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            //顺序很重要
            super.show();
            //这个会自动消失所以这里需要隐藏，任何调用super.show.都会消失
            fullScreenImmersive(getWindow().getDecorView());
            //顺序很重要
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Docks the window to the top-right corner, full screen height and 360 dp wide. show() calls
     * this every time, so it overwrites attribute changes made elsewhere.
     */
    public void setLayoutByScreenMode() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        lp.width = DpAndPxUtils.dp2pxInt(mContext, 360.0f);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Hides the status and navigation bars and lays content out behind them. With
     * IMMERSIVE_STICKY, a swipe reveals the bars only briefly.
     */
    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismisses once the window detaches so the dialog does not stay marked as showing.
            // Exceptions from either call are printed and swallowed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
