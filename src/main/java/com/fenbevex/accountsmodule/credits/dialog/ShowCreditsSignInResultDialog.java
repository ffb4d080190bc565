/*
 * Shows a non-cancelable sign-in result dialog with the credits earned, a sentence with the
 * consecutive-day count, and a grid of per-day sign-in entries drawn by SevenDaysResultAdapter.
 * The constructors build the whole view tree at once, so callers can fill it through
 * setAllSignInBeanList and setCreditsDaysValue before showing it. The grid has four columns, with
 * the last entry spanning two. A custom item decoration spaces the cells in a cycle of seven
 * positions. The close button and window detachment both dismiss the dialog.
 */
package com.fenbevex.accountsmodule.credits.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.credits.adapter.SevenDaysResultAdapter;
import com.fenbevex.accountsmodule.javabeen.sign.SignInfoResult;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class ShowCreditsSignInResultDialog extends BaseLibDialog {

    private Context     mContext;
    private AppCompatTextView closeItButton;
    private AppCompatTextView creditsTextView;
    private RecyclerView daysRecyclerView;
    private SevenDaysResultAdapter sevenDaysResultAdapter;
    private AppCompatTextView daysTextView;
    private LinearLayout belowDaysTextViewLayout;

    public ShowCreditsSignInResultDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public ShowCreditsSignInResultDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    protected ShowCreditsSignInResultDialog(@NonNull Context context, boolean cancelable, @Nullable
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_show_credits_signin_result);

        closeItButton = findViewById(com.fenbevex.accountsmodule.R.id.closeItButton);

        closeItButton.setOnClickListener(v -> dismiss());

        creditsTextView = findViewById(com.fenbevex.accountsmodule.R.id.creditsTextView);
        daysRecyclerView = findViewById(com.fenbevex.accountsmodule.R.id.daysRecyclerView);

        daysTextView = findViewById(com.fenbevex.accountsmodule.R.id.daysTextView);
        belowDaysTextViewLayout = findViewById(com.fenbevex.accountsmodule.R.id.belowDaysTextViewLayout);

        // The adapter must exist before the span lookup runs, because getSpanSize reads its item
        // count.
        sevenDaysResultAdapter = new SevenDaysResultAdapter(mContext);
        daysRecyclerView.setAdapter(sevenDaysResultAdapter);

        // The last item spans two columns
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With seven items, positions 0 to 5 each take one column and position 6 takes
                // two. The rows then hold four cells, then 1 + 1 + 2 columns.
                if(position + 1 == sevenDaysResultAdapter.getItemCount()) {
                    return 2;
                }else {
                    return 1;
                }
            }
        });


        daysRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // getChildLayoutPosition returns a negative value (NO_POSITION) for a view with no
                // layout position yet. Such a view gets no offsets.
                if(position < 0) return;
                // Horizontal offsets are raw pixels chosen by (position + 1) % 7, giving 0 at the
                // outer edges and 14 between neighbours in the 4-then-3 layout. Position 0 gets
                // 0/14, positions 1 and 2 get 14/14, position 3 gets 14/0, position 4 gets 0/14
                // and position 5 gets 14/14. Position 6 has remainder 0, matches no case, and
                // keeps the default 14/0.
                int left = 14;
                int right = 0;
                int remainder = (position + 1) % 7;

                switch (remainder) {
                    case 1:
                        left = 0;
                        right = 14;
                        break;

                    case 2:
                    case 3:
                        left = 14;
                        right = 14;
                        break;

                    case 4:
                        left = 14;
                        right = 0;
                        break;

                    case 5:
                        left = 0;
                        right = 14;
                        break;

                    case 6:
                        left = 14;
                        right = 14;
                        break;
                }

                outRect.set(left,0,right,0);
            }
        });
        daysRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * A null or empty list is ignored, so the adapter keeps whatever list it already had.
     */
    public void setAllSignInBeanList(ArrayList<SignInfoResult.InfoBean.AllSigninBean> infoBeanArrayList) {

        if(infoBeanArrayList != null && infoBeanArrayList.size() > 0) {
            sevenDaysResultAdapter.setList(infoBeanArrayList);
        }
    }

    /**
     * sin_score goes into the credits text unchanged, and null or empty clears it. A non-empty
     * sin_days shows the day sentence and the layout below it, so "3" puts 3 into the sentence.
     * Null or empty sin_days hides both views and clears the text.
     */
    public void setCreditsDaysValue(String sin_score,String sin_days) {
        if(creditsTextView != null) {
            if(!TextUtils.isEmpty(sin_score)) {
                creditsTextView.setText(sin_score);
            }else {
                creditsTextView.setText("");
            }
        }

        if(daysTextView != null) {
            if(!TextUtils.isEmpty(sin_days)) {
                daysTextView.setVisibility(View.VISIBLE);
                daysTextView.setText("您已连续签到" + sin_days + "天，连续签到7天可开启宝箱，");
                belowDaysTextViewLayout.setVisibility(View.VISIBLE);
            }else {
                daysTextView.setVisibility(View.GONE);
                daysTextView.setText("");
                belowDaysTextViewLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Detachment also dismisses the dialog. Exceptions are printed, not rethrown.
        try {
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
